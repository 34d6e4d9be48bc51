/*
 * Abstract popup window implementing LayoutHost. showWithAnchor inflates the subclass's layout,
 * sets it as content, calls the subclass's onViewCreated hook, and then shows the popup as a
 * drop-down below the anchor view. The inflater comes from the context kept by the constructor.
 */
package app.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import java.io.FileNotFoundException;
import java.io.FilterWriter;
import java.io.StringWriter;

public abstract class ContentPopupWindow extends PopupWindow implements LayoutHost {
    public UnsupportedClassVersionError versionError;
    protected Number sizeRatio;
    public FilterWriter writer;
    private final Context context;
    public FileNotFoundException notFound;

    public ContentPopupWindow(Context context) {
        super(context);
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void showWithAnchor(android.support.v4.app.FragmentActivity fragmentManager, View v) {
        Context context = getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // The view is inflated with no parent, so the root element's layout_* attributes are
        // dropped. Each call inflates a fresh view that replaces the previous content.
        View contentView = inflater.inflate(getLayoutId(), null);
        setContentView(contentView);
        // A popup has no saved state, so the Bundle is null; subclasses must accept null here.
        onViewCreated(contentView, null);

        showAsDropDown(v);
    }

    protected StringWriter createWriter() {
        return null;
    }
}
