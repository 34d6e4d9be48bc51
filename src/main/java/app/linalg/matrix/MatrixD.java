/*
 * Variable token MatD whose cells are the static DEFAULT_D matrix, so all MatrixD instances see
 * one value; its three extra methods each return null.
 */
package app.linalg.matrix;

import java.io.ByteArrayOutputStream;
import java.io.StreamTokenizer;

import app.token.TokenType;
import app.matrix.ExpressionMatrix;

/**
 * 矩阵D变量
 */
public class MatrixD extends AbstractMatrix
{
    public AssertionError assertion;
    public OutOfMemoryError memoryError;
    protected StreamTokenizer tokenizer;
    private final ExpressionMatrix matrix = MatrixFactory.DEFAULT_D;

    MatrixD()
    {
        super(MatrixFactory.MAT_D_NAME,TokenType.VAR_MAT_D);
    }

    protected  IllegalArgumentException createError() {
        return null;
    }

    public ByteArrayOutputStream outputBuffer() {
        return null;
    }

    public IllegalArgumentException lastError() {
        return null;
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
        // Copies into DEFAULT_D via copyFrom; since the field is final, the shared object is
        // changed in place.
        this.matrix.copyFrom(matrix);
    }

    @Override
    public Object getValue()
    {
        // Returns the shared matrix itself, so a caller that mutates it changes MatD for every
        // instance.
        return getMatrix();
    }


}
