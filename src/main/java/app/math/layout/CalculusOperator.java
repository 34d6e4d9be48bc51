/*
 * Lays out summation, product, numeric-derivative and definite-integral calls as one row. The row
 * holds the opening delimiter, a centred stack of upper bound, operator symbol and lower bound,
 * then the operand and the closing delimiter. parseOperator maps the base token to an
 * OperatorKind, slices three consecutive groups out of the bracketed argument run, and passes them
 * to the private constructor. The constructor stores them and then calls layoutChildren.
 * layoutChildren and styleSymbol both switch on the stored kind to pick the symbol drawn in the
 * stack and any extra text added around the groups.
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
import app.math.view.box.GroupBox;
import app.math.view.box.Node2;
import app.math.view.box.RowBox;
import app.math.view.box.StackBox;
import expr.ExprSlicer;

import java.util.ArrayList;
import java.util.List;

public class CalculusOperator extends RowBox {

    public enum OperatorKind {
        SUMMATION,
        PRODUCT,
        INTEGRAL,
        DERIVATIVE,
    }

    private final OperatorKind kind;
    private final Node2 startSymbol;
    private final GroupBox lowerBound, upperBound, integrand;
    private final Node2 endSymbol;

    @SuppressWarnings("unchecked")
    public static int parseOperator(Context2 ctx,
                                    List<? extends Token> tokens,
                                    ArrayList<Node2> parent,
                                    Token base,
                                    int pos) {
        OperatorKind kind;
        switch (base.getType()) {
            case FUN_SUM:
                kind = OperatorKind.SUMMATION;
                break;
            case FUN_PRODUCT:
                kind = OperatorKind.PRODUCT;
                break;
            case FUN_NUMERIC_DERIVATIVE:
                kind = OperatorKind.DERIVATIVE;
                break;
            case FUN_DEFINED_INTEGRATE:
                kind = OperatorKind.INTEGRAL;
                break;
            default:
                // Any other base token type has no layout here, and parsing ends with an
                // exception.
                throw new RuntimeException();
        }

        TermList terms
                = ExprSlicer.sliceForward(tokens,
                pos + 1,
                TokenType.B_INT_OPEN,
                TokenType.B_INT_CLOSE);

        TermList first = ExprSlicer.sliceForward((List) terms,
                1,
                TokenType.B_TERM_OPEN,
                TokenType.B_TERM_CLOSE);
        // Each later group starts after the previous one: with a first group of 3 tokens the
        // second search starts at 5, and with a second group of 4 the third search starts at 10.
        int offset = first.size() + 2;
        TermList second = ExprSlicer.sliceForward((List) terms,
                offset,
                TokenType.B_TERM_OPEN,
                TokenType.B_TERM_CLOSE);
        offset += second.size() + 1;
        TermList third = ExprSlicer.sliceForward((List) terms,
                offset,
                TokenType.B_TERM_OPEN,
                TokenType.B_TERM_CLOSE);

        Symbol open = NodeConverter.createNode(ctx, (Token) terms.get(0));
        RowBox body = new RowBox(ctx, NodeListConverter.buildElements(ctx, first));
        RowBox integrand = new RowBox(ctx, NodeListConverter.buildElements(ctx, second));
        RowBox bounds = new RowBox(ctx, NodeListConverter.buildElements(ctx, third));
        Symbol close = NodeConverter.createNode(ctx, (Token) terms.get(terms.size() - 1));

        // The arguments follow the constructor's parameter order, so the first group is stored as
        // integrand, the second as lowerBound and the third as upperBound.
        parent.add(new CalculusOperator(ctx, kind, open, body, integrand, bounds, close));

        // The returned index is one past pos + terms.size(): a slice of 9 tokens at pos 3 returns
        // 13.
        return pos + terms.size() + 1;
    }


    private CalculusOperator(Context2 ctx,
                             OperatorKind kind,
                             Symbol open,
                             GroupBox integrand,
                             GroupBox lowerBound,
                             GroupBox upperBound,
                             Symbol close) {
        super(ctx);

        this.kind = kind;
        this.startSymbol = open;
        this.integrand = integrand;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.endSymbol = close;

        // The fields must be assigned before this call because layoutChildren reads all of them.
        layoutChildren();
    }

    private void layoutChildren() {
        lowerBound.setGravity(Gravity.LEFT);
        upperBound.setGravity(Gravity.LEFT);

        Symbol bound = new Symbol(context);
        bound.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        styleSymbol(bound);

        StackBox s = new StackBox(context);
        s.addChild(upperBound);
        s.addChild(bound);
        s.addChild(lowerBound);
        s.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
        s.setChildGravity(Gravity.CENTER_HORIZONTAL);

        addChild(startSymbol);
        addChild(s);
        addChild(integrand);

        switch (kind) {
            case PRODUCT:
            case SUMMATION:
                // Only the lower bound gets the "x=" prefix. It is inserted at index 0 so it comes
                // before the bound's own nodes.
                lowerBound.insertChild(0, NodeConverter.createText(context, "x="));
                break;
            // Integrals get a trailing "dx" after the operand and before the closing delimiter;
            // derivatives get neither addition.
            case INTEGRAL:
                addChild(NodeConverter.createText(context, "dx"));
                break;
        }

        addChild(endSymbol);
    }

    private void styleSymbol(Symbol symbol) {
        Symbol.Kind kind;
        switch (this.kind) {
            case PRODUCT:
                kind = Symbol.Kind.PRODUCT;
                break;
            case SUMMATION:
                kind = Symbol.Kind.SUMMATION;
                break;
            case DERIVATIVE:
                // A derivative draws a plain horizontal line and returns early, so it is given no
                // text.
                symbol.setKind(Symbol.Kind.HORIZONTAL_LINE);
                return;
            case INTEGRAL:
                kind = Symbol.Kind.INTEGRAL;
                break;
            default:
                return;
        }

        symbol.setKind(kind);
        symbol.setText("11");
    }
}
