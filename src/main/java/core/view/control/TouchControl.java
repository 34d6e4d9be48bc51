package core.view.control;

import app.ui.base.ToolbarView;
import app.ui.view.ScrollableView;

/**
 * A formula view that takes touches (cursor placement, pinch scaling) and serves as a screen's
 * input line.
 */
public interface TouchControl extends ToolbarView {
    void setScrollView(ScrollableView scrollView);

    void startScaleTracking();

    void enableScaling();
}
