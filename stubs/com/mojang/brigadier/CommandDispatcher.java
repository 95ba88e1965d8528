// Stand-in for Brigadier's CommandDispatcher: the command tree, parsing a typed line word by word, running
// the command it reaches and listing what may follow a line.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new LiteralCommandNode<>("", null, source -> true);

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        CommandNode<S> node = walk(input, source, arguments);
        if (node.getCommand() == null) throw unknown(input, input.length());
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    /** What the command tree offers after the given words: literal names and argument suggestions. */
    public List<String> suggestions(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        CommandNode<S> node = walk(input, source, arguments);
        List<String> out = new ArrayList<>();
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(source)) continue;
            if (child instanceof ArgumentCommandNode<S, ?> argument && argument.getSuggestions() != null) {
                out.addAll(argument.getSuggestions()
                        .getSuggestions(new CommandContext<>(source, arguments), new SuggestionsBuilder())
                        .join().getList());
            } else if (child instanceof LiteralCommandNode<S>) {
                out.add(child.getName());
            }
        }
        return out;
    }

    /** Follows the words down the nodes that the source may use. */
    private CommandNode<S> walk(String input, S source, Map<String, Object> arguments) throws CommandSyntaxException {
        CommandNode<S> node = root;
        int cursor = 0;
        // Words are split on single spaces only, so a quoted string never reads as one word as it
        // can in Brigadier.
        for (String word : input.split(" ", -1)) {
            CommandNode<S> next = node.getChild(word);
            if (next != null && !next.canUse(source)) next = null;
            if (next == null) {
                // Only the first argument child the source may use is tried, and a failed parse
                // throws at once, while Brigadier tries each child.
                for (CommandNode<S> child : node.getChildren()) {
                    if (child instanceof ArgumentCommandNode<S, ?> argument && child.canUse(source)) {
                        try {
                            arguments.put(argument.getName(), argument.getType().parse(word));
                        } catch (CommandSyntaxException e) {
                            throw unknown(input, cursor);
                        }
                        next = child;
                        break;
                    }
                }
            }
            if (next == null) throw unknown(input, cursor);
            node = next;
            cursor += word.length() + 1;
        }
        return node;
    }

    private static CommandSyntaxException unknown(String input, int cursor) {
        return new CommandSyntaxException("Unknown or incomplete command, see below for error", input, cursor);
    }
}
