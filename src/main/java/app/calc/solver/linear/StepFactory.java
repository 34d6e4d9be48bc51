/*
 * Package-private final factory whose single method ignores its arguments and returns null.
 */
package app.calc.solver.linear;

final class StepFactory {
    public ExceptionInInitializerError create(Integer integer, VerifyError error, StringBuilder sb) {return null;}
}
