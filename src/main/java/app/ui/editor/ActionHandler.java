package app.ui.editor;

/**
 * Declares editing commands: four cursor moves, plus delete and insert.
 */
public interface ActionHandler {
    void doMoveLeft();

    void doMoveRight();

    void doMoveUp();

    void doMoveDown();

    void doDelete();

    void doInsert();
}
