// Backend stand-in (see MilaServer): the transaction PIN and the push token of the logged-in user. Errors carry their
// code as data too, since the app switches on the envelope data (ResponseMetadata.code).
// (module/domain/auth/datasource/remote/AuthApiService: checkPassword, setPin, checkPin, updateFirebaseToken).
//  POST active/check/password {password} -> {message: a PIN session id}; "03" wrong password
//  POST active/pin/set {sessionId,pin,rePin} -> {}; "1916" unknown/expired/used PIN session, "400" not 6 digits or
//                                   pin != rePin. Setting a PIN ends a lock and the wrong count.
//  POST active/check/pin {pin}     -> {status,message,countErr}: "00" right; "1913" wrong (countErr = wrong entries in a
//                                   row); "1915" wrong for the maxPinWrong-th time, the PIN is locked. While locked (or
//                                   without a PIN) the envelope status is "1916" / "1912".
//  POST active/user/notification/key {token} -> {}; the token is kept for the user (pushToken).
package server;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class HomeArea implements Area {
    /** Wrong PINs in a row that lock the PIN. */
    static final int MAX_PIN_WRONG = 3;
    /** Lifetime of the session id that check/password hands out for pin/set. */
    static final long PIN_SESSION_MILLIS = 600_000;

    /** PIN and push state of the users (by userId). */
    static final class PinState {
        final Map<String, PinSession> pinSessions = new HashMap<>();
        final Map<Integer, Integer> wrong = new HashMap<>();
        final Map<Integer, Boolean> locked = new HashMap<>();
        final Map<Integer, String> pushTokens = new HashMap<>();
    }

    static final class PinSession {
        final int userId;
        final long expiresAt = System.currentTimeMillis() + PIN_SESSION_MILLIS;

        PinSession(int userId) {
            this.userId = userId;
        }
    }

    static PinState pins(State state) {
        return state.area(PinState.class, PinState::new);
    }

    /** The push token registered for a user, or null. */
    public static String pushToken(State state, State.User user) {
        PinState pins = pins(state);
        synchronized (pins) {
            return pins.pushTokens.get(user.userId);
        }
    }

    @Override
    public void register(Routes routes, State state) {
        routes.post("active/check/password", call -> {
            State.User user = call.user();
            if (!user.password.equals(call.required("password"))) throw new ApiError("03", "Password salah", "03");
            String sessionId = State.token();
            PinState pins = pins(state);
            synchronized (pins) {
                pins.pinSessions.put(sessionId, new PinSession(user.userId));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("message", sessionId);
            return data;
        });
        routes.post("active/pin/set", call -> {
            State.User user = call.user();
            String sessionId = call.str("sessionId");
            String pin = call.required("pin");
            String rePin = call.required("rePin");
            PinState pins = pins(state);
            synchronized (pins) {
                PinSession session = sessionId == null ? null : pins.pinSessions.get(sessionId);
                if (session == null || session.userId != user.userId || System.currentTimeMillis() > session.expiresAt) {
                    throw new ApiError("1916", "Sesi verifikasi berakhir, silakan masukkan password kembali", "1916");
                }
                if (!pin.matches("[0-9]{6}")) throw new ApiError("400", "PIN harus 6 angka", "400");
                if (!pin.equals(rePin)) throw new ApiError("400", "Konfirmasi PIN tidak sama", "400");
                pins.pinSessions.remove(sessionId);
                user.pin = pin;
                pins.wrong.remove(user.userId);
                pins.locked.remove(user.userId);
            }
            State.log("PIN set for " + user.username);
            return null;
        });
        routes.post("active/check/pin", call -> {
            State.User user = call.user();
            String pin = call.required("pin");
            PinState pins = pins(state);
            Map<String, Object> data = new LinkedHashMap<>();
            synchronized (pins) {
                if (!user.hasPin()) throw new ApiError("1912", "PIN belum dibuat", "1912");
                if (pins.locked.getOrDefault(user.userId, false)) {
                    throw new ApiError("1916", "PIN terblokir, silakan buat ulang PIN", "1916");
                }
                if (user.pin.equals(pin)) {
                    pins.wrong.remove(user.userId);
                    data.put("status", "00");
                    data.put("message", "PIN benar");
                    data.put("countErr", 0);
                } else {
                    int wrong = pins.wrong.getOrDefault(user.userId, 0) + 1;
                    pins.wrong.put(user.userId, wrong);
                    boolean lock = wrong >= MAX_PIN_WRONG;
                    if (lock) pins.locked.put(user.userId, true);
                    data.put("status", lock ? "1915" : "1913");
                    data.put("message", lock ? "PIN terblokir" : "PIN salah");
                    data.put("countErr", wrong);
                }
            }
            State.log("check PIN " + user.username + " -> " + data.get("status"));
            return data;
        });
        routes.post("active/user/notification/key", call -> {
            State.User user = call.user();
            String token = call.required("token");
            PinState pins = pins(state);
            synchronized (pins) {
                pins.pushTokens.put(user.userId, token);
            }
            State.log("push token of " + user.username + " registered");
            return null;
        });
    }
}
