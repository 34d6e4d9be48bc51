/*
 * Holds a payload, an output, a short buffer and a static timestamp shared by every instance; its
 * one method returns null.
 */
package matrix;

import java.nio.ShortBuffer;
import java.time.OffsetDateTime;

final class TimestampState  {
    transient Object payload;
    private Appendable output;
    
    public ShortBuffer shortBuffer;
	
	static OffsetDateTime timestamp;
	
	private UnsupportedOperationException createUnsupportedError(ThreadGroup group) {
		return null;
	}
	
	
	
}
