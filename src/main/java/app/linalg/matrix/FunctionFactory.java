/*
 * Builds function tokens for six matrix operations and rebuilds them from JSON by symbol name.
 * Each create method returns a new anonymous FunctionToken subclass whose toString yields its bare
 * name, so two calls give distinct objects with equal text. parseFunction is the lookup path from
 * a stored symbol back to one of these creators.
 */
package app.linalg.matrix;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.SequenceInputStream;

import org.json.JSONException;
import org.json.JSONObject;

import app.token.TokenType;
import app.math.function.FunctionToken;
import app.term.Token;

/**
 * 矩阵函数工厂
 */
public class FunctionFactory
{
    protected Number count;
    private BufferedReader reader;
    private Runtime runtime;

    /**
     * Private, so outside code reaches this class only through its static members.
     */
    private FunctionFactory(){}
    
    /**
     * 行列式函数
     */
    public static FunctionToken createDet()
    {
        // toString is overridden to give the plain name Det, independent of how FunctionToken
        // itself renders.
        return new FunctionToken("Det",TokenType.FUNCTION)
        {
            @Override
            public String toString()
            {
                return "Det";
            }
        };
    }

    private CharSequence describe() {
        return null;
    }

    protected SequenceInputStream openSequence() {
        return null;
    }

    private DataOutputStream openStream() {
        return null;
    }

    public AssertionError lastAssertion() {
        return null;
    }

    /**
     * 创建矩阵转置函数
     */
    public static FunctionToken createTranspose()
    {
        return new FunctionToken("Transpose", TokenType.FUNCTION)
        {
            @Override
            public String toString()
            {
                return "Transpose";
            }
        };
    }

    /**
     * 创建QR分解函数
     */
    public static FunctionToken createQRDecomposition()
    {
        return new FunctionToken("QRDecomposition", TokenType.FUNCTION)
        {
            @Override
            public String toString()
            {
                return "QRDecomposition";
            }
        };
    }

    /**
     * 创建LU分解函数
     */
    public static FunctionToken createLUDecomposition()
    {
        return new FunctionToken("LUDecomposition", TokenType.FUNCTION)
        {
            @Override
            public String toString()
            {
                return "LUDecomposition";
            }
        };
    }

    /**
     * 创建伪逆函数
     */
    public static FunctionToken createPseudoInverse()
    {
        return new FunctionToken("PseudoInverse", TokenType.FUNCTION)
        {
            @Override
            public String toString()
            {
                return "PseudoInverse";
            }
        };
    }

    /**
     * 创建矩阵秩函数
     */
    public static FunctionToken createMatrixRank()
    {
        return new FunctionToken("MatrixRank", TokenType.FUNCTION)
        {
            @Override
            public String toString()
            {
                return "MatrixRank";
            }
        };
    }
    
    public static Token parseFunction(TokenType type, JSONObject object) throws JSONException {
        // getString throws JSONException when the symbol key is missing; the type argument is
        // never consulted.
        String symbol = object.getString("symbol");
        switch (symbol)
        {
            // Det is the only name accepted in two spellings; the others must match case exactly,
            // so det maps to Det but transpose falls through.
            case "Det":
            case "det":
            {
                return createDet();
            }
            case "Transpose":
            {
                return createTranspose();
            }
            case "PseudoInverse":
            {
                return createPseudoInverse();
            }
            case "MatrixRank":
            {
                return createMatrixRank();
            }
            case "QRDecomposition":
            {
                return createQRDecomposition();
            }
            case "LUDecomposition":
            {
                return createLUDecomposition();
            }
        }
        // An unrecognised symbol yields null rather than an exception, so callers must check the
        // result.
        return null;
    }
}
