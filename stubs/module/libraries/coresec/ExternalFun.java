// Stand-in for module.libraries.coresec.ExternalFun of the private library module.libraries.coresec (not shipped
// with the sources). Only the members the app calls (request/RequestEncryptor, app/prefs/EncryptedPrefs):
//  - payload / encryptJson / encryptHmacRaw / hashMacUID / encryptionLength: the request encryption and signing
//    of security/merchant/ZalvaLio, keyed with the three agreed Diffie-Hellman secrets (see CoreSecCipher);
//  - preferenceKey / preferenceValueEncrypt / preferenceValueDecrypt: the names and values of EncryptedPrefs,
//    hashed and sealed with a per-install random key (InstallSecrets).
package module.libraries.coresec;

import java.security.GeneralSecurityException;

public class ExternalFun {
    private static final String PREF_KEY_NAME = "prefs";

    public ExternalFun() {
    }

    /** Binds the payload to its determination time (the request timestamp); the result is then sealed by encryptJson. */
    public String payload(String payload, String determinationTime) {
        return CoreSecCipher.wrapPayload(payload, determinationTime);
    }

    /** AES-256-GCM with the request key of (timestamp, imei, imsi, version, agreed secrets). */
    public String encryptJson(String timestamp, String imei, String imsi, String payload,
                              String keyAgreementFirst, String keyAgreementSecond, String keyAgreementThird,
                              String version) {
        return CoreSecCipher.seal(
                new CoreSecCipher.Context(timestamp, imei, imsi, version, keyAgreementFirst, keyAgreementSecond, keyAgreementThird),
                payload);
    }

    /**
     * [0] = hex HMAC-SHA256 of data with the request's signing key; [1] = the harmful-app finding code,
     * empty: this stand-in scans no other apps.
     */
    public String[] encryptHmacRaw(String timestamp, String imei, String imsi, String data,
                                   String keyAgreementFirst, String keyAgreementSecond, String keyAgreementThird,
                                   String version) {
        String signature = CoreSecCipher.sign(
                new CoreSecCipher.Context(timestamp, imei, imsi, version, keyAgreementFirst, keyAgreementSecond, keyAgreementThird),
                data);
        return new String[]{signature, ""};
    }

    /** The identifier of the signing scheme, appended to every signed text. */
    public String hashMacUID() {
        return CoreSecCipher.macUid();
    }

    /** Key length in bits of the request cipher. */
    public int encryptionLength() {
        return CoreSecCipher.KEY_BITS;
    }

    /** Stored name of a preference: hex HMAC-SHA256 of the name with the install's preference key. */
    public String preferenceKey(String key) {
        return CoreSecCipher.hex(CoreSecCipher.hmac(prefKey("name"), CoreSecCipher.utf8(key == null ? "" : key)));
    }

    /** Stored value: AES-256-GCM sealed with the install's preference key, bound to the preference name. */
    public String preferenceValueEncrypt(String value, String key) {
        return CoreSecCipher.sealWithKey(prefKey("value"), prefAad(key), value);
    }

    /** The plain value, or "" when the stored text does not open with this install's key (lost key, other name). */
    public String preferenceValueDecrypt(String data, String key) {
        try {
            return CoreSecCipher.openWithKey(prefKey("value"), prefAad(key), data);
        } catch (GeneralSecurityException | RuntimeException e) {
            return "";
        }
    }

    private static byte[] prefKey(String purpose) {
        return CoreSecCipher.hmac(InstallSecrets.get(PREF_KEY_NAME),
                CoreSecCipher.utf8(CoreSecCipher.SCHEME + "/pref-" + purpose));
    }

    private static byte[] prefAad(String key) {
        return CoreSecCipher.fields(CoreSecCipher.SCHEME + "/pref", key);
    }
}
