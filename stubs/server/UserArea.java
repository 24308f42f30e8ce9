// Backend stand-in (see MilaServer): the logged-in user and its merchant
// (module/domain/user/datasource/remote/UserApiService). The merchant comes from the user's seed entry "merchant" and
// the seed "merchants" entry of its shortCode (nmid, city, postalCode, shared with QrArea).
//  GET  active/user                -> {user:{userId,...,roleId,flagPin}}
//  GET  active/merchant/info       -> {shortCode,merchantName,merchantLogo,brandName,cityName,address,postalCode,
//                                      geoLocName,latitude,longitude,nMid,ownerName}
//  POST active/user/change/password {oldPassword,newPassword} -> {}; "03" wrong old password, "400" a new password
//                                   shorter than 6 or equal to the old one. A new user (status 3) becomes active (1).
// The app sends its last known location as the latitude/longitude headers of every request
// (UpdateLocationWorker -> AppSession -> HeaderInterceptor); these endpoints keep it per user (location()).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class UserArea implements Area {
    /** Last location headers seen per userId: {latitude, longitude}. */
    static final class Locations {
        final Map<Integer, String[]> byUser = new HashMap<>();
    }

    /** The last location the user's app reported, {latitude, longitude}, or null. */
    public static String[] location(State state, State.User user) {
        Locations locations = state.area(Locations.class, Locations::new);
        synchronized (locations) {
            return locations.byUser.get(user.userId);
        }
    }

    private static State.User seen(Call call, State state) throws ApiError {
        State.User user = call.user();
        String lat = call.header("latitude");
        String lon = call.header("longitude");
        if (lat != null && lon != null && !lat.isEmpty() && !lat.equals("null")) {
            Locations locations = state.area(Locations.class, Locations::new);
            synchronized (locations) {
                locations.byUser.put(user.userId, new String[]{lat, lon});
            }
        }
        return user;
    }

    @Override
    public void register(Routes routes, State state) {
        routes.get("active/user", call -> {
            State.User user = seen(call, state);
            Map<String, Object> data = new LinkedHashMap<>();
            Map<String, Object> u = AuthArea.user(user);
            u.put("roleName", user.roleName);
            data.put("user", u);
            return data;
        });
        routes.get("active/merchant/info", call -> {
            State.User user = seen(call, state);
            JsonObject m = user.seed.has("merchant") ? user.seed.getAsJsonObject("merchant") : new JsonObject();
            JsonObject reg = new JsonObject();
            if (state.seed.has("merchants")) {
                for (JsonElement e : state.seed.getAsJsonArray("merchants")) {
                    if (State.str(e.getAsJsonObject(), "code", "").equalsIgnoreCase(user.shortCode)) reg = e.getAsJsonObject();
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("shortCode", user.shortCode);
            data.put("merchantName", State.str(m, "merchantName", user.name));
            data.put("merchantLogo", State.str(m, "merchantLogo", ""));
            data.put("brandName", State.str(m, "brandName", user.name));
            data.put("cityName", State.str(reg, "city", ""));
            data.put("address", State.str(m, "address", ""));
            data.put("postalCode", Integer.parseInt(State.str(reg, "postalCode", "0")));
            data.put("geoLocName", State.str(m, "geoLocName", ""));
            data.put("latitude", m.has("latitude") ? m.get("latitude").getAsDouble() : 0.0);
            data.put("longitude", m.has("longitude") ? m.get("longitude").getAsDouble() : 0.0);
            data.put("nMid", State.str(reg, "nmid", ""));
            data.put("ownerName", State.str(m, "ownerName", user.name));
            return data;
        });
        routes.post("active/user/change/password", call -> {
            State.User user = seen(call, state);
            String oldPassword = call.required("oldPassword");
            String newPassword = call.required("newPassword");
            if (!user.password.equals(oldPassword)) throw new ApiError("03", "Password lama salah", "03");
            if (newPassword.length() < 6 || newPassword.equals(oldPassword)) {
                throw new ApiError("400", "Password baru tidak valid", "400");
            }
            user.password = newPassword;
            if (user.status == 3) user.status = 1;
            State.log("password changed for " + user.username);
            return null;
        });
    }
}
