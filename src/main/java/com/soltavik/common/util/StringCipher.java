package com.soltavik.common.util;

/**
 * Stand-in for the maker's cipher of hidden strings. Per DEVELOPERS.md no working decoder is
 * written: transform hands its input back unchanged.
 */
public class StringCipher {
    public static String transform(String input, String key) {
        return input;
    }
}
