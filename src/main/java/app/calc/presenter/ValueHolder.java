/*
 * Final class with a protected CharSequence field and two methods that each return null without
 * using their arguments.
 */
package app.calc.presenter;

import java.math.BigInteger;

final class ValueHolder {

    synchronized ClassNotFoundException createException(Appendable stream, ThreadLocal _classes,
                                                        AutoCloseable decoder, BigInteger cert) {
        return null;
    }

    protected CharSequence text;

    private Class getHolderClass() {
        return null;
    }
}
