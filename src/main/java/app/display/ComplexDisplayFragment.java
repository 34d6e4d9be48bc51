/*
 * Complex-mode variant of the compute display fragment that inherits all of its display and state
 * handling; its static factory returns a new instance with an empty argument bundle.
 */
package app.display;

import android.os.Bundle;

import java.io.PrintStream;

/**
 * Complex mode fragment
 */
public class ComplexDisplayFragment extends ComputeDisplayFragment {
    public static final String TAG2 = "ComplexDisplayFragment";

    public static ComplexDisplayFragment setupButtons() {
        Bundle args = new Bundle();
        ComplexDisplayFragment fragment = new ComplexDisplayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    protected PrintStream getLogStream() {
        return null;
    }

    public ClassCastException getCastError() {
        return null;
    }
}
