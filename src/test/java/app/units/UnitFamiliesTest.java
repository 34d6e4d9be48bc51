package app.units;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import app.converter.errors.ConversionException;
import app.units.binary.UnitConverter.ByteBlockUnit;
import app.units.binary.UnitConverter.ByteUnit;
import app.units.catalog.UnitConverter.Metre;
import app.units.catalog.UnitConverter.Mile;
import app.units.convert.UnitConverter.IdentityUnit;
import app.units.convert.UnitConverter.KsiUnit;
import app.units.temperature.CelsiusScale;
import app.units.temperature.FahrenheitScale;
import app.units.temperature.KelvinScale;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.junit.Test;

/** Each family through its UnitBase, made the way Unit.getConverter() makes it (class instance, then factor). */
public class UnitFamiliesTest {

    private static UnitBase unit(Class<? extends UnitBase> unitClass, String factor) throws Exception {
        UnitBase converter = unitClass.newInstance();
        if (factor != null)
            converter.setFactor(new BigDecimal(factor));
        return converter;
    }

    private static void assertConverts(String expected, String value, UnitBase from, UnitBase to) {
        BigDecimal result = from.convert(null, new BigDecimal(value), to);
        assertEquals(new BigDecimal(expected), result.setScale(new BigDecimal(expected).scale(), RoundingMode.HALF_UP));
    }

    @Test
    public void convertsBetweenUnitsOfACategoryBothWays() throws Exception {
        // length: the catalog family, and the factor-only unit that takes its factor from the unit list
        assertConverts("1609.344", "1", unit(Mile.class, null), unit(Metre.class, null));
        assertConverts("1.000", "1609.344", unit(Metre.class, null), unit(Mile.class, null));
        assertConverts("1609.344", "1", unit(app.units.base.ScaleConverter.class, "1609.344"),
                unit(app.units.base.ScaleConverter.class, "1"));
        // pressure: 1 psi in pascal
        assertConverts("6894.757", "1", unit(KsiUnit.class, null), unit(IdentityUnit.class, null));
        assertConverts("1.000", "6894.757296", unit(IdentityUnit.class, null), unit(KsiUnit.class, null));
        // data storage: 1 KiB in bytes
        assertConverts("1024", "1", unit(ByteBlockUnit.class, null), unit(ByteUnit.class, null));
        assertConverts("1", "1024", unit(ByteUnit.class, null), unit(ByteBlockUnit.class, null));
    }

    @Test
    public void temperatureConvertsThroughCelsius() throws Exception {
        UnitBase celsius = unit(CelsiusScale.class, null);
        UnitBase fahrenheit = unit(FahrenheitScale.class, null);
        UnitBase kelvin = unit(KelvinScale.class, null);
        assertConverts("212", "100", celsius, fahrenheit);
        assertConverts("373.15", "100", celsius, kelvin);
        assertConverts("100", "212", fahrenheit, celsius);
        assertConverts("373.15", "212", fahrenheit, kelvin);
    }

    @Test
    public void temperatureBelowAbsoluteZeroIsRefused() throws Exception {
        UnitBase celsius = unit(CelsiusScale.class, null);
        try {
            celsius.convert(null, new BigDecimal("-300"), unit(FahrenheitScale.class, null));
            fail();
        } catch (ConversionException e) {
            assertEquals(-3, e.getErrorCode());
        }
        assertEquals(false, celsius.isValid("-300"));
    }
}
