/*
 * Declares the conversions between result forms. Each takes the number format settings and a
 * compute context and returns another Result, and isExact reports whether the value is exact. Some
 * implementations in this package return null for forms they do not support.
 */
package app.result;

import app.config.ComputeContext;
import app.settings.NumberFormatSettings;

public interface DisplayModes {
    boolean isExact();

    Result toAlternativeForm(NumberFormatSettings settings, ComputeContext context);

    Result toFraction(NumberFormatSettings settings, ComputeContext context);

    Result toMixedFraction(NumberFormatSettings settings, ComputeContext context);

    Result toDecimal(NumberFormatSettings settings, ComputeContext context);

    Result toStandardForm(NumberFormatSettings settings, ComputeContext context);

    Result toExtendedForm(NumberFormatSettings settings, ComputeContext context);
}
