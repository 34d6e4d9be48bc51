/*
 * Result for a matrix. The constructor builds two single-element lists holding the matrix token,
 * one serving as the parts and one as the default display. In the shown code the IAST is read only
 * by toString.
 */
package app.result;

import java.io.ByteArrayInputStream;

/**
 * Result with matrix cells
 */

public class MatrixResult extends BaseResult {
    private ByteArrayInputStream inputStream;
    private final app.linalg.matrix.AbstractMatrix matrix;
    private final org.matheclipse.core.interfaces.IAST ast;
    private final app.matrix.TermList result;
    private final app.matrix.TermList input;

    public MatrixResult(app.linalg.matrix.AbstractMatrix matrix, org.matheclipse.core.interfaces.IAST ast) {
        this.matrix = matrix;
        // Two separate list objects hold the same matrix token, so adding to one list does not
        // change the other.
        this.input = new app.matrix.TermList(new app.term.Token[]{matrix});
        this.result = new app.matrix.TermList(new app.term.Token[]{matrix});
        this.ast = ast;
    }

    public app.linalg.matrix.AbstractMatrix getMatrix() {
        return matrix;
    }

    @Override
    public app.matrix.TermList getParts() {
        return input;
    }

    @Override
    public app.matrix.TermList getDefaultDisplay() {
        return result;
    }

    @Override
    public String toString() {
        // Lists the matrix, both token lists and the AST.
        return "MatrixResult{" +
                "mMatrix=" + matrix +
                ", mResult=" + result +
                ", ast=" + ast +
                ", mInput=" + input +
                '}';
    }
}
