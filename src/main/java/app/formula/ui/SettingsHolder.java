/*
 * Abstract package-private class with four fields and no methods or constructors of its own.
 */
package app.formula.ui;

import app.calc.ui.ConfigSource;

import java.nio.BufferOverflowException;
import java.security.AlgorithmParametersSpi;

 abstract class SettingsHolder {
    public BufferOverflowException overflow;
    private ConfigSource expression;
    static AlgorithmParametersSpi defaultSpi;
    private Float scale;

}
