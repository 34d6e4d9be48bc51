package app.converter.ui;

/**
 * Helpers of the converter screens.
 */
public class ConverterUtils {

    /**
     * Whether a unit pair can be kept as a favourite or pinned as a shortcut: the category and
     * both units must be known.
     */
    public static boolean isSupported(String categoryCode, String sourceUnitCode, String targetUnitCode) {
        return categoryCode != null && sourceUnitCode != null && targetUnitCode != null;
    }
}
