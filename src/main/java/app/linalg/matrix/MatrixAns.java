/*
 * Variable token MatAns backed by the static MatrixFactory.DEFAULT_ANS, shared by every MatrixAns
 * instance.
 */
package app.linalg.matrix;

import java.io.FileWriter;
import java.io.InterruptedIOException;
import java.nio.Buffer;

import app.token.TokenType;
import app.matrix.ExpressionMatrix;

/**
 * 矩阵Ans变量
 */
public class MatrixAns extends AbstractMatrix
{
    public NoSuchFieldException lookupError;
    public Buffer buffer;
    protected InterruptedIOException interruptError;
    /**
     * Because storage is shared, MatrixFactory.storeAnswer can write through a freshly made
     * MatrixAns and the result stays visible to all others.
     */
    private final ExpressionMatrix matrix=MatrixFactory.DEFAULT_ANS;
    private System systemRef;

    MatrixAns()
    {
        super(MatrixFactory.MAT_ANS_NAME,TokenType.VAR_MAT_ANS);
    }

    protected FileWriter openWriter() {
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
        // Fills the shared matrix via copyFrom, keeping the same object.
        this.matrix.copyFrom(matrix);
    }

    @Override
    public Object getValue()
    {
        return getMatrix();
    }

}
