package app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The vertical scroll container of a display (display_scroll): the views scroll it to keep the
 * cursor or the selected cell in sight, as DisplayScrollView does across.
 */
public class DisplayVerticalScrollView extends ScrollView implements ScrollableView {

    public DisplayVerticalScrollView(Context context) {
        super(context);
    }

    public DisplayVerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean tryScrollBy(int dx, int dy) {
        int x = getScrollX();
        int y = getScrollY();
        scrollBy(dx, dy);
        return x != getScrollX() || y != getScrollY();
    }
}
