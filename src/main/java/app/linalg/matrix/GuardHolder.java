/*
 * Abstract package-private holder of a static cached count and a Readable source, with three
 * methods that each return null.
 */
package app.linalg.matrix;

import java.security.Guard;
import java.security.Policy;

abstract class GuardHolder
{
    static Integer cachedCount;
    protected Readable source;

    private StackOverflowError createStackError() {
        return null;
    }

    synchronized Policy getPolicy(TypeNotPresentException arg0) {
        return null;
    }

    static NoSuchFieldException createFieldError(StrictMath arg0, StackOverflowError arg1, Guard arg2, ClassCircularityError arg3) {
        return null;
    }
}
