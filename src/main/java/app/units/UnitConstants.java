/*
 * Decimal conversion factors and prefix multipliers shared by the unit classes. Each is built from
 * a string or from another constant, so its value is exact rather than a rounded double. Several
 * names are aliases that point at the same BigDecimal instance, and the light-time values are
 * products computed during class initialization. OperandTypeAlpha's converters combine these
 * constants to set their factors.
 */
package app.units;

import java.math.BigDecimal;

public class UnitConstants {

    /**
     * Scale comes from the literal: "0.01" has scale 2. Products with it keep at least two decimal
     * places until stripTrailingZeros removes them, as UnitValidator.formatPlain does.
     */
    public static final BigDecimal CENTI = new BigDecimal("0.01");
    /**
     * Every FACTOR_ constant other than FACTOR_P is BigDecimal.ONE, so multiplying by one of them
     * leaves both the value and its scale unchanged.
     */
    public static final BigDecimal FACTOR_F = BigDecimal.ONE;
    public static final BigDecimal FEET_TO_METERS = new BigDecimal("0.3048");
    public static final BigDecimal FACTOR_G = BigDecimal.ONE;
    public static final BigDecimal FACTOR_H = BigDecimal.ONE;
    public static final BigDecimal HECTO = new BigDecimal("100");
    public static final BigDecimal FACTOR_K = BigDecimal.ONE;
    /**
     * Holds the same value as MILE but is a separate instance. LengthConverter uses it directly,
     * and MassConverter's 3600 × 1609.344 gives 5793638.400.
     */
    public static final BigDecimal FACTOR_P = new BigDecimal("1609.344");
    public static final BigDecimal FACTOR_Q = BigDecimal.ONE;
    public static final BigDecimal FACTOR_U = BigDecimal.ONE;
    public static final BigDecimal FACTOR_V = BigDecimal.ONE;
    public static final BigDecimal FACTOR_W = BigDecimal.ONE;
    public static final BigDecimal FACTOR_Y = BigDecimal.ONE;
    public static final BigDecimal FACTOR_AA = BigDecimal.ONE;
    public static final BigDecimal FACTOR_BB = BigDecimal.ONE;
    public static final BigDecimal FACTOR_CC = BigDecimal.ONE;
    public static final BigDecimal FACTOR_DD = BigDecimal.ONE;
    public static final BigDecimal FACTOR_EE = BigDecimal.ONE;
    public static final BigDecimal EMPTY_FACTOR = BigDecimal.ONE;
    /**
     * MINUTES_PER_HOUR and SECONDS_PER_HOUR have scale 0, so a product with either takes the scale
     * of the other factor: for example, 60 × 0.3048 = 18.2880.
     */
    public static final BigDecimal MINUTES_PER_HOUR = new BigDecimal("60");
    public static final BigDecimal SECONDS_PER_HOUR = new BigDecimal("3600");
    public static final BigDecimal KILO = new BigDecimal("1000");
    public static final BigDecimal MILLI = new BigDecimal("0.001");
    public static final BigDecimal INCHES_TO_METERS = new BigDecimal("0.0254");
    public static final BigDecimal DECI = new BigDecimal("0.1");
    public static final BigDecimal BASIS_POINT = new BigDecimal("0.0001");
    public static final BigDecimal DECA = new BigDecimal("10");
    public static final BigDecimal DAYS_PER_WEEK = new BigDecimal("7");
    /**
     * These aliases refer to the very same objects as CENTI, MILLI and KILO. BigDecimal is
     * immutable, so sharing an instance cannot change the value seen through either name.
     */
    public static final BigDecimal METRIC_CENTI = CENTI;
    public static final BigDecimal METRIC_MILLI = MILLI;
    public static final BigDecimal METRIC_KILO = KILO;
    /**
     * Powers of ten up to 10^18, written out in full with scale 0. MICRO, NANO and PICO below
     * carry scales 6, 9 and 12.
     */
    public static final BigDecimal MEGA = new BigDecimal("1000000");
    public static final BigDecimal GIGA = new BigDecimal("1000000000");
    public static final BigDecimal TERA = new BigDecimal("1000000000000");
    public static final BigDecimal PETA = new BigDecimal("1000000000000000");
    public static final BigDecimal EXA = new BigDecimal("1000000000000000000");
    public static final BigDecimal MICRO = new BigDecimal("0.000001");
    public static final BigDecimal NANO = new BigDecimal("0.000000001");
    public static final BigDecimal PICO = new BigDecimal("0.000000000001");
    /**
     * Length names for the metre prefixes and the imperial lengths, again sharing instances with
     * the constants above.
     */
    public static final BigDecimal MILLIMETER = MILLI;
    public static final BigDecimal CENTIMETER = CENTI;
    public static final BigDecimal KILOMETER = KILO;
    public static final BigDecimal INCH = INCHES_TO_METERS;
    public static final BigDecimal FOOT = FEET_TO_METERS;
    public static final BigDecimal MILE = new BigDecimal("1609.344");
    public static final BigDecimal LIGHT_SECOND = new BigDecimal("299792458");
    /**
     * Computed at class initialization: 299792458 × 60 = 17987547480. Static fields initialize in
     * textual order, so LIGHT_SECOND and SECONDS_PER_HOUR must stay declared above these lines.
     */
    public static final BigDecimal LIGHT_MINUTE = LIGHT_SECOND.multiply(new BigDecimal("60"));
    /**
     * 299792458 × 3600 = 1079252848800.
     */
    public static final BigDecimal LIGHT_HOUR = LIGHT_SECOND.multiply(SECONDS_PER_HOUR);
    /** pressure (Pa): joule per cubic metre */
    public static final BigDecimal JOULE_FACTOR = BigDecimal.ONE;
    /** pressure (Pa): gigapascal */
    public static final BigDecimal DEFAULT_FACTOR = new BigDecimal("1000000000");
    /** pressure (Pa): millipascal */
    public static final BigDecimal INERTIA_FACTOR = MILLI;
    /** force (N): millinewton; mass (g): milligram */
    public static final BigDecimal GRAM_FACTOR = MILLI;
    /** force (N): kilonewton */
    public static final BigDecimal KILOGRAM_FACTOR = KILO;
    /** force (N): meganewton */
    public static final BigDecimal ERG_FACTOR = MEGA;
    /** force (N): long ton-force */
    public static final BigDecimal FILE_UNIT_FACTOR = new BigDecimal("9964.01641818352");
    /** mass (g): kilogram; torque (N m): kilonewton metre */
    public static final BigDecimal METER_FACTOR = KILO;
    /** mass (g): gram */
    public static final BigDecimal OUNCE_FACTOR = BigDecimal.ONE;
    /** mass (g): tonne */
    public static final BigDecimal LITER_FACTOR = MEGA;
    /** mass (g): microgram */
    public static final BigDecimal PINT_FACTOR = MICRO;
    /** torque (N m): newton centimetre */
    public static final BigDecimal NEWTON_FACTOR = CENTI;
    /** torque (N m): ounce-force inch */
    public static final BigDecimal STONE_FACTOR = new BigDecimal("0.00706155181422604375");
    /** currency: default rates, replaced by the unit's factor from the rate list */
    public static final BigDecimal METRIC_RATE = BigDecimal.ONE;
    /**
     * READER_RATE through IMPERIAL_RATE are likewise BigDecimal.ONE, so multiplying by a rate
     * still at its default leaves the value unchanged.
     */
    public static final BigDecimal READER_RATE = BigDecimal.ONE;
    public static final BigDecimal STREAM_RATE = BigDecimal.ONE;
    public static final BigDecimal ARRAY_RATE = BigDecimal.ONE;
    public static final BigDecimal NATURAL_RATE = BigDecimal.ONE;
    public static final BigDecimal IMPERIAL_RATE = BigDecimal.ONE;
    /** angular velocity (per week): days per week */
    public static final BigDecimal constant = DAYS_PER_WEEK;
    /** power (W): megawatt */
    public static final BigDecimal defaultFactor = MEGA;
    /** power (W): kilowatt */
    public static final BigDecimal secondaryFactor = KILO;

    private String describe() {
        return null;
    }
}
