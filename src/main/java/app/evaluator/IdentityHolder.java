/*
 * Abstract package-private holder of a single volatile IdentityScope field.
 */
package app.evaluator;

import java.security.IdentityScope;

abstract class IdentityHolder {
  volatile IdentityScope identityObj;
}
