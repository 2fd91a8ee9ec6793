// Stand-in for Brigadier's CommandDispatcher: a tree of registered commands that parses a typed line word by word and runs it.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, source -> true, null);

    public CommandDispatcher() {
    }

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    /** Parses the line (words split on spaces, no leading slash) and runs the command of the node it ends on; returns its result. */
    public int execute(String line, S source) throws CommandSyntaxException {
        String[] words = line.trim().isEmpty() ? new String[0] : line.trim().split("\\s+");
        CommandNode<S> node = root;
        Map<String, Object> arguments = new HashMap<>();
        StringBuilder read = new StringBuilder();
        for (String word : words) {
            read.append(read.length() == 0 ? "" : " ").append(word);
            node = step(node, word, source, arguments, read.toString());
        }
        if (node == root || node.getCommand() == null) throw new CommandSyntaxException("Incomplete command: '" + line.trim() + "'");
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    // Literal children are tried first, then argument children in the order they were added.
    private CommandNode<S> step(CommandNode<S> node, String word, S source, Map<String, Object> arguments, String read) throws CommandSyntaxException {
        boolean denied = false;
        for (CommandNode<S> child : node.getChildren()) {
            if (child.isLiteral() && child.getName().equals(word)) {
                if (child.canUse(source)) return child;
                denied = true;
            }
        }
        CommandSyntaxException argumentError = null;
        for (CommandNode<S> child : node.getChildren()) {
            if (child.isLiteral()) continue;
            if (!child.canUse(source)) {
                denied = true;
                continue;
            }
            try {
                arguments.put(child.getName(), child.getType().parse(word));
                return child;
            } catch (CommandSyntaxException e) {
                if (argumentError == null) argumentError = e;
            }
        }
        if (argumentError != null) throw new CommandSyntaxException(argumentError.getMessage() + " at '" + read + "'");
        if (denied) throw new CommandSyntaxException("Not permitted: '" + read + "'");
        throw new CommandSyntaxException("Unknown command or argument: '" + read + "'");
    }
}
