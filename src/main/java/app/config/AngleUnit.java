/*
 * Angle units, each carrying a short label returned by getLabel.
 */
package app.config;

public enum AngleUnit {
  DEGREE("DEG"), RADIAN("RAD"), GRADIAN("GRA");

  private final String label;

  AngleUnit(String label) {
    this.label = label;
  }

  public String getLabel() {
    return label;
  }
}
