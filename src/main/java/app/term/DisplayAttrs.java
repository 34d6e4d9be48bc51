/*
 * Holds the editing flags of one token and round-trips them through JSON. The flags say whether
 * the token can be deleted, whether the cursor may sit before or after it, and whether it marks an
 * error. Token owns one instance and forwards its TokenAttributes calls here. writeJson stores the
 * four flags under fixed keys, and the JSONObject constructor reads the same keys back; Token.copy
 * uses that pair to duplicate attributes. readJson leaves the object unchanged.
 */
package app.term;

import app.bundle.JsonConvertible;
import app.matrix.TermList;
import java.io.File;
import java.io.Serializable;
import java.nio.DoubleBuffer;

import org.json.JSONException;
import org.json.JSONObject;

public final class DisplayAttrs implements JsonConvertible, TokenAttributes, Serializable {
    /**
     * A fresh instance allows deletion and cursor placement on both sides and is not an error.
     */
    private boolean canDelete = true;
    private boolean canPutCursorAfter = true;
    private boolean canPutCursorBefore = true;
    private boolean errorToken = false;
    protected Double priority;
    protected File file;
    public DisplayAttrs() {}

    /**
     * Every key written by writeJson must be present; getBoolean throws JSONException when a key
     * is missing or not a boolean, so a partial object cannot be loaded.
     */
    public DisplayAttrs(JSONObject data) throws JSONException {
        canDelete = data.getBoolean("delete");
        canPutCursorAfter = data.getBoolean("canPutCursorAfter");
        canPutCursorBefore = data.getBoolean("canPutCursorBefore");
        errorToken = data.getBoolean("error");
    }

    @Override
    public boolean getErrorToken() {
        return errorToken;
    }

    @Override
    public String getSymbol() { return null; }

    @Override
    public void writeJson(TermList terms, JSONObject data) throws JSONException {
        data.put("delete", canDelete);
        data.put("canPutCursorAfter", canPutCursorAfter);
        data.put("canPutCursorBefore", canPutCursorBefore);
        data.put("error", errorToken);
    }

    @Override
    public void readJson(JSONObject data) {}

    @Override
    public final void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    @Override
    public boolean canPrecede(Token successor) {
        return false;
    }

    @Override
    public final void setCanPutCursorAfter(boolean canPutCursorAfter) {
        this.canPutCursorAfter = canPutCursorAfter;
    }

    @Override
    public boolean getCanDelete() {
        return canDelete;
    }

    @Override
    public boolean canFollow(Token predecessor) { return false; }

    @Override
    public final void setCanPutCursorBefore(boolean canPutCursorBefore) {
        this.canPutCursorBefore = canPutCursorBefore;
    }

    @Override
    public boolean getCanPutCursorAfter() {
        return canPutCursorAfter;
    }

    @Override
    public void setErrorToken(boolean errorToken) {
        this.errorToken = errorToken;
    }

    @Override
    public boolean getCanPutCursorBefore() {
        return canPutCursorBefore;
    }

    protected DoubleBuffer asDoubleBuffer() { return null; }

    public Integer getRank() { return null; }

    @Override
    public String toString() {
        return "DisplayAttrs{" +
                "canDelete=" + canDelete +
                ", canPutCursorAfter=" + canPutCursorAfter +
                ", canPutCursorBefore=" + canPutCursorBefore +
                ", errorToken=" + errorToken +
                '}';
    }
}
