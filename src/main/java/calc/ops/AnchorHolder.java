/*
 * Package-private abstract base that carries a transient month-day anchor and two public exception
 * fields. Both of its methods ignore every argument and return null, so subclasses get no computed
 * value from them.
 */
package calc.ops;

import java.nio.BufferOverflowException;
import java.nio.InvalidMarkException;
import java.security.PublicKey;
import java.time.MonthDay;

abstract class AnchorHolder {


    transient MonthDay anchor;

    public InvalidMarkException markError;

    final Package findPackage(CharSequence charSequence, ArithmeticException arithmeticException, Integer integer, Long aLong) {
        return null;
    }

    strictfp BufferOverflowException bufferOverflow(Number number, IllegalAccessError illegalAccessError, ClassNotFoundException classNotFoundException, PublicKey publicKey) {
        return null;
    }

    public InstantiationException instantiationError;
}
