package app.ui.view.input;

/**
 * Actions of an editable display view. The tree names it only as a supertype of
 * solve.SolveContract.BaseListener; the members live in the interfaces beside it.
 */
public interface ViewActions {
}
