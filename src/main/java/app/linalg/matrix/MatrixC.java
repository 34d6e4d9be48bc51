/*
 * Variable token MatC backed by the static DEFAULT_C matrix; all MatrixC instances share it.
 */
package app.linalg.matrix;

import app.token.TokenType;
import app.matrix.ExpressionMatrix;

/**
 * 矩阵C变量
 */
public class MatrixC extends AbstractMatrix
{
    private final ExpressionMatrix matrix = MatrixFactory.DEFAULT_C;

    MatrixC()
    {
        super(MatrixFactory.MAT_C_NAME,TokenType.VAR_MAT_C);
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
        // Updates DEFAULT_C in place through copyFrom, leaving the final reference unchanged.
        this.matrix.copyFrom(matrix);
    }

    @Override
    public Object getValue()
    {
        return getMatrix();
    }

}
