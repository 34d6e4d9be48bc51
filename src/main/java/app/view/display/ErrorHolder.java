package app.view.display;

/**
 * Final package-private class holding a single private AbstractMethodError field.
 */
final class ErrorHolder {
    private AbstractMethodError abstractError;
}
