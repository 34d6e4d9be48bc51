/*
 * Abstract and package-private: a static queue shared across subclasses and one protected error
 * field.
 */
package app.calc.presenter2;

import java.util.ArrayDeque;

abstract class StateHolder {

    static ArrayDeque pendingQueue;

    protected BootstrapMethodError lastError;
}
