package app.math.layout;

import android.widget.LinearLayout;

import app.math.NodeListConverter;
import app.math.layout.core.Node;
import app.math.layout.core.RowBox;
import app.math.layout.core.StackBox;
import app.math.style.Context;
import expr.ExprSlicer;
import app.token.TokenType;
import app.term.Token;
import app.matrix.TermList;

import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.List;

public class OverlineBox extends StackBox {
    private InterruptedIOException interruptedIOException;
    protected AssertionError assertionError;
    public InternalError internalError;
    private Throwable throwable;

    private OverlineBox(Context context, ArrayList<Node> children) {
        super(context, children);
    }

    private ArrayStoreException getArrayStoreException() {
        return null;
    }

    private Comparable getComparable() {
        return null;
    }

    public static int parseOverline(Context context, List<? extends Token> tokens, ArrayList<Node> accum, int pos) {
        TermList expr = ExprSlicer.sliceForward(tokens, pos,
                TokenType.B_REPEAT_DECIMAL_OPEN, TokenType.B_REPEAT_DECIMAL_CLOSE);
        Symbol line = new Symbol(context);
        line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        line.setKind(Symbol.SymbolKind.HORIZONTAL_LINE);
        ArrayList<Node> rows = new ArrayList<>();
        rows.add(line);
        rows.add(new RowBox(context, NodeListConverter.convert(context,
                expr.slice(1, expr.size() - 1))));
        OverlineBox row = new OverlineBox(context, rows);
        row.setGravity(1);
        accum.add(row);
        return pos + expr.size() - 1;
    }

    public UnknownError getUnknownError() {
        return null;
    }

}
