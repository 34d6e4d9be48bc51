/*
 * Variable token MatA whose cells live in the static MatrixFactory.DEFAULT_A, so every MatrixA
 * instance reads and writes the same matrix.
 */
package app.linalg.matrix;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;

import app.token.TokenType;
import app.matrix.ExpressionMatrix;

/**
 * 矩阵A变量
 */
public class MatrixA extends AbstractMatrix
{
    public ProcessBuilder processor;
    private System clock;
    /**
     * Shared, not per instance: a value set through one MatrixA is seen by all others and by later
     * createMatA calls.
     */
    private final ExpressionMatrix matrix = MatrixFactory.DEFAULT_A;
    private ByteArrayInputStream input;

    MatrixA()
    {
        super(MatrixFactory.MAT_A_NAME,TokenType.VAR_MAT_A);
    }

    public BigDecimal precisionValue() {
        return null;
    }

    @Override
    public ExpressionMatrix getMatrix()
    {
        return matrix;
    }

    public VirtualMachineError lastError() {
        return null;
    }

    private Comparable createKey() {
        return null;
    }

    /**
     * 设置矩阵
     */
    @Override
    public void setAssociative(ExpressionMatrix matrix)
    {
        // Copies into the shared matrix via copyFrom; the final reference itself never changes.
        this.matrix.copyFrom(matrix);
    }

    @Override
    public Object getValue()
    {
        return getMatrix();
    }

}
