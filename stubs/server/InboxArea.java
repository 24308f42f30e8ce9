// Backend stand-in (see MilaServer): the merchant inbox (module/domain/inbox/datasource/remote/InboxApi). Every user
// gets their own copy of the seed "inbox" messages (dated daysAgo back), newest first; read and deleted state is kept.
//  GET    active/inbox?page&limit      -> {meta:{page,size,totalPage,totalRecord,firstPage,lastPage}, list:[message]}
//  GET    active/inbox/count/unread    -> {total}
//  GET    active/inbox/{id}            -> the message with body, period and details; reading it marks it read
//  PUT    active/inbox/status/read {id} -> {} (marks it read)
//  DELETE active/inbox/{id}            -> {} (removes it)
// Errors: "404" unknown (or deleted) message, "400" page/limit below 1.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class InboxArea implements Area {
    static final long DAY = 24L * 60 * 60 * 1000;

    /** One user's messages (the seed entry, copied) and which of them are read. */
    static final class Box {
        final List<JsonObject> messages = new ArrayList<>();
        final Map<String, Boolean> read = new HashMap<>();
    }

    static final class Boxes {
        final Map<Integer, Box> byUser = new HashMap<>();
    }

    static Box box(State state, State.User user) {
        Boxes boxes = state.area(Boxes.class, Boxes::new);
        synchronized (boxes) {
            return boxes.byUser.computeIfAbsent(user.userId, k -> {
                Box box = new Box();
                long now = System.currentTimeMillis();
                if (state.seed.has("inbox")) {
                    for (JsonElement e : state.seed.getAsJsonArray("inbox")) {
                        JsonObject m = e.getAsJsonObject().deepCopy();
                        long created = now - m.remove("daysAgo").getAsLong() * DAY;
                        m.addProperty("createdDate", created);
                        if (m.has("periodDays")) {
                            m.addProperty("startDate", created);
                            m.addProperty("endDate", created + m.remove("periodDays").getAsLong() * DAY);
                        }
                        box.read.put(m.get("_id").getAsString(), m.has("read") && m.remove("read").getAsBoolean());
                        box.messages.add(m);
                    }
                }
                box.messages.sort((a, b) -> Long.compare(b.get("createdDate").getAsLong(), a.get("createdDate").getAsLong()));
                return box;
            });
        }
    }

    @Override
    public void register(Routes routes, State state) {
        routes.get("active/inbox", call -> {
            Box box = box(state, call.user());
            int page = number(call.query("page"), 1), limit = number(call.query("limit"), 10);
            if (page < 1 || limit < 1) throw new ApiError("400", "page dan limit minimal 1", "400");
            synchronized (box) {
                int total = box.messages.size(), totalPage = Math.max(1, (total + limit - 1) / limit);
                List<Object> list = new ArrayList<>();
                for (int i = (page - 1) * limit; i < Math.min(total, page * limit); i++) list.add(own(call, summary(box, box.messages.get(i))));
                Map<String, Object> meta = new LinkedHashMap<>();
                meta.put("page", page);
                meta.put("size", list.size());
                meta.put("totalPage", totalPage);
                meta.put("totalRecord", total);
                meta.put("firstPage", page == 1);
                meta.put("lastPage", page >= totalPage);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("meta", meta);
                data.put("list", list);
                return data;
            }
        });
        routes.get("active/inbox/count/unread", call -> {
            Box box = box(state, call.user());
            synchronized (box) {
                int total = 0;
                for (JsonObject m : box.messages) if (!box.read.get(m.get("_id").getAsString())) total++;
                return Map.of("total", total);
            }
        });
        routes.get("active/inbox/{id}", call -> {
            Box box = box(state, call.user());
            synchronized (box) {
                JsonObject m = find(box, call.param("id"));
                box.read.put(call.param("id"), true);
                JsonObject detail = own(call, m.deepCopy());
                detail.addProperty("statusRead", true);
                return detail;
            }
        });
        routes.put("active/inbox/status/read", call -> {
            Box box = box(state, call.user());
            String id = call.required("id");
            synchronized (box) {
                find(box, id);
                box.read.put(id, true);
            }
            return null;
        });
        routes.delete("active/inbox/{id}", call -> {
            Box box = box(state, call.user());
            synchronized (box) {
                box.messages.remove(find(box, call.param("id")));
                box.read.remove(call.param("id"));
            }
            return null;
        });
    }

    /** The message with its details' "url" paths as this server's web pages (http://<Host>/1.0/web/...), as the app opens them. */
    private static JsonObject own(Call call, JsonObject m) {
        if (m.has("details")) {
            for (JsonElement d : m.getAsJsonArray("details")) {
                JsonObject entry = d.getAsJsonObject();
                String value = entry.get("value").getAsString();
                if ("url".equals(entry.get("key").getAsString()) && value.startsWith("/")) {
                    entry.addProperty("value", PpobArea.own(call, "web" + value));
                }
            }
        }
        return m;
    }

    private static JsonObject find(Box box, String id) throws ApiError {
        for (JsonObject m : box.messages) if (m.get("_id").getAsString().equals(id)) return m;
        throw new ApiError("404", "Pesan tidak ditemukan", "404");
    }

    /** A list row: the message without its body, period and call to action, with its read state. */
    private static JsonObject summary(Box box, JsonObject m) {
        JsonObject row = new JsonObject();
        for (String k : new String[]{"_id", "title", "description", "imageUrl", "type", "createdDate", "templateId", "details"}) {
            if (m.has(k)) row.add(k, m.get(k).deepCopy());
        }
        row.addProperty("statusRead", box.read.get(m.get("_id").getAsString()));
        return row;
    }

    private static int number(String value, int fallback) throws ApiError {
        if (value == null || value.isEmpty()) return fallback;
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new ApiError("400", "Bukan angka: " + value, "400");
        }
    }
}
