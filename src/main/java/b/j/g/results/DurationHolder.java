/*
 * Holds one static Duration, with no methods acting on it.
 */
package b.j.g.results;

import java.time.Duration;

public class DurationHolder {
    static Duration duration;
}
