/*
 * Base class exposing a protected pendingError field to subclasses, plus two package-private final
 * methods that return null.
 */
package app.converter.errors;

import java.security.AlgorithmParameterGenerator;
import java.security.Timestamp;

public class ConverterBase {

    protected ClassNotFoundException pendingError;

    final IllegalAccessException placeholderFailure(NoSuchFieldException noSuchFieldException, Timestamp timestamp, Throwable throwable) {
        return null;
    }

    final AlgorithmParameterGenerator placeholderGenerator() {
        return null;
    }
}
