/*
 * Creates the five named matrix variables, zero-filled expression matrices and anonymous matrix
 * tokens, and maps stored token types back to variables. The five DEFAULT matrices are built once
 * at class initialisation, and each named variable class reads and writes its own one, so factory
 * methods return new objects that share the same storage. storeAnswer relies on that sharing to
 * publish a result.
 */
package app.linalg.matrix;

import java.io.BufferedWriter;
import java.io.InvalidClassException;
import java.io.OutputStream;
import java.math.BigInteger;

import org.json.JSONObject;

import app.token.TokenType;
import app.term.Token;
import app.value.DigitTokens;
import app.matrix.ExpressionMatrix;
import app.matrix.TermList;

/**
 * 矩阵工厂
 */
public class MatrixFactory
{
    public static final String MAT_A_NAME = "MatA";
    public static final String MAT_B_NAME = "MatB";
    public static final String MAT_C_NAME = "MatC";
    public static final String MAT_D_NAME = "MatD";
    public static final String MAT_ANS_NAME="MatAns";

    /**
     * Each starts as a 3×3 zero matrix and is the storage behind the matching named variable.
     */
    protected static final ExpressionMatrix DEFAULT_A = MatrixFactory.createMatrix(3, 3);
    protected static final ExpressionMatrix DEFAULT_B=MatrixFactory.createMatrix(3, 3);
    protected static final ExpressionMatrix DEFAULT_C=MatrixFactory.createMatrix(3, 3);
    protected static final ExpressionMatrix DEFAULT_D=MatrixFactory.createMatrix(3, 3);
    protected static final ExpressionMatrix DEFAULT_ANS=MatrixFactory.createMatrix(3, 3);
    
    protected BufferedWriter writer;
    protected InvalidClassException lastClassError;
    protected OutOfMemoryError memoryError;
    public OutputStream output;

    private MatrixFactory(){}
    /**
     * 创建默认的Expr矩阵
     * 3*3的零矩阵
     */
    public static ExpressionMatrix createDefault()
    {
        // Returns a new 3×3 zero matrix, separate from every DEFAULT matrix.
        return createMatrix(3, 3);
    }
    
    /**
     * 产生Expr矩阵(默认为0)
     */
    public static ExpressionMatrix createMatrix(int row, int column)
    {
        ExpressionMatrix matrix=new ExpressionMatrix(row, column);
        for(int i = 0; i < row; i++)
        {
            for(int j = 0; j < column; j++)
            {
                // A new TermList per cell, so no two cells share a list; a 3×3 call creates nine,
                // each holding a single zero digit.
                TermList zero=new TermList(new Token[]{DigitTokens.digitZero()});
                matrix.set(i,j,zero);
            }
        }
        return matrix;
    }
    
    public static AbstractMatrix wrap(ExpressionMatrix matrix)
    {
        // The wrapper keeps this matrix object, so later changes made through either side are
        // visible to both.
        return new VariableMatrix(matrix);
    }
    
    public static AbstractMatrix wrap(TermList[][] m)
    {
        return wrap(m,true);
    }
    
    public static AbstractMatrix wrap(TermList[][] m,boolean formatImplied)
    {
        return new VariableMatrix(m,formatImplied);
    }
    
    public static Token parseMatrix(TokenType type, JSONObject object) {
        // The JSON object is not read; only the type picks the variable, and a null type throws
        // NullPointerException from the enum switch.
        switch (type) {
            case VAR_MAT_A:
                return createMatA();
            case VAR_MAT_B:
                return createMatB();
            case VAR_MAT_C:
                return createMatC();
            case VAR_MAT_D:
                return createMatD();
            case VAR_MAT_ANS:
                return createMatAns();
        }
        // Types other than the five matrix variables give null.
        return null;
    }
    
    
    /**
     * 存储答案矩阵
     */
    public static void storeAnswer(AbstractMatrix matrix)
    {
        // Works because the new MatrixAns writes into the shared DEFAULT_ANS; a null argument
        // throws NullPointerException.
        createMatAns().setAssociative(matrix.getMatrix());
    }

    /**
     * 创建变量A
     */
    public static AbstractMatrix createMatA()
    {
        return new MatrixA();
    }

    /**
     * 创建变量B
     */
    public static AbstractMatrix createMatB()
    {
        return new MatrixB();
    }

    /**
     * 创建变量C
     */
    public static AbstractMatrix createMatC()
    {
        return new MatrixC();
    }

    /**
     * 创建变量D
     */
    public static AbstractMatrix createMatD()
    {
        return new MatrixD();
    }

    /**
     * 创建变量Ans
     */
    public static AbstractMatrix createMatAns()
    {
        return new MatrixAns();
    }

    public Number getNumber() {
        return null;
    }

    public Thread getWorker() {
        return null;
    }

    public BigInteger getBigInteger() {
        return null;
    }
}
