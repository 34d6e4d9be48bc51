/*
 * A class with one protected raw Enum field and a no-argument constructor.
 */
package units.factor;

public class FactorSource {

    protected Enum enumValue;

    public FactorSource() {}
}
