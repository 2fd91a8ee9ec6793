// Stand-in for com.mojang.brigadier.context.CommandContext.
package com.mojang.brigadier.context;

public class CommandContext<S> {
}
