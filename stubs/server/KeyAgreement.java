// Backend stand-in (see MilaServer): the server side of the app's Diffie-Hellman key agreement (crypto/KeyExchange.kt):
// group g = 2 with the 3072-bit MODP prime of RFC 3526 (the same prime as the app), three independent exchanges.
// Public keys and shared secrets are lower-case hex left-padded with zeros to 768 digits, as the app pads them.
package server;

import java.math.BigInteger;
import java.security.SecureRandom;

final class KeyAgreement {
    static final BigInteger G = BigInteger.valueOf(2);
    static final BigInteger P = new BigInteger(
            "FFFFFFFFFFFFFFFFC90FDAA22168C234C4C6628B80DC1CD129024E088A67CC74" +
            "020BBEA63B139B22514A08798E3404DDEF9519B3CD3A431B302B0A6DF25F1437" +
            "4FE1356D6D51C245E485B576625E7EC6F44C42E9A637ED6B0BFF5CB6F406B7ED" +
            "EE386BFB5A899FA5AE9F24117C4B1FE649286651ECE45B3DC2007CB8A163BF05" +
            "98DA48361C55D39A69163FA8FD24CF5F83655D23DCA3AD961C62F356208552BB" +
            "9ED529077096966D670C354E4ABC9804F1746C08CA18217C32905E462E36CE3B" +
            "E39E772C180E86039B2783A2EC07A28FB5C55DF06F4C52C9DE2BCBF695581718" +
            "3995497CEA956AE515D2261898FA051015728E5A8AAAC42DAD33170D04507A33" +
            "A85521ABDF1CBA64ECFB850458DBEF0A8AEA71575D060C7DB3970F85A6E1E4C7" +
            "ABF5AE8CDB0933D71E8C94E04A25619DCEE3D2261AD2EE6BF12FFA06D98A0864" +
            "D87602733EC86A64521F2B18177B200CBBE117577A615D6C770988C0BAD946E2" +
            "08E24FA074E5AB3143DB5BFCE0FD108E4B82D120A93AD2CAFFFFFFFFFFFFFFFF", 16);
    private static final int HEX_WIDTH = 768;
    private static final SecureRandom RANDOM = new SecureRandom();

    /** The server's public keys (x1..x3) and the shared secrets (k1..k3) for the client's three public keys. */
    static final class Result {
        final String[] serverPublic = new String[3];
        final String[] shared = new String[3];
    }

    private KeyAgreement() {
    }

    static Result agree(String... clientPublic) throws ApiError {
        Result result = new Result();
        for (int i = 0; i < 3; i++) {
            BigInteger peer = parsePublic(clientPublic[i]);
            BigInteger secret = new BigInteger(1, randomBytes(64));
            result.serverPublic[i] = pad(G.modPow(secret, P));
            result.shared[i] = pad(peer.modPow(secret, P));
        }
        return result;
    }

    /** A public key must be hex in 1 < y < p - 1; else "400". */
    static BigInteger parsePublic(String hex) throws ApiError {
        BigInteger y;
        try {
            y = new BigInteger(hex.trim(), 16);
        } catch (RuntimeException e) {
            throw new ApiError("400", "Kunci publik tidak valid");
        }
        if (y.compareTo(BigInteger.ONE) <= 0 || y.compareTo(P.subtract(BigInteger.ONE)) >= 0) {
            throw new ApiError("400", "Kunci publik tidak valid");
        }
        return y;
    }

    static String pad(BigInteger value) {
        StringBuilder hex = new StringBuilder(value.toString(16));
        while (hex.length() < HEX_WIDTH) hex.insert(0, '0');
        return hex.toString();
    }

    private static byte[] randomBytes(int n) {
        byte[] bytes = new byte[n];
        RANDOM.nextBytes(bytes);
        return bytes;
    }
}
