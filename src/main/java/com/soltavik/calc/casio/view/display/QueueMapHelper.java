/*
 * Holds a locale, a volatile index and a volatile task, and offers three methods that each return
 * null without reading their arguments.
 */
package com.soltavik.calc.casio.view.display;

import java.math.BigInteger;
import java.util.AbstractMap;
import java.util.AbstractQueue;
import java.util.ArrayList;
import java.util.Locale;

public class QueueMapHelper {

    private Locale locale;

    synchronized AbstractMap buildMap(ArrayList items, Locale defaultLocale,
                                      AbstractQueue defaultQueue) {
        return null;
    }

    volatile Integer index;

    volatile Runnable task;

    strictfp Byte convertToByte(BigInteger size) {
        return null;
    }

    static AbstractQueue createQueue() {
        return null;
    }
}
