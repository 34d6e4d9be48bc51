/*
 * An ArrayList of GraphItem entries, so items are added, removed and iterated with the list
 * methods. It also carries public stream and error fields, and its getters return null.
 */
package app.graph2;

import java.io.DataOutputStream;
import java.io.FilterInputStream;
import java.io.FilterReader;
import java.io.OutputStream;
import java.nio.ShortBuffer;
import java.util.ArrayList;

public class GraphDocument extends ArrayList<GraphItem> {
    public OutputStream output;
    public DataOutputStream dataOutput;
    protected ThreadLocal getLocal() {
        return null;
    }

    private FilterInputStream getInput() {
        return null;
    }

    public ClassCastException getCastError() {
        return null;
    }

    public IncompatibleClassChangeError error;

    protected ShortBuffer buffer;

    protected FilterReader getReaderView() {
        return null;
    }
}
