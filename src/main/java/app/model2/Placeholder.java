/*
 * Package-private final class with only an empty constructor and no state.
 */
package app.model2;

final class Placeholder {
    Placeholder() {
    }
}
