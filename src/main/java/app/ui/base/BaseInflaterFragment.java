/*
 * Abstract bottom sheet dialog fragment whose subclasses only name a layout resource. onCreateView
 * inflates that layout with an inflater that InflaterProvider builds from the fragment's context,
 * rather than the inflater passed in. The remaining helper methods return null.
 */
package app.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.InflaterProvider;

import java.io.FilterInputStream;
import java.io.ObjectOutputStream;
import java.nio.ReadOnlyBufferException;

public abstract class BaseInflaterFragment extends android.support.design.widget.BottomSheetDialogFragment {
    protected Number scale;
    private Throwable failure;

    private ObjectOutputStream createOutput() {


        return null;
    }

    private ReadOnlyBufferException createBufferError() {


        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Context context = getContext();

        final LayoutInflater layoutInflater = InflaterProvider.createInflater(context);
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return layoutInflater.inflate(getLayoutId(), container, false);
    }

    protected abstract int getLayoutId();

    public StringBuilder createBuilder() {
        return null;
    }

    public FilterInputStream createStream() {
        return null;
    }
}
