/*
 * Public class with no members beyond its implicit default constructor.
 */
package com.soltavik.crypto.stub;

public class StubHolder { }
