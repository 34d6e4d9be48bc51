package app.calc.basic;

import app.math.function.FunctionToken;
import solve.SolveContract;

/**
 * What the matrix and statistics menus call on their keypad presenter (MatrixFragment,
 * StatFragment): the keys, plus the presenter's display and controller and function insertion.
 */
public interface ActivityBase extends CalculatorEngine {
    SolveContract.BaseListener fixupBlocks();

    SolveContract.BaseCallback advanceCursor();

    void insertFunction(FunctionToken function);
}
