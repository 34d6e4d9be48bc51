package app.result;

import android.content.Context;

import java.io.Serializable;

import app.settings.NumberFormatSettings;

public interface Result extends DisplayModes, Serializable, Cloneable {
    boolean isCalculable();

    boolean isEditable();

    /**
     * Returns the token list this result was built from
     */
    app.matrix.TermList getParts();

    /**
     * Label of the output format of this result
     *
     * @return label
     */
    String getLabel(Context context);

    app.matrix.TermList getDefaultDisplay();

    app.matrix.TermList toDisplayList(NumberFormatSettings settings);
}
