// Stand-in for Brigadier's CommandNode: a named node of the command tree, its children, its command and who may
// use it.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

public abstract class CommandNode<S> {
    private final String name;
    private final Command<S> command;
    private final Predicate<S> requirement;
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();

    protected CommandNode(String name, Command<S> command, Predicate<S> requirement) {
        this.name = name;
        this.command = command;
        this.requirement = requirement;
    }

    public boolean canUse(S source) { return requirement.test(source); }

    public String getName() { return name; }

    public Command<S> getCommand() { return command; }

    public Collection<CommandNode<S>> getChildren() { return children.values(); }

    /** The literal child of that name, if any. */
    public CommandNode<S> getChild(String literal) {
        CommandNode<S> child = children.get(literal);
        return child instanceof LiteralCommandNode ? child : null;
    }

    public void addChild(CommandNode<S> node) { children.put(node.getName(), node); }
}
