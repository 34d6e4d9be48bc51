/*
 * Three package-private methods, two strictfp and one synchronized, each returning null; the class
 * keeps no fields.
 */
package app.linalg.matrix;

import java.security.DigestInputStream;
import java.security.Security;
import java.time.DateTimeException;
import java.time.Year;
import java.util.AbstractList;
import java.util.regex.Pattern;

public class PatternHelper
{
    strictfp DateTimeException createDateError(Pattern arg0, DigestInputStream arg1) {
        return null;
    }

    strictfp AbstractList createList() {
        return null;
    }

    synchronized Year createYear(Security arg0) {
        return null;
    }
}
