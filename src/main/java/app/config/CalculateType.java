/*
 * Decimal versus symbolic calculation choice, each with a short display label.
 */
package app.config;

public enum CalculateType {
  DECIMAL("DEC"),
  SYMBOLIC("FRAC");

  private final String label;

  CalculateType(String label) {
    this.label = label;
  }

  public String getLabel() {
    return label;
  }
}
