/*
 * Keeps an ordered, mutable list of Token objects for one matrix cell, adding factory methods,
 * chainable insert and append helpers, shallow and deep copies, and an ordering. Because it is an
 * ArrayList, every List operation also works on it directly, and the helpers that return this
 * allow calls to be chained. copy() and clone() share tokens with the source, while copyDeep()
 * copies each token. The ordering compares lengths first and then the tokens in turn through
 * compareByFields.
 */
package app.matrix;

import app.evaluator.Context2;
import app.result.Result;
import app.term.StringToken;
import app.term.Token;
import app.value.NumberToken;

import java.io.Serializable;
import java.nio.CharBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class TermList extends ArrayList<Token> implements Serializable, Cloneable, Comparable {

    protected Comparable comparable;
    public CharBuffer charBuffer;

    public NullPointerException nullRef;

    public Runtime runtime() {
        return null;
    }

    /**
     * These are single shared instances, each holding one NumberToken; since the list is mutable,
     * any change made to one is seen by every user.
     */
    public static final TermList ZERO = new TermList(new NumberToken(0));
    public static final TermList ONE = new TermList(new NumberToken(1));

    public TermList(int capacity) {
        super(capacity);
    }

    public TermList(Collection<? extends Token> collection) {
        super(collection);
    }

    public static TermList empty() {
        return new TermList();
    }

    public TermList() {
    }

    /**
     * Example: new TermList(a, b) holds [a, b]; a call with no arguments picks the no-argument
     * constructor instead.
     */
    public TermList(Token... terms) {
        this.addAll(Arrays.asList(terms));
    }

    /**
     * Numbers become a NumberToken built from their toString text, so Double 2.5 gives "2.5";
     * Strings become a StringToken, and a Token is wrapped as it is. Any other value throws
     * RuntimeException, null included, since instanceof is false for null.
     */
    public static TermList of(Object value) {
        if (value instanceof Number) {
            return new TermList(new NumberToken(value.toString()));
        }
        if (value instanceof String) {
            return new TermList(new StringToken((String) value));
        }
        if (value instanceof Token) {
            return new TermList((Token) value);
        }
        throw new RuntimeException("Not implement yet. value " + value);
    }

    public static TermList ofTerms(Token... values) {
        return new TermList(values);
    }

    /**
     * from is inclusive and to is exclusive; the elements are copied into a new list, so later
     * structural changes to either list do not affect the other.
     */
    public TermList slice(int from, int to) {
        List<Token> sub = super.subList(from, to);
        return new TermList(sub);
    }

    public TermList insertAll(int index, TermList terms) {
        addAll(index, terms);
        return this;
    }

    public TermList insertAt(int index, Token value) {
        super.add(index, value);
        return this;
    }

    public TermList append(Token value) {
        super.add(value);
        return this;
    }

    public Result evaluate(Context2 context) {
        return null;
    }


    /**
     * Each term goes at from + i, keeping argument order: from = 2 with (a, b) puts a at 2 and b
     * at 3 and shifts the old elements right.
     */
    public void insertTerms(int from, Token... terms) {
        int length = terms.length;
        for (int i = 0; i < length; ++i) {
            super.add(from + i, terms[i]);
        }
    }


    /**
     * If other is this list, clear() empties it first and the list ends up empty; replaceAllWith
     * behaves the same when given this list.
     */
    public void replaceWith(TermList other) {
        this.clear();
        this.addAll(other);
    }

    public void replaceAllWith(List<? extends Token> values) {
        this.clear();
        this.addAll(values);
    }

    /**
     * ArrayList.clone copies only the backing array, so tokens and the fields comparable,
     * charBuffer and nullRef are shared with the original.
     */
    public TermList copy() {
        return (TermList) super.clone();
    }

    public TermList appendAll(TermList other) {
        this.addAll(other);
        return this;
    }

    public void setSingle(Token value) {
        this.clear();
        this.add(value);
    }

    /**
     * Shorter lists order first whatever their content, so [x] is below [a, b] because 1 < 2.
     * Lists of equal length compare the tokens at each position and return the first nonzero
     * compareByFields result, or 0 if all match.
     */
    public int compareWith(TermList other) {
        if (this.size() != other.size()) {
            return Integer.valueOf(this.size()).compareTo(other.size());
        }
        for (int i = 0; i < this.size(); ++i) {
            if (this.get(i).compareByFields((Token) other.get(i)) == 0) continue;
            return this.get(i).compareByFields((Token) other.get(i));
        }
        return 0;
    }

    /**
     * Presized to this list's length; each element is replaced by token.copy(), so the result
     * shares no tokens with this list.
     */
    public TermList copyDeep() {
        TermList newList = new TermList(this.size());
        Iterator<Token> iterator = this.iterator();
        while (iterator.hasNext()) {
            Token token = iterator.next();
            newList.add(token.copy());
        }
        return newList;
    }

    /**
     * Shifts every existing element one place to the right.
     */
    public TermList prepend(Token value) {
        this.add(0, value);
        return this;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    /**
     * Passing anything other than a TermList throws ClassCastException.
     */
    @Override
    public int compareTo(Object other) {
        return this.compareWith((TermList) other);
    }

    /**
     * On an empty list get(-1) throws IndexOutOfBoundsException, and removeLast, first and
     * removeFirst throw the same way.
     */
    public Token last() {
        return this.get(this.size() - 1);
    }

    public void removeLast() {
        this.remove(this.size() - 1);
    }

    public Token first() {
        return this.get(0);
    }

    public void removeFirst() {
        this.remove(0);
    }


}
