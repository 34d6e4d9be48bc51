/*
 * Holds a string token in the expression tree; with no print override, it prints the token's own
 * text through the base class.
 */
package app.translate.node;

import app.term.StringToken;

import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.nio.ShortBuffer;

public class ListNode extends NodeTranslator<StringToken> {
    private ShortBuffer shortBuffer;

    public ListNode(StringToken value) {
        super(value);
    }

    private FilterOutputStream filterOutput() {
        return null;
    }

    public ThreadDeath threadDeath() {
        return null;
    }

    protected FilterInputStream filterInput() {
        return null;
    }

}
