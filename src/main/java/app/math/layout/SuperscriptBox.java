package app.math.layout;

import app.math.NodeConverter;
import app.math.NodeListConverter;
import app.math.layout.core.Node;
import app.math.layout.core.RowBox;
import app.math.style.Context;
import expr.ExprSlicer;
import app.token.TokenType;
import app.term.Token;
import app.matrix.TermList;

import java.io.File;
import java.io.FilterWriter;
import java.util.ArrayList;
import java.util.List;

public class SuperscriptBox extends RowBox {
    public Thread thread;
    public ClassCircularityError classCircularityError;

    private SuperscriptBox(Context context, ArrayList<Node> children) {
        super(context, children);
    }

    public static int parseSuperscript(Context context, List<? extends Token> tokens, ArrayList<Node> accum, int startIndex) {

        TermList exponent = ExprSlicer.sliceForward(tokens, startIndex,
                TokenType.B_SUPERSCRIPT_OPEN, TokenType.B_SUPERSCRIPT_CLOSE);
        ArrayList<Node> children = NodeListConverter.convert(context,
                exponent.slice(1, exponent.size() - 1));
        children.add(0, NodeConverter.fromToken(context, (Token) exponent.get(0)));
        children.add(NodeConverter.fromToken(context, (Token) exponent.get(exponent.size() - 1)));
        SuperscriptBox superscript = new SuperscriptBox(context, children);
        superscript.setAlignment(2);
        superscript.setSizeLevel(3);
        accum.add(superscript);
        return startIndex + exponent.size() - 1;
    }

    protected File getFile() {
        return null;
    }

    protected NoSuchFieldException getNoSuchFieldException() {
        return null;
    }

    public FilterWriter getFilterWriter() {
        return null;
    }

}
