/*
 * Defines the base token: a symbol and TokenType, plus precedence, arity, associativity, a list of
 * dependency tokens and a DisplayAttrs holding the editing flags. TokenAttributes calls are
 * forwarded to that DisplayAttrs. writeJson and readJson serialize the fields and record
 * dependencies as indexes into a supplied TermList; readJson keeps those indexes as pending data
 * rather than resolving them to tokens. copy gives each clone its own attributes and dependency
 * list, and ordering compares symbol, type, precedence and associativity in that order.
 */
package app.term;

import app.bundle.JsonConvertible;
import app.matrix.TermList;
import app.token.Associativity;
import app.token.TokenType;
import java.io.Serializable;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class Token implements JsonConvertible, TokenAttributes, Serializable, Cloneable, Comparable {
    public static final String TOKEN_CLASS_KEY = "tokenClass";
    public static final String TYPE_KEY = "type";
    public static final String SYMBOL_KEY = "symbol";
    public static boolean verbose = false;
    protected TermList dependencies = new TermList();
    protected Associativity associative = Associativity.NONE;
    protected TokenType type;
    protected String symbol;
    protected int precedence;
    protected int arity;
    /**
     * Set in the constructor and replaced by readJson and copy.
     */
    private DisplayAttrs attrs;
    /**
     * Holds the dependency indexes read by readJson until clearPendingDependencies drops them;
     * writeJson writes from dependencies instead.
     */
    private JSONArray pendingDependencies;

    public Token(String symbol, TokenType type) {
        this.symbol = symbol;
        this.type = type;
        this.attrs = new DisplayAttrs();
    }

    public final void clearPendingDependencies() {
        if (this.pendingDependencies != null) {
            pendingDependencies = null;
        }
    }

    @Override
    public boolean getErrorToken() {
        return attrs.getErrorToken();
    }

    public TermList getDependencies() { return dependencies; }

    public boolean isSpecial() {
        return false;
    }

    public final TokenType getType() {
        return type;
    }

    public boolean isNullable() {
        return false;
    }

    public int getArity() {
        return arity;
    }

    public boolean isUnary() {
        return false;
    }

    public boolean isGroup() { return false; }

    public boolean isOptional() {
        return false;
    }

    @Override
    public String getSymbol() { return symbol; }

    @Override
    public void writeJson(TermList terms, JSONObject data) throws JSONException {
        data.put(TOKEN_CLASS_KEY, "token");
        data.put("type", this.getType().name());
        data.put("precedence", precedence);
        data.put("associative", associative.name());
        data.put(SYMBOL_KEY, symbol);
        JSONObject childData = new JSONObject();
        attrs.writeJson(null, childData);
        data.put("attrs", childData);
        JSONArray a = new JSONArray();
        // Without a TermList the dependencies array is written empty; otherwise each dependency is
        // stored as the index terms.indexOf reports for it.
        if (terms != null) {
            for (Token t : dependencies) {
                a.put(terms.indexOf(t));
            }
        }
        data.put("dependencies", a);
    }

    public final void setAssociative(Associativity associative) {
        this.associative = associative;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public void readJson(JSONObject data) throws JSONException {
        // Every key must be present. TokenType.valueOf and Associativity.valueOf throw
        // IllegalArgumentException for a name that is not one of their constants, so data should
        // come from writeJson. arity and the dependency tokens themselves are not restored here.
        type = TokenType.valueOf(data.getString(TYPE_KEY));
        precedence = data.getInt("precedence");
        associative = Associativity.valueOf(data.getString("associative"));
        symbol = String.valueOf(data.getString(SYMBOL_KEY));
        attrs = new DisplayAttrs(data.getJSONObject("attrs"));
        pendingDependencies = data.getJSONArray("dependencies");
    }

    @Override
    public final void setCanDelete(boolean canDelete) {
        attrs.setCanDelete(canDelete);
    }

    /**
     * Appends the given tokens in argument order; passing none adds nothing.
     */
    public void addDependencies(Token... tokens) {
        dependencies.addAll(Arrays.asList(tokens));
    }

    @Override
    public boolean canPrecede(Token successor) {
        return attrs.canPrecede(successor);
    }

    @Override
    public final void setCanPutCursorAfter(boolean canPutCursorAfter) {
        attrs.setCanPutCursorAfter(canPutCursorAfter);
    }

    @Override
    public boolean getCanDelete() {
        return attrs.getCanDelete();
    }

    @Override
    public boolean canFollow(Token predecessor) {
        return attrs.canFollow(predecessor);
    }

    /**
     * Example: symbols "+" and "-" are decided at the first step. Two "+" tokens with the same
     * type and precedences 10 and 20 give a negative result. getSymbol must not return null for
     * either token.
     */
    public int compareByFields(Token o) {
        if (this.getSymbol().compareTo(o.getSymbol()) != 0) {
            return this.getSymbol().compareTo(o.getSymbol());
        }
        if (this.getType().compareTo(o.getType()) != 0) {
            return this.getType().compareTo(o.getType());
        }
        if (this.getPrecedence() != o.getPrecedence()) {
            return Integer.valueOf(this.getPrecedence()).compareTo(Integer.valueOf(o.getPrecedence()));
        }
        if (this.getAssociative().compareTo(o.getAssociative()) != 0) {
            return this.getAssociative().compareTo(o.getAssociative());
        }
        return 0;
    }

    public final void setPrecedence(int precendence) {
        this.precedence = precendence;
    }

    @Override
    public final void setCanPutCursorBefore(boolean canPutCursorBefore) {
        attrs.setCanPutCursorBefore(canPutCursorBefore);
    }

    @Override
    public boolean getCanPutCursorAfter() {
        return attrs.getCanPutCursorAfter();
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public int compareTo(Object o) { return compareByFields((Token) o); }

    public final void setArity(int arity) {
        this.arity = arity;
    }

    @Override
    public void setErrorToken(boolean errorToken) {
        attrs.setErrorToken(errorToken);
    }

    @Override
    public boolean getCanPutCursorBefore() {
        return attrs.getCanPutCursorBefore();
    }

    public Associativity getAssociative() {
        return associative;
    }

    public boolean isPrefix() {
        return false;
    }

    public boolean isInfix() {
        return false;
    }

    public boolean isSuffix() {
        return false;
    }

    public boolean isLiteral() {
        return false;
    }

    public Token copy() {
        try {
            // super.clone copies fields shallowly, so attrs and dependencies are then replaced and
            // the copy no longer shares them with the original. Attributes are duplicated by a
            // JSON round-trip through DisplayAttrs. The dependency tokens themselves and
            // pendingDependencies stay shared. Any failure is rethrown as an unchecked
            // RuntimeException.
            Token copy = (Token) super.clone();
            JSONObject attrsData = new JSONObject();
            attrs.writeJson(null, attrsData);
            copy.attrs = new DisplayAttrs(attrsData);
            copy.dependencies = new TermList();
            copy.dependencies.addAll(dependencies);
            return copy;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public boolean isGrouping() {
        return false;
    }

    public boolean isBracket() {
        return false;
    }

    @Override
    public String toString() {
        return symbol;
    }

    public boolean isVariable() {
        return false;
    }

    public boolean isConstant() {
        return false;
    }

    public String describe() {
        return toString();
    }

    public int getPrecedence() {
        return precedence;
    }
}
