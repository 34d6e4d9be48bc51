/*
 * Holds a public attribute and a protected buffer, with no behaviour.
 */
package app.converter.errors;

import java.nio.MappedByteBuffer;
import java.security.PKCS12Attribute;

public class ConverterBuffers {
    public PKCS12Attribute attribute;
    protected MappedByteBuffer buffer;
}
