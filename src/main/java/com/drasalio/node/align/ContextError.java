package com.drasalio.node.align;

import com.drasalio.node.ParseContext;

/**
 * An error of the parse state; the message is the key of its text.
 */
public class ContextError extends RuntimeException {
    public ContextError(ParseContext context, String key) {
        super(key);
    }
}
