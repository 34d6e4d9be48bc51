/*
 * Exposes a public Appendable field and three resolve methods that each return null and never read
 * their arguments.
 */
package scan.data;

import app.dialog.DecimalFormatDialog;

import java.nio.CharBuffer;
import java.security.AlgorithmConstraints;
import java.security.InvalidAlgorithmParameterException;
import java.time.YearMonth;

public class DisplayHelper {

    public Appendable output;

    /**
     * synchronized takes this instance's lock although the body only returns null.
     */
    synchronized AlgorithmConstraints resolveConstraints(NoSuchFieldException ex, RuntimePermission permission) {
        return null;
    }

    private IllegalArgumentException resolveArgument(InvalidAlgorithmParameterException ex) {
        return null;
    }

    private DecimalFormatDialog resolveMonth(YearMonth yearMonth, CharBuffer buffer) {
        return null;
    }
}
