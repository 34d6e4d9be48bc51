/*
 * Renders a limit as a row of the opening delimiter, a header stack, the function and the closing
 * delimiter. The header stacks the text "Limit" above the approach row, which buildHeader prefixes
 * with "x" and an arrow symbol. The approach row is kept in a field because buildHeader reads and
 * changes it after the constructor has stored it.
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
import app.math.view.box.StackBox;
import expr.ExprSlicer;

import java.util.ArrayList;
import java.util.List;

public class Limit extends RowBox {
    private final RowBox approach;

    @SuppressWarnings("unchecked")
    public static int parseLimit(Context2 ctx,
                                 List<? extends Token> tokens,
                                 ArrayList<Node2> parent,
                                 Token base, int pos) {
        TermList terms = ExprSlicer.sliceForward(tokens,
                pos + 1,
                TokenType.B_INT_OPEN,
                TokenType.B_INT_CLOSE);

        TermList func = ExprSlicer.sliceForward((List) terms,
                1,
                TokenType.B_TERM_OPEN,
                TokenType.B_TERM_CLOSE);

        // The approach group starts two past the function group's size, for example at index 6
        // after a 4-token function group.
        TermList from = ExprSlicer.sliceForward((List) terms,
                func.size() + 2,
                TokenType.B_TERM_OPEN,
                TokenType.B_TERM_CLOSE);

        NodeConverter.createNode(ctx, base);

        Symbol open = NodeConverter.createNode(ctx, (Token) terms.get(0));
        RowBox function = new RowBox(ctx, NodeListConverter.buildElements(ctx, func));
        RowBox approach = new RowBox(ctx, NodeListConverter.buildElements(ctx, from));
        Symbol close = NodeConverter.createNode(ctx, (Token) terms.get(terms.size() - 1));

        parent.add(new Limit(ctx, open, function, approach, close));
        return pos + terms.size();
    }

    private Limit(Context2 ctx,
                  Symbol open,
                  RowBox function,
                  RowBox approach,
                  Symbol close) {
        super(ctx);
        // This must be set before buildHeader runs below, since buildHeader reads this field.
        this.approach = approach;
        addChild(open);
        addChild(buildHeader());
        addChild(function);
        addChild(close);
    }

    private StackBox buildHeader() {
        StackBox s = new StackBox(context);
        s.addChild(NodeConverter.createText(context, "Limit"));
        // NO_GRAVITY leaves the stack's horizontal placement unset; each child is still centred by
        // the setChildGravity call below.
        s.setHorizontalGravity(Gravity.NO_GRAVITY);

        Symbol arrow = new Symbol(context);
        arrow.setKind(Symbol.Kind.RIGHT_ARROW);
        arrow.setText("M");
        // Both inserts go to index 0, so the later "x" ends up before the arrow. The row reads x,
        // arrow, then the approach tokens, and the RowBox passed to the constructor is changed in
        // place.
        approach.insertChild(0, arrow);
        approach.insertChild(0, NodeConverter.createText(context, "x"));
        approach.setGravity(Gravity.LEFT);
        s.addChild(approach);

        s.setChildGravity(Gravity.CENTER_HORIZONTAL);
        return s;
    }
}
