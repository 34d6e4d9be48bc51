package calc.editor.navigation;

/**
 * An editor of several cells whose selection the arrow keys move.
 */
public interface NavigableEditor {
    void selectPrevious();

    void selectNext();

    void selectUp();

    void selectDown();

    void selectFirst();

    void selectLast();

    void reset();
}
