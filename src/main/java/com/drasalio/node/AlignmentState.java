package com.drasalio.node;

import java.util.ArrayDeque;

/**
 * Column template and current column of the alignment being typeset.
 */
public class AlignmentState {
    private final ArrayDeque<SlotList> templates = new ArrayDeque<>();
    private SlotList slots;
    private int column;

    /** Stacks a column template. */
    public void push(SlotList template) {
        templates.push(template);
    }

    /** Takes the last stacked template into use. */
    public void pop() {
        slots = templates.pop();
    }

    public SlotList slots() {
        return slots;
    }

    /** Starts a row. */
    public void enter() {
        column = 0;
    }

    public int column() {
        return column;
    }

    public void advance() {
        column++;
    }

    public void reset() {
        column = 0;
    }
}
