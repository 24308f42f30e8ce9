// Backend stand-in (see MilaServer): delivery orders (module/mila/domain/delivery/datasource/remote/DeliveryApiService).
// Seed "delivery": config {maxWeight kg, maxLength/maxWidth/maxHeight cm}, categories [{id,code,name}] and
// couriers [{name,description,iconUrl,options:[{partnerCode,deliveryType,name,base,perKm,perKg,maxKm,maxKg}]}].
//  GET  delivery/config, GET delivery/item/category
//  POST delivery/options {item{categoryCode,height,length,name,weight,width},recipient{address,addressDetail,
//       coordinates{latitude,longitude},name,phoneNumber},sender{...}} -> {invoiceId, options:[{name,description,iconUrl,
//       options:[{partnerCode,deliveryType,name,price,amount,isAvailable}]}]}: price = base + perKm * km (straight line
//       between the coordinates, rounded up) + perKg * (chargeable kg - 1), chargeable kg = max(weight, l*w*h/6000)
//       rounded up; a service is available when km <= maxKm and kg <= maxKg. "400": a missing name/phone/address/
//       coordinates or item size, "14": unknown category, "05": an item over the config limits.
//  POST delivery/inquiry {deliveryType,invoiceId,partnerCode} -> {trxData{totalAmount,invoiceID,trxStatus,receiptNumber},
//       info}: trxStatus "Insufficient" when the deposit is below the price, else "Pending"; "05" unknown invoice,
//       "14" unknown or unavailable service.
//  POST delivery/confirm {invoiceId,pin} -> the same shape with a receipt number: "03" wrong PIN, "51" deposit too small;
//       takes the price from the deposit, records the order (status "Mencari Kurir") and a history transaction.
//  GET  delivery/detail/{orderId} (invoice id or receipt number) -> {trxData{invoiceID,isCancelable},info}; "14" unknown.
//  POST delivery/cancel {invoiceId} -> status "00": the order becomes "Dibatalkan", the price goes back to the deposit
//       and the history transaction is marked Failed (its rows show the cancelled order); "14" unknown order, "05" an order that is no longer cancelable.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class DeliveryArea implements Area {
    static final class Quote {
        String courier, partnerCode, deliveryType, name;
        long amount;
        boolean available;
    }

    static final class Order {
        int merchantId;
        String invoiceId, receiptNumber, status = "Draft", category;
        JsonObject sender, recipient, item;
        double km;
        int kg;
        final List<Quote> quotes = new ArrayList<>();
        Quote chosen;
    }

    static final class Book {
        final Map<String, Order> byInvoice = new HashMap<>();
    }

    private static JsonObject seed(State state) {
        return state.seed.has("delivery") ? state.seed.getAsJsonObject("delivery") : new JsonObject();
    }

    @Override
    public void register(Routes routes, State state) {
        Book book = state.area(Book.class, Book::new);
        JsonObject seed = seed(state);
        JsonObject config = seed.has("config") ? seed.getAsJsonObject("config") : new JsonObject();
        routes.get("delivery/config", call -> config);
        routes.get("delivery/item/category", call -> seed.has("categories") ? seed.getAsJsonArray("categories") : new JsonArray());
        routes.post("delivery/options", call -> {
            State.User user = call.user();
            JsonObject body = call.json();
            Order o = new Order();
            o.merchantId = user.merchantId;
            o.sender = party(body, "sender");
            o.recipient = party(body, "recipient");
            o.item = body.has("item") && body.get("item").isJsonObject() ? body.getAsJsonObject("item") : null;
            if (o.item == null) throw new ApiError("400", "Detail barang belum diisi");
            o.category = categoryName(seed, State.str(o.item, "categoryCode", ""));
            int weight = size(o.item, "weight"), length = size(o.item, "length"), width = size(o.item, "width"), height = size(o.item, "height");
            if (weight > limit(config, "maxWeight") || length > limit(config, "maxLength") || width > limit(config, "maxWidth")
                    || height > limit(config, "maxHeight")) throw new ApiError("05", "Ukuran barang melebihi batas");
            o.kg = (int) Math.max(weight, Math.ceil(length * width * height / 6000.0));
            o.km = Math.ceil(km(o.sender, o.recipient) * 10) / 10;
            o.invoiceId = "DLV" + new SimpleDateFormat("yyMMdd", Locale.US).format(new Date()) + State.digits(8);
            List<Map<String, Object>> services = new ArrayList<>();
            for (JsonElement c : seed.has("couriers") ? seed.getAsJsonArray("couriers") : new JsonArray()) {
                JsonObject courier = c.getAsJsonObject();
                List<Map<String, Object>> quotes = new ArrayList<>();
                for (JsonElement s : courier.getAsJsonArray("options")) {
                    JsonObject service = s.getAsJsonObject();
                    Quote q = new Quote();
                    q.courier = courier.get("name").getAsString();
                    q.partnerCode = service.get("partnerCode").getAsString();
                    q.deliveryType = service.get("deliveryType").getAsString();
                    q.name = service.get("name").getAsString();
                    q.amount = service.get("base").getAsLong() + service.get("perKm").getAsLong() * (long) Math.ceil(o.km)
                            + service.get("perKg").getAsLong() * Math.max(0, o.kg - 1);
                    q.available = o.km <= service.get("maxKm").getAsDouble() && o.kg <= service.get("maxKg").getAsInt();
                    o.quotes.add(q);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("partnerCode", q.partnerCode);
                    m.put("deliveryType", q.deliveryType);
                    m.put("name", q.name);
                    m.put("price", TrxArea.rupiah(q.amount));
                    m.put("amount", q.amount);
                    m.put("isAvailable", q.available);
                    quotes.add(m);
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("name", courier.get("name").getAsString());
                m.put("description", State.str(courier, "description", ""));
                m.put("iconUrl", State.str(courier, "iconUrl", ""));
                m.put("options", quotes);
                services.add(m);
            }
            synchronized (book) {
                book.byInvoice.put(o.invoiceId, o);
            }
            State.log("delivery options " + o.invoiceId + ": " + o.km + " km, " + o.kg + " kg");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("invoiceId", o.invoiceId);
            data.put("options", services);
            return data;
        });
        routes.post("delivery/inquiry", call -> {
            State.User user = call.user();
            Order o = order(book, user, call.required("invoiceId"));
            synchronized (book) {
                if (!o.status.equals("Draft")) throw new ApiError("05", "Pesanan sudah dibayar");
                Quote chosen = null;
                for (Quote q : o.quotes) {
                    if (q.partnerCode.equals(call.str("partnerCode")) && q.deliveryType.equals(call.str("deliveryType"))) chosen = q;
                }
                if (chosen == null || !chosen.available) throw new ApiError("14", "Layanan kurir tidak tersedia");
                o.chosen = chosen;
            }
            String status = state.deposit(user.merchantId) < o.chosen.amount ? "Insufficient" : "Pending";
            return answer(o, status, "");
        });
        routes.post("delivery/confirm", call -> {
            State.User user = call.user();
            Order o = order(book, user, call.required("invoiceId"));
            String pin = call.required("pin");
            if (!user.hasPin() || !user.pin.equals(pin)) throw new ApiError("03", "PIN salah");
            synchronized (book) {
                if (o.chosen == null || !o.status.equals("Draft")) throw new ApiError("05", "Pesanan tidak ditemukan");
                if (!state.debit(user.merchantId, o.chosen.amount)) throw new ApiError("51", "Saldo deposit tidak cukup");
                o.status = "Mencari Kurir";
                o.receiptNumber = "MLA" + new SimpleDateFormat("yyMMdd", Locale.US).format(new Date()) + State.digits(6);
            }
            state.addTransaction(new State.Transaction(user.merchantId, o.receiptNumber, o.invoiceId, 9, "DELIVERY",
                    "Kirim Barang " + o.chosen.courier + " " + o.chosen.name, State.str(o.recipient, "phoneNumber", ""),
                    o.chosen.amount, o.chosen.amount, "Completed", info(o)));
            State.log("delivery confirm " + o.invoiceId + " receipt " + o.receiptNumber);
            return answer(o, "Completed", o.receiptNumber);
        });
        routes.get("delivery/detail/{orderId}", call -> {
            State.User user = call.user();
            String id = call.param("orderId");
            Order o = null;
            synchronized (book) {
                for (Order each : book.byInvoice.values()) {
                    if (each.merchantId == user.merchantId && !each.status.equals("Draft")
                            && (id.equals(each.invoiceId) || id.equals(each.receiptNumber))) o = each;
                }
            }
            if (o == null) throw new ApiError("14", "Pesanan tidak ditemukan");
            Map<String, Object> trx = new LinkedHashMap<>();
            trx.put("invoiceID", o.invoiceId);
            trx.put("isCancelable", o.status.equals("Mencari Kurir"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("trxData", trx);
            data.put("info", info(o));
            return data;
        });
        routes.post("delivery/cancel", call -> {
            State.User user = call.user();
            Order o = order(book, user, call.required("invoiceId"));
            synchronized (book) {
                if (!o.status.equals("Mencari Kurir")) throw new ApiError("05", "Pesanan tidak dapat dibatalkan");
                o.status = "Dibatalkan";
            }
            state.credit(user.merchantId, o.chosen.amount);
            State.Transaction t = state.transaction(user.merchantId, o.invoiceId);
            if (t != null) {
                t.status = "Failed";
                // The receipt's rows follow the order: its status reads cancelled.
                while (t.info.size() > 0) t.info.remove(0);
                t.info.addAll(info(o));
            }
            State.log("delivery cancel " + o.invoiceId + ", deposit now " + state.deposit(user.merchantId));
            return new JsonObject();
        });
    }

    private static Order order(Book book, State.User user, String invoiceId) throws ApiError {
        synchronized (book) {
            Order o = book.byInvoice.get(invoiceId);
            if (o == null || o.merchantId != user.merchantId) throw new ApiError("14", "Pesanan tidak ditemukan");
            return o;
        }
    }

    private static JsonObject party(JsonObject body, String name) throws ApiError {
        JsonObject p = body.has(name) && body.get(name).isJsonObject() ? body.getAsJsonObject(name) : new JsonObject();
        String who = name.equals("sender") ? "pengirim" : "penerima";
        for (String field : new String[]{"name", "phoneNumber", "address"}) {
            if (State.str(p, field, "").isBlank()) throw new ApiError("400", "Data " + who + " belum lengkap (" + field + ")");
        }
        JsonObject c = p.has("coordinates") && p.get("coordinates").isJsonObject() ? p.getAsJsonObject("coordinates") : null;
        if (c == null || !c.has("latitude") || c.get("latitude").isJsonNull() || !c.has("longitude") || c.get("longitude").isJsonNull()) {
            throw new ApiError("400", "Lokasi " + who + " belum dipilih");
        }
        return p;
    }

    private static int size(JsonObject item, String field) throws ApiError {
        if (!item.has(field) || item.get(field).isJsonNull() || item.get(field).getAsInt() <= 0) {
            throw new ApiError("400", "Ukuran barang belum diisi (" + field + ")");
        }
        return item.get(field).getAsInt();
    }

    private static int limit(JsonObject config, String name) {
        return config.has(name) ? config.get(name).getAsInt() : Integer.MAX_VALUE;
    }

    private static String categoryName(JsonObject seed, String code) throws ApiError {
        for (JsonElement e : seed.has("categories") ? seed.getAsJsonArray("categories") : new JsonArray()) {
            if (e.getAsJsonObject().get("code").getAsString().equals(code)) return e.getAsJsonObject().get("name").getAsString();
        }
        throw new ApiError("14", "Jenis barang tidak dikenal");
    }

    /** Straight-line distance in km between the two parties' coordinates (haversine). */
    private static double km(JsonObject a, JsonObject b) {
        JsonObject ca = a.getAsJsonObject("coordinates"), cb = b.getAsJsonObject("coordinates");
        double lat1 = Math.toRadians(ca.get("latitude").getAsDouble()), lat2 = Math.toRadians(cb.get("latitude").getAsDouble());
        double dLat = lat2 - lat1, dLon = Math.toRadians(cb.get("longitude").getAsDouble() - ca.get("longitude").getAsDouble());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    private static Map<String, Object> answer(Order o, String status, String receipt) {
        Map<String, Object> trx = new LinkedHashMap<>();
        trx.put("totalAmount", o.chosen.amount);
        trx.put("invoiceID", o.invoiceId);
        trx.put("trxStatus", status);
        trx.put("receiptNumber", receipt);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("trxData", trx);
        data.put("info", info(o));
        return data;
    }

    private static JsonArray info(Order o) {
        JsonArray info = new JsonArray();
        JsonArray status = new JsonArray();
        status.add(row("Status", o.status.equals("Draft") ? "Belum dibayar" : o.status));
        status.add(row("No. Pesanan", o.invoiceId));
        if (o.receiptNumber != null) status.add(row("No. Referensi", o.receiptNumber));
        info.add(section("Status Pengiriman", status));
        info.add(section("Pengirim", partyRows(o.sender)));
        info.add(section("Penerima", partyRows(o.recipient)));
        JsonArray item = new JsonArray();
        item.add(row("Jenis Barang", o.category));
        item.add(row("Deskripsi", State.str(o.item, "name", "")));
        item.add(row("Berat", o.kg + " kg"));
        item.add(row("Jarak", o.km + " km"));
        if (o.chosen != null) {
            item.add(row("Kurir", o.chosen.courier + " " + o.chosen.name));
            item.add(row("Ongkos Kirim", TrxArea.rupiah(o.chosen.amount)));
        }
        info.add(section("Detail Pengiriman", item));
        return info;
    }

    private static JsonArray partyRows(JsonObject p) {
        JsonArray rows = new JsonArray();
        rows.add(row("Nama", State.str(p, "name", "")));
        rows.add(row("No. Ponsel", State.str(p, "phoneNumber", "")));
        rows.add(row("Alamat", State.str(p, "address", "")));
        String detail = State.str(p, "addressDetail", "");
        if (!detail.isBlank()) rows.add(row("Detail Alamat", detail));
        return rows;
    }

    /** A "section": the type the delivery information screen (HistoryDetailForm), the confirmation and history render. */
    private static JsonObject section(String label, JsonArray rows) {
        JsonObject section = TrxArea.section(label, rows);
        section.addProperty("type", "section");
        return section;
    }

    private static JsonObject row(String key, String value) {
        JsonObject row = new JsonObject();
        row.addProperty("type", "default");
        row.addProperty("key", key);
        row.addProperty("value", value);
        row.addProperty("icon", "");
        JsonObject theme = new JsonObject();
        theme.add("keyType", font("regular"));
        theme.add("valueType", font("regular"));
        row.add("theme", theme);
        return row;
    }

    private static JsonObject font(String type) {
        JsonObject font = new JsonObject();
        font.addProperty("fontType", type);
        font.addProperty("fontColor", "#212121");
        return font;
    }
}
