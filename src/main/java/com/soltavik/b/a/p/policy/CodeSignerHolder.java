/*
 * Holds a public CodeSigner and a private Signer; its static factory returns null.
 */
package com.soltavik.b.a.p.policy;

import java.nio.DoubleBuffer;
import java.security.CodeSigner;
import java.security.Signer;

public class CodeSignerHolder {

    public CodeSigner codeSigner;

    private Signer signer;

    static DoubleBuffer createDoubleBuffer() { return null; }
}
