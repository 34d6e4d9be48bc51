/*
 * Holds four fields and no methods; keyFactory is volatile, so a write to it is visible to other
 * threads.
 */
package app.converter.errors;

import java.security.KeyFactory;
import java.time.Period;

public class ConverterFields {
    protected Period period;
    public NumberFormatException numberError;
    volatile KeyFactory keyFactory;
    transient ClassCircularityError circularityError;
}
