// Backend stand-in (see MilaServer): version check, log in / log out and the OTP login
// (module/domain/auth/datasource/remote/AuthApiService):
//  POST version {run}            -> {version}; "100" (forced update) when the appVersion header is below settings.minAppVersion
//  POST active/login {username,password} -> {accessToken,refreshToken,role,user,otp}; for an OTP user no token yet
//                                   ("otp": true) and an OTP login waits for this device; "02" unknown user,
//                                   "03" wrong password, "04" disabled user
//  GET  active/logout            -> ends the session of the Authorization token
//  POST active/otp/generate|resend {msisdn} -> {needOtp,maxOtpRequest,countOtp}; the OTP goes to the server log (the
//                                   SMS stand-in); "1906" too many OTPs, "1911" no pending login
//  POST active/otp {otp}         -> the login data plus {needOtp,maxOtpRequest,countOtp}; "1907" wrong, "1909" too many
//                                   wrong (login dropped), "1910" expired, "1911" no pending login
// Registration and create user (seed "auth": provinces with cities, create-user links):
//  GET  public/merchant/register/validate/msisdn?msisdn= -> {msisdn}; "19" number already used
//  GET  public/reference/province -> [{id,code,name}]; GET public/reference/province/{id}/city -> [{id,code,name,parentId}]
//  POST public/merchant/register {name,email,msisdn,merchantName,merchantAddress,province,city,zipCode} -> {}; stores the
//                                   merchant and sends its create-user link (session id, deep link 1021) to the server log
//  POST active/user/validate {sessionID} -> {stateUser "Create"|"Change"}; "SP009" link expired or used, "SP010" merchant
//                                   inactive, "SP011" no such link
//  POST active/user/submit {sessionID,username,password} -> {}; creates the account (or renames it for "Change");
//                                   "14" username taken
// Forgot password, new flow (one session per request, keyed by sessionID):
//  POST public/forgot/password/username {username} -> {sessionID,verificationType "phoneNumber"|"email"}; "SP001"
//                                   unknown username (try n of 3 in the message), "SP003" too many tries
//  POST public/forgot/password/validate {sessionID,value} -> {sessionID,verificationType,value}; "SP002" wrong e-mail or
//                                   number (try n of 3 in the message), "SP003" too many (session dropped)
//  (The app reads an error's code from the envelope data, so every error of this area carries its code there too.)
//  POST public/forgot/password/otp/generate|resend {sessionID} -> {sessionID,needOtp,maxOtpRequest,countOtp} (OTP to the log)
//  POST public/forgot/password/otp {sessionID,otp} -> {sessionID}; "1907" wrong, "1909" too many, "1910" expired
//  POST public/forgot/password/set/password {sessionID,password} -> {sessionID}; "SP005" same as the old password
//  Any unknown or finished forgot session: "SP006".
// Forgot password, old flow:
//  POST active/forgot/password {username,email} -> {}; sets a temporary password (sent by "e-mail" = the log) and
//                                   marks the user new (status 3), so the next login asks for a new password; "02" no match
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AuthArea implements Area {
    @Override
    public void register(Routes routes, State state) {
        routes.post("version", call -> version(call, state));
        routes.add("POST", "active/login", Routes.Access.OPEN, call -> login(call, state));
        routes.get("active/logout", call -> {
            state.endSession(call.session.accessToken);
            State.log("logout " + call.session.user.username);
            return null;
        });
        routes.add("POST", "active/otp/generate", Routes.Access.OPEN, call -> sendOtp(call, state));
        routes.add("POST", "active/otp/resend", Routes.Access.OPEN, call -> sendOtp(call, state));
        routes.add("POST", "active/otp", Routes.Access.OPEN, call -> validateOtp(call, state));

        Registry registry = state.area(Registry.class, () -> new Registry(state.seed));
        routes.get("public/merchant/register/validate/msisdn", call -> {
            String msisdn = call.query("msisdn");
            if (msisdn == null || msisdn.trim().isEmpty()) throw new ApiError("400", "msisdn wajib diisi", "400");
            registry.checkMsisdnFree(state, msisdn);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("msisdn", normalMsisdn(msisdn));
            return data;
        });
        routes.get("public/reference/province", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject p : registry.provinces) list.add(place(p, null));
            return list;
        });
        routes.get("public/reference/province/{id}/city", call -> {
            JsonObject province = registry.province(call.param("id"));
            if (province == null) throw new ApiError("400", "Provinsi tidak ditemukan", "400");
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement c : province.getAsJsonArray("cities")) list.add(place(c.getAsJsonObject(), province));
            return list;
        });
        routes.post("public/merchant/register", call -> registry.register(call, state));
        routes.add("POST", "active/user/validate", Routes.Access.OPEN, call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("stateUser", registry.link(call.required("sessionID")).username == null ? "Create" : "Change");
            return data;
        });
        routes.add("POST", "active/user/submit", Routes.Access.OPEN, call -> registry.submitUser(call, state));

        routes.post("public/forgot/password/username", call -> registry.forgotUsername(call, state));
        routes.post("public/forgot/password/validate", call -> registry.forgotValidate(call));
        routes.post("public/forgot/password/otp/generate", call -> registry.forgotSendOtp(call, state));
        routes.post("public/forgot/password/otp/resend", call -> registry.forgotSendOtp(call, state));
        routes.post("public/forgot/password/otp", call -> registry.forgotValidateOtp(call, state));
        routes.post("public/forgot/password/set/password", call -> registry.forgotSetPassword(call));
        routes.add("POST", "active/forgot/password", Routes.Access.OPEN, call -> {
            State.User user = state.user(call.required("username"));
            String email = call.required("email");
            if (user == null || !user.email.equalsIgnoreCase(email.trim())) {
                throw new ApiError("02", "Username atau email tidak sesuai", "02");
            }
            String temporary = "Mila" + State.digits(6);
            user.password = temporary;
            user.status = 3;
            State.log("mail to " + user.email + ": password sementara Mila untuk " + user.username + ": " + temporary);
            return null;
        });
    }

    private static Map<String, Object> place(JsonObject o, JsonObject parent) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.get("id").getAsInt());
        m.put("code", State.str(o, "code", ""));
        m.put("name", State.str(o, "name", ""));
        if (parent != null) m.put("parentId", parent.get("id").getAsInt());
        return m;
    }

    /** Registration, create-user links and forgot-password sessions. */
    static final class Registry {
        static final int MAX_WRONG_DATA = 3;
        static final long LINK_MILLIS = 72L * 3600_000;

        final List<JsonObject> provinces = new ArrayList<>();
        final Map<String, Link> links = new HashMap<>();
        final Map<String, Forgot> forgot = new HashMap<>();
        /** Unknown usernames asked per device. */
        final Map<String, Integer> wrongUsernames = new HashMap<>();
        int nextId = 9001;

        static final class Link {
            final String sessionID;
            /** The registration (name, email, msisdn, merchantName, merchantAddress, province, city, zipCode, merchantId). */
            final JsonObject merchant;
            /** The existing account a "Change" link renames; null for a new account. */
            final String username;
            final long expiresAt;
            boolean used;
            boolean inactive;

            Link(String sessionID, JsonObject merchant, String username, long expiresAt) {
                this.sessionID = sessionID;
                this.merchant = merchant;
                this.username = username;
                this.expiresAt = expiresAt;
            }
        }

        static final class Forgot {
            final String sessionID = State.token();
            final State.User user;
            final String verificationType;
            int wrongData;
            boolean validated;
            String code;
            long codeExpiresAt;
            int sent;
            int wrong;
            boolean otpVerified;

            Forgot(State.User user) {
                this.user = user;
                this.verificationType = State.str(user.seed, "verifyBy", user.msisdn.isEmpty() ? "email" : "phoneNumber");
            }
        }

        Registry(JsonObject seed) {
            JsonObject auth = seed.has("auth") ? seed.getAsJsonObject("auth") : new JsonObject();
            if (auth.has("provinces")) auth.getAsJsonArray("provinces").forEach(p -> provinces.add(p.getAsJsonObject()));
            if (auth.has("links")) {
                for (JsonElement e : auth.getAsJsonArray("links")) {
                    JsonObject l = e.getAsJsonObject();
                    long expires = l.has("expired") && l.get("expired").getAsBoolean() ? 0 : System.currentTimeMillis() + LINK_MILLIS;
                    Link link = new Link(l.get("session").getAsString(), l, State.str(l, "username", null), expires);
                    link.inactive = l.has("inactive") && l.get("inactive").getAsBoolean();
                    if (!l.has("merchantId")) l.addProperty("merchantId", nextId++);
                    links.put(link.sessionID, link);
                }
            }
        }

        JsonObject province(String idOrName) {
            for (JsonObject p : provinces) if (matches(p, idOrName)) return p;
            return null;
        }

        static boolean matches(JsonObject place, String idOrName) {
            String v = idOrName == null ? "" : idOrName.trim();
            return v.equals(place.get("id").getAsString()) || v.equalsIgnoreCase(State.str(place, "code", ""))
                    || v.equalsIgnoreCase(State.str(place, "name", ""));
        }

        synchronized void checkMsisdnFree(State state, String msisdn) throws ApiError {
            String n = normalMsisdn(msisdn);
            for (State.User u : state.users()) {
                if (n.equals(normalMsisdn(u.msisdn))) throw new ApiError("19", "Nomor HP sudah digunakan akun lain", "19");
            }
            for (Link l : links.values()) {
                if (n.equals(normalMsisdn(State.str(l.merchant, "msisdn", "")))) {
                    throw new ApiError("19", "Nomor HP sudah digunakan akun lain", "19");
                }
            }
        }

        synchronized Object register(Call call, State state) throws ApiError {
            JsonObject m = new JsonObject();
            for (String f : new String[]{"name", "email", "msisdn", "merchantName", "merchantAddress", "province", "city", "zipCode"}) {
                m.addProperty(f, call.required(f).trim());
            }
            checkMsisdnFree(state, m.get("msisdn").getAsString());
            JsonObject province = province(m.get("province").getAsString());
            if (province == null) throw new ApiError("400", "Provinsi tidak ditemukan", "400");
            JsonObject city = null;
            for (JsonElement c : province.getAsJsonArray("cities")) {
                if (matches(c.getAsJsonObject(), m.get("city").getAsString())) city = c.getAsJsonObject();
            }
            if (city == null) throw new ApiError("400", "Kota tidak ada di provinsi " + State.str(province, "name", ""), "400");
            m.addProperty("msisdn", normalMsisdn(m.get("msisdn").getAsString()));
            m.addProperty("merchantId", nextId++);
            Link link = new Link(State.token(), m, null, System.currentTimeMillis() + LINK_MILLIS);
            links.put(link.sessionID, link);
            State.log("registered merchant " + State.str(m, "merchantName", "") + " (" + State.str(city, "name", "") + ", "
                    + State.str(province, "name", "") + "); mail to " + State.str(m, "email", "")
                    + ": create-user link, deep link 1021 session " + link.sessionID);
            return null;
        }

        /** The link of a create-user session, usable; SP011 unknown, SP009 expired or used, SP010 inactive. */
        synchronized Link link(String sessionID) throws ApiError {
            Link link = links.get(sessionID.trim());
            if (link == null) throw new ApiError("SP011", "Tautan tidak ditemukan", "SP011");
            if (link.used || System.currentTimeMillis() > link.expiresAt) throw new ApiError("SP009", "Tautan sudah kedaluwarsa", "SP009");
            if (link.inactive) throw new ApiError("SP010", "Akun merchant tidak aktif", "SP010");
            return link;
        }

        synchronized Object submitUser(Call call, State state) throws ApiError {
            Link link = link(call.required("sessionID"));
            String username = call.required("username").trim();
            String password = call.required("password");
            if (password.length() < 8 || password.length() > 20) throw new ApiError("400", "Password 8 sampai 20 karakter", "400");
            State.User taken = state.user(username);
            if (taken != null && !taken.username.equalsIgnoreCase(String.valueOf(link.username))) {
                throw new ApiError("14", "Username sudah digunakan", "14");
            }
            JsonObject entry;
            State.User old = link.username == null ? null : state.user(link.username);
            if (old != null) {
                entry = old.seed.deepCopy();
            } else {
                JsonObject m = link.merchant;
                entry = new JsonObject();
                entry.addProperty("userId", nextId++);
                entry.addProperty("name", State.str(m, "name", username));
                entry.addProperty("email", State.str(m, "email", ""));
                entry.addProperty("msisdn", State.str(m, "msisdn", ""));
                entry.addProperty("roleId", 6);
                entry.addProperty("roleName", "MERCHANT");
                entry.addProperty("roleDescription", "Merchant");
                entry.addProperty("merchantId", m.get("merchantId").getAsInt());
                entry.addProperty("shortCode", "MRC" + m.get("merchantId").getAsInt());
                entry.addProperty("merchantName", State.str(m, "merchantName", ""));
                entry.addProperty("status", 1);
            }
            entry.addProperty("username", username);
            entry.addProperty("password", password);
            State.User user = State.newUser(entry);
            if (old != null) {
                user.pin = old.pin;
                synchronized (old.flags) {
                    user.flags.putAll(old.flags);
                }
                state.removeUser(old);
            }
            state.putUser(user);
            link.used = true;
            State.log((old == null ? "created user " : "changed user " + old.username + " to ") + username);
            return null;
        }

        synchronized Object forgotUsername(Call call, State state) throws ApiError {
            String device = String.valueOf(call.deviceId());
            int wrong = wrongUsernames.getOrDefault(device, 0);
            if (wrong >= MAX_WRONG_DATA) throw new ApiError("SP003", "Terlalu banyak percobaan, coba lagi nanti", "SP003");
            State.User user = state.user(call.required("username"));
            if (user == null) {
                wrongUsernames.put(device, ++wrong);
                String code = wrong >= MAX_WRONG_DATA ? "SP003" : "SP001";
                throw new ApiError(code, "Username tidak terdaftar. Percobaan " + wrong + " dari " + MAX_WRONG_DATA + ".", code);
            }
            wrongUsernames.remove(device);
            Forgot f = new Forgot(user);
            forgot.put(f.sessionID, f);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("sessionID", f.sessionID);
            data.put("verificationType", f.verificationType);
            return data;
        }

        private Forgot session(Call call) throws ApiError {
            Forgot f = forgot.get(call.required("sessionID").trim());
            if (f == null) throw new ApiError("SP006", "Sesi lupa password berakhir, silakan ulangi", "SP006");
            return f;
        }

        synchronized Object forgotValidate(Call call) throws ApiError {
            Forgot f = session(call);
            String value = call.required("value").trim();
            boolean ok = f.verificationType.equals("email") ? value.equalsIgnoreCase(f.user.email)
                    : normalMsisdn(value).equals(normalMsisdn(f.user.msisdn));
            if (!ok) {
                f.wrongData++;
                String tries = ". Percobaan " + f.wrongData + " dari " + MAX_WRONG_DATA + ".";
                if (f.wrongData >= MAX_WRONG_DATA) {
                    forgot.remove(f.sessionID);
                    throw new ApiError("SP003", "Terlalu banyak data salah" + tries, "SP003");
                }
                throw new ApiError("SP002", (f.verificationType.equals("email") ? "Email tidak terdaftar" : "Nomor HP tidak terdaftar") + tries, "SP002");
            }
            f.validated = true;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("sessionID", f.sessionID);
            data.put("verificationType", f.verificationType);
            data.put("value", value);
            return data;
        }

        synchronized Object forgotSendOtp(Call call, State state) throws ApiError {
            Forgot f = session(call);
            if (!f.validated) throw new ApiError("SP006", "Data akun belum diverifikasi", "SP006");
            State.Settings settings = state.settings;
            if (f.sent >= settings.maxOtpRequest) throw new ApiError("1906", "Batas permintaan OTP tercapai", "1906");
            f.code = State.digits(settings.otpLength);
            f.codeExpiresAt = System.currentTimeMillis() + settings.otpTtlMillis;
            f.sent++;
            f.wrong = 0;
            State.log((f.verificationType.equals("email") ? "mail to " + f.user.email : "SMS to " + f.user.msisdn)
                    + ": kode OTP lupa password Mila " + f.code);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("sessionID", f.sessionID);
            data.put("needOtp", true);
            data.put("maxOtpRequest", settings.maxOtpRequest);
            data.put("countOtp", f.sent);
            return data;
        }

        synchronized Object forgotValidateOtp(Call call, State state) throws ApiError {
            Forgot f = session(call);
            String otp = call.required("otp").trim();
            if (f.code == null || System.currentTimeMillis() > f.codeExpiresAt) throw new ApiError("1910", "Kode OTP kedaluwarsa", "1910");
            if (!f.code.equals(otp)) {
                f.wrong++;
                if (f.wrong >= state.settings.maxOtpWrong) {
                    forgot.remove(f.sessionID);
                    throw new ApiError("1909", "Terlalu banyak kode OTP salah", "1909");
                }
                throw new ApiError("1907", "Kode OTP salah", "1907");
            }
            f.code = null;
            f.otpVerified = true;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("sessionID", f.sessionID);
            return data;
        }

        synchronized Object forgotSetPassword(Call call) throws ApiError {
            Forgot f = session(call);
            if (!f.otpVerified) throw new ApiError("SP006", "Kode OTP belum diverifikasi", "SP006");
            String password = call.required("password");
            if (password.equals(f.user.password)) throw new ApiError("SP005", "Password tidak dapat digunakan", "SP005");
            f.user.password = password;
            forgot.remove(f.sessionID);
            State.log("password reset for " + f.user.username);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("sessionID", f.sessionID);
            return data;
        }
    }

    private static Object version(Call call, State state) throws ApiError {
        call.required("run");
        String appVersion = call.header("appVersion");
        if (compareVersions(appVersion, state.settings.minAppVersion) < 0) {
            throw new ApiError("100", "Versi aplikasi sudah tidak didukung, silakan perbarui aplikasi", "100");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("version", state.settings.latestAppVersion);
        return data;
    }

    private static Object login(Call call, State state) throws ApiError {
        State.User user = state.user(call.required("username"));
        String password = call.required("password");
        if (user == null) throw new ApiError("02", "Pengguna tidak ditemukan", "02");
        if (user.disabled) throw new ApiError("04", "Akun tidak aktif", "04");
        if (!user.password.equals(password)) throw new ApiError("03", "Username atau password salah", "03");
        if (user.otpRequired) {
            state.beginOtpLogin(user, call.deviceId());
            State.log("login " + user.username + " waits for OTP");
            return loginData(user, null, true);
        }
        State.Session session = state.newSession(user, call.deviceId());
        State.log("login " + user.username);
        return loginData(user, session, false);
    }

    private static Object sendOtp(Call call, State state) throws ApiError {
        String msisdn = call.required("msisdn");
        State.Settings settings = state.settings;
        synchronized (state) {
            State.PendingOtp pending = state.pendingOtp(call.deviceId());
            if (pending == null) throw new ApiError("1911", "Sesi OTP berakhir, silakan masuk kembali", "1911");
            if (!normalMsisdn(msisdn).equals(normalMsisdn(pending.user.msisdn))) {
                throw new ApiError("400", "Nomor ponsel tidak sesuai", "400");
            }
            if (pending.sent >= settings.maxOtpRequest) throw new ApiError("1906", "Batas permintaan OTP tercapai", "1906");
            pending.code = State.digits(settings.otpLength);
            pending.codeExpiresAt = System.currentTimeMillis() + settings.otpTtlMillis;
            pending.sent++;
            pending.wrong = 0;
            State.log("SMS to " + pending.user.msisdn + ": kode OTP Mila " + pending.code);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("needOtp", true);
            data.put("maxOtpRequest", settings.maxOtpRequest);
            data.put("countOtp", pending.sent);
            return data;
        }
    }

    private static Object validateOtp(Call call, State state) throws ApiError {
        String otp = call.required("otp");
        State.Settings settings = state.settings;
        synchronized (state) {
            State.PendingOtp pending = state.pendingOtp(call.deviceId());
            if (pending == null) throw new ApiError("1911", "Sesi OTP berakhir, silakan masuk kembali", "1911");
            if (pending.code == null || System.currentTimeMillis() > pending.codeExpiresAt) {
                throw new ApiError("1910", "Kode OTP kedaluwarsa", "1910");
            }
            if (!pending.code.equals(otp.trim())) {
                pending.wrong++;
                if (pending.wrong >= settings.maxOtpWrong) {
                    state.endOtpLogin(call.deviceId());
                    throw new ApiError("1909", "Terlalu banyak kode OTP salah", "1909");
                }
                throw new ApiError("1907", "Kode OTP salah", "1907");
            }
            state.endOtpLogin(call.deviceId());
            State.Session session = state.newSession(pending.user, call.deviceId());
            State.log("login " + pending.user.username + " (OTP)");
            Map<String, Object> data = loginData(pending.user, session, false);
            data.put("needOtp", false);
            data.put("maxOtpRequest", settings.maxOtpRequest);
            data.put("countOtp", pending.sent);
            return data;
        }
    }

    /** The login answer: tokens (empty while an OTP is due), role, user and the otp flag. */
    static Map<String, Object> loginData(State.User user, State.Session session, boolean otp) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("accessToken", session == null ? "" : session.accessToken);
        data.put("refreshToken", session == null ? "" : session.refreshToken);
        data.put("role", role(user));
        data.put("user", user(user));
        data.put("otp", otp);
        return data;
    }

    static Map<String, Object> role(State.User user) {
        Map<String, Object> role = new LinkedHashMap<>();
        role.put("description", user.roleDescription);
        role.put("id", user.roleId);
        role.put("name", user.roleName);
        return role;
    }

    /** The user object of the login answers (also GET active/user). */
    static Map<String, Object> user(State.User user) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("email", user.email);
        u.put("merchantId", user.merchantId);
        u.put("msisdn", user.msisdn);
        u.put("name", user.name);
        u.put("roleId", user.roleId);
        u.put("shortCode", user.shortCode);
        u.put("status", user.status);
        u.put("userId", user.userId);
        u.put("username", user.username);
        u.put("settlementOnId", user.settlementOnId);
        u.put("flagPin", user.hasPin());
        return u;
    }

    /** Digits only, national form 62...: "0812..", "+62812..", "62812.." and "812.." are the same number. */
    static String normalMsisdn(String msisdn) {
        String d = msisdn == null ? "" : msisdn.replaceAll("[^0-9]", "");
        if (d.startsWith("0")) return "62" + d.substring(1);
        if (d.startsWith("8")) return "62" + d;
        return d;
    }

    /** Compares dotted versions by their numeric parts ("1.16.0" > "1.9.9"); a missing version counts as lowest. */
    static int compareVersions(String a, String b) {
        String[] x = a == null ? new String[0] : a.trim().split("\\.");
        String[] y = b == null ? new String[0] : b.trim().split("\\.");
        if (x.length == 1 && x[0].isEmpty()) x = new String[0];
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0;
            int q = i < y.length ? number(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return x.length == 0 && y.length > 0 ? -1 : 0;
    }

    private static int number(String part) {
        String digits = part.replaceAll("[^0-9].*$", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
