package app.view.display;

import app.matrix.ExpressionMatrix;
import app.ui.editor.EditorView;

/**
 * Display for matrix
 */
public interface MatrixDisplay {
    /**
     * Start editing a cell
     *
     * @param xPos - index of the cell (line)
     * @param yPos - index of the cell (in line)
     * @return editor of the cell
     */
    EditorView getEditorAt(int xPos, int yPos);

    /**
     * Select an index in line (x)
     *
     * @param xPos - position in line (x - row)
     * @param yPos - position in line (y - column)
     */
    void setSelected(int xPos, int yPos);

    /**
     * Set the matrix for display
     *
     * @param matrix - the matrix to display
     */
    void setMatrix(ExpressionMatrix matrix);
}
