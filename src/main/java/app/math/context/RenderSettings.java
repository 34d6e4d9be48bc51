package app.math.context;

/**
 * What the display shows for the division sign, the decimal separator and the digit grouping
 * separators (null: no grouping on that side).
 */
public class RenderSettings {
    private String divisionSymbol = "\u00f7";
    private char decimalSeparator = '.';
    private String separatorBefore = null;
    private String separatorAfter = null;

    public String getDivisionSymbol() {
        return divisionSymbol;
    }

    public void setDivisionSymbol(String divisionSymbol) {
        this.divisionSymbol = divisionSymbol;
    }

    public char getDecimalSeparator() {
        return decimalSeparator;
    }

    public void setDecimalSeparator(char decimalSeparator) {
        this.decimalSeparator = decimalSeparator;
    }

    public String getSeparatorBefore() {
        return separatorBefore;
    }

    public void setSeparatorBefore(String separatorBefore) {
        this.separatorBefore = separatorBefore;
    }

    public String getSeparatorAfter() {
        return separatorAfter;
    }

    public void setSeparatorAfter(String separatorAfter) {
        this.separatorAfter = separatorAfter;
    }
}
