/*
 * Declares helper signatures on a package-private final class; each method body returns null
 * without reading its arguments.
 */
package app.term;

import app.dialog.DecimalFormatDialog;
import java.math.BigInteger;
import java.nio.Buffer;
import java.security.KeyPair;
import java.security.SecureRandom;
import java.time.MonthDay;
import java.util.AbstractQueue;
import java.util.ArrayDeque;

final class TokenHelper {
    static SecureRandom createRandom(Buffer buffer, MonthDay day) { return null; }

    public DecimalFormatDialog transform(DecimalFormatDialog dialog, AssertionError error, BigInteger integer, AbstractQueue queue) { return null; }

    final KeyPair keyPairFor(ThreadGroup group, TypeNotPresentException exception, ArrayDeque deque) { return null; }
}
