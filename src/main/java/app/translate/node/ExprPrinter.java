/*
 * Declares the one operation every printable node provides: rendering itself as text.
 */
package app.translate.node;

import app.config.ComputeContext;

public interface ExprPrinter {

    String print(ComputeContext config);
}
