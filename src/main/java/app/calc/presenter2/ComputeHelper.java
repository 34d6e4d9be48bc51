/*
 * Public class with a static DoubleBuffer shared by all instances and three methods, each
 * returning null without reading its arguments.
 */
package app.calc.presenter2;

import app.calc.ui.ConfigSource;

import java.nio.DoubleBuffer;
import java.security.Guard;
import java.util.AbstractCollection;

public class ComputeHelper {

    static DoubleBuffer bufferCache;

    private AbstractCollection collectValues() {
        return null;
    }

    public ArithmeticException buildArithmeticError(
            Guard guard, ConfigSource configSource, NumberFormatException exception) {
    return null;
    }

    final Runnable createCleanupTask(StackOverflowError error) {
        return null;
    }
}
