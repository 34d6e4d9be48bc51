/* Stand-in for the rate-this-app dialog library com.rate.dialog (not served by the registry): only the
 * members this app calls. show() asks with a plain dialog whose buttons report to the listener;
 * it counts no launches, so showIfNeeded never shows anything. */
package com.rate.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class RateDialog {

    public interface Listener {
        void onClose();

        void onFeedback();

        void onRate();
    }

    private static Listener listener;

    public static void setListener(Listener l) {
        listener = l;
    }

    public static void onLaunch(Context context) {
    }

    public static boolean showIfNeeded(Activity activity) {
        return false;
    }

    public static void show(Activity activity) {
        final Listener l = listener;
        new AlertDialog.Builder(activity)
                .setMessage("Rate this app?")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (l != null) l.onRate();
                    }
                })
                .setNeutralButton("Feedback", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (l != null) l.onFeedback();
                    }
                })
                .setNegativeButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (l != null) l.onClose();
                    }
                })
                .show();
    }
}
