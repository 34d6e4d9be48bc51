/*
 * Converts the stored integer to Roman numerals each time toString runs. At every step it takes
 * the largest table value that still fits into the remainder.
 */
package app.engine.core;

/**
 * A positive integer written in Roman numerals (callers pass 1 to 3999).
 */
public class RomanNumeral {
    /**
     * The values run in descending order and include subtractive pairs such as 900 and 4, so the
     * greedy loop produces CM and IV. Entries in the two arrays match by index.
     */
    private static final int[] VALUES = {1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1};
    private static final String[] SYMBOLS = {"M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I"};

    private final int number;

    public RomanNumeral(int number) {
        this.number = number;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        int rest = number;
        // For 1994, the loop takes M (994 left), CM (94), XC (4), then IV (0), giving MCMXCIV.
        // Zero or a negative number yields an empty string.
        for (int i = 0; i < VALUES.length; i++) {
            while (rest >= VALUES[i]) {
                sb.append(SYMBOLS[i]);
                rest -= VALUES[i];
            }
        }
        return sb.toString();
    }
}
