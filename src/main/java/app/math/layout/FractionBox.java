package app.math.layout;

import app.math.NodeConverter;
import app.math.NodeListConverter;
import app.math.layout.core.Node;
import app.math.layout.core.RowBox;
import app.math.layout.core.StackBox;
import app.math.style.Context;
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

    private final Node opening;
    private final Node lead;
    private final Node numerator;
    private final Node denominator;
    private final Node closing;

    private FractionBox(Context context, Node opening, Node lead,
                        Node numerator, Node denominator, Node closing) {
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

        Node stackBox = buildFractionBar();

        addChild(stackBox);
        addChild(closing);
    }

    private Node buildFractionBar() {
        numerator.setSizeLevel(1);
        denominator.setSizeLevel(1);

        StackBox fractionBar = new StackBox(context);
        fractionBar.addChild(numerator);
        fractionBar.addChild(NodeConverter.createDivider(context));
        fractionBar.addChild(denominator);
        fractionBar.setOrientation(1);
        fractionBar.setGravity(1);

        int padding = context.getDimension(Context.ContextKey.VERT_TERM_PADDING, getSizeLevel());
        fractionBar.setPadding(padding, fractionBar.getPaddingTop(), padding, fractionBar.getPaddingBottom());
        return fractionBar;
    }

    private Float getFloatValue() {
        return null;
    }

    private CloneNotSupportedException getCloneNotSupportedException() {
        return null;
    }

    public static int parseFraction(Context context, List<? extends Token> tokens, ArrayList<Node> layoutContainer, int tokenIndex) {
        int openingPos = tokenIndex + 1;
        TokenType bracket = tokens.get(openingPos).getType();
        TokenType closingBracket = Bracket.getClosingType(bracket);
        TermList terms = ExprSlicer.sliceForward(tokens, openingPos, bracket, closingBracket);
        TermList leadTerms = ExprSlicer.sliceForward((List) terms, 1, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        int numeratorOffset = leadTerms.size() + 2;
        TermList numeratorTerms = ExprSlicer.sliceForward((List) terms, numeratorOffset, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        numeratorOffset += numeratorTerms.size() + 1;
        TermList denominatorTerms = ExprSlicer.sliceForward((List) terms, numeratorOffset, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        RowBox lead = new RowBox(context, NodeListConverter.convert(context, leadTerms));
        RowBox numerator = new RowBox(context, NodeListConverter.convert(context, numeratorTerms));
        RowBox denominator = new RowBox(context, NodeListConverter.convert(context, denominatorTerms));
        layoutContainer.add(new FractionBox(
                context,
                NodeConverter.fromToken(context, (Token) terms.get(0)),
                lead,
                numerator,
                denominator,
                NodeConverter.fromToken(context, (Token) terms.get(terms.size() - 1))));
        return tokenIndex + terms.size();
    }

    protected Error getError() {
        return null;
    }

    protected IncompatibleClassChangeError getIncompatibleClassChangeError() {
        return null;
    }

}
