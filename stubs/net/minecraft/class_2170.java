// Stand-in for Minecraft's CommandManager (class_2170): builders for the command tree, and the report of a
// command that does not parse.
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public final class class_2170 {
    private class_2170() {}

    public static LiteralArgumentBuilder<class_2168> method_9247(String name) { return LiteralArgumentBuilder.literal(name); }

    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    /** Reports a command that does not parse to its source, with the text read so far, as the game does. */
    public static void report(class_2168 source, CommandSyntaxException e) {
        source.method_9213(class_2561.method_43470(e.getMessage()));
        source.method_9213(class_2561.method_43470(e.getInput().substring(0, e.getCursor()) + "<--[HERE]"));
    }

    /** Where the command is registered: one game that is both server and client. */
    public enum class_5364 {
        INTEGRATED
    }
}
