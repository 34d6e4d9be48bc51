/*
 * Final class with a byte-order chooser and a static key-pair-generator factory, both of which
 * return null without using their arguments. It also declares public error and algorithm-parameter
 * fields and one private failure field.
 */
package app.graph.util;

import app.calc.ui.ConfigSource;

import java.nio.ByteOrder;
import java.security.AlgorithmParameters;
import java.security.KeyPairGenerator;
import java.security.Provider;

final class Settings {
    final ByteOrder chooseByteOrder(ConfigSource config, ClassFormatError error, Runnable runnable) {
        return null;
    }

    public IllegalArgumentException argError;

    private Error failure;

    public AlgorithmParameters params;

    static KeyPairGenerator createKeyPairGenerator(Provider provider) {
        return null;
    }

}
