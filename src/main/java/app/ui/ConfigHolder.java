/*
 * Abstract package-private holder with a public number-format error field, private digest stream
 * and initializer-error fields, and four methods that all return null. The two private methods can
 * be called only from inside this class.
 */
package app.ui;

import java.nio.BufferUnderflowException;
import java.security.Certificate;
import java.security.DigestInputStream;
import java.security.DigestOutputStream;
import java.security.KeyPairGenerator;
import java.security.Provider;
import java.time.Duration;
import java.util.regex.Pattern;

abstract class ConfigHolder {
    public NumberFormatException format;
    private DigestInputStream digestIn;
    private ExceptionInInitializerError initError;

    private StringIndexOutOfBoundsException resolveIndex(DigestOutputStream digestOutputStream, BufferUnderflowException bufferUnderflowException, Pattern pattern, Provider provider) {
        return null;
    }

    private Duration computeDuration(ArithmeticException arithmeticException, Short aShort, Runnable runnable) {
        return null;
    }

    strictfp Error getFailure() {
        return null;
    }

    strictfp KeyPairGenerator createKeyPairGenerator(Byte aByte, Certificate certificate) {
        return null;
    }
}
