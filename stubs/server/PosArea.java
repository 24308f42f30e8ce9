// Backend stand-in (see MilaServer): the merchant's product catalog and the products sold on a receipt
// (module/domain/pos/datasource/remote/PosApiService). Catalog per merchant, seeded from seed "pos.products".
//  POST   receiver/income/product {name}              -> {id,name}; "400" empty name, "409" a product of that name exists
//  GET    receiver/income/product?page&search&size    -> {list:[{id,name}], meta{page,size,totalPage,totalRecord,...}}
//         (page 1-based, search by containment, ignoring case), sorted by name
//  DELETE receiver/income/product/{productId}         -> message "success"; "14" unknown product
//  GET    history/detail/{receiptNumber}/products     -> [{id,name,qty}]; "14" unknown receipt
//  POST   history/product {receiptNumber,item:[{id,name,qty}]} -> message "success" (replaces the receipt's list);
//         "14" unknown receipt, "400" an item without a name or with qty < 1
// The app reads "success" (any case) in the envelope message of delete and save: those answers use Routes.Reply.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PosArea implements Area {
    static final class Shop {
        long nextId = 1;
        /** merchantId -> productId -> name */
        final Map<Integer, Map<Long, String>> catalog = new HashMap<>();
        /** receiptNumber -> [{id,name,qty}] */
        final Map<String, List<Map<String, Object>>> receipts = new HashMap<>();
    }

    /** The products recorded on a receipt ({id,name,qty} each), for the receipt's product section. */
    public static List<Map<String, Object>> items(State state, String receiptNumber) {
        Shop shop = shop(state);
        synchronized (shop) {
            return new ArrayList<>(shop.receipts.getOrDefault(receiptNumber, new ArrayList<>()));
        }
    }

    private static Shop shop(State state) {
        return state.area(Shop.class, () -> {
            Shop s = new Shop();
            JsonObject pos = state.seed.has("pos") ? state.seed.getAsJsonObject("pos") : new JsonObject();
            if (pos.has("products")) {
                for (JsonElement e : pos.getAsJsonArray("products")) {
                    JsonObject p = e.getAsJsonObject();
                    s.catalog.computeIfAbsent(p.get("merchantId").getAsInt(), k -> new LinkedHashMap<>())
                            .put(s.nextId++, p.get("name").getAsString());
                }
            }
            return s;
        });
    }

    private static Map<Long, String> catalog(Shop shop, Call call) throws ApiError {
        return shop.catalog.computeIfAbsent(call.user().merchantId, k -> new LinkedHashMap<>());
    }

    private static Map<String, Object> product(long id, String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        return m;
    }

    private static int number(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    @Override
    public void register(Routes routes, State state) {
        Shop shop = shop(state);
        routes.post("receiver/income/product", call -> {
            String name = call.required("name").trim();
            synchronized (shop) {
                Map<Long, String> catalog = catalog(shop, call);
                for (String n : catalog.values()) {
                    if (n.equalsIgnoreCase(name)) throw new ApiError("409", "Produk " + name + " sudah ada");
                }
                long id = shop.nextId++;
                catalog.put(id, name);
                return product(id, name);
            }
        });
        routes.get("receiver/income/product", call -> {
            int page = Math.max(1, number(call.query("page"), 1));
            int size = Math.max(1, number(call.query("size"), 10));
            String search = call.query("search") == null ? "" : call.query("search").trim().toLowerCase();
            List<Map<String, Object>> all = new ArrayList<>();
            synchronized (shop) {
                for (Map.Entry<Long, String> p : catalog(shop, call).entrySet()) {
                    if (p.getValue().toLowerCase().contains(search)) all.add(product(p.getKey(), p.getValue()));
                }
            }
            all.sort((a, b) -> ((String) a.get("name")).compareToIgnoreCase((String) b.get("name")));
            int totalPage = (all.size() + size - 1) / size;
            List<Map<String, Object>> list = all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
            Map<String, Object> meta = new LinkedHashMap<>();
            meta.put("page", page);
            meta.put("size", size);
            meta.put("totalPage", totalPage);
            meta.put("totalRecord", all.size());
            meta.put("firstPage", page == 1);
            meta.put("lastPage", page >= totalPage);
            meta.put("filter", search);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", new ArrayList<>(list));
            data.put("meta", meta);
            return data;
        });
        routes.delete("receiver/income/product/{productId}", call -> {
            synchronized (shop) {
                if (catalog(shop, call).remove((long) number(call.param("productId"), -1)) == null) {
                    throw new ApiError("14", "Produk tidak ditemukan");
                }
            }
            return new Routes.Reply("success", new JsonObject());
        });
        routes.get("history/detail/{receiptNumber}/products", call -> {
            if (state.transaction(call.user().merchantId, call.param("receiptNumber")) == null) {
                throw new ApiError("14", "Transaksi tidak ditemukan");
            }
            return items(state, call.param("receiptNumber"));
        });
        routes.post("history/product", call -> {
            String receipt = call.required("receiptNumber");
            if (state.transaction(call.user().merchantId, receipt) == null) throw new ApiError("14", "Transaksi tidak ditemukan");
            JsonArray items = call.json().has("item") && call.json().get("item").isJsonArray()
                    ? call.json().getAsJsonArray("item") : new JsonArray();
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : items) {
                JsonObject o = e.getAsJsonObject();
                String name = o.has("name") && !o.get("name").isJsonNull() ? o.get("name").getAsString().trim() : "";
                long qty = o.has("qty") && !o.get("qty").isJsonNull() ? o.get("qty").getAsLong() : 0;
                if (name.isEmpty() || qty < 1) throw new ApiError("400", "Nama dan jumlah produk wajib diisi");
                Map<String, Object> item = product(o.has("id") ? o.get("id").getAsLong() : 0, name);
                item.put("qty", qty);
                list.add(item);
            }
            synchronized (shop) {
                shop.receipts.put(receipt, list);
            }
            return new Routes.Reply("success", new JsonObject());
        });
    }
}
