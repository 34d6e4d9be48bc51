/*
 * A row-end command named by a single backslash. Typesetting it asks the node factory for a row
 * reader over the given queue and lets that row typeset itself.
 */
package com.drasalio.node.align;

import app.matrix.TermList;
import com.drasalio.node.NodeList2;
import com.drasalio.node.ParseContext;

/**
 * The row end of an alignment: typesetting it typesets the next row.
 */
public class RowEnd extends CellSeparator {
    public RowEnd() {
        super("\\");
    }

    @Override
    public TermList typeset(ParseContext context) {
        // With no separate source, the context's own queue supplies the row.
        return typesetInto(context, context);
    }

    @Override
    public TermList typesetInto(ParseContext context, NodeList2 source) {
        // The cast holds because ParseContext's constructor makes an align Environment as its
        // factory.
        Environment row = ((Environment) context.nodeFactory()).withContent(source);
        return row.typesetInto(context, source);
    }

    @Override
    public Object clone() {
        // The node holds no state, so a new instance is a full copy.
        return new RowEnd();
    }
}
