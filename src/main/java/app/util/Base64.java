/*
 * Encodes bytes as standard Base64 characters with '=' padding. A static initializer builds the
 * 64-character alphabet and a reverse lookup table, and encodeWithLength reads the input three
 * bytes at a time to write four characters each time. Empty input gives an empty array.
 */
package app.util;

public class Base64 {
    private static byte[] DECODE_TABLE;
    private static char[] ALPHABET = new char[64];

    static {
        // The alphabet is filled in order: uppercase letters take indices 0 to 25, lowercase 26 to
        // 51, digits 52 to 61, then '+' and '/'.
        int i = 0;
        for (int i2 = 65; i2 <= 90; i2++) {
            ALPHABET[i] = (char) i2;
            i++;
        }
        for (int i3 = 97; i3 <= 122; i3++) {
            ALPHABET[i] = (char) i3;
            i++;
        }
        for (int i4 = 48; i4 <= 57; i4++) {
            ALPHABET[i] = (char) i4;
            i++;
        }
        ALPHABET[i] = '+';
        ALPHABET[i + 1] = '/';
        // Maps each alphabet character code back to its 6-bit index and every other ASCII code to
        // -1.
        DECODE_TABLE = new byte[128];
        for (int i4 = 0; i4 < DECODE_TABLE.length; i4++) {
            DECODE_TABLE[i4] = (byte) -1;
        }
        for (int i4 = 0; i4 < 64; i4++) {
            DECODE_TABLE[ALPHABET[i4]] = (byte) i4;
        }
    }

    public static char[] encode(byte[] data) {
        return encodeWithLength(data, data.length);
    }

    public static char[] encodeWithLength(byte[] data, int dataLength) {
        // For example, one input byte gives paddingMaxIndex (4+2)/3 = 2 and an output length of 4,
        // so the characters at indices 2 and 3 become '=', as in "xx==".
        int paddingMaxIndex = ((dataLength * 4) + 2) / 3;
        char[] out = new char[(((dataLength + 2) / 3) * 4)];
        int i = 0;
        int outIndex = 0;
        // every three input bytes become four characters; positions past paddingMaxIndex get '='
        while (i < dataLength) {
            int i1 = data[i] & 255;
            i++;
            int i2 = 0;
            if (i < dataLength) {
                i2 = data[i] & 255;
                i++;
            }
            int i3 = 0;
            if (i < dataLength) {
                i3 = data[i] & 255;
                i++;
            }
            // For example, 'M','a','n' (77, 97, 110) split into the indices 19, 22, 5 and 46,
            // which gives "TWFu". i1 is reused to hold the second index.
            int o1 = i1 >>> 2;
            i1 = ((i1 & 3) << 4) | (i2 >>> 4);
            int o2 = ((i2 & 15) << 2) | (i3 >>> 6);
            int o3 = i3 & 63;
            out[outIndex] = ALPHABET[o1];
            outIndex++;
            out[outIndex] = ALPHABET[i1];
            outIndex++;
            out[outIndex] = outIndex < paddingMaxIndex ? ALPHABET[o2] : '=';
            outIndex++;
            out[outIndex] = outIndex < paddingMaxIndex ? ALPHABET[o3] : '=';
            outIndex++;
        }
        return out;
    }

    public static String encodeString(String str) {
        // Converts the string to bytes with getBytes(), which uses the platform default charset.
        return new String(encode(str.getBytes()));
    }
}
