// Backend stand-in (see MilaServer): one request as a handler sees it, after MilaServer has verified and opened it:
// the plain JSON body, path {params}, query, headers, the caller's session (TOKEN routes) and the server state.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class Call {
    public final String method;
    public final String path;
    public final Map<String, String> params;
    /** Query values by name, in order (a name may repeat). */
    public final Map<String, List<String>> query;
    public final Headers headers;
    /** The opened request body (JsonNull for an empty body). */
    public final JsonElement body;
    public final State state;
    /** The live session of the Authorization header, or null (always set on TOKEN routes). */
    public final State.Session session;
    /** The install credential found in the sealed body (see module.libraries.coresec.CredentialKey), or null. */
    public final String credential;

    Call(String method, String path, Map<String, String> params, Map<String, List<String>> query, Headers headers,
         JsonElement body, State state, State.Session session, String credential) {
        this.method = method;
        this.path = path;
        this.params = params;
        this.query = query;
        this.headers = headers;
        this.body = body == null ? JsonNull.INSTANCE : body;
        this.state = state;
        this.session = session;
        this.credential = credential;
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    public String deviceId() {
        return header("deviceId");
    }

    public String param(String name) {
        return params.get(name);
    }

    /** The first value of a query parameter, or null. */
    public String query(String name) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** All values of a query parameter (empty when absent). */
    public List<String> queryAll(String name) {
        return query.getOrDefault(name, Collections.emptyList());
    }

    /** The logged-in user; "401" when the request carries no live session. */
    public State.User user() throws ApiError {
        if (session == null) throw new ApiError("401", "Sesi berakhir, silakan masuk kembali");
        return session.user;
    }

    /** The body as a JSON object ({} when it is empty or not an object). */
    public JsonObject json() {
        return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    /** A string field of the body, or null when absent or null. */
    public String str(String name) {
        JsonElement e = json().get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A string field that must be present and not blank; "400" otherwise. */
    public String required(String name) throws ApiError {
        String value = str(name);
        if (value == null || value.trim().isEmpty()) throw new ApiError("400", name + " wajib diisi");
        return value;
    }

    public Integer integer(String name) throws ApiError {
        Long value = longValue(name);
        return value == null ? null : value.intValue();
    }

    public Long longValue(String name) throws ApiError {
        JsonElement e = json().get(name);
        if (e == null || e.isJsonNull()) return null;
        try {
            return e.getAsLong();
        } catch (RuntimeException ex) {
            throw new ApiError("400", name + " bukan angka");
        }
    }

    public Boolean bool(String name) {
        JsonElement e = json().get(name);
        return e == null || e.isJsonNull() ? null : e.getAsBoolean();
    }
}
