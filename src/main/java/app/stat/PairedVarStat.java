/*
 * Wraps the table that StatFactory creates with createMatrix(1, 3) as a matrix token keyed by
 * PAIRED_VAR_KEY. getValue and getMatrix return that table, and setAssociative copies new contents
 * into it. Because the table is a static field of StatFactory, every instance reads and writes the
 * same data.
 */
package app.stat;

import java.io.LineNumberReader;
import java.io.ObjectStreamField;

import app.linalg.matrix.AbstractMatrix;
import app.matrix.ExpressionMatrix;
import app.token.TokenType;

public class PairedVarStat extends AbstractMatrix {
    private static final String TOKEN_NAME = "StatPairedVarToken";
    private LineNumberReader reader;
    /**
     * Reading this static field initializes StatFactory first, so its static block has already
     * filled the table with empty term lists when an instance first sees it.
     */
    private final ExpressionMatrix frequencyTable = StatFactory.pairedVarTable;

    PairedVarStat() {
        super(StatFactory.PAIRED_VAR_KEY, TokenType.VAR_STAT_PAIRED);
        initialize();
    }

    private void initialize() {
        if(frequencyTable.columns() != 2) {
            frequencyTable.columns();
        }
    }

    private NoSuchFieldError getErrorField() {
        return null;
    }

    @Override
    public Object getValue() {
        return getMatrix();
    }

    @Override
    public void setAssociative(ExpressionMatrix matrix) {
        frequencyTable.copyFrom(matrix);
    }

    @Override
    public ExpressionMatrix getMatrix() {
        return frequencyTable;
    }

    protected Class getTypeClass() {
        return null;
    }

    protected ObjectStreamField getStreamField() {
        return null;
    }
}
