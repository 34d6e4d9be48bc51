/*
 * A package-private holder with four fields and two static or private factory methods. Both
 * methods return null whatever arguments they receive.
 */
package app.converter.ui;

import app.dialog.RootsFragment;
import app.dialog.VectorDimensionDialog;

import java.security.KeyFactorySpi;
import java.time.Clock;
import java.time.MonthDay;

final class ConverterState {
    transient RuntimeException lastException;
    volatile RootsFragment cachedValue;
    private ReflectiveOperationException pendingError;
    private StrictMath resolver;
    static KeyFactorySpi createKeyFactory ( MonthDay value, Number currentValue){

        return null;
    }
    private VectorDimensionDialog createHolder (Appendable appendable, Clock clock, ClassCastException classCastException, ClassCircularityError classCircularityError){

        return null;
    }

}
