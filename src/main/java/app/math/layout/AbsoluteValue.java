/*
 * Turns a run of tokens enclosed by absolute-value delimiters into a row of display nodes and
 * appends it to the caller's list as a DelimitedGroup. The run's opening and closing tokens become
 * the row's first and last nodes, and everything between them is converted as ordinary elements.
 */
package app.math.layout;

import app.matrix.TermList;
import app.token.TokenType;
import app.term.Token;
import app.render.NodeConverter;
import app.render.NodeListConverter;
import app.math.context.Context2;
import app.math.view.box.Node2;
import app.math.view.box.RowBox;
import expr.ExprSlicer;

import java.util.ArrayList;
import java.util.List;

public class AbsoluteValue extends RowBox {
    @SuppressWarnings("unchecked")
    public static int parseAbs(Context2 ctx,
                               List<? extends Token> tokens,
                               ArrayList<Node2> parent,
                               int pos) {
        // The search starts at pos + 1, so the token at pos itself is not part of the slice.
        TermList terms
                = ExprSlicer.sliceForward(tokens,
                pos + 1,
                TokenType.B_ABS_OPEN,
                TokenType.B_ABS_CLOSE);

        ArrayList<Node2> nodes = new ArrayList<>();
        nodes.add(NodeConverter.createNode(ctx, (Token) terms.get(0)));
        nodes.addAll(NodeListConverter.buildElements(ctx, terms.slice(1, terms.size() - 1)));
        nodes.add(NodeConverter.createNode(ctx, (Token) terms.get(terms.size() - 1)));
        parent.add(new DelimitedGroup(ctx, nodes));

        // If the slice is the run starting at pos + 1, a slice of 5 tokens ends at pos + 5, and
        // that index is returned.
        return pos + terms.size();
    }

    public AbsoluteValue(Context2 ctx, ArrayList<Node2> children) {
        super(ctx, children);
    }
}
