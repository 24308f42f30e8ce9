// Backend stand-in (see MilaServer): the server side of the app's request encryption (security/merchant/ZalvaLio +
// network/interceptor/EncryptingInterceptor + request/RequestEncryptor, with the coresec stand-in in
// stubs/module/libraries/coresec). Every request carries the headers timestamp, raw (signature), deviceId, imsi and
// appVersion; a request with a body sends {"thomas","putu","tayo"} =
//   seal(payload(raw, timestamp)), seal(raw), seal(raw + install credential).
// The keys are the ones agreed with the device in POST echo (empty for echo itself). Any mismatch is status "406",
// which makes the app agree new keys.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import java.security.GeneralSecurityException;
import module.libraries.coresec.CoreSecCipher;

final class RequestSecurity {
    static final String KEY_AGREEMENT_PATH = "echo";

    /** An opened request: the plain body text and the install credential found in it (null for an empty body). */
    static final class Opened {
        final String body;
        final String credential;

        Opened(String body, String credential) {
            this.body = body;
            this.credential = credential;
        }
    }

    private RequestSecurity() {
    }

    static Opened open(State state, String path, Headers headers, String body) throws ApiError {
        String timestamp = headers.getFirst("timestamp");
        String signature = headers.getFirst("raw");
        String deviceId = headers.getFirst("deviceId");
        if (isBlank(timestamp) || isBlank(signature) || isBlank(deviceId)) {
            throw new ApiError("406", "Permintaan tidak bertanda tangan", "406");
        }
        boolean agreement = path.equals(KEY_AGREEMENT_PATH);
        State.DeviceKeys keys = agreement ? null : state.device(deviceId);
        if (!agreement && keys == null) throw new ApiError("406", "Kunci keamanan belum disepakati", "406");
        CoreSecCipher.Context ctx = new CoreSecCipher.Context(timestamp, deviceId, headers.getFirst("imsi"),
                headers.getFirst("appVersion"),
                keys == null ? "" : keys.k1, keys == null ? "" : keys.k2, keys == null ? "" : keys.k3);
        if (!CoreSecCipher.verify(ctx, body + timestamp + CoreSecCipher.macUid(), signature)) {
            throw new ApiError("406", "Tanda tangan tidak cocok", "406");
        }
        if (body.trim().isEmpty()) return new Opened("", null);

        String plain, credential;
        try {
            JsonObject sealed = JsonParser.parseString(body).getAsJsonObject();
            plain = CoreSecCipher.open(ctx, field(sealed, "putu"));
            String timed = CoreSecCipher.unwrapPayload(CoreSecCipher.open(ctx, field(sealed, "thomas")), timestamp);
            String withCredential = CoreSecCipher.open(ctx, field(sealed, "tayo"));
            if (!timed.equals(plain) || !withCredential.startsWith(plain)) throw new GeneralSecurityException("copies differ");
            credential = withCredential.substring(plain.length());
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new ApiError("406", "Isi permintaan tidak dapat dibuka", "406");
        }
        if (credential.isEmpty() || (!agreement && !credential.equals(keys.credential))) {
            throw new ApiError("406", "Kredensial aplikasi tidak cocok", "406");
        }
        return new Opened(plain, credential);
    }

    private static String field(JsonObject o, String name) throws GeneralSecurityException {
        JsonElement e = o.get(name);
        if (e == null || !e.isJsonPrimitive()) throw new GeneralSecurityException("missing " + name);
        return e.getAsString();
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
