// Backend stand-in: replacement of the app's server (the app's base URL is https://api.example/1.0/), on the JDK's
// com.sun.net.httpserver and Gson. It serves the base path /1.0/, answers every request with the envelope
// {status, message, data} (status "00" = success), checks the request encryption and signature the app's
// interceptors apply (RequestSecurity, "406" on mismatch) and the Authorization header (raw access token, "401").
// Endpoints come from the areas in AREAS; state lives in State (seeded from stubs/server/seed.json).
// Start: java -cp <app classes + gson + kotlin-stdlib> server.MilaServer [port]  (or -Dmila.server.port; default 8089;
// host from -Dmila.server.host, default localhost). In tests: new MilaServer().start(0) returns the bound port.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class MilaServer {
    public static final String BASE_PATH = "/1.0/";
    public static final int DEFAULT_PORT = 8089;

    /** Every part of the API; add an area here to serve its endpoints. */
    private static final Area[] AREAS = {
            new SecurityArea(),
            new AuthArea(),
            new FlagArea(),
            new HomeArea(),
            new UserArea(),
            new PpobArea(),
            new TrxArea(),
            new QrArea(),
            new PayMerchantArea(),
            new HistoryArea(),
            new InboxArea(),
            new FaqArea(),
            new WebArea(),
            new PosArea(),
            new DeliveryArea(),
            new ExpenseArea(),
    };

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final State state;
    private final Routes routes = new Routes();
    private final String host;
    private HttpServer http;
    private ExecutorService pool;

    /** A server with a fresh state from the seed file (see State.loadSeed). */
    public MilaServer() throws IOException {
        this(new State(State.loadSeed()));
    }

    public MilaServer(State state) {
        this.state = state;
        this.host = System.getProperty("mila.server.host", "localhost");
        for (Area area : AREAS) area.register(routes, state);
    }

    public State state() {
        return state;
    }

    public Routes routes() {
        return routes;
    }

    /** Binds host:port (0 = a free port) and serves; returns the bound port. */
    public synchronized int start(int port) throws IOException {
        if (http != null) return port();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(host), port), 0);
        AtomicInteger n = new AtomicInteger();
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "mila-server-" + n.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        State.log("listening on " + baseUrl());
        return port();
    }

    public synchronized int port() {
        return http == null ? -1 : http.getAddress().getPort();
    }

    /** The URL to give the app as its base URL, e.g. http://localhost:8089/1.0/ */
    public String baseUrl() {
        return "http://" + host + ":" + port() + BASE_PATH;
    }

    public synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        pool.shutdownNow();
        http = null;
        pool = null;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("mila.server.port", DEFAULT_PORT);
        MilaServer server = new MilaServer();
        server.start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        for (State.User u : server.state.users()) {
            State.log("user " + u.username + " roleId " + u.roleId + (u.otpRequired ? " (OTP login)" : ""));
        }
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            server.stop();
        }
    }

    // ---- request handling ----

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String rawPath = exchange.getRequestURI().getRawPath();
        int http = 200;
        Map<String, Object> envelope;
        try {
            byte[] bytes = exchange.getRequestBody().readAllBytes();
            if (!rawPath.startsWith(BASE_PATH)) throw new ApiError("404", "Tidak ditemukan");
            String path = rawPath.substring(BASE_PATH.length());
            while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
            Routes.Match match = routes.match(method, path);
            if (match == null) throw new ApiError("404", "Tidak ditemukan");
            if (match.route.access == Routes.Access.FILE) {
                Routes.Raw raw = (Routes.Raw) match.route.handler.handle(new Call(method, path, match.params,
                        query(exchange.getRequestURI().getRawQuery()), exchange.getRequestHeaders(), null, state, null, null));
                State.log(method + " " + rawPath + " -> " + raw.bytes.length + " bytes");
                exchange.getResponseHeaders().set("Content-Type", raw.contentType);
                exchange.sendResponseHeaders(200, raw.bytes.length);
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(raw.bytes);
                }
                return;
            }

            RequestSecurity.Opened opened = RequestSecurity.open(state, match.route.path, exchange.getRequestHeaders(),
                    new String(bytes, StandardCharsets.UTF_8));
            JsonElement body = JsonNull.INSTANCE;
            if (!opened.body.trim().isEmpty()) {
                try {
                    body = JsonParser.parseString(opened.body);
                } catch (RuntimeException e) {
                    throw new ApiError("400", "Isi permintaan bukan JSON");
                }
            }
            State.Session session = state.session(exchange.getRequestHeaders().getFirst("Authorization"));
            if (match.route.access == Routes.Access.TOKEN && session == null) {
                throw new ApiError("401", "Sesi berakhir, silakan masuk kembali");
            }
            Call call = new Call(method, path, match.params, query(exchange.getRequestURI().getRawQuery()),
                    exchange.getRequestHeaders(), body, state, session, opened.credential);
            Object data = match.route.handler.handle(call);
            envelope = data instanceof Routes.Reply ? envelope("00", ((Routes.Reply) data).message, ((Routes.Reply) data).data)
                    : envelope("00", "Sukses", data == null ? new JsonObject() : data);
        } catch (ApiError e) {
            if (e.status.equals("404")) http = 404;
            envelope = envelope(e.status, e.getMessage(), e.data);
        } catch (RuntimeException e) {
            e.printStackTrace();
            http = 500;
            envelope = envelope("99", "Terjadi kesalahan pada server", null);
        }
        State.log(method + " " + rawPath + " -> " + envelope.get("status"));
        byte[] out = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(http, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, Object> envelope(String status, String message, Object data) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("status", status);
        envelope.put("message", message);
        envelope.put("data", data);
        return envelope;
    }

    private static Map<String, List<String>> query(String rawQuery) {
        Map<String, List<String>> query = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) return query;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String name = java.net.URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            query.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
        return query;
    }
}
