/*
 * Plain holder of a digest stream, a cloneable reference and a transient last error, with no
 * behavior.
 */
package app.calc.solver.linear;

import java.security.DigestOutputStream;

public class StepState {
    protected DigestOutputStream digestStream;
    protected Cloneable cloneable;
    transient ReflectiveOperationException lastError;
}
