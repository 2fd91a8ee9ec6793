// Stand-in for Brigadier's LiteralArgumentBuilder: builds a node matched by one fixed word.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;
import java.util.function.Predicate;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;

    private LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    public static <S> LiteralArgumentBuilder<S> literal(String literal) {
        return new LiteralArgumentBuilder<>(literal);
    }

    @Override
    protected LiteralArgumentBuilder<S> getThis() {
        return this;
    }

    /**
     * Brigadier's literal nodes also keep redirect, modifier and fork; this stub drops them.
     */
    @Override
    protected CommandNode<S> createNode(Predicate<S> requirement, Command<S> command) {
        return new CommandNode<>(literal, null, requirement, command);
    }
}
