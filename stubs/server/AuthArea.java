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
package server;

import java.util.LinkedHashMap;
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
    }

    private static Object version(Call call, State state) throws ApiError {
        call.required("run");
        String appVersion = call.header("appVersion");
        if (compareVersions(appVersion, state.settings.minAppVersion) < 0) {
            throw new ApiError("100", "Versi aplikasi sudah tidak didukung, silakan perbarui aplikasi");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("version", state.settings.latestAppVersion);
        return data;
    }

    private static Object login(Call call, State state) throws ApiError {
        State.User user = state.user(call.required("username"));
        String password = call.required("password");
        if (user == null) throw new ApiError("02", "Pengguna tidak ditemukan");
        if (user.disabled) throw new ApiError("04", "Akun tidak aktif");
        if (!user.password.equals(password)) throw new ApiError("03", "Username atau password salah");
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
            if (pending == null) throw new ApiError("1911", "Sesi OTP berakhir, silakan masuk kembali");
            if (!normalMsisdn(msisdn).equals(normalMsisdn(pending.user.msisdn))) {
                throw new ApiError("400", "Nomor ponsel tidak sesuai");
            }
            if (pending.sent >= settings.maxOtpRequest) throw new ApiError("1906", "Batas permintaan OTP tercapai");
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
            if (pending == null) throw new ApiError("1911", "Sesi OTP berakhir, silakan masuk kembali");
            if (pending.code == null || System.currentTimeMillis() > pending.codeExpiresAt) {
                throw new ApiError("1910", "Kode OTP kedaluwarsa");
            }
            if (!pending.code.equals(otp.trim())) {
                pending.wrong++;
                if (pending.wrong >= settings.maxOtpWrong) {
                    state.endOtpLogin(call.deviceId());
                    throw new ApiError("1909", "Terlalu banyak kode OTP salah");
                }
                throw new ApiError("1907", "Kode OTP salah");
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
