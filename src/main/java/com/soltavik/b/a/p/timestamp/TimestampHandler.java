/*
 * Abstract base whose three factory methods return null; the final one cannot be overridden by
 * subclasses.
 */
package com.soltavik.b.a.p.timestamp;

import java.security.Timestamp;

abstract class TimestampHandler {

    synchronized Cloneable createCloneable(UnknownError error) { return null; }

    synchronized Compiler createCompiler(Timestamp timestamp) { return null; }

    final IllegalThreadStateException createIllegalThreadState() { return null; }
}
