/*
 * Lays out a superscript. parseSuperscript slices a B_SUPERSCRIPT group starting at startIndex and
 * builds nodes for the tokens between the delimiters. It puts nodes for the two delimiters back at
 * both ends. Finally it adds the row, with its alignment and size level set, to the caller's list.
 */
package app.math.layout;

import app.render.NodeConverter;
import app.render.NodeListConverter;
import app.math.view.box.Node2;
import app.math.view.box.RowBox;
import app.math.context.Context2;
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

    private SuperscriptBox(Context2 context, ArrayList<Node2> children) {
        super(context, children);
    }

    /**
     * startIndex must be the opening delimiter. Returns the closing delimiter's index, so
     * startIndex 3 with a 6-token group returns 8.
     */
    public static int parseSuperscript(Context2 context, List<? extends Token> tokens, ArrayList<Node2> accum, int startIndex) {

        TermList exponent = ExprSlicer.sliceForward(tokens, startIndex,
                TokenType.B_SUPERSCRIPT_OPEN, TokenType.B_SUPERSCRIPT_CLOSE);
        ArrayList<Node2> children = NodeListConverter.buildElements(context,
                exponent.slice(1, exponent.size() - 1));
        // Delimiter nodes are inserted at the front and appended at the end, around the inner
        // nodes.
        children.add(0, NodeConverter.createNode(context, (Token) exponent.get(0)));
        children.add(NodeConverter.createNode(context, (Token) exponent.get(exponent.size() - 1)));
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
