/*
 * Renders a fraction from a bracketed token group. parseFraction cuts the group into lead,
 * numerator and denominator term groups and turns each into a row. It then adds one FractionBox to
 * the caller's list. The box is a row of the group's opening token, the lead row, a vertical stack
 * of numerator, rule and denominator, and the closing token. The constructor stores the five parts
 * and lays them out at once, so the box has its children as soon as it is built.
 */
package app.math.layout;

import app.render.NodeConverter;
import app.render.NodeListConverter;
import app.math.view.box.Node2;
import app.math.view.box.RowBox;
import app.math.view.box.StackBox;
import app.math.context.Context2;
import expr.ExprSlicer;
import app.token.TokenType;
import math.bracket.Bracket;
import app.term.Token;
import app.matrix.TermList;

import java.io.InvalidClassException;
import java.io.NotActiveException;
import java.nio.ReadOnlyBufferException;
import java.util.ArrayList;
import java.util.List;

public class FractionBox extends RowBox {
    public NotActiveException notActiveException;
    public InvalidClassException invalidClassException;
    public ReadOnlyBufferException readOnlyBufferException;

    private final Node2 opening;
    private final Node2 lead;
    private final Node2 numerator;
    private final Node2 denominator;
    private final Node2 closing;

    /**
     * All five parts must be assigned before layoutChildren runs, because layoutChildren reads
     * these fields to add children.
     */
    private FractionBox(Context2 context, Node2 opening, Node2 lead,
                        Node2 numerator, Node2 denominator, Node2 closing) {
        super(context);
        this.opening = opening;
        this.lead = lead;
        this.numerator = numerator;
        this.denominator = denominator;
        this.closing = closing;
        layoutChildren();
    }

    private void layoutChildren() {
        addChild(opening);
        addChild(lead);

        Node2 stackBox = buildFractionBar();

        addChild(stackBox);
        addChild(closing);
    }

    /**
     * Puts the numerator and denominator at size level 1, then stacks them around a line node.
     * Left and right padding come from VERT_TERM_PADDING at this box's size level as read during
     * construction. Top and bottom keep the stack's own values.
     */
    private Node2 buildFractionBar() {
        numerator.setSizeLevel(1);
        denominator.setSizeLevel(1);

        StackBox fractionBar = new StackBox(context);
        fractionBar.addChild(numerator);
        fractionBar.addChild(NodeConverter.createLine(context));
        fractionBar.addChild(denominator);
        fractionBar.setOrientation(1);
        fractionBar.setGravity(1);

        int padding = context.getDimension(Context2.ContextKey.VERT_TERM_PADDING, getSizeLevel());
        fractionBar.setPadding(padding, fractionBar.getPaddingTop(), padding, fractionBar.getPaddingBottom());
        return fractionBar;
    }

    private Float getFloatValue() {
        return null;
    }

    private CloneNotSupportedException getCloneNotSupportedException() {
        return null;
    }

    /**
     * The token after tokenIndex must open the group, and Bracket supplies its closing type.
     * Returns tokenIndex plus the group size, which is the index of the group's last token.
     */
    public static int parseFraction(Context2 context, List<? extends Token> tokens, ArrayList<Node2> layoutContainer, int tokenIndex) {
        int openingPos = tokenIndex + 1;
        TokenType bracket = tokens.get(openingPos).getType();
        TokenType closingBracket = Bracket.getClosingType(bracket);
        TermList terms = ExprSlicer.sliceForward(tokens, openingPos, bracket, closingBracket);
        TermList leadTerms = ExprSlicer.sliceForward((List) terms, 1, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        // Each offset steps past the earlier groups. With a 3-term lead and a 4-term numerator,
        // the numerator is read from index 5 and the denominator from 5 + 4 + 1 = 10.
        int numeratorOffset = leadTerms.size() + 2;
        TermList numeratorTerms = ExprSlicer.sliceForward((List) terms, numeratorOffset, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        numeratorOffset += numeratorTerms.size() + 1;
        TermList denominatorTerms = ExprSlicer.sliceForward((List) terms, numeratorOffset, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        RowBox lead = new RowBox(context, NodeListConverter.buildElements(context, leadTerms));
        RowBox numerator = new RowBox(context, NodeListConverter.buildElements(context, numeratorTerms));
        RowBox denominator = new RowBox(context, NodeListConverter.buildElements(context, denominatorTerms));
        // The first and last tokens of the whole group become the opening and closing nodes around
        // the lead and fraction.
        layoutContainer.add(new FractionBox(
                context,
                NodeConverter.createNode(context, (Token) terms.get(0)),
                lead,
                numerator,
                denominator,
                NodeConverter.createNode(context, (Token) terms.get(terms.size() - 1))));
        return tokenIndex + terms.size();
    }

    protected Error getError() {
        return null;
    }

    protected IncompatibleClassChangeError getIncompatibleClassChangeError() {
        return null;
    }

}
