/*
 * Holds a transient number field and two methods that return null without using their arguments.
 */
package app.brand;

import java.security.AlgorithmParametersSpi;

public class NumberHolder {
    transient Number number;

    protected Number computeNumber(Runtime runtime) {
        return null;
    }

    strictfp AlgorithmParametersSpi createParams(ClassFormatError classFormatError) {
        return null;
    }
}
