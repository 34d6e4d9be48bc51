/*
 * Bundles a mapped byte buffer, a volatile raw-typed mode and a string builder, with no behavior.
 */
package matrix;

import java.nio.MappedByteBuffer;

final class BufferState {
	public MappedByteBuffer mappedBuffer;
    volatile Enum mode;
	protected StringBuilder builder;

}
