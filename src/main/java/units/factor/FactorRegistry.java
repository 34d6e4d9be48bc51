/*
 * An abstract holder of a static AlgorithmConstraints field and a protected ByteOrder field.
 */
package units.factor;

import java.nio.ByteOrder;
import java.security.AlgorithmConstraints;

abstract class FactorRegistry {
    static AlgorithmConstraints constraints;
    protected ByteOrder byteOrder;


}
