/*
 * Public class with three fields that its own methods never assign, plus a synchronized instance
 * method and a static method that both return null whatever the state or arguments.
 */
package calc.display;

import java.nio.IntBuffer;
import java.security.GuardedObject;
import java.security.NoSuchProviderException;
import java.security.Principal;
import java.security.PrivilegedActionException;
import java.time.YearMonth;

public class BaseStore {
    transient ClassFormatError formatError;
    volatile Principal principal;
    protected GuardedObject guard;

    synchronized SecurityManager currentManager() {
        return null;
    }

    static IntBuffer buildBuffer(final Compiler parameter, final YearMonth bean, final PrivilegedActionException file, final NoSuchProviderException parameter2) {
        return null;
    }
}
