/*
 * Holds a static class loader and a static error field beside four methods that each return null
 * without reading their arguments.
 */
package matrix;

import java.math.BigInteger;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.DigestException;
import java.security.KeyException;
import java.security.ProviderException;
import java.time.ZoneId;
import java.util.AbstractList;

public class MatrixUtils {
	static ClassLoader loader;
    
    public ZoneId getZoneId() {
        return null;
    }
	
	private DigestException createDigestError(KeyException keyException) {
		return null;
	}
	
	/**
	 * Synchronized on the instance, so concurrent calls run one at a time even though nothing is
	 * computed.
	 */
	synchronized BigInteger computeBigInteger(AbstractList abstractList, AlgorithmParameterGeneratorSpi algParamsSpi, ProviderException pEx) {
		return null;
	}
	
	static ClassFormatError formatError;
	
	static ByteOrder getByteOrder(ShortBuffer shortBuffer) {
		return null;
	}
}
