/*
 * Abstract AppCompat dialog fragment implementing LayoutHost that shows its subclass's layout
 * stretched to the full screen width. onCreateView inflates the layout through InflaterProvider,
 * and showWithAnchor shows the dialog tagged with the subclass's simple name. After super.onStart,
 * onStart widens the dialog window and clears its background. The private and protected factory
 * helpers return null.
 */
package app.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.ui.InflaterProvider;

import java.io.ByteArrayInputStream;
import java.io.FileReader;
import java.io.SequenceInputStream;
import java.math.MathContext;

public abstract class FullWidthDialogFragment extends android.support.v7.app.AppCompatDialogFragment implements LayoutHost {
    public MathContext mathContext;

    private StackTraceElement createTrace() {


        return null;
    }

    private ByteArrayInputStream createByteStream() {


        return null;
    }

    private FileReader createReader() {


        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Context context = getContext();
        final LayoutInflater contextLayoutInflater = InflaterProvider.createInflater(context);
        return contextLayoutInflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public abstract int getLayoutId();

    /**
     * Width MATCH_PARENT fills the screen across, while WRAP_CONTENT keeps the height to the
     * content. This must run once getDialog returns a dialog, as it does in onStart; before that,
     * the dereference throws NullPointerException.
     */
    protected void setFullWidth() {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void showWithAnchor(android.support.v4.app.FragmentActivity fragmentManager, View v) {
        String simpleName = getClass().getSimpleName();
        // A subclass named SizeDialog is added under the tag "SizeDialog", so a lookup by that tag
        // finds it.
        show(fragmentManager.getSupportFragmentManager(), simpleName);
    }

    protected SequenceInputStream createSequence() {


        return null;
    }

    @Override
    public void onStart() {
        super.onStart();

        final Dialog dialog = getDialog();
        final Window window = dialog.getWindow();

        if (window != null) {
            // Width and background are set only when a window exists, and setFullWidth repeats the
            // null check on its own.
            setFullWidth();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
