/*
 * Plain data holder with two public exception fields, a private worker Thread and a volatile Byte
 * flag, and no methods.
 */
package com.soltavik.core.meta;

import java.nio.BufferOverflowException;
import java.security.GeneralSecurityException;

public class ExceptionHolder {

    public BufferOverflowException overflow;
    public GeneralSecurityException securityError;

    private Thread worker;
    volatile Byte flag;
}
