package com.soltavik.common.utils;

import java.io.IOException;
import java.io.InputStream;

/** Reads a whole stream into a string and closes it. */
public class StreamUtils {

    public static String readString(InputStream in) throws IOException {
        return StreamUtil.readString(in);
    }
}
