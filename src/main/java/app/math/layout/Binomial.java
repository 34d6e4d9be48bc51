/*
 * Builds a row for a token followed by a bracketed pair of groups. The second group is drawn as a
 * centred stack of "d", a full-width line, and "d" applied to that group, followed by the first
 * group between the outer delimiters. parseBinomial slices the outer run and then the two inner
 * groups, and hands the second group to buildStackedPair. The result is wrapped in a Binomial and
 * appended to the caller's list.
 */
package app.math.layout;

import android.view.Gravity;
import android.widget.LinearLayout;

import app.matrix.TermList;
import app.token.TokenType;
import app.term.StringToken;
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

public class Binomial extends RowBox {

    @SuppressWarnings("unchecked")
    public static int parseBinomial(Context2 ctx,
                                    List<? extends Token> tokens,
                                    ArrayList<Node2> parent,
                                    int pos) {
        TermList terms = ExprSlicer.sliceForward(tokens,
                pos + 1,
                TokenType.B_INT_OPEN,
                TokenType.B_INT_CLOSE);

        // The first group is searched from index 1 because index 0 of the outer slice is its
        // opening token.
        TermList first = ExprSlicer.sliceForward((List) terms,
                1,
                TokenType.B_TERM_OPEN,
                TokenType.B_TERM_CLOSE);
        // The second search starts two past the first group's size: with a first group of 3 tokens
        // it begins at index 5.
        TermList second = ExprSlicer.sliceForward((List) terms,
                first.size() + 2,
                TokenType.B_TERM_OPEN,
                TokenType.B_TERM_CLOSE);

        ArrayList<Node2> nodes = new ArrayList<>();
        // The stacked pair is added first, so it is drawn to the left of the opening delimiter.
        nodes.add(buildStackedPair(ctx, second));
        //noinspection ConstantConditions
        nodes.add(NodeConverter.createNode(ctx, (Token) terms.get(0)));
        nodes.add(new RowBox(ctx, NodeListConverter.buildElements(ctx, first)));
        nodes.add(NodeConverter.createNode(ctx, (Token) terms.get(terms.size() - 1)));
        parent.add(new Binomial(ctx, nodes));

        return pos + terms.size();
    }

    private static StackBox buildStackedPair(Context2 ctx, TermList terms) {
        ArrayList<Node2> nodes = new ArrayList<>();
        nodes.add(new Symbol(ctx, new StringToken("d")));

        Symbol bar = new Symbol(ctx);
        bar.setKind(Symbol.Kind.HORIZONTAL_LINE);
        // MATCH_PARENT width lets the line stretch across the stack's widest child.
        bar.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        nodes.add(bar);

        RowBox secondary = new RowBox(ctx);
        secondary.addChild(new Symbol(ctx, new StringToken("d")));
        // The group's own first and last tokens become bracket symbols; only the tokens between
        // them are converted as elements.
        Node2 first = NodeConverter.createLeftBracket(ctx, (Token) terms.get(0));
        secondary.addChild(first);
        secondary.addChildren(NodeListConverter.buildElements(
                ctx,
                terms.subList(1, terms.size() - 1)));
        Node2 last = NodeConverter.createRightBracket(ctx, (Token) terms.get(terms.size() - 1));
        secondary.addChild(last);
        nodes.add(secondary);

        StackBox sb = new StackBox(ctx, nodes);
        sb.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
        sb.setChildGravity(Gravity.CENTER_HORIZONTAL);
        return sb;
    }

    private Binomial(Context2 ctx, ArrayList<Node2> children) {
        super(ctx, children);
    }
}
