package app.units;

import java.math.BigDecimal;

public class UnitConstants {

    public static final BigDecimal CENTI = new BigDecimal("0.01");
    public static final BigDecimal FACTOR_F = new BigDecimal("");
    public static final BigDecimal FEET_TO_METERS = new BigDecimal("0.3048");
    public static final BigDecimal FACTOR_G = new BigDecimal("");
    public static final BigDecimal FACTOR_H = new BigDecimal("");
    public static final BigDecimal HECTO = new BigDecimal("100");
    public static final BigDecimal FACTOR_K = new BigDecimal("");
    public static final BigDecimal FACTOR_P = new BigDecimal("");
    public static final BigDecimal FACTOR_Q = new BigDecimal("");
    public static final BigDecimal FACTOR_U = new BigDecimal("");
    public static final BigDecimal FACTOR_V = new BigDecimal("");
    public static final BigDecimal FACTOR_W = new BigDecimal("");
    public static final BigDecimal FACTOR_Y = new BigDecimal("");
    public static final BigDecimal FACTOR_AA = new BigDecimal("");
    public static final BigDecimal FACTOR_BB = new BigDecimal("");
    public static final BigDecimal FACTOR_CC = new BigDecimal("");
    public static final BigDecimal FACTOR_DD = new BigDecimal("");
    public static final BigDecimal FACTOR_EE = new BigDecimal("");
    public static final BigDecimal EMPTY_FACTOR = new BigDecimal("");
    public static final BigDecimal MINUTES_PER_HOUR = new BigDecimal("60");
    public static final BigDecimal SECONDS_PER_HOUR = new BigDecimal("3600");
    public static final BigDecimal KILO = new BigDecimal("1000");
    public static final BigDecimal MILLI = new BigDecimal("0.001");
    public static final BigDecimal INCHES_TO_METERS = new BigDecimal("0.0254");
    public static final BigDecimal DECI = new BigDecimal("0.1");
    public static final BigDecimal BASIS_POINT = new BigDecimal("0.0001");
    public static final BigDecimal DECA = new BigDecimal("10");
    public static final BigDecimal DAYS_PER_WEEK = new BigDecimal("7");
    public static final BigDecimal METRIC_CENTI = CENTI;
    public static final BigDecimal METRIC_MILLI = MILLI;
    public static final BigDecimal METRIC_KILO = KILO;

    private String describe() {
        return null;
    }
}
