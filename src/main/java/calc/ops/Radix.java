package calc.ops;

/**
 * A simple definition for common number bases:
 * <p>
 * <ul>
 * <li>{@link #BINARY}: {@value #BINARY}</li>
 * <li>{@link #OCTAL}: {@value #OCTAL} (Base-8)</li>
 * <li>{@link #DECIMAL}: {@value #DECIMAL} (Default)</li>
 * <li>{@link #HEXADECIMAL}: {@value #HEXADECIMAL} (Base-16)</li>
 * </ul>
 */
public enum Radix {

    BINARY(2)
    , OCTAL(8)
    , DECIMAL(10)
    , HEXADECIMAL(16);

    final int base;

    Radix(int base) {
        this.base = base;
    }

    public int getBase() {
        return this.base;
    }

    public boolean isDigit(char digit) {
        try {
            Integer.parseInt(String.valueOf(digit), base);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }
}
