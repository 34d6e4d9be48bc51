package app.math.layout;

import android.widget.LinearLayout;

import app.math.NodeConverter;
import app.math.NodeListConverter;
import app.math.layout.core.Node;
import app.math.layout.core.NodeCallback;
import app.math.layout.core.RowBox;
import app.math.style.Context;
import expr.ExprSlicer;
import app.token.TokenType;
import math.bracket.Bracket;
import app.term.Token;
import app.matrix.CollectionUtils;
import app.matrix.TermList;

import java.io.FilterInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Methods for managing n<sup>th</sup> root signs. Internally,
 * these are just radical boxes with the index on the left.
 */
public class NthRootBox extends RadicalBox {
    private Thread thread;
    private NegativeArraySizeException negativeArraySizeException;

    private NthRootBox(Context context, ArrayList<Node> children) {
        super(context, children);
    }

    private System getSystem() {
        return null;
    }

    public static int parseNthRoot(Context context, List<? extends Token> tokens, ArrayList<Node> accum, int pos) {
        int openingPos = pos + 1;
        TokenType openingType = tokens.get(openingPos).getType();
        TokenType closingType = Bracket.getClosingType(openingType);
        TermList expr = ExprSlicer.sliceForward(tokens, openingPos, openingType, closingType);
        TermList lead = ExprSlicer.sliceForward((List) expr, 1, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        int innerExprStart = lead.size() + 2;
        TermList inner = ExprSlicer.sliceForward((List) expr, innerExprStart, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        RowBox index = new RowBox(context, NodeListConverter.convert(context, lead));
        index.setAlignment(3);
        index.setSizeLevel(3);
        index.setCallback(new NodeCallback() {
            @Override
            public void apply(Node node) {
                int padding = node.getContext().getDimension(Context.ContextKey.HOR_SYMBOL_PADDING,
                        node.getSizeLevel());
                node.setPadding(padding, 0, padding,
                        0);
            }
        });

        RowBox radicand = new RowBox(context, NodeListConverter.convert(context, inner));
        // Invisible placeholder that reserves room for the radical sign
        Symbol indexMock = new Symbol(context);
        indexMock.setKind(Symbol.SymbolKind.EMPTY);
        indexMock.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        indexMock.setCallback(new NodeCallback() {
            @Override
            public void apply(Node node) {
                Symbol t = (Symbol) node;
                t.setTextSize(t.getContext().getDimension(Context.ContextKey.SMALL_SYMBOL_SIZE,
                        t.getSizeLevel()));
            }
        });

        RowBox indexRow = new RowBox(context, CollectionUtils.newList(new Node[]{indexMock}));
        indexRow.setAlignment(4);

        ArrayList<Node> boxes = new ArrayList<>();
        boxes.add(NodeConverter.fromToken(context, (Token) expr.get(0)));
        boxes.add(indexRow);
        boxes.add(index);
        boxes.add(radicand);
        boxes.add(NodeConverter.fromToken(context, (Token) expr.get(expr.size() - 1)));
        if (boxes.get(boxes.size() - 1) != null) {
            boxes.get(boxes.size() - 1).setCallback(new NodeCallback() {
                @Override
                public void apply(Node node) {
                    node.setPadding(0, 0, node.getContext().getDimension(Context.ContextKey.HOR_SYMBOL_PADDING,
                            node.getSizeLevel()), 0);
                }
            });
        }
        NthRootBox n = new NthRootBox(context, boxes);
        n.setKind(RadicalKind.SQRT);
        n.setIndexPosition(3);
        n.setHasIndex(true);
        accum.add(n);
        return pos + expr.size();
    }

    protected FilterInputStream getFilterInputStream() {
        return null;
    }

    protected VerifyError getVerifyError() {
        return null;
    }

}
