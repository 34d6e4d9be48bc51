/*
 * Package-private data holder with two public fields and one static CodeSource shared by all
 * instances.
 */
package app.model2;

import java.security.CodeSource;
import java.security.KeyException;
import java.util.Collections;

final class SourceInfo {
    public KeyException keyError;
    public Collections utilities;

    static CodeSource codeSource;


    SourceInfo() {
    }
}
