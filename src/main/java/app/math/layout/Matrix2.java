/*
 * Renders matrices and vectors as tables of cells between bracket or parenthesis symbols.
 * parseMatrix dispatches on the base token. Matrix and vector function calls are parsed from the
 * token list that follows, while matrix and vector variables carry their own cell terms and
 * consume no further tokens. Both builders convert each cell's terms into a RowBox, group the
 * cells into TableRowBox rows and the rows into a TableBox, attach a padding callback to cells,
 * and append the wrapped result to the caller's list. Matrix2 itself only adds vertical padding on
 * refresh.
 */
package app.math.layout;

import android.widget.TableLayout;

import app.matrix.ExpressionMatrix;
import app.matrix.TermList;
import app.token.TokenType;
import app.math.function.FunctionToken;
import app.math.function.MatrixFunction;
import app.term.StringToken;
import app.term.Token;
import app.render.NodeConverter;
import app.render.NodeListConverter;
import app.math.context.Context2;
import app.math.view.box.Node2;
import app.math.view.box.NodeCallback;
import app.math.view.box.RowBox;
import app.math.view.box.TableBox;
import app.math.view.box.TableRowBox;
import expr.ExprSlicer;

import java.util.ArrayList;
import java.util.List;

public class Matrix2 extends RowBox {

    public static int parseMatrix(Context2 ctx,
                                  List<? extends Token> tokens,
                                  ArrayList<Node2> parent,
                                  Token base,
                                  int pos) {
        switch (base.getType()) {
            case FUN_VECTOR:
            case FUN_MATRIX:
                return buildMatrixFunction(ctx, tokens, parent, (FunctionToken) base, pos);
            case VAR_VECTOR:
            case VAR_MATRIX:
                // A variable's cells come from the token itself, so buildVariableMatrix returns
                // pos unchanged.
                return buildVariableMatrix(ctx, parent, (app.linalg.matrix.AbstractMatrix) base, pos);
            default:
                // Any other token is added as a single node, and no tokens are consumed.
                parent.add(NodeConverter.createNode(ctx, base));
                return pos;
        }
    }

    private static int buildVariableMatrix(Context2 ctx,
                                           ArrayList<Node2> parent,
                                           app.linalg.matrix.AbstractMatrix matrix, int pos) {
        ArrayList<Node2> rows = new ArrayList<>();
        ExpressionMatrix terms = matrix.getMatrix();
        // Row and column counts come from the matrix, so each row array must hold at least
        // columnCount entries.
        for (int k = 0; k < matrix.rowCount(); ++k) {
            TermList[] row = terms.getRow(k);

            ArrayList<Node2> elements = new ArrayList<>();
            for (int i = 0; i < matrix.columnCount(); ++i) {
                TermList elem = row[i];
                RowBox element = new RowBox(ctx, NodeListConverter.buildElements(ctx, elem));
                // -2 is the value Android uses for WRAP_CONTENT, so each cell sizes to its content
                // in both directions.
                element.setLayoutParams(new TableRowBox.CellParams(-2, -2));
                // Empty cells get no callback, so they keep their default padding.
                if (element.getChildCount() > 0) {
                    element.setCallback(new NodeCallback() {
                        @Override
                        public void apply(Node2 node) {
                            RowBox elem = (RowBox) node;
                            // Horizontal padding is scaled by the node's size level, while
                            // vertical padding is read unscaled. Both values are taken from the
                            // node passed in when the callback is applied.
                            int colProp = elem.getContext().getDimension(Context2.ContextKey.MATRIX_COLUMN_PADDING, node.getSizeLevel());
                            int vertProp = elem.getContext().get(
                                    Context2.ContextKey.VERT_TERM_PADDING);
                            elem.setPadding(colProp, vertProp,
                                    colProp, vertProp);
                        }
                    });
                }
                elements.add(element);
            }

            TableRowBox row_b = new TableRowBox(ctx, elements);
            row_b.setLayoutParams(new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.WRAP_CONTENT,
                    TableLayout.LayoutParams.WRAP_CONTENT));
            // a row of the STAT results (label, =, value) reads as one line: the value beside its label
            row_b.setInLine(row.length == 3 && row[1].size() == 1 && row[1].get(0).getType() == TokenType.OPERATOR_EQUAL);
            rows.add(row_b);
        }

        TableBox matrixBox = new TableBox(ctx, rows);

        ArrayList<Node2> openCloseBraket = new ArrayList<>();
        // The same bracket symbols enclose every variable matrix or vector, whatever its type.
        openCloseBraket.add(NodeConverter.createLeftBracket(ctx, new StringToken("[")));
        openCloseBraket.add(matrixBox);
        openCloseBraket.add(NodeConverter.createRightBracket(ctx, new StringToken("[")));

