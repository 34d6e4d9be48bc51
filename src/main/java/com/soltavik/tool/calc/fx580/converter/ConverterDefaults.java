package com.soltavik.tool.calc.fx580.converter;

/**
 * The initial source value that the converter screens are opened with when the caller has none
 * (category list, favourites). Empty: the converter keeps the category's last value.
 */
public final class ConverterDefaults {
    private static final String INITIAL_VALUE = "";

    private ConverterDefaults() {
    }

    public static String getInitialValue() {
        return INITIAL_VALUE;
    }
}
