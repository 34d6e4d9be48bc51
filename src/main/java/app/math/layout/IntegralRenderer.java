/*
 * Builds the layout node for an indefinite integral, starting at the function token at pos. It
 * slices the int-bracket out of the token list, then slices the integrand term and the variable
 * term out of that slice. It adds the integral sign, the bracket tokens and rows for the two terms
 * to one row, appends that row to the parent list and returns where parsing resumes.
 */
package app.math.layout;

import app.math.context.Context2;
import app.math.view.box.Node2;
import app.math.view.box.RowBox;
import app.matrix.TermList;
import app.render.NodeConverter;
import app.render.NodeListConverter;
import app.term.Token;
import app.token.TokenType;
import expr.ExprSlicer;

import java.util.ArrayList;
import java.util.List;

/**
 * The indefinite integral: the function token is followed by an int-bracket holding two terms, the
 * integrand and the variable; it shows as an integral sign, the integrand and d + the variable.
 */
public class IntegralRenderer extends RowBox {

    /**
     * Returns the index of the first token after the integral.
     */
    @SuppressWarnings("unchecked")
    public static int parseUndefinedIntegral(Context2 ctx,
                                             List<? extends Token> tokens,
                                             ArrayList<Node2> parent,
                                             Token base,
                                             int pos) {
        // Slices from the token after base; the slice's first and last entries are turned into
        // nodes below, at the two ends of the row.
        TermList terms = ExprSlicer.sliceForward(tokens,
                pos + 1,
                TokenType.B_INT_OPEN,
                TokenType.B_INT_CLOSE);
        TermList integrand = ExprSlicer.sliceForward((List) terms,
                1,
                TokenType.B_TERM_OPEN,
                TokenType.B_TERM_CLOSE);
        // The variable term is sliced starting at an offset past the integrand slice, so it
        // depends on the integrand's size.
        TermList variable = ExprSlicer.sliceForward((List) terms,
                integrand.size() + 2,
                TokenType.B_TERM_OPEN,
                TokenType.B_TERM_CLOSE);

        IntegralRenderer integral = new IntegralRenderer(ctx);
        Symbol sign = new Symbol(ctx, Symbol.Kind.INTEGRAL);
        // The sign is drawn as a path, but measure() sizes it from this text, so the text sets the
        // sign's width and height.
        sign.setText("1");
        integral.addChild(sign);
        // Children go in order: sign, first slice token, integrand row, "d", variable row, last
        // slice token.
        integral.addChild(NodeConverter.createNode(ctx, (Token) terms.get(0)));
        integral.addChild(new RowBox(ctx, NodeListConverter.buildElements(ctx, integrand)));
        integral.addChild(NodeConverter.createText(ctx, "d"));
        integral.addChild(new RowBox(ctx, NodeListConverter.buildElements(ctx, variable)));
        integral.addChild(NodeConverter.createNode(ctx, (Token) terms.get(terms.size() - 1)));
        parent.add(integral);

        // Every token of the slice is skipped: with base at 4 and 9 tokens in the slice, parsing
        // resumes at 14.
        return pos + terms.size() + 1;
    }

    private IntegralRenderer(Context2 ctx) {
        super(ctx);
    }
}
