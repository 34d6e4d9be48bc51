/*
 * Static byte and text conversions built on android.util.Base64, StringCipher and BigInteger.
 * encodeText runs StringCipher.transform with a fixed key, then Base64-encodes the result.
 * decodeText Base64-decodes first and then runs the same transform. All conversions between
 * strings and bytes use the platform default charset.
 */
package app.util.codec;

import com.soltavik.common.util.StringCipher;

import java.math.BigInteger;

public class ByteCodec {
    /**
     * Base64-decodes, whatever its name; malformed input throws IllegalArgumentException.
     */
    public static byte[] transformBytes(byte[] string, int flags) {
        return android.util.Base64.decode(string, flags);
    }

    /***
     * @param string to encode
     * @return encoded string
     */
    public static String encodeText(String string) {
        String encodedString = StringCipher.transform(string, "ncalc");
        byte[] passwordBytes = encodedString.getBytes();
        byte[] doneBytes = reverseBytes(passwordBytes, 0);
        return new String(doneBytes);
    }

    /**
     * @param string - encoded string
     * @return - decoded string
     */
    public static String decodeText(String string) {
        final int flags = 0;
        byte[] reversedBytes = android.util.Base64.decode(string, flags);
        String doneString = new String(reversedBytes);
        return StringCipher.transform(doneString, "ncalc");
    }

    /**
     * Base64-encodes the bytes with the given flags.
     */
    public static byte[] reverseBytes(byte[] string, int flags) {
        return android.util.Base64.encode(string, flags);
    }

    public static int bytesToInt(byte[] bytes) {
        // Reads the bytes as big-endian two's complement and keeps the low 32 bits, so {0x01,
        // 0x00} gives 256. An empty array throws NumberFormatException.
        BigInteger bigInteger = new BigInteger(bytes);
        return bigInteger.intValue();
    }

    private UnsupportedOperationException getUnsupportedError() {
        return null;
    }

    public static byte[] intToBytes(int i) {
        // Gives the shortest two's-complement form, so 255 becomes {0x00, 0xFF} with a sign byte,
        // and -1 becomes {0xFF}.
        return BigInteger.valueOf(i).toByteArray();
    }

    public static String convertString(String string) {
        byte[] convertedBytes = string.getBytes();
        byte[] bytes = transformBytes(convertedBytes, 0);
        String convertedText = new String(bytes);
        return convertedText;
    }
}
