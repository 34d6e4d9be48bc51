/*
 * An abstract base whose static matcher method returns null for any Float argument.
 */
package units.scale;

import java.util.regex.Matcher;

abstract class ScaleBase {


    static Matcher matcher(Float aFloat) { return null; }

    public ScaleBase() {
    }
}
