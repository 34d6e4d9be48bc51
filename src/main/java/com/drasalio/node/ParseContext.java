/*
 * Turns the scanner's input into a queue of nodes and typesets that queue into calculator terms.
 * The context is itself the node queue, since it extends NodeList2. parse first calls scan, which
 * reads every code point and appends one node per token. It then takes nodes from the front one by
 * one and typesets each with this context, which gives each node the queue, the command table, the
 * node factory and the current alignment. Environments and groups save and restore the alignment
 * on two separate stacks.
 */
package com.drasalio.node;

import app.matrix.TermList;
import com.b.latex.operator.CharToken;
import com.drasalio.command.BraceGroupCommand;
import com.drasalio.command.CharSymbol;
import com.drasalio.command.UnsupportedSymbol;
import com.drasalio.node.env.Environment;
import com.drasalio.parser.StringScanner;
import com.pelvarex.layout.cell.AbstractCellFactory;

import java.util.ArrayDeque;

/**
 * The parse state: the queue of nodes read from the scanner, the command table, the group scopes
 * and the alignment of the environment being typeset.
 */
public class ParseContext extends NodeList2 {
    /** Limit of a look-ahead: the end of the current group. */
    public static final int GROUP_END = '}';

    private final Environment commands;
    private final StringScanner scanner;
    private final AbstractBuilder builder;
    private final NodeFactory factory;
    /**
     * The alignment in force now. advance replaces it and keeps the old one on environments;
     * pushScope only saves a reference on scopes, so the scope shares the same object.
     */
    private AlignmentState alignment = new AlignmentState();
    private final ArrayDeque<AlignmentState> environments = new ArrayDeque<>();
    private final ArrayDeque<AlignmentState> scopes = new ArrayDeque<>();

    public ParseContext(Environment commands, StringScanner scanner) {
        this.commands = commands;
        this.scanner = scanner;
        // The builder gets this context's command table right after construction, before scan uses
        // it to make nodes.
        this.builder = new AbstractCellFactory() {
        };
        this.builder.setCurrentTable(commands);
        // RowEnd casts nodeFactory() to this align Environment, so the factory must stay of that
        // type.
        this.factory = new com.drasalio.node.align.Environment(this);
    }

    /**
     * Reads the whole input into nodes and typesets them.
     *
     * @return the calculator terms.
     */
    public TermList parse() {
        // The whole input is queued before any node is typeset.
        scan();
        TermList terms = new TermList();
        while (!isEmpty()) {
            // typeset can change this queue: ElementRegistry, for one, puts nodes back at its
            // front. So the loop checks isEmpty on every pass rather than counting nodes in
            // advance.
            TermList part = remove(0).typeset(this);
            // A null result adds no terms.
            if (part != null)
                terms.addAll(part);
        }
        return terms;
    }

    /**
     * Skips whitespace and maps each other code point to exactly one node; the escape character is
     * tested first. For example, "x^2" gives a segment for x, a CharToken and a group for 2.
     * Digits are not letters, so they go to newGroup.
     */
    private void scan() {
        int c;
        // read returns -1 at end of input.
        while ((c = scanner.read()) != -1) {
            if (Character.isWhitespace(c))
                continue;
            if (c == getEscapeChar())
                append(readCommand());
            else if (c == getBeginGroupChar())
                append(new CharSymbol(c));
            else if (c == getEndGroupChar())
                append(new UnsupportedSymbol(c));
            else if (c == currentCodePoint())
                append(new CharToken());
            else if (c == braceCodePoint())
                append(new BraceGroupCommand());
            else if (c == getResetChar())
                append(builder.newBlock());
            else if (c == '~')
                append(builder.newLayout());
            else if (isLetter(c))
                append(builder.newSegment(c));
            else
                append(builder.newGroup(c));
        }
    }

