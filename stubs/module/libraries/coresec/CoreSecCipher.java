// Stand-in part of the private library module.libraries.coresec (not shipped with the sources): the request
// cipher behind ExternalFun, also used by the backend stand-in (stubs/server) to open and verify what the app sends.
// Own design on the JDK (javax.crypto), holding no key:
//  - root      = SHA-256(fields("coresec-1/root", k1, k2, k3)), k1..k3 = the three agreed Diffie-Hellman secrets
//                (hex text as KeyExchange stores them; all empty before the agreement, so the echo request that
//                carries the public keys is sealed with a key anyone can derive: it holds only public values).
//  - per request keys: HMAC-SHA256(root, fields("coresec-1/enc" or "/mac", imei, imsi, version, timestamp)).
//  - seal      = base64(iv[12] || AES-256-GCM(encKey, text, aad = fields("coresec-1/aad", imei, imsi, version, timestamp))).
//  - signature = hex HMAC-SHA256(macKey, text).
//  - payload wrap (keyless, binds a text to its time): base64(fields(time, hex SHA-256(fields(tag, time, text)), text)).
// fields(..) = each part as 4-byte big-endian length + UTF-8 bytes.
package module.libraries.coresec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CoreSecCipher {
    public static final String SCHEME = "coresec-1";
    public static final int KEY_BITS = 256;
    private static final int IV_BYTES = 12;
    private static final int TAG_BITS = 128;
    private static final SecureRandom RANDOM = new SecureRandom();

    private CoreSecCipher() {
    }

    /** Everything a request key depends on: the device values, the app version, the request time and the agreed secrets. */
    public static final class Context {
        final String timestamp, imei, imsi, version, k1, k2, k3;

        public Context(String timestamp, String imei, String imsi, String version, String k1, String k2, String k3) {
            this.timestamp = orEmpty(timestamp);
            this.imei = orEmpty(imei);
            this.imsi = orEmpty(imsi);
            this.version = orEmpty(version);
            this.k1 = orEmpty(k1);
            this.k2 = orEmpty(k2);
            this.k3 = orEmpty(k3);
        }

        byte[] key(String purpose) {
            byte[] root = sha256(fields(SCHEME + "/root", k1, k2, k3));
            return hmac(root, fields(SCHEME + "/" + purpose, imei, imsi, version, timestamp));
        }

        byte[] aad() {
            return fields(SCHEME + "/aad", imei, imsi, version, timestamp);
        }
    }

    public static String seal(Context ctx, String text) {
        return sealWithKey(ctx.key("enc"), ctx.aad(), text);
    }

    public static String open(Context ctx, String sealed) throws GeneralSecurityException {
        return openWithKey(ctx.key("enc"), ctx.aad(), sealed);
    }

    public static String sign(Context ctx, String text) {
        return hex(hmac(ctx.key("mac"), utf8(text)));
    }

    public static boolean verify(Context ctx, String text, String signature) {
        if (signature == null) return false;
        return MessageDigest.isEqual(utf8(sign(ctx, text)), utf8(signature.trim().toLowerCase()));
    }

    /** The identifier of this signing scheme; the app appends it to every signed text. */
    public static String macUid() {
        return hex(sha256(utf8(SCHEME + "/mac-uid/HmacSHA256/AES-" + KEY_BITS + "-GCM")));
    }

    public static String wrapPayload(String text, String time) {
        String t = orEmpty(time);
        String digest = hex(sha256(fields(SCHEME + "/payload", t, orEmpty(text))));
        return Base64.getEncoder().encodeToString(fields(t, digest, orEmpty(text)));
    }

    /** Returns the wrapped text when it was wrapped at expectedTime and is intact; throws otherwise. */
    public static String unwrapPayload(String wrapped, String expectedTime) throws GeneralSecurityException {
        List<String> parts;
        try {
            parts = parseFields(Base64.getDecoder().decode(wrapped));
        } catch (IllegalArgumentException e) {
            throw new GeneralSecurityException("payload is not wrapped", e);
        }
        if (parts.size() != 3) throw new GeneralSecurityException("payload is not wrapped");
        String time = parts.get(0), digest = parts.get(1), text = parts.get(2);
        if (!time.equals(orEmpty(expectedTime))) throw new GeneralSecurityException("payload time differs");
        String expected = hex(sha256(fields(SCHEME + "/payload", time, text)));
        if (!MessageDigest.isEqual(utf8(expected), utf8(digest))) throw new GeneralSecurityException("payload digest differs");
        return text;
    }

    // ---- building blocks (also used for the preference store) ----

    static String sealWithKey(byte[] key, byte[] aad, String text) {
        try {
            byte[] iv = new byte[IV_BYTES];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(TAG_BITS, iv));
            cipher.updateAAD(aad);
            byte[] sealed = cipher.doFinal(utf8(orEmpty(text)));
            return Base64.getEncoder().encodeToString(ByteBuffer.allocate(iv.length + sealed.length).put(iv).put(sealed).array());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("AES-GCM is not available", e);
        }
    }

    static String openWithKey(byte[] key, byte[] aad, String sealed) throws GeneralSecurityException {
        byte[] all;
        try {
            all = Base64.getDecoder().decode(sealed == null ? "" : sealed.trim());
        } catch (IllegalArgumentException e) {
            throw new GeneralSecurityException("not base64", e);
        }
        if (all.length < IV_BYTES + TAG_BITS / 8) throw new GeneralSecurityException("sealed text too short");
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(TAG_BITS, all, 0, IV_BYTES));
        cipher.updateAAD(aad);
        return new String(cipher.doFinal(all, IV_BYTES, all.length - IV_BYTES), StandardCharsets.UTF_8);
    }

    static byte[] hmac(byte[] key, byte[] message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(message);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("HmacSHA256 is not available", e);
        }
    }

    static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("SHA-256 is not available", e);
        }
    }

    static byte[] fields(String... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (String part : parts) {
            byte[] bytes = utf8(orEmpty(part));
            out.write(bytes.length >>> 24);
            out.write(bytes.length >>> 16);
            out.write(bytes.length >>> 8);
            out.write(bytes.length);
            out.write(bytes, 0, bytes.length);
        }
        return out.toByteArray();
    }

    private static List<String> parseFields(byte[] data) throws GeneralSecurityException {
        List<String> parts = new ArrayList<>();
        ByteBuffer buffer = ByteBuffer.wrap(data);
        while (buffer.remaining() > 0) {
            if (buffer.remaining() < 4) throw new GeneralSecurityException("bad field length");
            int length = buffer.getInt();
            if (length < 0 || length > buffer.remaining()) throw new GeneralSecurityException("bad field length");
            byte[] bytes = new byte[length];
            buffer.get(bytes);
            parts.add(new String(bytes, StandardCharsets.UTF_8));
        }
        return parts;
    }

    static byte[] utf8(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        return sb.toString();
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
