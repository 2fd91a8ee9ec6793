// Stand-in for Forge's ParallelDispatchEvent: setup events whose queued work the loader runs after posting.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable runnable) {
        work.add(runnable);
        return CompletableFuture.completedFuture(null);
    }

    /** Runs the queued work in order, as the loader does once the event has been posted. */
    public void runQueuedWork() {
        work.forEach(Runnable::run);
        work.clear();
    }
}
