// Stand-in for Minecraft's CommandSourceStack: who runs a command (a player or the server), where, with what permission level.
package net.minecraft.commands;

import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.HostLog;

public class CommandSourceStack {
    private final String name;
    private final ServerLevel level;
    private final Vec3 position;
    private final int permissionLevel;
    private final Entity entity;

    /** The host builds one per command: the name shown in the log, and the entity (null for the server). */
    public CommandSourceStack(String name, ServerLevel level, Vec3 position, int permissionLevel, Entity entity) {
        this.name = name;
        this.level = level;
        this.position = position;
        this.permissionLevel = permissionLevel;
        this.entity = entity;
    }

    /** source level */
    public ServerLevel m_81372_() {
        return level;
    }

    /** source position */
    public Vec3 m_81371_() {
        return position;
    }

    /** permission level check */
    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    /** error message to source */
    public void m_81352_(Component message) {
        tell("command failed for " + name + ": ", message);
    }

    /** feedback message; the flag (also tell other operators) has no one else to reach here */
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
        tell("command feedback to " + name + ": ", message.get());
    }

    private void tell(String prefix, Component message) {
        HostLog.record(prefix + message.getString());
        if (entity instanceof Player player) player.m_5661_(message, false);
    }
}
