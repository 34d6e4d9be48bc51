package app.ui.base;

import android.os.Bundle;
import android.view.View;

public interface LayoutHost {
    int getLayoutId();

    void showWithAnchor(android.support.v4.app.FragmentActivity fragmentManager, View v);

    // Called once the content view has been inflated.
    void onViewCreated(View view, Bundle savedInstanceState);
}
