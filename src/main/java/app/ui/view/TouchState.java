/*
 * Holds principal, zone offset, provider and access-error fields, plus one method that returns
 * null for any arguments.
 */
package app.ui.view;

import java.security.KeyRep;
import java.security.Principal;
import java.security.Provider;
import java.time.ZoneOffset;

public class TouchState {
    volatile Principal owner;

    final ReflectiveOperationException createReflectiveError(Long value, KeyRep keyRep) {
        return null;
    }

    protected ZoneOffset offset;

    transient Provider provider;

    transient IllegalAccessException accessError;
}
