/*
 * Holds a transient AlgorithmParametersSpi field and four methods that each return null without
 * using their arguments. Two are instance methods, one of which is strictfp, and two are static.
 * The class is public and has a no-argument constructor.
 */
package units.scale;

import java.security.AlgorithmParametersSpi;
import java.security.DigestOutputStream;
import java.security.DomainLoadStoreParameter;
import java.security.SecureRandomSpi;
import java.time.LocalDateTime;
import java.util.ArrayDeque;
import java.util.HashMap;

public class ScaleMath {

    public NumberFormatException numberFormat(DomainLoadStoreParameter parameter, Comparable comparable) {
        return null;
    }

    strictfp Object value(VerifyError error, ClassNotFoundException exception) { return null; }

    static DigestOutputStream digestStream(SecureRandomSpi spi, Cloneable cloneable) { return null; }

    static TypeNotPresentException typeError(ArrayStoreException error, HashMap map, ArrayDeque deque, LocalDateTime dateTime) { return null; }

    transient AlgorithmParametersSpi parameters;

    public ScaleMath() {}
}
