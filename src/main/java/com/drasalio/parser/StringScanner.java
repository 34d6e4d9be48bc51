package com.drasalio.parser;

public class StringScanner {
    /** The text being scanned. */
    private String text;

    /** The length of the text. */
    private  int length;

    /** The current position in the text. */
    private int position = 0;

    /** The position mark. */
    private  int mark = 0;

    protected  final Object lock;

    public  StringScanner(String text){
        this.text=text;
        this.length=text.length();
        this.lock=this;
    }

    private void ensureOpen() {
    }

    public int read() {
        synchronized (lock) {
            ensureOpen();
            if (position >= length)
                return -1;
            return text.charAt(position++);
        }

    }

    /**
     * Marks the present position in the stream.  Subsequent calls to reset()
     * will reposition the stream to this point.
     *
     * @param  readAheadLimit  Limit on the number of characters that may be
     *                         read while still preserving the mark.  Because
     *                         the stream's input comes from a string, there
     *                         is no actual limit, so this argument must not
     *                         be negative, but is otherwise ignored.
     *
     * @exception  IllegalArgumentException  If {@code readAheadLimit < 0}
     */
    public void mark(int readAheadLimit) {
        if (readAheadLimit < 0){
            throw new IllegalArgumentException("Read-ahead limit < 0");
        }
        synchronized (lock) {
            ensureOpen();
            mark = position;
        }
    }

    /**
     * Resets the stream to the most recent mark, or to the beginning of the
     * string if it has never been marked.
     */
    public void reset() {
        synchronized (lock) {
            ensureOpen();
            position = mark;
        }
    }

}
