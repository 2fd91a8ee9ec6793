// Stand-in for Brigadier's CommandSyntaxException: a parse, permission or command error with its message.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
