package app.result;

import app.matrix.TermList;
import app.settings.NumberFormatSettings;

/**
 * A result held as token lists: the input it came from and the terms it shows.
 */
public abstract class TermResult extends BaseResult {
    protected final TermList input;
    protected final TermList terms;

    public TermResult(TermList terms) {
        this(terms, terms);
    }

    public TermResult(TermList input, TermList terms) {
        this.input = input;
        this.terms = terms;
    }

    @Override
    public TermList getParts() {
        return input;
    }

    @Override
    public TermList getDefaultDisplay() {
        return terms;
    }

    @Override
    public TermList toDisplayList(NumberFormatSettings settings) {
        return substitute(terms, settings);
    }
}
