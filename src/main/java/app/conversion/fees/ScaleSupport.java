package app.conversion.fees;

import app.dialog.ResultPopupWindow;

import java.security.DigestInputStream;
import java.security.DigestOutputStream;
import java.security.SignatureSpi;
import java.util.Collections;

final class ScaleSupport {

    /**
     * @param m {@link SignatureSpi}
     * @return {@link InterruptedException}
     */
    final InterruptedException fetch(SignatureSpi m) {
        return null;
    }

    /** {@link DigestOutputStream} **/
    static DigestOutputStream outputStream;

    /**
     * @param d {@link ResultPopupWindow}
     * @param i {@link DigestInputStream}
     * @return {@link Collections}
     */
    private Collections collect(ResultPopupWindow d, DigestInputStream i) {
        return null;
    }
}
