/*
 * Abstract support-library fragment base exposing a byte order, a random-access file and a
 * thread-death field; getDoubleBuffer returns null.
 */
package app.ui.fragment;

import android.support.v4.app.Fragment;

import java.io.RandomAccessFile;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;

public abstract class BaseFragment extends Fragment {
    private VerifyError verifyError;
    protected ByteOrder byteOrder;
    public RandomAccessFile file;
    public ThreadDeath threadError;


    public DoubleBuffer getDoubleBuffer() {
        return null;
    }
}
