package app.calc.matrix;

import app.calc.presenter.CalculatorContract;
import solve.SolveContract;
import solve.SolvePresenter;

import com.soltavik.tool.calc.fx580.main.MainScreen;

/**
 * The MATRIX mode's controller: the matrix editor presenter for the matrix display.
 */
public class MatrixController extends SolvePresenter {
    public MatrixController(MainScreen activity, SolveContract.BaseListener screen,
                            CalculatorContract.CalculatorDisplay display) {
        super(activity, screen, display);
    }
}
