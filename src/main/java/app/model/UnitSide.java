package app.model;

/**
 * Represents the input or output side of a unit converter.
 *
 */
public enum UnitSide {
    /**
     * SOURCE represents the input side of the converter.
     */
    SOURCE,

    /**
     * TARGET represents the output side of the converter.
     */
    TARGET
}
