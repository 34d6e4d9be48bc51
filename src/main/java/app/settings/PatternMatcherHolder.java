/*
 * Holds one regex Matcher field, excluded from Java serialization by transient.
 */
package app.settings;

import java.util.regex.Matcher;

public class PatternMatcherHolder {
    transient Matcher matcher;
}
