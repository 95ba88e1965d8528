// Stand-in for Brigadier's ArgumentCommandNode: a node that reads a typed argument.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.function.Predicate;

public class ArgumentCommandNode<S, T> extends CommandNode<S> {
    private final ArgumentType<T> type;
    private final SuggestionProvider<S> suggestions;

    public ArgumentCommandNode(String name, Command<S> command, Predicate<S> requirement, ArgumentType<T> type,
                               SuggestionProvider<S> suggestions) {
        super(name, command, requirement);
        this.type = type;
        this.suggestions = suggestions;
    }

    public ArgumentType<T> getType() { return type; }

    /**
     * Brigadier names this getCustomSuggestions and falls back to the argument type's suggestions
     * when it is null; this stub has no such fallback.
     */
    public SuggestionProvider<S> getSuggestions() { return suggestions; }
}
