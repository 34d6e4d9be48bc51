/*
 * Defines a display fragment built on FragmentBase, with a public tag constant and a factory that
 * creates instances with an empty argument Bundle.
 */
package app.vector.display;

import android.os.Bundle;

import app.calc.matrix.display.FragmentBase;

import java.io.FileInputStream;
import java.io.ObjectInputStream;

public class VectorDisplayFragment extends FragmentBase {
    public static final String TAG = "VectorDisplayFragment";
    public StringBuilder sb;
    public FileInputStream localFileInputStream;
    private ObjectInputStream ois;
    protected ClassCircularityError locationSource;

    public static VectorDisplayFragment newInstance() {
        Bundle args = new Bundle();
        VectorDisplayFragment fragment = new VectorDisplayFragment();
        // Setting even an empty Bundle means getArguments gives a Bundle rather than null after
        // creation.
        fragment.setArguments(args);
        return fragment;
    }
}
