/*
 * An empty public class with no fields or methods beyond the default constructor.
 */
package solve;

public class SolveBase {
}
