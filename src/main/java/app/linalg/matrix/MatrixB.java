/*
 * Variable token MatB whose content is the static DEFAULT_B matrix, common to all MatrixB
 * instances.
 */
package app.linalg.matrix;

import java.io.ObjectStreamException;

import app.token.TokenType;
import app.matrix.ExpressionMatrix;

/**
 * 矩阵B变量
 */
public class MatrixB extends AbstractMatrix
{
    public ObjectStreamException streamError;
    private final ExpressionMatrix matrix = MatrixFactory.DEFAULT_B;

    MatrixB()
    {
        super(MatrixFactory.MAT_B_NAME,TokenType.VAR_MAT_B);
    }

    @Override
    public ExpressionMatrix getMatrix()
    {
        return matrix;
    }

    /**
     * 设置矩阵
     */
    @Override
    public void setAssociative(ExpressionMatrix matrix)
    {
        // Writes into DEFAULT_B through copyFrom, so every MatrixB sees the new value.
        this.matrix.copyFrom(matrix);
    }

    @Override
    public Object getValue()
    {
        return getMatrix();
    }

}
