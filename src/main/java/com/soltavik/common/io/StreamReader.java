/*
 * Copies a stream into memory in 8192-byte chunks until end of stream, then decodes the bytes as
 * UTF-8; the stream is not closed.
 */
package com.soltavik.common.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads a whole stream into a UTF-8 string. */
public class StreamReader {

    public static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        // read returns -1 at end of stream and can fill less than the whole buffer, so only n
        // bytes are written each time.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    public static String readToString(InputStream in) throws IOException {
        return readAll(in);
    }
}
