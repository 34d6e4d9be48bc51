/*
 * Groups an int buffer, a byte order, a string buffer and a result popup window; the buffer and
 * byte-order fields are volatile, so a write on one thread shows to readers on others.
 */
package units.convert;

import app.dialog.ResultPopupWindow;

import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.time.ZonedDateTime;

public class UnitHolder
{
    volatile IntBuffer intBuffer;
    public StringBuffer stringBuffer;
    volatile ByteOrder byteOrder;
    private ResultPopupWindow popupWindow;

    strictfp ResultPopupWindow getPopupWindow(Boolean flag, ZonedDateTime time)
    {
        return null;
    }
}
