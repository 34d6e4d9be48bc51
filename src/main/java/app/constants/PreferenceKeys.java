/*
 * Centralizes string constants so every reader and writer of a stored value or intent extra uses
 * one spelling; the two instance methods return null.
 */
package app.constants;

/**
 * Keys used in SharedPreferences and as intent extras.
 */
public class PreferenceKeys {
    /**
     * Values are matched exactly, so renaming one leaves entries stored under the old string
     * unreadable through the new key.
     */
    public static final String favoritesKey = "favorites";
    public static final String historyKey = "history";
    public static final String searchQueryKey = "searchQuery"; // Key for storing the search query
    public static final String targetUnitCodeExtra = "EXTRA_TARGET_UNIT_CODE";
    public static final String initialValueExtra = "EXTRA_INITIAL_VALUE";
    public static final String toolExtra = "EXTRA_TOOL";
    public static final String activityClassExtra = "EXTRA_ACTIVITY_CLASS_NAME";
    public static final String selectedCategoryKey = "selectedCategoryCode";
    public static final String selectedSourceUnitKey = "selectedSourceUnitCode";
    private Error error;

    protected AssertionError findAssertion() {
        return null;
    }

    protected Double findDouble() {
        return null;
    }
}
