// Stand-in for Minecraft's GoalSelector: each tick it stops goals that cannot go on, starts usable goals whose
// control flags are free or held by an interruptable goal of lower priority (a larger number), and ticks the running ones.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private final List<Entry> entries = new ArrayList<>();
    private final Map<Goal.Flag, Entry> locks = new EnumMap<>(Goal.Flag.class);

    private static final class Entry {
        final int priority;
        final Goal goal;
        boolean running;

        Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }

    public void m_25352_(int priority, Goal goal) {
        entries.add(new Entry(priority, goal));
        // Minecraft keeps goals in insertion order, unsorted; here lower numbers are always
        // checked, started and ticked first.
        entries.sort((a, b) -> Integer.compare(a.priority, b.priority));
    }

    public void tick() {
        for (Entry entry : entries) {
            if (entry.running && !entry.goal.m_8045_()) {
                stop(entry);
            }
        }
        for (Entry entry : entries) {
            if (!entry.running && canTakeFlags(entry) && entry.goal.m_8036_()) {
                for (Goal.Flag flag : entry.goal.getFlags()) {
                    Entry holder = locks.get(flag);
                    if (holder != null) {
                        stop(holder);
                    }
                    locks.put(flag, entry);
                }
                entry.running = true;
                entry.goal.m_8056_();
            }
        }
        for (Entry entry : entries) {
            if (entry.running) {
                entry.goal.m_8037_();
            }
        }
    }

    private boolean canTakeFlags(Entry entry) {
        for (Goal.Flag flag : entry.goal.getFlags()) {
            Entry holder = locks.get(flag);
            if (holder != null && (!holder.goal.isInterruptable() || holder.priority <= entry.priority)) {
                return false;
            }
        }
        return true;
    }

    private void stop(Entry entry) {
        entry.running = false;
        entry.goal.m_8041_();
        locks.values().removeIf(holder -> holder == entry);
    }
}
