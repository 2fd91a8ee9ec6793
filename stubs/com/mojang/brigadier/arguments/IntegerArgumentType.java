// Stand-in for com.mojang.brigadier.arguments.IntegerArgumentType.
package com.mojang.brigadier.arguments;

public class IntegerArgumentType implements ArgumentType<Integer> {
}
