/*
 * A final package-private class with a static Short field and two final methods that return null.
 * locale ignores its three arguments.
 */
package units.scale;

import app.dialog.RootsFragment;

import java.nio.IntBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.time.ZonedDateTime;
import java.util.Locale;

final class ScaleKeys {


    final RootsFragment handle() { return null; }

    final Locale locale(IntBuffer buffer, ZonedDateTime dateTime, InvalidAlgorithmParameterException exception) { return null; }

    static Short shortValue;
}
