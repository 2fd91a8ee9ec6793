// Stand-in for net.minecraft.commands.CommandSourceStack.
package net.minecraft.commands;

import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
    /** source level */
    public ServerLevel m_81372_() { return null; }

    /** source position */
    public Vec3 m_81371_() { return null; }

    /** error message to source */
    public void m_81352_(Component p0) {  }

    /** feedback message; bool = broadcast to ops */
    public void m_288197_(Supplier<Component> p0, boolean p1) {  }

    /** permission level check; CommandSourceStack implements */
    public boolean m_6761_(int p0) { return false; }
}
