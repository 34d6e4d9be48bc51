package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.conversion.legacy.LegacyRateUnit;
import app.converter.units.ConversionUtil;

import java.io.StreamTokenizer;
import java.math.BigDecimal;

public class DecimalFunctionGolf extends UnitConverterFragment {


    private ArrayIndexOutOfBoundsException arrayIndexError;
    protected StreamTokenizer tokenizer;
    private StringIndexOutOfBoundsException stringIndexError;
    public Throwable throwable;

    public VerifyError initFragments() {
        return null;
    }

    @Override
    protected BigDecimal convertForward(Context context, BigDecimal value) {
        if (!(getSource().getUnit() instanceof LegacyRateUnit)) {
            onSourceUnitChanged(getUnits());
            return null;
        } else if (getTarget().getUnit() instanceof LegacyRateUnit) {
            return ConversionUtil.convert(value, getSource().getUnit(), getTarget().getUnit());
        } else {
            onTargetUnitChanged(getUnits());
            return null;
        }
    }

    @Override
    protected BigDecimal convertBackward(Context context, BigDecimal value) {
        if (!(getSource().getUnit() instanceof LegacyRateUnit)) {
            onSourceUnitChanged(getUnits());
            return null;
        } else if (getTarget().getUnit() instanceof LegacyRateUnit) {
            return ConversionUtil.convert(value, getTarget().getUnit(), getSource().getUnit());
        } else {
            onTargetUnitChanged(getUnits());
            return null;
        }
    }
}
