// Backend stand-in (replacement of the app's server, see MilaServer): all server state, in memory, seeded from
// stubs/server/seed.json. Users, login sessions (access tokens), the keys agreed with each device (echo), pending OTP
// logins, feature flags and server settings live here; other areas keep their own state object through area(..).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public final class State {
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Server settings; tests may change them at run time (e.g. minAppVersion to force an update). */
    public static final class Settings {
        /** Lowest appVersion header the version check accepts; lower gets status "100" (forced update). */
        public volatile String minAppVersion = "1.0.0";
        /** Reported by POST version. */
        public volatile String latestAppVersion = "1.16.0";
        public volatile int otpLength = 6;
        /** OTPs one pending login may send (generate + resends); more gets "1906". */
        public volatile int maxOtpRequest = 3;
        /** Wrong OTP entries before the pending login is dropped ("1909"). */
        public volatile int maxOtpWrong = 3;
        public volatile long otpTtlMillis = 120_000;
        /** Lifetime of a pending OTP login; after it "1911". */
        public volatile long otpSessionMillis = 600_000;
    }

    public static final class User {
        public final int userId;
        public final String username;
        public volatile String password;
        public final String name;
        public final String email;
        public final String msisdn;
        public final int roleId;
        public final String roleName;
        public final String roleDescription;
        public final int merchantId;
        public final String shortCode;
        /** 3 = new user who must change the password. */
        public volatile int status;
        public final int settlementOnId;
        /** The transaction PIN, null while the user has none. */
        public volatile String pin;
        public final boolean otpRequired;
        public volatile boolean disabled;
        public final Map<String, Boolean> flags = new LinkedHashMap<>();
        /** The user's whole seed entry, for fields other areas need (merchant info, balance...). */
        public final JsonObject seed;

        User(JsonObject o) {
            seed = o;
            userId = o.get("userId").getAsInt();
            username = o.get("username").getAsString();
            password = o.get("password").getAsString();
            name = str(o, "name", username);
            email = str(o, "email", "");
            msisdn = str(o, "msisdn", "");
            roleId = o.has("roleId") ? o.get("roleId").getAsInt() : 6;
            roleName = str(o, "roleName", "");
            roleDescription = str(o, "roleDescription", "");
            merchantId = o.has("merchantId") ? o.get("merchantId").getAsInt() : 0;
            shortCode = str(o, "shortCode", "");
            status = o.has("status") ? o.get("status").getAsInt() : 1;
            settlementOnId = o.has("settlementOnId") ? o.get("settlementOnId").getAsInt() : 1;
            pin = o.has("pin") && !o.get("pin").isJsonNull() ? o.get("pin").getAsString() : null;
            otpRequired = o.has("otpRequired") && o.get("otpRequired").getAsBoolean();
            disabled = o.has("disabled") && o.get("disabled").getAsBoolean();
        }

        public boolean hasPin() {
            return pin != null;
        }
    }

    public static final class Session {
        public final String accessToken;
        public final String refreshToken;
        public final User user;
        public final String deviceId;
        public final long createdAt = System.currentTimeMillis();

        Session(String accessToken, String refreshToken, User user, String deviceId) {
            this.accessToken = accessToken;
            this.refreshToken = refreshToken;
            this.user = user;
            this.deviceId = deviceId;
        }
    }

    /** What one device agreed in POST echo: the three shared secrets and its install credential. */
    public static final class DeviceKeys {
        public final String deviceId, imsi, k1, k2, k3, credential;
        public final long agreedAt = System.currentTimeMillis();

        DeviceKeys(String deviceId, String imsi, String k1, String k2, String k3, String credential) {
            this.deviceId = deviceId;
            this.imsi = imsi;
            this.k1 = k1;
            this.k2 = k2;
            this.k3 = k3;
            this.credential = credential;
        }
    }

    /** A password login of an OTP user that waits for its OTP (one per device). */
    public static final class PendingOtp {
        public final User user;
        public final String deviceId;
        public final long startedAt = System.currentTimeMillis();
        public String code;
        public long codeExpiresAt;
        public int sent;
        public int wrong;

        PendingOtp(User user, String deviceId) {
            this.user = user;
            this.deviceId = deviceId;
        }
    }

    /**
     * One money movement of a merchant (a PPOB purchase, cash-in, merchant payment, income...), kept in
     * transactions(merchantId) oldest first. info holds the receipt rows as the inquiry/confirm envelope carries them
     * ([{type,label,description,icon,theme,rows:[{type,key,value,icon,theme}]}]).
     */
    public static final class Transaction {
        public final int merchantId;
        public final String receiptNumber;
        public final String invoiceID;
        public final int transactionType;
        public final String productCode;
        public final String productName;
        public final String customerNumber;
        public final long amount;
        public final long totalAmount;
        /** Completed, Pending or Failed. */
        public volatile String status;
        public final long createdAt = System.currentTimeMillis();
        public final com.google.gson.JsonArray info;

        public Transaction(int merchantId, String receiptNumber, String invoiceID, int transactionType, String productCode,
                           String productName, String customerNumber, long amount, long totalAmount, String status,
                           com.google.gson.JsonArray info) {
            this.merchantId = merchantId;
            this.receiptNumber = receiptNumber;
            this.invoiceID = invoiceID;
            this.transactionType = transactionType;
            this.productCode = productCode;
            this.productName = productName;
            this.customerNumber = customerNumber;
            this.amount = amount;
            this.totalAmount = totalAmount;
            this.status = status;
            this.info = info;
        }
    }

    public final Settings settings = new Settings();
    /** The whole seed file; other areas read their own sections from it. */
    public final JsonObject seed;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, DeviceKeys> devices = new HashMap<>();
    private final Map<String, PendingOtp> pendingOtp = new HashMap<>();
    private final Map<Class<?>, Object> areas = new HashMap<>();
    private final Map<Integer, Long> deposits = new HashMap<>();
    private final Map<Integer, List<Transaction>> transactions = new HashMap<>();

    public State(JsonObject seed) {
        this.seed = seed == null ? new JsonObject() : seed;
        JsonObject s = this.seed.has("settings") ? this.seed.getAsJsonObject("settings") : new JsonObject();
        settings.minAppVersion = System.getProperty("mila.server.minAppVersion", str(s, "minAppVersion", settings.minAppVersion));
        settings.latestAppVersion = str(s, "latestAppVersion", settings.latestAppVersion);
        if (s.has("otpLength")) settings.otpLength = s.get("otpLength").getAsInt();
        if (s.has("maxOtpRequest")) settings.maxOtpRequest = s.get("maxOtpRequest").getAsInt();
        if (s.has("maxOtpWrong")) settings.maxOtpWrong = s.get("maxOtpWrong").getAsInt();
        if (s.has("otpTtlSeconds")) settings.otpTtlMillis = s.get("otpTtlSeconds").getAsLong() * 1000;
        if (s.has("otpSessionSeconds")) settings.otpSessionMillis = s.get("otpSessionSeconds").getAsLong() * 1000;
        JsonObject defaultFlags = this.seed.has("flags") ? this.seed.getAsJsonObject("flags") : new JsonObject();
        if (this.seed.has("users")) {
            for (JsonElement e : this.seed.getAsJsonArray("users")) {
                User user = new User(e.getAsJsonObject());
                defaultFlags.entrySet().forEach(f -> user.flags.put(f.getKey(), f.getValue().getAsBoolean()));
                if (user.seed.has("flags")) {
                    user.seed.getAsJsonObject("flags").entrySet().forEach(f -> user.flags.put(f.getKey(), f.getValue().getAsBoolean()));
                }
                users.put(user.username.toLowerCase(), user);
            }
        }
    }

    /**
     * The seed file: the system property mila.server.seed (a path), else the class path resource
     * /server/seed.json, else stubs/server/seed.json below the working folder or one of its parents.
     */
    public static JsonObject loadSeed() throws IOException {
        String path = System.getProperty("mila.server.seed");
        if (path != null && !path.isEmpty()) return parse(Files.readAllBytes(new File(path).toPath()));
        try (InputStream in = State.class.getResourceAsStream("/server/seed.json")) {
            if (in != null) {
                try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    return JsonParser.parseReader(reader).getAsJsonObject();
                }
            }
        }
        for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File file = new File(dir, "stubs/server/seed.json");
            if (file.isFile()) return parse(Files.readAllBytes(file.toPath()));
        }
        throw new IOException("seed.json not found (set -Dmila.server.seed=<path>)");
    }

    private static JsonObject parse(byte[] bytes) {
        return JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    // ---- users and sessions ----

    public synchronized User user(String username) {
        return username == null ? null : users.get(username.trim().toLowerCase());
    }

    public synchronized User userById(int userId) {
        for (User u : users.values()) if (u.userId == userId) return u;
        return null;
    }

    public synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    /** Adds a user (a registration's new account) or replaces the one of the same username. */
    public synchronized void putUser(User user) {
        users.put(user.username.toLowerCase(), user);
    }

    /** Removes a user (an account that got a new username) and ends its sessions. */
    public synchronized void removeUser(User user) {
        users.remove(user.username.toLowerCase());
        sessions.values().removeIf(s -> s.user == user);
    }

    /** A new user built from a seed-style entry (userId, username, password, name, email, msisdn, roleId, merchantId...). */
    public static User newUser(JsonObject entry) {
        return new User(entry);
    }

    public synchronized Session newSession(User user, String deviceId) {
        Session session = new Session(token(), token(), user, deviceId);
        sessions.put(session.accessToken, session);
        return session;
    }

    public synchronized Session session(String accessToken) {
        return accessToken == null ? null : sessions.get(accessToken.trim());
    }

    public synchronized void endSession(String accessToken) {
        if (accessToken != null) sessions.remove(accessToken.trim());
    }

    // ---- agreed keys ----

    public synchronized void putDevice(String deviceId, String imsi, String k1, String k2, String k3, String credential) {
        devices.put(deviceId, new DeviceKeys(deviceId, imsi, k1, k2, k3, credential));
    }

    public synchronized DeviceKeys device(String deviceId) {
        return deviceId == null ? null : devices.get(deviceId);
    }

    /** Forgets the keys of a device, so its next request gets "406" and the app agrees new keys. */
    public synchronized void dropDevice(String deviceId) {
        devices.remove(deviceId);
    }

    // ---- OTP logins ----

    public synchronized PendingOtp beginOtpLogin(User user, String deviceId) {
        PendingOtp pending = new PendingOtp(user, deviceId);
        pendingOtp.put(deviceId, pending);
        return pending;
    }

    /** The device's pending OTP login, or null when there is none or it has run out. */
    public synchronized PendingOtp pendingOtp(String deviceId) {
        PendingOtp p = deviceId == null ? null : pendingOtp.get(deviceId);
        if (p != null && System.currentTimeMillis() - p.startedAt > settings.otpSessionMillis) {
            pendingOtp.remove(deviceId);
            return null;
        }
        return p;
    }

    public synchronized void endOtpLogin(String deviceId) {
        pendingOtp.remove(deviceId);
    }

    // ---- money: deposit balances and transactions of each merchant (PPOB, QR, HISTORY) ----

    /** The merchant's deposit balance; starts at the user's seed "depositBalance" (0 when absent). */
    public synchronized long deposit(int merchantId) {
        return deposits.computeIfAbsent(merchantId, id -> {
            for (User u : users.values()) {
                if (u.merchantId == id && u.seed.has("depositBalance")) return u.seed.get("depositBalance").getAsLong();
            }
            return 0L;
        });
    }

    /** Takes amount from the deposit; false (and nothing taken) when the deposit is smaller. */
    public synchronized boolean debit(int merchantId, long amount) {
        long balance = deposit(merchantId);
        if (amount > balance) return false;
        deposits.put(merchantId, balance - amount);
        return true;
    }

    public synchronized void credit(int merchantId, long amount) {
        deposits.put(merchantId, deposit(merchantId) + amount);
    }

    public synchronized void addTransaction(Transaction trx) {
        transactions.computeIfAbsent(trx.merchantId, id -> new ArrayList<>()).add(trx);
    }

    /** A copy of the merchant's transactions, oldest first. */
    public synchronized List<Transaction> transactions(int merchantId) {
        return new ArrayList<>(transactions.getOrDefault(merchantId, new ArrayList<>()));
    }

    /** Takes the merchant's transaction with this receipt number out of the history; false when there is none. */
    public synchronized boolean removeTransaction(int merchantId, String receiptNumber) {
        return transactions.getOrDefault(merchantId, new ArrayList<>()).removeIf(t -> t.receiptNumber.equals(receiptNumber));
    }

    /** The merchant's transaction with this receipt number or invoice id, or null. */
    public synchronized Transaction transaction(int merchantId, String receiptOrInvoice) {
        for (Transaction t : transactions.getOrDefault(merchantId, new ArrayList<>())) {
            if (t.receiptNumber.equals(receiptOrInvoice) || t.invoiceID.equals(receiptOrInvoice)) return t;
        }
        return null;
    }

    // ---- other areas ----

    /** The state object of an area, created on first use. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T area(Class<T> type, Supplier<T> create) {
        return (T) areas.computeIfAbsent(type, k -> create.get());
    }

    // ---- helpers ----

    public static String token() {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    public static String digits(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) sb.append((char) ('0' + RANDOM.nextInt(10)));
        return sb.toString();
    }

    public static void log(String line) {
        System.out.println("[mila-server] " + line);
        System.out.flush();
    }

    static String str(JsonObject o, String name, String fallback) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : fallback;
    }
}
