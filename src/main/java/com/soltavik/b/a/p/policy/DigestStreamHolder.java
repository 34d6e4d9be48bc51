/*
 * Abstract holder pairing a public dialog reference with a private DigestInputStream, with no
 * methods.
 */
package com.soltavik.b.a.p.policy;

import app.dialog.DecimalFormatDialog;

import java.security.DigestInputStream;

abstract class DigestStreamHolder {

    public DecimalFormatDialog delegate;

    private DigestInputStream inputStream;
}
