/*
 * Abstract AppCompat dialog fragment implementing LayoutHost. Subclasses supply the layout id,
 * onCreateView inflates it through InflaterProvider, and showWithAnchor shows the dialog through
 * the activity's support fragment manager. onStart clears the window background so that only the
 * layout's own background shows.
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

import java.io.BufferedReader;
import java.io.InvalidClassException;

public abstract class DialogFragmentBase extends android.support.v7.app.AppCompatDialogFragment implements LayoutHost {
    private BufferedReader reader;

    public Double ratio;

    public DialogFragmentBase() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Context context = getContext();
        final LayoutInflater contextLayoutInflater = InflaterProvider.createInflater(context);
        return contextLayoutInflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public abstract int getLayoutId();

    @Override
    public void showWithAnchor(android.support.v4.app.FragmentActivity ft, View v) {
        // The tag is the subclass's simple name, so all instances of one subclass share the same
        // tag.
        show(ft.getSupportFragmentManager(), getClass().getSimpleName());
    }

    protected InvalidClassException createClassError() {


        return null;
    }

    @Override
    public void onStart() {
        super.onStart();

        final Dialog dialog = getDialog();
        // The window is read after super.onStart has shown the dialog; getWindow can still return
        // null, hence the check.
        final Window window = dialog.getWindow();

        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
