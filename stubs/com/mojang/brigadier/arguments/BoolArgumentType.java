// Stand-in for com.mojang.brigadier.arguments.BoolArgumentType.
package com.mojang.brigadier.arguments;

public class BoolArgumentType implements ArgumentType<Boolean> {
}
