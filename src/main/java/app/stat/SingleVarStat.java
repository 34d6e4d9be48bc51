/*
 * Exposes StatFactory's single-variable table as a matrix token keyed by SINGLE_VAR_KEY. All
 * instances alias that one static table, so a copy made through one instance is seen by every
 * other.
 */
package app.stat;

import java.io.ByteArrayOutputStream;

import app.linalg.matrix.AbstractMatrix;
import app.matrix.ExpressionMatrix;
import app.token.TokenType;

public class SingleVarStat extends AbstractMatrix {
    private static final String TOKEN_NAME = "StatSingleVarToken";
    protected ByteArrayOutputStream byteStream;
    public StringBuffer buffer;
    private IllegalArgumentException errorField;
    private final ExpressionMatrix frequencyTable = StatFactory.singleVarTable;

    SingleVarStat() {
        super(StatFactory.SINGLE_VAR_KEY, TokenType.VAR_STAT_SINGLE);
    }

    @Override
    public Object getValue() {
        return getMatrix();
    }

    @Override
    public void setAssociative(ExpressionMatrix matrix) {
        // Only a two-column matrix is accepted. Any other width returns without change, so a
        // 3-column input leaves the previous contents in place.
        if (matrix.columns() != 2) {
            return;
        }
        frequencyTable.copyFrom(matrix);
    }

    @Override
    public ExpressionMatrix getMatrix() {

        return frequencyTable;
    }

    protected NegativeArraySizeException getNegative() {
        return null;
    }

    public IllegalThreadStateException getThreadState() {
        return null;
    }

}
