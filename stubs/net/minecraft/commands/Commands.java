// Stand-in for net.minecraft.commands.Commands.
package net.minecraft.commands;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;

public class Commands {
    /** argument node */
    public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String p0, ArgumentType<T> p1) { return null; }

    /** literal command node */
    public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String p0) { return null; }
}
