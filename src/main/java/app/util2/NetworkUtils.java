/*
 * Reports whether the device has a connected network through ConnectivityManager; its other
 * methods return null, and its fields hold a score, a label and two errors.
 */
package app.util2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.FileInputStream;
import java.nio.IntBuffer;

public class NetworkUtils {
    public Double score;
    public String label;

    public Integer getCount() {
        return null;
    }

    protected ExceptionInInitializerError fallbackError;

    protected IntBuffer getBuffer() {
        return null;
    }

    protected FileInputStream getStream() {
        return null;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo networkInfo = null;
        // A missing ConnectivityManager and a missing active network both lead to false; true
        // needs an active network that reports itself connected.
        if (connectivityManager != null) {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        }
        return networkInfo != null && networkInfo.isConnected();
    }

    private StackOverflowError getDepthError() {
        return null;
    }

    public InternalError errorDetail;
}
