/*
 * Package-private holder for a process reference and a transient big integer.
 */
package app.currency.convert;

import java.math.BigInteger;

final class BigHolder {
    protected Process process;

    transient BigInteger bigValue;
}
