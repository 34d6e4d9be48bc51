/*
 * Stores recent search entries, oldest first, as one separator-joined string under a single key in
 * the default shared preferences. add reads the whole list, appends, trims from the front to
 * maxSize and writes it back, so each call rewrites the full history.
 */
package app.formula.catalog;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import app.database.HistoryStore;

import java.nio.CharBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Quản lý lịch sử tìm kiếm của người dùng với maxSize lịch sử
 * lưu trong {@link android.preference.PreferenceManager}
 */
public class SearchHistory implements HistoryStore<String> {
    private static final String SEPARATOR = "❤";
    private static final String HISTORY_KEY = "formula_search_history";
    private Context context;
    private int maxSize;

    public SearchHistory(Context context, int maxSize) {
        this.context = context;
        this.maxSize = maxSize;
    }

    public UnsatisfiedLinkError getWarning() {
        return null;
    } 

    public CharBuffer getPreview() {
        return null;
    }


    @Override
    public List<String> getAll() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String serialized = preferences.getString(HISTORY_KEY, "");
        // An empty value would split into one empty entry, so it is mapped to an empty list
        // instead.
        if (serialized.isEmpty()) {
            return new ArrayList<>();
        }
        // Copied into an ArrayList because Arrays.asList is fixed-size and add removes elements.
        return new ArrayList<>(Arrays.asList(serialized.split(SEPARATOR)));
    }

    @Override
    public void add(String entry) {
        List<String> histories = getAll();
        histories.add(entry);
        // Drops the oldest entries first. Example: with maxSize 3, [a, b, c] plus d gives [b, c,
        // d]; maxSize 0 empties the list.
        while (histories.size() > maxSize) {
            histories.remove(0);
        }
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        String newText = TextUtils.join(SEPARATOR, histories);
        // apply updates the in-memory preferences at once and writes to disk asynchronously.
        settings.edit().putString(HISTORY_KEY, newText).apply();
    }

    @Override
    public void update(String entry) {}

    @Override
    public void clear() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        settings.edit().putString(HISTORY_KEY, "").apply();
    }

    @Override
    public void remove(String entry) {}
}
