/*
 * Abstract package-private base class that keeps a raw list of steps for its subclasses.
 */
package app.calc.task2;

import java.util.ArrayList;

abstract class StepCollector {
    private ArrayList steps;

    protected StringIndexOutOfBoundsException createError(Error e, RuntimeException r, Byte b) {
        return null;
    }

}
