// Backend stand-in (see MilaServer): the one registry of endpoints. A path is relative to the base path /1.0/ and
// may hold {name} parts (read with Call.param). Access: TOKEN needs the Authorization header of a live session
// ("401" otherwise); OPEN does not. Default: OPEN for echo, version and public/..., TOKEN for all else.
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Routes {
    /** FILE: a plain download (no signature, no token, no envelope); its handler returns a Raw. */
    public enum Access { OPEN, TOKEN, FILE }

    /** The bytes a FILE route answers with. */
    public static final class Raw {
        final String contentType;
        final byte[] bytes;

        public Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** A success answer with its own envelope message (e.g. "success", which some app calls check) and data. */
    public static final class Reply {
        final String message;
        final Object data;

        public Reply(String message, Object data) {
            this.message = message;
            this.data = data;
        }
    }

    /** Returns the envelope's data (any Gson-serialisable value; null gives {}), or throws ApiError. */
    public interface Handler {
        Object handle(Call call) throws ApiError;
    }

    static final class Route {
        final String method;
        final String path;
        final String[] segments;
        final Access access;
        final Handler handler;

        Route(String method, String path, Access access, Handler handler) {
            this.method = method;
            this.path = path;
            this.segments = path.split("/");
            this.access = access;
            this.handler = handler;
        }
    }

    static final class Match {
        final Route route;
        final Map<String, String> params;

        Match(Route route, Map<String, String> params) {
            this.route = route;
            this.params = params;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    public static Access defaultAccess(String path) {
        return path.equals("echo") || path.equals("version") || path.startsWith("public/") ? Access.OPEN : Access.TOKEN;
    }

    public synchronized Routes add(String method, String path, Access access, Handler handler) {
        String p = trim(path);
        for (Route r : routes) {
            if (r.method.equals(method) && r.path.equals(p)) throw new IllegalStateException("twice: " + method + " " + p);
        }
        routes.add(new Route(method, p, access, handler));
        return this;
    }

    public Routes get(String path, Handler handler) {
        return add("GET", path, defaultAccess(trim(path)), handler);
    }

    public Routes post(String path, Handler handler) {
        return add("POST", path, defaultAccess(trim(path)), handler);
    }

    public Routes put(String path, Handler handler) {
        return add("PUT", path, defaultAccess(trim(path)), handler);
    }

    /** A FILE route: GET without the request security, answered with the handler's Raw bytes. */
    public Routes file(String path, Handler handler) {
        return add("GET", path, Access.FILE, handler);
    }

    public Routes delete(String path, Handler handler) {
        return add("DELETE", path, defaultAccess(trim(path)), handler);
    }

    /** The route for method and path; a literal part beats a {name} part. */
    synchronized Match match(String method, String path) {
        String[] parts = trim(path).split("/");
        Match best = null;
        int bestScore = -1;
        for (Route r : routes) {
            if (!r.method.equals(method) || r.segments.length != parts.length) continue;
            Map<String, String> params = new HashMap<>();
            int score = 0;
            boolean ok = true;
            for (int i = 0; i < parts.length && ok; i++) {
                String seg = r.segments[i];
                String part = decode(parts[i]);
                if (seg.startsWith("{") && seg.endsWith("}")) {
                    params.put(seg.substring(1, seg.length() - 1), part);
                } else if (seg.equals(part)) {
                    score++;
                } else {
                    ok = false;
                }
            }
            if (ok && score > bestScore) {
                best = new Match(r, params);
                bestScore = score;
            }
        }
        return best;
    }

    /** Percent-decoding of one path part ('+' stays '+'). */
    static String decode(String part) {
        return java.net.URLDecoder.decode(part.replace("+", "%2B"), java.nio.charset.StandardCharsets.UTF_8);
    }

    private static String trim(String path) {
        String p = path;
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }
}
