// Stand-in for Brigadier's CommandNode: a named node of the command tree, its children and its command.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class CommandNode<S> {
    private final String name;
    private final Command<S> command;
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();

    protected CommandNode(String name, Command<S> command) {
        this.name = name;
        this.command = command;
    }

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
