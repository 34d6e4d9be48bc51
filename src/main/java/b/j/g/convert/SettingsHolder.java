/*
 * Holds a static AlgorithmParameters reference, a StrictMath field and a Month; accessFailure
 * returns null.
 */
package b.j.g.convert;

import java.security.AlgorithmParameters;
import java.time.Month;

final class SettingsHolder {
    static AlgorithmParameters algorithmParameters;
    private StrictMath mathHelper;
    private Month month;

    final IllegalAccessException accessFailure() {
        return null;
    }
}
