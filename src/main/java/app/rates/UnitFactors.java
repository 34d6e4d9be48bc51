package app.rates;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Luminance factors in candela per square metre, shared by the families in app.rates.v, .w and .x
 * (whose own factors are 10.763910417 cd/ft², 1550.003100048 cd/in² and 1/π for the apostilb).
 */
public class UnitFactors {

    private static final BigDecimal PI = new BigDecimal("3.14159265358979323846264338327950288");

    private static BigDecimal overPi(String value) {
        return new BigDecimal(value).divide(PI, 30, RoundingMode.HALF_UP);
    }

    /** apostilb */
    public static final BigDecimal FLOAT_FACTOR = overPi("1");
    /** blondel */
    public static final BigDecimal RUNNABLE_FACTOR = overPi("1");
    /** bril */
    public static final BigDecimal STRING_BUFFER_FACTOR = overPi("0.0000001");
    /** candela per square centimetre */
    public static final BigDecimal BUFFER_FACTOR = new BigDecimal("10000");
    /** candela per square foot */
    public static final BigDecimal READER_TOKEN_FACTOR = new BigDecimal("10.763910416709722");
    /** candela per square inch */
    public static final BigDecimal EXCEPTION_FACTOR = new BigDecimal("1550.0031000062");
    /** candela per square millimetre */
    public static final BigDecimal FIELD_FACTOR = new BigDecimal("1000000");
    /** foot-lambert */
    public static final BigDecimal ERROR_HOLDER_FACTOR = overPi("10.763910416709722");
    /** kilocandela per square metre */
    public static final BigDecimal LONG_FACTOR = new BigDecimal("1000");
    /** lambert */
    public static final BigDecimal OUTPUT_FACTOR = overPi("10000");
    /** microlambert */
    public static final BigDecimal VOID_FACTOR = overPi("0.01");
    /** millilambert */
    public static final BigDecimal THREAD_FACTOR = overPi("10");
    /** millicandela per square metre */
    public static final BigDecimal STRING_BUILDER_FACTOR = new BigDecimal("0.001");
    /** microcandela per square metre */
    public static final BigDecimal STRING_WRITER_FACTOR = new BigDecimal("0.000001");
    /** kilolambert */
    public static final BigDecimal IO_FACTOR = overPi("10000000");
    /** skot */
    public static final BigDecimal RUNTIME_HOLDER_FACTOR = overPi("0.001");
    /** stilb */
    public static final BigDecimal STRING_FACTOR = new BigDecimal("10000");
    /** candela per square metre (nit) */
    public static final BigDecimal CLONE_FACTOR = BigDecimal.ONE;
    /** megacandela per square metre */
    public static final BigDecimal BUFFERED_FACTOR = new BigDecimal("1000000");
    /** candela per square yard */
    public static final BigDecimal LOADER_FACTOR = new BigDecimal("1.19599004630108");
    /** candela per square decimetre */
    public static final BigDecimal FILE_WRITER_FACTOR = new BigDecimal("100");
    /** millistilb */
    public static final BigDecimal BYTE_ARRAY_FACTOR = new BigDecimal("10");
}
