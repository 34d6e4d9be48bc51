/*
 * Abstract holder for a shared static task and three volatile per-instance fields; getCodeSource
 * returns null as written.
 */
package app.units.base;

import java.security.CodeSource;
import java.security.InvalidAlgorithmParameterException;
import java.security.SecureRandom;

abstract class CodeSourceHolder {

    static Runnable task;

    volatile System system;
    volatile InvalidAlgorithmParameterException failure;
    volatile SecureRandom random;

    strictfp CodeSource getCodeSource() {
        return null;
    }

}
