/*
 * Abstract holder of three error fields with differing visibility, and one final helper that takes
 * a digest error and returns null.
 */
package app.calc.solver.linear;

import java.security.CodeSource;
import java.security.DigestException;
import java.security.InvalidKeyException;

abstract class StepHolder {

    final CodeSource digestFailure(DigestException ex) {return null;}

    volatile InvalidKeyException algorithmError;
    private InterruptedException interruptedError;
    protected StackOverflowError paramGenerator;
}
