package calc.widget.matrix;

import app.matrix.ExpressionMatrix;
import app.ui.base.ToolbarView;

/**
 * A view that shows a matrix cell by cell and lets one cell be selected.
 */
public interface MatrixEditor {
    ToolbarView getCell(int row, int column);

    void setSelected(int row, int column);

    void setMatrix(ExpressionMatrix matrix);
}
