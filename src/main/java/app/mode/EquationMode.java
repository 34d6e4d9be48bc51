package app.mode;

/**
 * <p/>
 * Mode equation
 */
public interface EquationMode extends Mode {
    /**
     * @return degree of equation
     */
    int getDegree();

    /**
     * @return symbol is used to compare
     */
    String getSymbol();
}
