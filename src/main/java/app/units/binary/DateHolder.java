/*
 * Holds a volatile date and a volatile boxed float, whose writes become visible to other threads,
 * and a provider method that returns null.
 */
package app.units.binary;

import java.security.NoSuchProviderException;
import java.security.Principal;
import java.time.LocalDate;

final class DateHolder {

    volatile LocalDate date;
    volatile Float floatValue;

    final NoSuchProviderException provider(Principal principal, Runtime runtime) {
        return null;
    }

}
