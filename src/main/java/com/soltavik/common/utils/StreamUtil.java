package com.soltavik.common.utils;

import com.soltavik.common.io.StreamReader;

import java.io.IOException;
import java.io.InputStream;

/** Reads a whole stream into a string and closes it. */
public class StreamUtil {

    public static String readString(InputStream in) throws IOException {
        try {
            return StreamReader.readAll(in);
        } finally {
            in.close();
        }
    }

    public static String readText(InputStream in) throws IOException {
        return readString(in);
    }
}
