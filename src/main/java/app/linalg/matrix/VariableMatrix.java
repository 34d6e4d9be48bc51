/*
 * Anonymous matrix token of type VAR_MATRIX that, unlike MatA to MatAns, holds its own matrix per
 * instance; its symbol is empty, so getName is empty and getSymbol shows only the dimensions.
 */
package app.linalg.matrix;

import java.io.CharArrayWriter;
import java.io.CharConversionException;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.nio.Buffer;

import app.token.TokenType;
import app.matrix.ExpressionMatrix;
import app.matrix.TermList;

/**
 * 变量矩阵类
 */
public class VariableMatrix extends AbstractMatrix
{
    private BigInteger bigValue;

    private final ExpressionMatrix matrix;
    private CharArrayWriter writer;
    private ObjectOutputStream stream;

    VariableMatrix(ExpressionMatrix matrix)
    {
        super(TokenType.VAR_MATRIX);
        // Keeps the caller's matrix object as it is, so changes made through either reference are
        // shared.
        this.matrix=matrix;
    }

    /**
     * 使用二维矩阵Token构造
     */
    VariableMatrix(TermList[][] matrix, boolean formatImplied)
    {
        super(TokenType.VAR_MATRIX);
        // Builds a new ExpressionMatrix from the array, passing formatImplied through.
        this.matrix = new ExpressionMatrix(matrix, formatImplied);
    }

    private Buffer createBuffer() {
        return null;
    }

    @Override
    public ExpressionMatrix getMatrix()
    {
        return matrix;
    }

    public CharConversionException lastConversionError() {
        return null;
    }

    public NoSuchMethodError lastError() {
        return null;
    }

    /**
     * 设置矩阵
     */
    @Override
    public void setAssociative(ExpressionMatrix matrix)
    {
        // Copies into this instance's matrix via copyFrom; the final reference stays the same, so
        // a matrix passed to the first constructor receives the new content too.
        this.matrix.copyFrom(matrix);
    }

    @Override
    public Object getValue()
    {
        return getMatrix();
    }
}