    /**
     * Called just after an escape character. A letter starts a name that runs over all the letters
     * that follow. Any other character is a one-character name, so two backslashes give the name
     * "\" that RowEnd is registered under. A space gives "space".
     */
    private Node2 readCommand() {
        StringBuilder name = new StringBuilder();
        int c = scanner.read();
        // An escape at end of input fails, with the escape character alone as the message.
        if (c == -1)
            throw new InvalidTokenException(String.valueOf((char) getEscapeChar()));
        name.appendCodePoint(c);
        if (isLetter(c)) {
            while (true) {
                // A mark is set before each read so that reset can push back the non-letter that
                // ended the name; scan then reads it next. For example, "\frac{" gives "frac" and
                // leaves "{".
                scanner.mark(1);
                c = scanner.read();
                if (c == -1)
                    break;
                if (!isLetter(c)) {
                    scanner.reset();
                    break;
                }
                name.appendCodePoint(c);
            }
        } else if (c == ' ') {
            name.setLength(0);
            name.append("space");
        }
        // An unknown name fails with the escape and the name, such as "\foo". A known name becomes
        // a reference by name, not the table entry itself.
        if (commands.lookup(name.toString()) == null)
            throw new InvalidTokenException(String.valueOf((char) getEscapeChar()) + name);
        return new CommandReference(name.toString());
    }

    public Node2 nextNode() {
        return nextNode(this);
    }

    /**
     * currentNode, takeNode and nextArg() make the same call, and nextNode and nextToken make the
     * same call.
     */
    public Node2 currentNode() {
        return nextArg(this);
    }

    public Node2 takeNode() {
        return nextArg(this);
    }

    public Node2 nextToken() {
        return nextNode(this);
    }

    public Node2 nextArg() {
        return nextArg(this);
    }

    public Node2 nextArg(int kind) {
        return nextArg(this, kind);
    }

    /** Collects the group opened by opener from this queue into grp. */
    public void pushInto(GroupNode grp, Node2 opener) {
        insertGroup(this, grp, (byte) 0, opener);
    }

    /** Enters an environment: it gets an alignment of its own. */
    public void advance() {
        // The enclosing alignment is saved first, so popEnvironment can bring it back.
        environments.push(alignment);
        alignment = new AlignmentState();
    }

    /** Leaves an environment: the enclosing alignment is back. */
    public void popEnvironment() {
        // On an empty stack the alignment stays as it is.
        if (!environments.isEmpty())
            alignment = environments.pop();
    }

    public void pushScope() {
        scopes.push(alignment);
    }

    /**
     * Must match an earlier pushScope: ArrayDeque.pop throws NoSuchElementException when scopes is
     * empty.
     */
    public void popScope() {
        alignment = scopes.pop();
    }

    public AlignmentState alignment() {
        return alignment;
    }

    /**
     * Returns the same object as alignment().
     */
    public AlignmentState getCounter() {
        return alignment;
    }

    public NodeFactory nodeFactory() {
        return factory;
    }

    public AbstractBuilder builder() {
        return builder;
    }

    public Environment getCommands() {
        return commands;
    }

    /**
     * Character.isLetter accepts letters outside ASCII too, so Greek letters also form command
     * names and segments.
     */
    public boolean isLetter(int c) {
        return Character.isLetter(c);
    }

    public int getEscapeChar() {
        return '\\';
    }

    public int getBeginGroupChar() {
        return '{';
    }

    public int getEndGroupChar() {
        return '}';
    }

    public int getResetChar() {
        return '&';
    }

    /** Code point of the subscript character. */
    public int braceCodePoint() {
        return '_';
    }

    /** Code point of the superscript character. */
    public int currentCodePoint() {
        return '^';
    }

    /**
     * Returns '{'; codePointOfSymbol returns '}'.
     */
    public int codePointOfChar() {
        return getBeginGroupChar();
    }

    public int codePointOfSymbol() {
        return getEndGroupChar();
    }

    /** The size the input text takes: no more than the queue holds. */
    public int measure(int size) {
        // For example, with size 10 and 4 queued nodes, the result is 4.
        return Math.min(size, size());
    }
}
