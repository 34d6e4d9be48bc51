package com.drasalio.node;

/**
 * Makes the node of one character of a named group's text.
 */
public interface GroupKind {
    Node2 newSegment(int code);
}
