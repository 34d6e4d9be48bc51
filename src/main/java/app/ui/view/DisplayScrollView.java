package app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * The horizontal scroll container of a display line: the views scroll it to keep the cursor or
 * the selected cell in sight.
 */
public class DisplayScrollView extends HorizontalScrollView implements ScrollableView {

    public DisplayScrollView(Context context) {
        super(context);
    }

    public DisplayScrollView(Context context, AttributeSet attrs) {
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
