/*
 * Declares an empty public class that has only the implicit no-argument constructor.
 */
package app.settings2;

public class SettingsKey {
}
