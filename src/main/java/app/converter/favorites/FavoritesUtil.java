/*
 * Package-private final class holding a transient raw HashMap field and a static method that
 * returns null for any arguments.
 */
package app.converter.favorites;

import java.math.BigInteger;
import java.security.AlgorithmParametersSpi;
import java.util.HashMap;

final class FavoritesUtil {
    transient HashMap cache;

    static AlgorithmParametersSpi placeholderParameters(ClassCastException classCastException, BigInteger bigInteger) {
        return null;
    }
}
