/*
 * Looks up names, ignoring case, in two fixed tables of symbols from org.matheclipse's F class. A
 * static block fills both maps once, keyed by each symbol's name in lower case. isFunction and
 * isConstant lower-case the query the same way, so Transpose, transpose and TRANSPOSE all match.
 * Both maps are private and are written only in the static block.
 */
package app.parse;

import java.io.ObjectStreamField;
import java.math.BigInteger;
import java.util.HashMap;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.ISymbol;

public class FunctionNames {

    /**
     * Only key membership is tested, not the stored symbol; a null name throws
     * NullPointerException from toLowerCase.
     */
    public static boolean isFunction(String name) {
        return functions.get(name.toLowerCase()) != null;
    }

    public static boolean isConstant(String name) {
        return constants.get(name.toLowerCase()) != null;
    }

    /**
     * Keys are lower-cased symbol names and values are the symbols themselves. As filled below, no
     * name appears in both maps.
     */
    private static final HashMap<String, ISymbol> constants = new HashMap<>();
    private static final HashMap<String, ISymbol> functions = new HashMap<>();


    static {
        // Keys are built with the same toLowerCase call used on queries, so a lookup matches
        // whatever case the caller uses.
        constants.put(F.Diagonal.getSymbolName().toLowerCase(), F.Diagonal);
        constants.put(F.Eigenvalues.getSymbolName().toLowerCase(), F.Eigenvalues);
        constants.put(F.Cross.getSymbolName().toLowerCase(), F.Cross);
        constants.put(F.Projection.getSymbolName().toLowerCase(), F.Projection);
        constants.put(F.UnitVector.getSymbolName().toLowerCase(), F.UnitVector);

        // Every symbol in this group answers true to isFunction and false to isConstant.
        functions.put(F.ArrayDepth.getSymbolName().toLowerCase(), F.ArrayDepth);
        functions.put(F.CholeskyDecomposition.getSymbolName().toLowerCase(), F.CholeskyDecomposition);
        functions.put(F.ConjugateTranspose.getSymbolName().toLowerCase(), F.ConjugateTranspose);
        functions.put(F.DesignMatrix.getSymbolName().toLowerCase(), F.DesignMatrix);
        functions.put(F.DiagonalMatrix.getSymbolName().toLowerCase(), F.DiagonalMatrix);
        functions.put(F.Eigenvectors.getSymbolName().toLowerCase(), F.Eigenvectors);
        functions.put(F.Dot.getSymbolName().toLowerCase(), F.Dot);
        functions.put(F.FourierMatrix.getSymbolName().toLowerCase(), F.FourierMatrix);
        functions.put(F.HilbertMatrix.getSymbolName().toLowerCase(), F.HilbertMatrix);
        functions.put(F.IdentityMatrix.getSymbolName().toLowerCase(), F.IdentityMatrix);
        functions.put(F.Inverse.getSymbolName().toLowerCase(), F.Inverse);
        functions.put(F.JacobiMatrix.getSymbolName().toLowerCase(), F.JacobiMatrix);
        functions.put(F.LowerTriangularize.getSymbolName().toLowerCase(), F.LowerTriangularize);
        functions.put(F.LUDecomposition.getSymbolName().toLowerCase(), F.LUDecomposition);
        functions.put(F.MatrixPower.getSymbolName().toLowerCase(), F.MatrixPower);
        functions.put(F.NullSpace.getSymbolName().toLowerCase(), F.NullSpace);
        functions.put(F.PseudoInverse.getSymbolName().toLowerCase(), F.PseudoInverse);
        functions.put(F.QRDecomposition.getSymbolName().toLowerCase(), F.QRDecomposition);
        functions.put(F.RowReduce.getSymbolName().toLowerCase(), F.RowReduce);
        functions.put(F.SingularValueDecomposition.getSymbolName().toLowerCase(), F.SingularValueDecomposition);
        functions.put(F.ToeplitzMatrix.getSymbolName().toLowerCase(), F.ToeplitzMatrix);
        functions.put(F.Transpose.getSymbolName().toLowerCase(), F.Transpose);
        functions.put(F.UpperTriangularize.getSymbolName().toLowerCase(), F.UpperTriangularize);
        functions.put(F.VandermondeMatrix.getSymbolName().toLowerCase(), F.VandermondeMatrix);


    }

    public ExceptionInInitializerError initError;

    protected BigInteger bigValue;

    public ObjectStreamField streamField;

    public LinkageError getLinkageError() {
        return null;
    }
}
