package app.ui.editor;

import app.ui.view.ScrollableView;

/**
 * Scroll the editor
 *
 */
interface ScrollBinder {
    /**
     * scroll to the start of the text
     */
    void scrollUp();

    /**
     * scroll to the end of the text
     */
    void scrollDown();

    /**
     * Bind a scroll view with the editor
     *
     * @param scrollView - the view contain this edittext
     */
    void setScrollView(ScrollableView scrollView);
}
