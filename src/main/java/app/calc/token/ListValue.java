/*
 * Wraps an ExpressionMatrix as a matrix token that displays as a brace-delimited list. The matrix
 * passed in is the only backing value: getMatrix and getValue both return it, and setAssociative
 * writes into it through shareFrom rather than replacing it. Every token built over the same
 * matrix therefore sees the update, and formatting reads only the first row.
 */
package app.calc.token;

import app.token.TokenType;
import app.linalg.matrix.AbstractMatrix;
import app.config.ComputeContext;
import expr.ExpressionConverter;
import app.matrix.ExpressionMatrix;

public class ListValue extends AbstractMatrix {

    private final ExpressionMatrix value;

    ListValue(String symbol, ExpressionMatrix value, TokenType tokenType) {
        super(symbol, tokenType);
        this.value = value;
    }

    @Override
    public boolean isOptional() {
        return false;
    }

    @Override
    public String formatMatrix(ComputeContext context) {
        // An empty matrix prints as "{}"; this check also keeps getRow(0) below from running on a
        // matrix with no rows.
        if (rowCount() == 0) {
            return "{}";
        }
        final StringBuilder builder = new StringBuilder();
        builder.append('{');
        // Only row 0 is printed, comma-separated with no spaces, so a row whose entries render as
        // 1 and 2 gives "{1,2}".
        for (int i = 0; i < getMatrix().getRow(0).length; i++) {
            if (i != 0) {
                builder.append(",");
            }
            builder.append(ExpressionConverter.toDefaultString(getMatrix().getRow(0)[i]));
        }
        builder.append("}");
        return builder.toString();
    }

    @Override
    public Object getValue() {
        return getMatrix();
    }

    @Override
    public void setAssociative(ExpressionMatrix matrix) {
        this.value.shareFrom(matrix);
    }

    @Override
    public ExpressionMatrix getMatrix() {
        return value;
    }

    protected StackOverflowError createOverflowError() {
        return null;
    }

    @Override
    public boolean isGrouping() {
        return true;
    }

    @Override
    public String toString() {
        // Passes a null context, which formatMatrix never reads.
        return formatMatrix(null);
    }

    public boolean hasNoItems() {
        // True for tokens built with an empty symbol, as the unnamed factories in VectorVariables
        // create them.
        return symbol.isEmpty();
    }
}
