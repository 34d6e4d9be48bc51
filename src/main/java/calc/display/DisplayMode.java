/*
 * Four display states: normal, setting a value, evaluation result and solve result.
 */
package calc.display;

public enum DisplayMode {
    NORMAL,
    SET_VALUE,
    EVAL_RESULT,
    SOLVE_RESULT
}
