package app.ui.view;

public interface ScrollableView {
    boolean tryScrollBy(int dx, int dy);

    /**
     * Get vertical scroll offset in pixels
     */
    int getScrollY();

    void smoothScrollTo(int x, int y);

    int getScrollX();

    int getWidth();

    /**
     * Get the available vertical size of this view, in pixels
     */
    int getHeight();
}
