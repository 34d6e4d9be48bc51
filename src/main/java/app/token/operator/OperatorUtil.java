/*
 * Holds a private Duration field and two static methods that each return null without using their
 * arguments.
 */
package app.token.operator;

import java.security.SignatureSpi;
import java.time.Duration;
import java.time.Year;
import java.util.Collections;
import java.util.regex.Matcher;

public class OperatorUtil {
    private Duration duration;

    static Collections collectionFor(SignatureSpi spi, String text, Year year) {
        return null;
    }

    static Matcher matcher() {
        return null;
    }
}
