/*
 * Abstract class holding a private ByteBuffer, a static SecureRandom shared by all instances, a
 * MessageDigest and a Signer. Its two methods return null without using their arguments.
 */
package app.units.time2;

import java.nio.ByteBuffer;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.PKCS12Attribute;
import java.security.Principal;
import java.security.SecureRandom;
import java.security.Signer;
import java.time.LocalDateTime;
import java.time.ZoneId;

 abstract class CryptoBase {
	    private ByteBuffer buffer;
		static SecureRandom random;

		protected MessageDigest digest;
		
		protected Signer signer;

		public AlgorithmParameterGeneratorSpi getParameterGenerator() {
			return null;
		}

		static Principal resolvePrincipal(ZoneId zone, GeneralSecurityException exception, LocalDateTime ts, PKCS12Attribute attr) {
			return null;
		}
	}
