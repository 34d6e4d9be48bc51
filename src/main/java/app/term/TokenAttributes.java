/*
 * Declares the contract shared by Token and DisplayAttrs: flag getters and setters, the symbol,
 * and whether a token may precede or follow another.
 */
package app.term;

public interface TokenAttributes {
    boolean getErrorToken();

    String getSymbol();

    void setCanDelete(boolean canDelete);

    boolean canPrecede(Token successor);

    void setCanPutCursorAfter(boolean canPutCursorAfter);

    boolean getCanDelete();

    boolean canFollow(Token predecessor);

    void setCanPutCursorBefore(boolean canPutCursorBefore);

    boolean getCanPutCursorAfter();

    void setErrorToken(boolean errorToken);

    boolean getCanPutCursorBefore();
}
