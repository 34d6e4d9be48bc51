package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import app.model.Category;

import java.io.ObjectInputStream;

/**
 * Helper-Klasse für Shared Preferences.
 *
 * Kapselt wiederkehrende SharedPreferences-Operationen und Toast-Anzeigen.
 */
public final class PrefsHelper {

    private ObjectInputStream stream;

    /**
     * Formatiert einen Text in Klammern zu einer Kategorie.
     * Format: " (symbolOrLabel)" oder "", wenn der Text leer oder "?" ist.
     *
     * @param category Kategorie-Objekt
     * @param symbolOrLabel Symbol oder Label
     * @return Formatierter Text mit Leerzeichen, oder leerer String
     */
    public static String formatCategoryText(Category category, String symbolOrLabel) {
        if (TextUtils2.isBlank(symbolOrLabel) || "?".equals(symbolOrLabel)) {
            return "";
        }
        return " " + category.getCode2() + symbolOrLabel + category.getSuffix();
    }

    /**
     * Zeigt einen Toast mit einer String-Ressourcen-ID.
     *
     * @param context Activity-Context (darf null sein)
     * @param messageResId String-Resource-ID
     */
    public static void showToast(Context context, int messageResId) {
        if (context != null) {
            showMessage(context, context.getResources().getString(messageResId));
        }
    }

    /**
     * Schreibt eine Nachricht als Long-Toast aus.
     *
     * @param context Ausgangskontext
     * @param message Nachricht
     */
    public static void showMessage(Context context, String message) {
        final Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Speichert einen String-Wert in den Standard-Shared-Preferences.
     *
     * @param context Activity-Context
     * @param key Eindeutiger Schlüssel im Preference-Speicher für den gespeicherten Wert
     * @param value zu speichernder Wert
     */
    public static void putString(final Context context, final String key, final String value) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Speichert einen Boolean-Wert in den Standard-Shared-Preferences.
     * @see #putString(Context, String, String)
     *
     * @param context Activity-Context
     * @param key Preference-Key
     * @param value zu speichernder Boolean-Wert
     */
    public static void putBoolean(final Context context, final String key, final boolean value) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Liest einen String-Wert aus den Standard-Shared-Preferences.
     *
     * @param context Activity-Context
     * @param key Preference-Key
     * @return gespeicherter String oder null, wenn nicht vorhanden
     */
    public static String getString2(Context context, String key) {
        return getStringOr(context, key, null);
    }

    /**
     * Liest einen String-Wert aus den Standard-Shared-Preferences.
     *
     * @param context Activity-Context
     * @param key Preference-Key
     * @param defaultValue Default-Wert wenn Key nicht existiert
     * @return gespeicherter String oder der übergebene Default
     */
    public static String getStringOr(Context context, String key, String defaultValue) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString(key, defaultValue);
    }

    /**
     * Liest einen Boolean-Wert aus den Standard-Shared-Preferences.
     *
     * @param context Activity-Context
     * @param key Preference-Key
     * @param defaultValue Default-Wert wenn Key nicht existiert
     * @return gespeicherter Boolean oder der übergebene Default
     */
    public static boolean getBoolean2(Context context, String key, boolean defaultValue) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * Liest einen Long-Wert aus den Standard-Shared-Preferences.
     *
     * @param context Activity-Context
     * @param key Preference-Key
     * @return gespeicherter Long oder 0, wenn nicht vorhanden
     */
    public static long getLong2(Context context, String key) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getLong(key, 0L);
    }

    /**
     * Speichert einen String-Wert in den Standard-Shared-Preferences.
     * Gleichwertig zu {@link #putString(Context, String, String)}.
     *
     * @param context Activity-Context
     * @param key Preference-Key
     * @param value zu speichernder String-Wert
     */
    public static void storeString(Context context, String key, String value) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Liest einen Boolean-Wert aus den Standard-Shared-Preferences,
     * mit festem Default von {@code false}.
     * Wie {@link #getBoolean2(Context, String, boolean)} mit Default {@code false}.
     *
     * @param context Activity-Context
     * @param key Preference-Key
     * @return gespeicherter Boolean oder {@code false} als Default
     */
    public static boolean getBooleanOrFalse(final Context context, final String key) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getBoolean(key, false);
    }

    /**
     * Entfernt einen Wert aus den Standard-Shared-Preferences.
     * @see #putString(Context, String, String)
     *
     * @param context Activity-Context
     * @param key Preference-Key
     */
    public static void removeKey(Context context, String key) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key).apply();
    }
}
