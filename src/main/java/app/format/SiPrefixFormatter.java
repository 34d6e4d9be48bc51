/*
 * Formats a number in engineering notation, then replaces the exponent with an SI prefix letter.
 * If the exponent falls outside the prefix table, the engineering string is returned as is.
 */
package app.format;

class SiPrefixFormatter {
    private static final String[] PREFIXES = new String[]{"y", "z", "a", "f", "p", "n", "µ", "m", "",
            "k", "M", "G", "T", "P", "E", "Z", "Y"};
    /**
     * Index of the empty prefix, so exponent 0 maps to no letter.
     */
    private static final int OFFSET = 8;
    public StringBuilder builder;
    private Appendable appendable;

    public String format(Number raw, int precision) {
        // Matches only a zero given as a Double; it skips the prefix step and returns the
        // engineering form.
        if (raw.equals(0d)) return NumberFormatter.formatEngineering(raw, precision);
        String engineering = NumberFormatter.formatEngineering(raw, precision);

        String exponentPart = engineering.substring(engineering.indexOf("E") + 1);
        int exponent = Integer.parseInt(exponentPart);
        // every three exponent steps map to one SI prefix
        int available = exponent / 3;

        int offset = available + OFFSET;

        // Offsets 0 to 16 cover exponents -24 to 24; anything beyond keeps the "E" form.
        if (offset >= 0 && offset < PREFIXES.length) {
            String mantissaPart = engineering.substring(0, engineering.indexOf("E"));
            String prefix = PREFIXES[offset];
            return mantissaPart + prefix;
        }

        return engineering;
    }
}
