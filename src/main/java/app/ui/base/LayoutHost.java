package app.ui.base;

import android.os.Bundle;
import android.view.View;

public interface LayoutHost {
    int getLayoutId();

    void showWithAnchor(android.support.v4.app.f_2 fragmentManager, View v);

    // Called once the content view has been inflated.
    void a(View view, Bundle savedInstanceState);
}
