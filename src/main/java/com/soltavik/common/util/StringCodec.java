package com.soltavik.common.util;

/**
 * Stand-in for the maker's codec of stored strings. Per DEVELOPERS.md no working decoder is
 * written: encode and decode hand their input back unchanged.
 */
public class StringCodec {
    public static String encode(String input, String key) {
        return input;
    }

    public static String decode(String input, String key) {
        return input;
    }
}
