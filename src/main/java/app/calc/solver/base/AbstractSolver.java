/*
 * Package-private abstract base that holds a shared static title text and a public compiler
 * reference.
 */
package app.calc.solver.base;

import java.util.ArrayList;

abstract class AbstractSolver {
    static CharSequence TITLE_TEXT;

    public Compiler compiler;

    private Float convertList(ArrayList list, StackOverflowError error) {
        return null;
    }
}
