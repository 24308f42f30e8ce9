/*
 * Performs a Diffie-Hellman style exchange with generator 2 over a fixed hex modulus, run three
 * times side by side, once per slot of a CoreSecurityKey. generateKeyPair draws private exponents,
 * derivePublicKeys maps each one to 2^x mod prime, and deriveSharedKeys raises the peer's public
 * values to the local exponents slot by slot. Keys pass between steps as hex strings, so the slots
 * must stay matched.
 */
package crypto

import java.math.BigInteger
import java.security.SecureRandom
import module.libraries.coresec.model.CoreSecurityKey
import util.text.padWithZeros

class KeyExchange private constructor() {
    companion object {
        val instance = KeyExchange()
        /**
         * Both values are built lazily on first use and are the same for every exchange. Both
         * sides must share this pair for their secrets to match.
         */
        private val generator by lazy { BigInteger("2") }
        private val prime by lazy {
            BigInteger(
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
                        "08E24FA074E5AB3143DB5BFCE0FD108E4B82D120A93AD2CAFFFFFFFFFFFFFFFF", 16
            )
        }
    }

    /**
     * Throws NumberFormatException when the text is not hexadecimal, so a malformed key string
     * fails here.
     */
    private fun parseHex(secretKey: String): BigInteger {
        return BigInteger(secretKey, 16)
    }

    private fun generatePrivateKey(): BigInteger {
        // 400 random bytes give a 3200-bit exponent, and signum 1 below keeps it non-negative
        // whatever the top bit is.
        val bytes = ByteArray(400)
        SecureRandom().nextBytes(bytes)

        return BigInteger(1, bytes)
    }

    private fun derivePublicKey(secretKey: String): String {
        val exponent = parseHex(secretKey)

        // Toy example with p=23 and x=6: 2^6 = 64, and 64 mod 23 = 18. The 768 given to
        // padWithZeros is the hex-digit count of a 3072-bit value.
        return instance.getGenerator().modPow(exponent, instance.getPrime()).toString(16).padWithZeros(768)
    }

    private fun deriveSharedSecret(privateKey: String, publicKey: String): String {
        val receiverPublic = parseHex(publicKey)
        val senderPrivate = parseHex(privateKey)

        // Both sides reach the same value. With p=23, private keys 6 and 15 give publics 18 and
        // 16, and 16^6 mod 23 = 18^15 mod 23 = 4.
        return receiverPublic.modPow(senderPrivate, this.getPrime()).toString(16).padWithZeros(768)
    }

    private fun getGenerator(): BigInteger {
        return generator
    }

    private fun getPrime(): BigInteger {
        return prime
    }

    /**
     * Returns only private exponents, as unpadded hex. Pass the result to derivePublicKeys to get
     * the public half.
     */
    fun generateKeyPair(): CoreSecurityKey {
        return CoreSecurityKey(
            generatePrivateKey().toString(16),
            generatePrivateKey().toString(16),
            generatePrivateKey().toString(16)
        )
    }

    fun derivePublicKeys(secretKey: CoreSecurityKey): CoreSecurityKey {
        return CoreSecurityKey(
            derivePublicKey(secretKey.keyAgreementFirst),
            derivePublicKey(secretKey.keyAgreementSecond),
            derivePublicKey(secretKey.keyAgreementThird)
        )
    }

    fun deriveSharedKeys(privateKey: CoreSecurityKey, publicKey: CoreSecurityKey?): CoreSecurityKey {
        // A null peer key yields a default CoreSecurityKey instead of an exception.
        return publicKey?.let {
            CoreSecurityKey(
                instance.deriveSharedSecret(privateKey.keyAgreementFirst, publicKey.keyAgreementFirst),
                instance.deriveSharedSecret(privateKey.keyAgreementSecond, publicKey.keyAgreementSecond),
                instance.deriveSharedSecret(privateKey.keyAgreementThird, publicKey.keyAgreementThird)
            )
        } ?: CoreSecurityKey()
    }
}
