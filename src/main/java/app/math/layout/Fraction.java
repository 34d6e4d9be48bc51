/*
 * Builds a fraction from a token run. The numerator and denominator groups are converted into
 * rows, stacked with a full-width line between them, and placed between the run's opening and
 * closing delimiter nodes. parseFraction does the slicing and conversion. The private constructor
 * stores the four nodes and then calls layoutChildren, which adds them as children and sets side
 * padding; buildBar creates the stack.
 */
package app.math.layout;

import android.view.Gravity;
import android.widget.LinearLayout;

import app.matrix.TermList;
import app.token.TokenType;
import app.term.Token;
import app.render.NodeConverter;
import app.render.NodeListConverter;
import app.math.context.Context2;
import app.math.view.box.Node2;
import app.math.view.box.RowBox;
import app.math.view.box.StackBox;
import expr.ExprSlicer;

import java.util.ArrayList;
import java.util.List;

public class Fraction extends RowBox {
    private final Node2 openDelimiter;
    private final Node2 numerator;
    private final Node2 denominator;
    private final Node2 closeDelimiter;

    @SuppressWarnings("unchecked")
    public static int parseFraction(Context2 ctx,
                                    List<? extends Token> tokens,
                                    ArrayList<Node2> parent,
                                    int pos) {
        // Unlike the other parsers, this slice starts at pos itself, so index 0 of terms is the
        // fraction's opening token.
        TermList terms = ExprSlicer.sliceForward(tokens,
                pos,
                TokenType.B_FRACTION_OPEN,
                TokenType.B_FRACTION_CLOSE);

        TermList num = ExprSlicer.sliceForward((List) terms,
                1,
                TokenType.B_TERM_OPEN,
                TokenType.B_TERM_CLOSE);

        // The denominator search starts two past the numerator's size, for example at index 6
        // after a 4-token numerator.
        TermList denom = ExprSlicer.sliceForward((List) terms,
                num.size() + 2,
                TokenType.B_TERM_OPEN,
                TokenType.B_TERM_CLOSE);

        ArrayList<Node2> numNodes
                = NodeListConverter.buildElements(
                ctx,
                num.slice(1, num.size() - 1));
        // Each group's own delimiters are converted separately and placed at both ends. The row
        // therefore keeps them, while only the inner tokens go through buildElements.
        numNodes.add(0, NodeConverter.createNode(ctx, (Token) num.get(0)));
        numNodes.add(NodeConverter.createNode(ctx, (Token) num.get(num.size() - 1)));
        RowBox numerator = new RowBox(ctx, numNodes);

        ArrayList<Node2> denomNodes
                = NodeListConverter.buildElements(
                ctx,
                denom.slice(1, denom.size() - 1));
        denomNodes.add(0, NodeConverter.createNode(ctx, (Token) denom.get(0)));
        denomNodes.add(NodeConverter.createNode(ctx, (Token) denom.get(denom.size() - 1)));
        RowBox denominator = new RowBox(ctx, denomNodes);

        int len = terms.size();
        parent.add(new Fraction(ctx,
                NodeConverter.createNode(ctx, (Token) terms.get(0)),
                numerator, denominator,
                NodeConverter.createNode(ctx, (Token) terms.get(len - 1))));

        // A slice of 7 tokens starting at pos covers pos to pos + 6, and pos + 6, the index of its
        // last token, is returned.
        return pos + terms.size() - 1;
    }

    private Fraction(Context2 ctx,
                     Node2 open, Node2 numerator,
                     Node2 denominator, Node2 close) {
        super(ctx);
        this.openDelimiter = open;
        this.numerator = numerator;
        this.denominator = denominator;
        this.closeDelimiter = close;

        // layoutChildren reads all four fields, so it must run after they are assigned.
        layoutChildren();
    }

    private void layoutChildren() {
        addChild(openDelimiter);
        addChild(buildBar());
        addChild(closeDelimiter);

        // Side padding scaled to this node's level; top and bottom are kept.
        int buffer = context.getDimension(Context2.ContextKey.VERT_TERM_PADDING, getSizeLevel());
        setPadding(buffer, getPaddingTop(),
                buffer, getPaddingBottom());
    }

    private Node2 buildBar() {
        numerator.setGravity(Gravity.CENTER_HORIZONTAL);
        denominator.setGravity(Gravity.CENTER_HORIZONTAL);

        Symbol bar = new Symbol(context);
        bar.setKind(Symbol.Kind.HORIZONTAL_LINE);
        bar.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // The numerator goes on top, the line in the middle and the denominator below, all centred
        // horizontally.
        StackBox s = new StackBox(context);
        s.addChild(numerator);
        s.addChild(bar);
        s.addChild(denominator);
        s.setChildGravity(Gravity.CENTER_HORIZONTAL);
        s.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);

        return s;
    }
}
