/*
 * Abstract package-private type with a static ConfigSource field and a SecureRandomSpi field, plus
 * four methods that each return null without reading their arguments. No method here reads or
 * writes either field.
 */
package app.calc.base;

import java.nio.ByteBuffer;
import java.security.KeyFactory;
import java.security.Permission;
import java.security.PolicySpi;
import java.security.SecureRandomSpi;
import java.time.Clock;
import java.util.Stack;

import app.calc.ui.ConfigSource;

abstract class BaseHelper {
    static ConfigSource helper;
    protected SecureRandomSpi random;

    protected KeyFactory createKeyFactory() {
        return null;
    }

    final Long runWithBuffer(Runnable runnable, PolicySpi policy, ByteBuffer buffer) {
        return null;
    }

    synchronized Clock checkPermission(PolicySpi policy, Permission permission, NumberFormatException error) {
        return null;
    }

    private EnumConstantNotPresentException pushValue(Stack stack, Byte value) {
        return null;
    }
}
