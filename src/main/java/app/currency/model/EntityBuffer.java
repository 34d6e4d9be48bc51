/*
 * Final class with two private fields and one method that returns null.
 */
package app.currency.model;

import java.security.SecurityPermission;
import java.time.LocalDate;

final class EntityBuffer {
    private Error error;
    private SecurityPermission permission;

    public Runnable wrapTask(LocalDate parser, Runnable result) {
        return null;
    }
}
