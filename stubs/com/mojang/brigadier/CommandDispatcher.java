// Stand-in for com.mojang.brigadier.CommandDispatcher.
package com.mojang.brigadier;

public class CommandDispatcher<S> {
}
