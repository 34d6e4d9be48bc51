/*
 * Holds a single static timestamp, which has no initialiser here.
 */
package app.formatter;

import java.time.Instant;

final class InstantHolder {

    static Instant timestamp;

}
