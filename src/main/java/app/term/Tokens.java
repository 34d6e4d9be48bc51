/*
 * Offers two members that ignore any argument and return null.
 */
package app.term;

import app.dialog.ResultPopupWindow;
import java.time.ZonedDateTime;

public class Tokens {
    static Object placeholder() { return null; }

    final ResultPopupWindow toTimestamp(ZonedDateTime time) { return null; }
}
