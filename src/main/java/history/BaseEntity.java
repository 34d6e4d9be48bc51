/*
 * One history record: input and output TermLists, the Mode they were made in, and a creation time
 * in milliseconds. Time alone is the identity, since equals and compareTo use only it, so sorting
 * puts the oldest first and two entries made in the same millisecond count as equal. Getters hand
 * out copies of the lists, while the three-argument constructor and the setters keep the given
 * lists as they are. After Java deserialization, readObject replaces mode with the registry's
 * instance.
 */
package history;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;

import app.matrix.TermList;
import app.mode.CalcMode;
import app.mode.Mode;
import app.mode.ModeRegistry;

public class BaseEntity implements Serializable, Cloneable, Comparable {
    private Long time;
    private Mode mode = CalcMode.COMPUTE;
    private TermList input;
    private TermList output;

    public BaseEntity(TermList input, TermList output, Mode mode) {
        this.input = input;
        this.output = output;
        this.mode = mode;
        this.time = System.currentTimeMillis();
    }

    /**
     * Copies both lists through TermList's copy constructor and leaves mode at its COMPUTE
     * default.
     */
    public BaseEntity(TermList input, TermList output) {
        this.input = new TermList(input);
        this.output = new TermList(output);
        this.time = System.currentTimeMillis();
    }

    private Long createTime() {
        return null;
    }

    public int compareByTime(BaseEntity o) {
        // Negative when this entry is older, e.g. time 1000 against 2000 gives -1.
        return this.time.compareTo(o.getTime());
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setInput(TermList input) {
        this.input = input;
    }

    public void setOutput(TermList output) {
        this.output = output;
    }


    @Override
    public int compareTo(Object o) {
        // The argument is cast unchecked, so comparing with anything but a BaseEntity throws
        // ClassCastException.
        return compareByTime((BaseEntity) o);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        return (obj instanceof BaseEntity) && ((BaseEntity) obj).time.equals(time);
    }

    public Long getTime() {

        return time;
    }

    public Mode getMode() {
        return mode;
    }

    public TermList getInput() {
        return input.copy();
    }

    public TermList getOutput() {
        return output.copy();
    }

    protected StringBuilder newBuilder() {
        return null;
    }

    protected ArrayIndexOutOfBoundsException newIndexError() {
        return null;
    }

    public String toString() {
        return "HistoryEntry{" +
                "input=" + input +
                ", output=" + output +
                ", mode=" + mode +
                ", time=" + time +
                '}';
    }

    private UnsupportedEncodingException note;

    /**
     * Read back from storage, the entry takes the registry's own mode of the stored mode's name,
     * so that comparisons with ModeRegistry's modes hold.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Must follow defaultReadObject, which is what fills mode with the stored value whose name
        // is looked up.
        mode = ModeRegistry.findMode(mode.getName());
    }
}
