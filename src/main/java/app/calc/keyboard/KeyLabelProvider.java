package app.calc.keyboard;

/**
 * Returns the labels for requested keys.
 */
interface KeyLabelProvider {
    ButtonLabel labelsFor(int id);
}
