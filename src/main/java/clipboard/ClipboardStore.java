/*
 * Contract for a clipboard that keeps a TermList beside its text, persisted by save and restore,
 * read back by fetch.
 */
package clipboard;

import android.content.Context;

import app.matrix.TermList;

public interface ClipboardStore {
    void restore(Context context);

    void store(Context context, TermList terms, String string);

    void clear();

    void save(Context context);

    TermList fetch(Context context);
}
