// Backend stand-in (see MilaServer): the FAQ and the complaint form (module/domain/faq/datasource/remote/FaqApiService),
// from the seed "faq" section {categories:[{id,icon,name,parentId?}], articles:[{id,categoryId,title,detail,popular?}]}.
//  GET  faq/category[?parentCategory=id] -> [{id,icon,name}]: top-level categories, or the sub-categories of one
//  GET  faq/popular                      -> [{id,categoryId,title,detail}] (articles marked popular)
//  GET  faq?categoryid&page&limit        -> {list:[article], meta:{page,limit,totalPage,totalRecord,firstPage,lastPage}}
//  GET  faq/{id}                         -> {id,categoryId,categoryName,title,detail}
//  POST faq/submit {categoryId,subCategoryId,title,detail} -> {id,categoryId,title,detail}; kept as the user's complaint
// Errors: "404" unknown article or category, "400" missing field or a sub-category that is not under the category.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FaqArea implements Area {

    /** The complaints sent through the form, in order. */
    static final class Complaints {
        final List<Map<String, Object>> list = new ArrayList<>();
    }

    @Override
    public void register(Routes routes, State state) {
        JsonObject faq = state.seed.has("faq") ? state.seed.getAsJsonObject("faq") : new JsonObject();
        JsonArray categories = faq.has("categories") ? faq.getAsJsonArray("categories") : new JsonArray();
        JsonArray articles = faq.has("articles") ? faq.getAsJsonArray("articles") : new JsonArray();

        routes.get("faq/category", call -> {
            String parent = call.query("parentCategory");
            if (parent != null) category(categories, number(parent));
            List<Object> list = new ArrayList<>();
            for (JsonElement e : categories) {
                JsonObject c = e.getAsJsonObject();
                boolean matches = parent == null ? !c.has("parentId") : c.has("parentId") && c.get("parentId").getAsString().equals(parent);
                if (matches) list.add(pick(c, "id", "icon", "name"));
            }
            return list;
        });
        routes.get("faq/popular", call -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : articles) {
                JsonObject a = e.getAsJsonObject();
                if (a.has("popular") && a.get("popular").getAsBoolean()) list.add(pick(a, "id", "categoryId", "title", "detail"));
            }
            return list;
        });
        routes.get("faq", call -> {
            int categoryId = number(call.query("categoryid"));
            category(categories, categoryId);
            int page = call.query("page") == null ? 1 : number(call.query("page"));
            int limit = call.query("limit") == null ? 10 : number(call.query("limit"));
            if (page < 1 || limit < 1) throw new ApiError("400", "page dan limit minimal 1", "400");
            List<Object> all = new ArrayList<>();
            for (JsonElement e : articles) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("categoryId").getAsInt() == categoryId) all.add(pick(a, "id", "categoryId", "title", "detail"));
            }
            int totalPage = Math.max(1, (all.size() + limit - 1) / limit);
            Map<String, Object> meta = new LinkedHashMap<>();
            meta.put("page", page);
            meta.put("limit", limit);
            meta.put("totalPage", totalPage);
            meta.put("totalRecord", all.size());
            meta.put("firstPage", page == 1);
            meta.put("lastPage", page >= totalPage);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", all.subList(Math.min(all.size(), (page - 1) * limit), Math.min(all.size(), page * limit)));
            data.put("meta", meta);
            return data;
        });
        routes.get("faq/{id}", call -> {
            int id = number(call.param("id"));
            for (JsonElement e : articles) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("id").getAsInt() != id) continue;
                JsonObject detail = pick(a, "categoryId", "title", "detail");
                detail.addProperty("id", String.valueOf(id));
                detail.addProperty("categoryName", category(categories, a.get("categoryId").getAsInt()).get("name").getAsString());
                return detail;
            }
            throw new ApiError("404", "FAQ tidak ditemukan", "404");
        });
        routes.post("faq/submit", call -> {
            State.User user = call.user();
            Integer categoryId = call.integer("categoryId"), subCategoryId = call.integer("subCategoryId");
            if (categoryId == null || subCategoryId == null) throw new ApiError("400", "Kategori wajib dipilih", "400");
            JsonObject sub = category(categories, subCategoryId);
            if (!sub.has("parentId") || sub.get("parentId").getAsInt() != categoryId) {
                throw new ApiError("400", "Sub kategori tidak sesuai kategori", "400");
            }
            String title = call.required("title"), detail = call.required("detail");
            Complaints complaints = state.area(Complaints.class, Complaints::new);
            synchronized (complaints) {
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("id", complaints.list.size() + 1);
                c.put("categoryId", String.valueOf(categoryId));
                c.put("title", title);
                c.put("detail", detail);
                complaints.list.add(c);
                State.log("complaint from user " + user.userId + ": " + title);
                return c;
            }
        });
    }

    private static JsonObject category(JsonArray categories, int id) throws ApiError {
        for (JsonElement e : categories) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        throw new ApiError("404", "Kategori tidak ditemukan", "404");
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (from.has(k)) o.add(k, from.get(k).deepCopy());
        return o;
    }

    private static int number(String value) throws ApiError {
        try {
            return Integer.parseInt(value);
        } catch (RuntimeException e) {
            throw new ApiError("400", "Bukan angka: " + value, "400");
        }
    }
}
