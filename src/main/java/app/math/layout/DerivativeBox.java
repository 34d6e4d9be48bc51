package app.math.layout;

import android.widget.LinearLayout;

import app.math.NodeConverter;
import app.math.NodeListConverter;
import app.math.layout.core.Node;
import app.math.layout.core.RowBox;
import app.math.layout.core.StackBox;
import app.math.style.Context;
import expr.ExprSlicer;
import app.token.TokenType;
import math.bracket.Bracket;
import app.term.StringToken;
import app.term.Token;
import app.matrix.TermList;

import java.io.FileReader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

public class DerivativeBox extends RowBox {
    public InternalError internalError;
    public FileReader fileReader;
    protected IllegalMonitorStateException illegalMonitorStateException;

    private DerivativeBox(Context context, ArrayList<Node> children) {
        super(context, children);
    }

    public static int parseDerivative(Context context, List<? extends Token> tokens, ArrayList<Node> accum, Token prevToken, int startIndex) {
        int index = startIndex + 1;
        TokenType bracketType = tokens.get(index).getType();
        TokenType bracketCloseType = Bracket.getClosingType(bracketType);
        TermList expr = ExprSlicer.sliceForward(tokens, index, bracketType, bracketCloseType);
        TermList lead = ExprSlicer.sliceForward((List) expr, 1, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        int offset = lead.size() + 2;
        TermList inner = ExprSlicer.sliceForward((List) expr, offset, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        RowBox leadRow = new RowBox(context, NodeListConverter.convert(context, lead));
        ArrayList<Node> layoutChildren = new ArrayList<>();
        layoutChildren.add(buildDifferential(context));
        layoutChildren.add(NodeConverter.fromToken(context, (Token) expr.get(0)));
        layoutChildren.add(leadRow);
        layoutChildren.add(buildPrefixedGroup(context, inner));
        layoutChildren.add(NodeConverter.fromToken(context, (Token) expr.get(expr.size() - 1)));
        accum.add(new DerivativeBox(context, layoutChildren));
        return startIndex + expr.size();
    }

    private static Node buildPrefixedGroup(Context context, TermList expr) {
        ArrayList<Node> children = NodeListConverter.convert(context, expr);
        children.add(0, NodeConverter.fromText(context, "x="));
        RowBox mathExpr = new RowBox(context, children);
        mathExpr.setAlignment(5);
        mathExpr.setSizeLevel(0);
        return mathExpr;
    }

    private static StackBox buildDifferential(Context context) {
        ArrayList<Node> children = new ArrayList<>();
        children.add(new Symbol(context, new StringToken("d")));

        Symbol line = new Symbol(context);
        line.setKind(Symbol.SymbolKind.HORIZONTAL_LINE);
        line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        children.add(line);
        children.add(new Symbol(context, new StringToken("dx")));
        StackBox differential = new StackBox(context, children);
        differential.setGravity(1);
        differential.setOrientation(1);
        return differential;
    }

    protected Writer getWriter() {
        return null;
    }

    public IllegalMonitorStateException getIllegalMonitorStateException() {
        return null;
    }

}
