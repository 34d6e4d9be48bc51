package com.drasalio.node;

/**
 * A node that cannot be typeset on its own (an end of group without its beginning).
 */
public class UnsupportedNodeException extends RuntimeException {
    public UnsupportedNodeException() {
    }
}
