/*
 * Abstract holder of a transient KeyFactory and a public SecurityManager field.
 */
package app.util3;

import java.security.KeyFactory;

abstract class ManagerBase {
    transient KeyFactory factory;
    public SecurityManager security;
}
