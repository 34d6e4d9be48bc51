/*
 * Stands for a command by name and looks it up in the context's command table on every call, so it
 * follows the current binding. Typesetting delegates to the bound command, and expansion returns
 * that command's full expansion, or the command in a one-element list when it is not expandable.
 */
package com.drasalio.node;

import app.matrix.TermList;

/**
 * Wrapper for references to commands.
 *
 */
public class CommandReference extends NamedNode implements Expandable {
	public CommandReference(String name) {
		super(name);
	}

	@Override
	public TermList typeset(ParseContext ctx) {
		NamedNode command = ctx.getCommands().lookup(getName());
		// An unbound name typesets to null, not to an empty list.
		if (command == null)
			return null;
		return command.typeset(ctx);
	}

	@Override
	public TermList typesetInto(ParseContext ctx, NodeList2 queue) {
		NamedNode command = ctx.getCommands().lookup(getName());
		return command.typesetInto(ctx, queue);
	}

	@Override
	public NodeList2 expandFully(ParseContext ctx) {
		NamedNode named = ctx.getCommands().lookup(getName());
		if (named == null)
			return null;
		System.out.println(named.getClass());
		// A command that is not expandable is returned as itself, so the caller still gets a list
		// holding the resolved node.
		if (!(named instanceof Expandable)) {
			NodeList2 list = new NodeList2();
			list.append(named);
			return list;
		}
		return ((Expandable) named).expandFully(ctx);
	}

	@Override
	public NodeList2 expandFullyWith(ParseContext ctx, NodeList2 queue) {
		NamedNode named = ctx.getCommands().lookup(getName());
		if (named == null)
			return null;
		if (!(named instanceof Expandable)) {
			NodeList2 list = new NodeList2();
			list.append(named);
			return list;
		}
		return ((Expandable) named).expandFullyWith(ctx, queue);
	}

	@Override
	public Object clone() {
		return new CommandReference(this.getName());
	}

	@Override
	public boolean equals(final Object other) {
		if (this == other)
			return true;
		// Only another CommandReference with an equal name matches; the inherited NamedNode check
		// would accept any named node.
		return (other != null) && (other instanceof CommandReference)
				&& this.getName().equals(((CommandReference) other).getName());
	}
}
