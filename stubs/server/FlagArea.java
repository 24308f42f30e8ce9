// Backend stand-in (see MilaServer): feature flags of the logged-in user
// (module/domain/flagging/datasource/remote/FlaggingApiService). Seeded from seed.json "flags" (all users) and
// a user's own "flags"; a key never set reads as true, as the app's FlaggingViewModel treats missing keys.
//  GET  active/feature/flag        -> [{key,value}] of the user's stored flags
//  GET  active/feature/flag/{key}  -> {key,value}
//  POST active/feature/flag {key,value} -> stores it, {key,value}
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FlagArea implements Area {
    @Override
    public void register(Routes routes, State state) {
        routes.get("active/feature/flag", call -> {
            State.User user = call.user();
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (user.flags) {
                user.flags.forEach((key, value) -> list.add(flag(key, value)));
            }
            return list;
        });
        routes.get("active/feature/flag/{key}", call -> {
            State.User user = call.user();
            String key = call.param("key");
            synchronized (user.flags) {
                return flag(key, user.flags.getOrDefault(key, true));
            }
        });
        routes.post("active/feature/flag", call -> {
            State.User user = call.user();
            String key = call.required("key");
            Boolean value = call.bool("value");
            if (value == null) throw new ApiError("400", "value wajib diisi");
            synchronized (user.flags) {
                user.flags.put(key, value);
            }
            return flag(key, value);
        });
    }

    private static Map<String, Object> flag(String key, boolean value) {
        Map<String, Object> flag = new LinkedHashMap<>();
        flag.put("key", key);
        flag.put("value", value);
        return flag;
    }
}
