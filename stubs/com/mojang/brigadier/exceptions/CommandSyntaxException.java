// Stand-in for Brigadier's CommandSyntaxException: a line that does not parse, and where reading stopped.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    private final String input;
    private final int cursor;

    public CommandSyntaxException(String message, String input, int cursor) {
        super(message);
        this.input = input;
        this.cursor = cursor;
    }

    public String getInput() { return input; }

    public int getCursor() { return cursor; }
}
