// Stand-in for com.mojang.brigadier.builder.RequiredArgumentBuilder.
package com.mojang.brigadier.builder;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
}