        // The result appended here is a plain RowBox, not a Matrix2.
        parent.add(new RowBox(ctx, openCloseBraket));

        return pos;
    }

    @SuppressWarnings("unchecked")
    private static int buildMatrixFunction(Context2 ctx,
                                           List<? extends Token> tokens,
                                           ArrayList<Node2> parent,
                                           FunctionToken base,
                                           int pos) {
        ArrayList<Node2> rows = new ArrayList<>();

        MatrixFunction mfun = (MatrixFunction) base;

        TermList terms
                = ExprSlicer.sliceForward(tokens,
                pos + 1,
                TokenType.B_INT_OPEN,
                TokenType.B_INT_CLOSE);

        // stop and colStop both start at 1 because index 0 of each enclosing slice is its opening
        // token.
        int stop = 1;
        // Row and column counts come from the MatrixFunction, not from counting groups in the
        // tokens.
        for (int i = 0; i < mfun.getRow(); ++i) {
            TermList row
                    = ExprSlicer.sliceForward((List) terms,
                    stop,
                    TokenType.B_TERM_OPEN,
                    TokenType.B_TERM_CLOSE);
            // The next row search starts one past this row's size: from 1, a 4-token row moves the
            // search to 6.
            stop += row.size() + 1;

            ArrayList<Node2> elements = new ArrayList<>();
            int colStop = 1;
            for (int k = 0; k < mfun.getCol(); ++k) {
                TermList elem
                        = ExprSlicer.sliceForward((List) row,
                        colStop,
                        TokenType.B_TERM_OPEN,
                        TokenType.B_TERM_CLOSE);
                colStop += elem.size() + 1;

                RowBox element = new RowBox(ctx, NodeListConverter.buildElements(ctx, elem));
                element.setLayoutParams(new TableRowBox.CellParams(-2, -2));
                // Unlike the variable case, every cell gets the padding callback, even when it is
                // empty.
                element.setCallback(new NodeCallback() {
                    @Override
                    public void apply(Node2 node) {
                        RowBox elem = (RowBox) node;
                        int colProp = elem.getContext().getDimension(Context2.ContextKey.MATRIX_COLUMN_PADDING, node.getSizeLevel());
                        int vertProp = elem.getContext().get(
                                Context2.ContextKey.VERT_TERM_PADDING);
                        elem.setPadding(colProp, vertProp,
                                colProp, vertProp);
                    }
                });
                elements.add(element);
            }

            TableRowBox row_b = new TableRowBox(ctx, elements);
            row_b.setLayoutParams(new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.WRAP_CONTENT,
                    TableLayout.LayoutParams.WRAP_CONTENT));
            rows.add(row_b);
        }

        TableBox matrix = new TableBox(ctx, rows);

        ArrayList<Node2> nodes = new ArrayList<>();
        Symbol open;
        // FUN_MATRIX is drawn with brackets and FUN_VECTOR with parentheses. parseMatrix only
        // reaches this method with those two types, and any other type throws here.
        if (base.getType() == TokenType.FUN_MATRIX) {
            open = NodeConverter.createLeftBracket(ctx, (Token) terms.get(0));
        } else if (base.getType() == TokenType.FUN_VECTOR) {
            open = NodeConverter.createLeftParen(ctx, (Token) terms.get(0));
        } else {
            throw new RuntimeException("Unsupported type " + base);
        }
        nodes.add(open);
        nodes.add(matrix);
        Symbol close;
        if (base.getType() == TokenType.FUN_MATRIX) {
            close = NodeConverter.createRightBracket(ctx, (Token) terms.get(terms.size() - 1));
            nodes.add(close);
        } else if (base.getType() == TokenType.FUN_VECTOR) {
            close = NodeConverter.createRightParen(ctx, (Token) terms.get(terms.size() - 1));
            nodes.add(close);
        }
        parent.add(new RowBox(ctx, nodes));

        // A slice of 12 tokens from pos + 1 ends at pos + 12, and that index is returned.
        return pos + terms.size();
    }

    public Matrix2(Context2 ctx, ArrayList<Node2> children) {
        super(ctx, children);
    }

    /**
     * Runs the RowBox refresh first, then overrides the top and bottom padding with
     * VERT_TERM_PADDING scaled to the current size level.
     */
    @Override
    public void refresh() {
        super.refresh();

        // Vertical padding scaled to this node's level; sides are kept.
        int vertProp = context.getDimension(Context2.ContextKey.VERT_TERM_PADDING, getSizeLevel());
        setPadding(getPaddingLeft(), vertProp, getPaddingRight(), vertProp);
    }
}
