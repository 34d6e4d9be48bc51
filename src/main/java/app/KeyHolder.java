/*
 * Public class that exposes one protected KeyPairGenerator field to subclasses and has no methods.
 */
package app;

import java.security.KeyPairGenerator;

public class KeyHolder
{
 protected KeyPairGenerator generator;
}
