/*
 * Contract for stepping a result forward; advance reports its outcome as a boolean.
 */
package app.solve.handler.base;

public interface StepHandler {
    boolean advance();
}
