/*
 * Package-private class whose single private method returns null.
 */
package app.camera;

class StubHolder {

    private TypeNotPresentException createNotPresentError() {
        return null;
    }
}
