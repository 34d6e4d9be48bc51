package app.bundle;

import app.matrix.TermList;

/**
 * Turns one input into a term list; JsonToExpression returns null when the input cannot be read.
 */
public interface Converter<I> {
    TermList convert(I data);
}
