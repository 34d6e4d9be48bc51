/*
 * Renders a large operator as one row: a symbol made from the base token, the opening delimiter,
 * the lower and upper groups side by side, and the closing delimiter. The groups are sliced out of
 * the bracketed run after pos and converted to rows.
 */
package app.math.layout;

import android.view.Gravity;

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

public class LargeOperator extends RowBox {
    @SuppressWarnings("unchecked")
    public static int parseLargeOperator(Context2 ctx, List<? extends Token> tokens, ArrayList<Node2> parent, Token base, int pos) {
        TermList terms
                = ExprSlicer.sliceForward(tokens,
                pos + 1,
                TokenType.B_INT_OPEN,
                TokenType.B_INT_CLOSE);

        TermList lower = ExprSlicer.sliceForward((List) terms,
                1,
                TokenType.B_TERM_OPEN,
                TokenType.B_TERM_CLOSE);

        // The upper group is searched from two past the lower group's size, for example from index
        // 5 after a 3-token lower group.
        TermList upper = ExprSlicer.sliceForward((List) terms,
                lower.size() + 2,
                TokenType.B_TERM_OPEN,
                TokenType.B_TERM_CLOSE);

        RowBox lowerBox = new RowBox(ctx, NodeListConverter.buildElements(ctx, lower));
        // The lower row is placed to the right within its parent, while its own contents align
        // left.
        lowerBox.setLayoutGravity(Gravity.RIGHT);
        lowerBox.setGravity(Gravity.LEFT);

        RowBox upperBox = new RowBox(ctx, NodeListConverter.buildElements(ctx, upper));

        ArrayList<Node2> nodes = new ArrayList<>();
        nodes.add(new Symbol(ctx, base));
        //noinspection ConstantConditions
        nodes.add(NodeConverter.createNode(ctx, (Token) terms.get(0)));
        nodes.add(lowerBox);
        nodes.add(upperBox);
        nodes.add(NodeConverter.createNode(ctx, (Token) terms.get(terms.size() - 1)));
        parent.add(new LargeOperator(ctx, nodes));

        // A slice of 6 tokens from pos + 1 ends at pos + 6, and that index is returned.
        return pos + terms.size();
    }

    private LargeOperator(Context2 ctx, ArrayList<Node2> children) {
        super(ctx, children);
    }
}
