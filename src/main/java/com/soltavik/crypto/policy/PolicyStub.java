/*
 * Public class with no fields or methods, usable only as a type or through its default
 * constructor.
 */
package com.soltavik.crypto.policy;

public class PolicyStub { }
