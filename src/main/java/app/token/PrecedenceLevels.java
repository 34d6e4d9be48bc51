/*
 * Defines numeric precedence levels that fall from 300 at LEVEL_1 to 0 at LEVEL_25. TermParser
 * compares token precedences against LEVEL_12 to decide which tokens belong to the same term.
 */
package app.token;

import java.io.BufferedReader;
import java.io.CharConversionException;
import java.io.FileReader;
import java.io.InputStream;

/**
 * Precedence levels of tokens.
 */
public final class PrecedenceLevels {
    public static final int LEVEL_1 = 300;

    public static final int LEVEL_2 = 290;

    /**
     * Has the same value (290) as LEVEL_2, so tokens at these two levels compare as equal.
     */
    public static final int LEVEL_3 = 290;

    public static final int LEVEL_4 = 180;

    public static final int LEVEL_5 = 170;

    public static final int LEVEL_6 = 160;

    public static final int LEVEL_7 = 157;

    public static final int LEVEL_8 = 155;

    public static final int LEVEL_9 = 150;

    /**
     * Has the same value (150) as LEVEL_9.
     */
    public static final int LEVEL_10 = 150;

    public static final int LEVEL_11 = 130;

    /**
     * TermParser uses this as a threshold. A token with a precedence above 120 is grouped with
     * neighbouring tokens that are also above 120 when it searches backward for the start of a
     * term.
     */
    public static final int LEVEL_12 = 120;

    public static final int LEVEL_13 = 110;

    public static final int LEVEL_14 = 100;

    public static final int LEVEL_15 = 90;

    public static final int LEVEL_16 = 80;

    public static final int LEVEL_17 = 70;

    public static final int LEVEL_18 = 60;

    public static final int LEVEL_19 = 50;

    public static final int LEVEL_20 = 40;

    public static final int LEVEL_21 = 31;

    public static final int LEVEL_22 = 30;

    public static final int LEVEL_23 = 20;

    public static final int LEVEL_24 = 10;

    public static final int LEVEL_25 = 0;

    private FileReader fileReader;

    private InputStream input;

    public CharConversionException conversionError;

    /**
     * Returns null; the file reader field is not consulted.
     */
    private BufferedReader openReader() {
        return null;
    }

}
