// Backend stand-in (see MilaServer): transaction history and receipts (module/domain/history/datasource/remote/
// HistoryApiService). The history is State.transactions(merchantId): what the other areas record (PPOB sales, QR and
// cash income, merchant payments) plus the seed "history.transactions" (added once at start, dated daysAgo back).
//  GET  history/mobile/transaction?page&trxTime&trxGroup&startDate&endDate&search(x2) -> {list:[..], meta}, newest first,
//       10 a page; trxTime DAILY|WEEKLY|MONTHLY|LAST90 (default)|OTHER (startDate..endDate, yyyyMMdd); trxGroup codes
//       PAYMENT,PPOB,REVERSAL; search "receiptNumber=<q>" / "customerNumber=<q>" (either matches, by containment)
//  GET  history/mobile/aggregate?page&trxTime&startDate&endDate -> {list:[{id,title,count,totalAmount,details}], meta}; id is
//       the app's SummaryType: 1 payments received, 1000 digital products, 24 expenses (no deposit top-ups here; refunds
//       and merchant payments made have no kind and stay out)
//  GET  history/mobile/settlement?page -> {list:[{trxDate,receiptNumber,title,timestamp,amount}], meta} (money received)
//  GET  history/mobile/detail/{rn} -> one transaction with details [{key,value,type}]
//  GET  history/detail/{rn} | history/detail/invoiceid/{id} (+ /share, /customer) -> {trxData, info} | {customerName,..}
//  POST history/customer {receiptNumber,customerName,customerNumber}; GET history/get/fee -> {maxFee,maxAmount}
//  POST history/add/share {receiptNumber,addAmount,addFee,transactionType} (kept; the /share receipt shows them)
//  POST trx/reversal {receiptNumber,password}: refunds a refundable payment (type 2) once, as a new type 3 transaction
//  POST history/mobile/transaction/download {startDate,endDate,trxTime,trxGroup[],search[],fileType pdf|xlsx} -> {fileUrl},
//       served by GET history/report/{file} (a FILE route)
// Errors: "14" unknown receipt, "400" bad date range or field, "03" wrong password, "13" not refundable or refunded.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class HistoryArea implements Area {
    static final int PAGE_SIZE = 10;
    static final long DAY = 24L * 60 * 60 * 1000;
    static final Locale ID = new Locale("in", "ID");

    /** What history adds to a transaction: seed date, customer info, share amounts, refund. */
    static final class Extra {
        Long createdAt;
        String customerName, customerNumber;
        long addAmount, addFee;
        boolean refunded;
    }

    static final class Book {
        final Map<String, Extra> extras = new HashMap<>();
        final Map<String, Routes.Raw> reports = new HashMap<>();
        /** Percent of a receipt's admin fee (maxFee) or price (maxAmount) that a share may add, as the app checks it. */
        long maxFee = 100, maxAmount = 20;

        synchronized Extra extra(String receipt) {
            return extras.computeIfAbsent(receipt, k -> new Extra());
        }
    }

    /** The window of a list request: [from, to) in millis and its label. */
    static final class Window {
        long from, to;
        String label;
    }

    @Override
    public void register(Routes routes, State state) {
        Book book = state.area(Book.class, Book::new);
        seed(state, book);

        routes.get("history/mobile/transaction", call -> {
            State.User user = call.user();
            Window w = window(call.query("trxTime"), call.query("startDate"), call.query("endDate"));
            List<String> groups = codes(call.query("trxGroup"));
            List<State.Transaction> list = select(state, book, user, w, groups, call.queryAll("search"));
            List<Object> items = new ArrayList<>();
            for (State.Transaction t : list) items.add(item(book, t));
            return page(items, call.query("page"), w.label + " \u2022 " + groupLabel(groups));
        });
        routes.get("history/mobile/aggregate", call -> {
            State.User user = call.user();
            Window w = window(call.query("trxTime"), call.query("startDate"), call.query("endDate"));
            Map<Integer, List<State.Transaction>> byKind = new LinkedHashMap<>();
            for (int k : new int[]{1, 1000, 24}) byKind.put(k, new ArrayList<>());
            for (State.Transaction t : select(state, book, user, w, List.of(), List.of())) {
                if (type(t) != 3 && !t.productCode.equals("MerchantPurchase")) byKind.get(t.productCode.equals("EXPENSE") ? 24 : group(t).equals("PAYMENT") ? 1 : 1000).add(t);
            }
            List<Object> items = new ArrayList<>();
            for (Map.Entry<Integer, List<State.Transaction>> e : byKind.entrySet()) {
                int id = e.getKey();
                Map<String, List<State.Transaction>> byProduct = new LinkedHashMap<>();
                for (State.Transaction t : e.getValue()) byProduct.computeIfAbsent(title(t), k -> new ArrayList<>()).add(t);
                List<Object> details = new ArrayList<>();
                int detailId = 1;
                for (Map.Entry<String, List<State.Transaction>> p : byProduct.entrySet()) {
                    details.add(aggregate(id * 100 + detailId++, p.getKey(), p.getValue(), null));
                }
                items.add(aggregate(id, id == 1 ? groupTitle("PAYMENT") : id == 24 ? "Pengeluaran" : groupTitle("PPOB"), e.getValue(), details));
            }
            return page(items, call.query("page"), w.label);
        });
        routes.get("history/mobile/settlement", call -> {
            State.User user = call.user();
            List<Object> items = new ArrayList<>();
            for (State.Transaction t : select(state, book, user, null, List.of(), List.of())) {
                if (!"+".equals(sign(t))) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("trxDate", date(time(book, t)));
                m.put("receiptNumber", t.receiptNumber);
                m.put("title", title(t));
                m.put("timestamp", time(book, t));
                m.put("amount", TrxArea.rupiah(t.amount));
                items.add(m);
            }
            return page(items, call.query("page"), "");
        });
        routes.get("history/mobile/detail/{rn}", call -> {
            State.Transaction t = find(state, call.user(), call.param("rn"));
            Map<String, Object> m = item(book, t);
            List<Object> details = new ArrayList<>();
            for (String[] r : rows(book, t, false)) details.add(Map.of("key", r[0], "value", r[1], "type", "bodyType"));
            m.put("details", details);
            return m;
        });
        for (String by : new String[]{"history/detail/{rn}", "history/detail/invoiceid/{rn}"}) {
            routes.get(by, call -> receipt(state, book, find(state, call.user(), call.param("rn")), false));
            routes.get(by + "/share", call -> receipt(state, book, find(state, call.user(), call.param("rn")), true));
            routes.get(by + "/customer", call -> {
                State.Transaction t = find(state, call.user(), call.param("rn"));
                Extra x = book.extra(t.receiptNumber);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("customerName", x.customerName == null ? "" : x.customerName);
                m.put("customerNumber", x.customerNumber == null ? t.customerNumber : x.customerNumber);
                return m;
            });
        }
        routes.post("history/customer", call -> {
            State.Transaction t = find(state, call.user(), call.required("receiptNumber"));
            Extra x = book.extra(t.receiptNumber);
            x.customerName = call.required("customerName").trim();
            String number = call.str("customerNumber");
            x.customerNumber = number == null ? "" : number.trim();
            return null;
        });
        routes.get("history/get/fee", call -> {
            call.user();
            return Map.of("maxFee", book.maxFee, "maxAmount", book.maxAmount);
        });
        routes.post("history/add/share", call -> {
            State.Transaction t = find(state, call.user(), call.required("receiptNumber"));
            long addAmount = number(call, "addAmount"), addFee = number(call, "addFee");
            long fee = t.totalAmount - t.amount;
            if (addFee > fee * book.maxFee / 100) throw new ApiError("400", "Biaya melebihi batas " + TrxArea.rupiah(fee * book.maxFee / 100));
            if (addAmount > t.amount * book.maxAmount / 100) throw new ApiError("400", "Nominal melebihi batas " + TrxArea.rupiah(t.amount * book.maxAmount / 100));
            Extra x = book.extra(t.receiptNumber);
            x.addAmount = addAmount;
            x.addFee = addFee;
            return null;
        });
        routes.post("trx/reversal", call -> {
            State.User user = call.user();
            State.Transaction t = find(state, user, call.required("receiptNumber"));
            if (!user.password.equals(call.str("password"))) throw new ApiError("03", "Kata sandi salah");
            Extra x = book.extra(t.receiptNumber);
            synchronized (book) {
                if (type(t) != 2 || x.refunded) throw new ApiError("13", "Transaksi tidak dapat dikembalikan");
                x.refunded = true;
            }
            String receipt = "RFD" + State.digits(10);
            List<String[]> rows = new ArrayList<>();
            rows.add(new String[]{"Struk Asal", t.receiptNumber});
            rows.add(new String[]{"Nominal", TrxArea.rupiah(t.amount)});
            state.addTransaction(new State.Transaction(user.merchantId, receipt, "INV" + State.digits(12), 3, "REFUND",
                    "Pengembalian " + t.productName, t.customerNumber, t.amount, t.amount, "Completed",
                    QrArea.info("Pengembalian Dana", rows)));
            State.log("refund " + t.receiptNumber + " -> " + receipt);
            return null;
        });
        routes.post("history/mobile/transaction/download", call -> {
            State.User user = call.user();
            String fileType = call.str("fileType") == null ? "pdf" : call.str("fileType").toLowerCase(Locale.ROOT);
            if (!fileType.equals("pdf") && !fileType.equals("xlsx")) throw new ApiError("400", "Format tidak dikenal");
            Window w = window(call.str("trxTime"), call.str("startDate"), call.str("endDate"));
            List<String> groups = new ArrayList<>(), search = new ArrayList<>();
            JsonObject body = call.json();
            if (body.has("trxGroup")) for (JsonElement e : body.getAsJsonArray("trxGroup")) groups.addAll(codes(e.getAsString()));
            if (body.has("search")) for (JsonElement e : body.getAsJsonArray("search")) search.add(e.getAsString());
            List<String[]> lines = new ArrayList<>();
            for (State.Transaction t : select(state, book, user, w, groups, search)) {
                lines.add(new String[]{date(time(book, t)), t.receiptNumber, title(t), t.customerNumber, sign(t) + TrxArea.rupiah(t.totalAmount), statusText(t)});
            }
            String title = "Riwayat Transaksi " + user.name + " (" + w.label + ")";
            String file = "riwayat-" + State.token().substring(0, 12) + "." + fileType;
            Routes.Raw raw = fileType.equals("pdf") ? new Routes.Raw("application/pdf", pdf(title, lines))
                    : new Routes.Raw("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", xlsx(lines));
            synchronized (book) {
                book.reports.put(file, raw);
            }
            return Map.of("fileUrl", "http://" + call.header("Host") + MilaServer.BASE_PATH + "history/report/" + file);
        });
        routes.file("history/report/{file}", call -> {
            synchronized (book) {
                Routes.Raw raw = book.reports.get(call.param("file"));
                if (raw == null) throw new ApiError("404", "Tidak ditemukan");
                return raw;
            }
        });
    }

    // ---- selection ----

    private static void seed(State state, Book book) {
        JsonObject h = state.seed.has("history") ? state.seed.getAsJsonObject("history") : new JsonObject();
        if (h.has("maxFee")) book.maxFee = h.get("maxFee").getAsLong();
        if (h.has("maxAmount")) book.maxAmount = h.get("maxAmount").getAsLong();
        if (!h.has("transactions")) return;
        long now = System.currentTimeMillis();
        for (JsonElement e : h.getAsJsonArray("transactions")) {
            JsonObject o = e.getAsJsonObject();
            List<String[]> rows = new ArrayList<>();
            rows.add(new String[]{"Produk", o.get("productName").getAsString()});
            rows.add(new String[]{"Nomor Pelanggan", o.get("customerNumber").getAsString()});
            long amount = o.get("amount").getAsLong(), fee = o.has("fee") ? o.get("fee").getAsLong() : 0;
            if (fee > 0) rows.add(new String[]{"Biaya Admin", TrxArea.rupiah(fee)});
            rows.add(new String[]{"Total Bayar", TrxArea.rupiah(amount + fee)});
            State.Transaction t = new State.Transaction(o.get("merchantId").getAsInt(), o.get("receiptNumber").getAsString(),
                    o.get("invoiceID").getAsString(), o.get("transactionType").getAsInt(), o.get("productCode").getAsString(),
                    o.get("productName").getAsString(), o.get("customerNumber").getAsString(), amount,
                    amount + fee, State.str(o, "status", "Completed"), QrArea.info("Detail Transaksi", rows));
            book.extra(t.receiptNumber).createdAt = now - (long) (o.get("daysAgo").getAsDouble() * DAY);
            state.addTransaction(t);
        }
    }

    /** The merchant's transactions in the window (null = all), groups and search, newest first. */
    private static List<State.Transaction> select(State state, Book book, State.User user, Window w, List<String> groups,
                                                  List<String> search) {
        List<String> terms = new ArrayList<>();
        for (String s : search) {
            String q = s.contains("=") ? s.substring(s.indexOf('=') + 1) : s;
            if (!q.trim().isEmpty()) terms.add(q.trim().toLowerCase(Locale.ROOT));
        }
        List<State.Transaction> out = new ArrayList<>();
        for (State.Transaction t : state.transactions(user.merchantId)) {
            long at = time(book, t);
            if (w != null && (at < w.from || at >= w.to)) continue;
            if (!groups.isEmpty() && !groups.contains(group(t))) continue;
            if (!terms.isEmpty()) {
                boolean hit = false;
                for (String q : terms) {
                    hit |= t.receiptNumber.toLowerCase(Locale.ROOT).contains(q) || t.customerNumber.toLowerCase(Locale.ROOT).contains(q);
                }
                if (!hit) continue;
            }
            out.add(t);
        }
        out.sort((a, b) -> Long.compare(time(book, b), time(book, a)));
        return out;
    }

    private static State.Transaction find(State state, State.User user, String receiptOrInvoice) throws ApiError {
        State.Transaction t = state.transaction(user.merchantId, receiptOrInvoice);
        if (t == null) throw new ApiError("14", "Transaksi tidak ditemukan");
        return t;
    }

    static Window window(String trxTime, String startDate, String endDate) throws ApiError {
        Window w = new Window();
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long today = c.getTimeInMillis();
        w.to = today + DAY;
        // The app sends a custom range as startDate..endDate with no trxTime.
        boolean range = startDate != null && !startDate.isEmpty() && endDate != null && !endDate.isEmpty();
        String time = trxTime == null || trxTime.isEmpty() ? (range ? "OTHER" : "LAST90") : trxTime;
        switch (time) {
            case "DAILY": w.from = today; w.label = "Hari Ini"; break;
            case "WEEKLY": w.from = today - 6 * DAY; w.label = "7 Hari Terakhir"; break;
            case "MONTHLY": w.from = today - 29 * DAY; w.label = "30 Hari Terakhir"; break;
            case "LAST90": w.from = today - 89 * DAY; w.label = "90 Hari Terakhir"; break;
            case "OTHER": {
                SimpleDateFormat in = new SimpleDateFormat("yyyyMMdd", Locale.US);
                in.setLenient(false);
                try {
                    w.from = in.parse(startDate).getTime();
                    w.to = in.parse(endDate).getTime() + DAY;
                } catch (ParseException | NullPointerException e) {
                    throw new ApiError("400", "Tanggal tidak valid");
                }
                if (w.to <= w.from) throw new ApiError("400", "Tanggal akhir sebelum tanggal awal");
                SimpleDateFormat out = new SimpleDateFormat("d MMM yyyy", ID);
                w.label = out.format(new Date(w.from)) + " - " + out.format(new Date(w.to - DAY));
                break;
            }
            default: throw new ApiError("400", "trxTime tidak dikenal");
        }
        return w;
    }

    private static List<String> codes(String joined) throws ApiError {
        List<String> out = new ArrayList<>();
        if (joined == null) return out;
        for (String s : joined.split(",")) {
            String g = s.trim();
            if (g.isEmpty()) continue;
            if (!g.equals("PAYMENT") && !g.equals("PPOB") && !g.equals("REVERSAL")) throw new ApiError("400", "trxGroup tidak dikenal");
            out.add(g);
        }
        return out;
    }

    private static Map<String, Object> page(List<Object> items, String pageParam, String filter) throws ApiError {
        int page;
        try {
            page = pageParam == null ? 1 : Integer.parseInt(pageParam);
        } catch (NumberFormatException e) {
            throw new ApiError("400", "page bukan angka");
        }
        if (page < 1) page = 1;
        int totalPage = (items.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        int from = Math.min(items.size(), (page - 1) * PAGE_SIZE);
        Map<String, Object> meta = new LinkedHashMap<>();
        meta.put("page", page);
        meta.put("size", PAGE_SIZE);
        meta.put("totalPage", totalPage);
        meta.put("totalRecord", items.size());
        meta.put("firstPage", page == 1);
        meta.put("lastPage", page >= totalPage);
        meta.put("filter", filter);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", items.subList(from, Math.min(items.size(), from + PAGE_SIZE)));
        data.put("meta", meta);
        return data;
    }

    // ---- one transaction as history shows it ----

    /** History's transaction type: 1 payment, 2 payment that can be refunded, 3 refund, 4 electricity, 12 game, else other. */
    static int type(State.Transaction t) {
        switch (t.productCode) {
            case "INCOME": case "MerchantPurchase": return 1;
            case "QRIS": return 2;
            case "REFUND": return 3;
            case "TokenPLN": case "PascaPLN": return 4;
            default:
                if (t.productCode.startsWith("GAME")) return 12;
                return t.transactionType >= 1 && t.transactionType <= 4 || t.transactionType == 12 ? 5 : t.transactionType;
        }
    }

    /** Money in: income, QR payments and payments received from another merchant (no product code). */
    static String sign(State.Transaction t) {
        return t.productCode.equals("INCOME") || t.productCode.equals("QRIS") || t.productCode.isEmpty() ? "+" : "-";
    }

    static String group(State.Transaction t) {
        int type = type(t);
        return type == 3 ? "REVERSAL" : type == 1 || type == 2 || t.productCode.isEmpty() ? "PAYMENT" : "PPOB";
    }

    private static String groupTitle(String group) {
        return group.equals("PAYMENT") ? "Pembayaran" : group.equals("PPOB") ? "Penjualan Produk Digital" : "Pengembalian Dana";
    }

    private static String groupLabel(List<String> groups) {
        if (groups.isEmpty()) return "Semua Transaksi";
        List<String> names = new ArrayList<>();
        for (String g : groups) names.add(groupTitle(g));
        return String.join(", ", names);
    }

    private static String title(State.Transaction t) {
        return t.productName;
    }

    private static long time(Book book, State.Transaction t) {
        Extra x;
        synchronized (book) {
            x = book.extras.get(t.receiptNumber);
        }
        return x != null && x.createdAt != null ? x.createdAt : t.createdAt;
    }

    private static String date(long millis) {
        return new SimpleDateFormat("d MMM yyyy, HH:mm", ID).format(new Date(millis));
    }

    /** Sukses, Dalam Proses or Gagal (the app's status names). */
    private static String statusText(State.Transaction t) {
        return "Failed".equals(t.status) ? "Gagal" : "Pending".equals(t.status) ? "Dalam Proses" : "Sukses";
    }

    private static Map<String, Object> item(Book book, State.Transaction t) {
        Extra x;
        synchronized (book) {
            x = book.extras.get(t.receiptNumber);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("trxDate", date(time(book, t)));
        m.put("receiptNumber", t.receiptNumber);
        m.put("sign", sign(t));
        m.put("status", t.status);
        m.put("statusDescription", statusText(t));
        m.put("retrievalReferenceNumber", t.invoiceID);
        m.put("timestamp", time(book, t));
        m.put("customerNumber", t.customerNumber);
        m.put("amount", TrxArea.rupiah(t.amount));
        m.put("fee", TrxArea.rupiah(t.totalAmount - t.amount));
        m.put("total", TrxArea.rupiah(t.totalAmount));
        m.put("title", title(t));
        m.put("shortCode", "");
        m.put("reasonType", "");
        m.put("customerPan", "");
        m.put("merchantPan", "");
        m.put("merchantCustomerName", x == null || x.customerName == null ? "" : x.customerName);
        m.put("payMethod", "");
        m.put("transactionType", type(t));
        m.put("invoiceID", t.invoiceID);
        m.put("refundButton", type(t) == 2 && (x == null || !x.refunded));
        return m;
    }

    /** The rows of a receipt: the recorded ones, then date, status, customer and (shared) added amounts. */
    private static List<String[]> rows(Book book, State.Transaction t, boolean share) {
        List<String[]> rows = new ArrayList<>();
        for (JsonElement section : t.info) {
            for (JsonElement r : section.getAsJsonObject().getAsJsonArray("rows")) {
                JsonObject row = r.getAsJsonObject();
                rows.add(new String[]{row.get("key").getAsString(), row.get("value").getAsString(), State.str(row, "type", "default")});
            }
        }
        Extra x = book.extra(t.receiptNumber);
        if ("PPOB".equals(group(t))) rows.add(0, new String[]{"Harga", TrxArea.rupiah(t.amount), "default"});
        rows.add(new String[]{"Waktu", date(time(book, t)), "default"});
        rows.add(new String[]{"No. Struk", t.receiptNumber, "default"});
        if (x.customerName != null && !x.customerName.isEmpty()) rows.add(new String[]{"Nama Pelanggan", x.customerName, "default"});
        if (share && (x.addAmount > 0 || x.addFee > 0)) {
            if (x.addAmount > 0) rows.add(new String[]{"Tambahan Nominal", TrxArea.rupiah(x.addAmount), "default"});
            if (x.addFee > 0) rows.add(new String[]{"Biaya Layanan", TrxArea.rupiah(x.addFee), "default"});
            rows.add(new String[]{"Total Bayar", TrxArea.rupiah(t.totalAmount + x.addAmount + x.addFee), "default"});
        }
        if (x.refunded) rows.add(new String[]{"Status", "Sudah dikembalikan", "default"});
        return rows;
    }

    private static Map<String, Object> receipt(State state, Book book, State.Transaction t, boolean share) {
        int type = type(t);
        Map<String, Object> trx = new LinkedHashMap<>();
        trx.put("customerNumber", t.customerNumber);
        trx.put("invoiceID", t.invoiceID);
        trx.put("receiptNumber", t.receiptNumber);
        trx.put("logoUrl", "");
        trx.put("productCode", t.productCode);
        trx.put("productName", t.productName);
        trx.put("title", title(t));
        trx.put("trxInfo", date(time(book, t)));
        trx.put("transactionType", type);
        trx.put("shareWithEditFee", "PPOB".equals(group(t)));
        trx.put("share", true);
        trx.put("trxStatus", statusText(t).replace(' ', '_'));
        // Money-in receipts carry the products the POS recorded on them (PosArea, when it is there).
        boolean moneyIn = "+".equals(sign(t));
        trx.put("productWithEdit", moneyIn);
        trx.put("productWithEditExpired", moneyIn ? 7 : 0);
        trx.put("isCancelAble", false);
        trx.put("trxType", "EXPENSE".equals(t.productCode) ? "Pengeluaran" : groupTitle(group(t)));
        trx.put("totalAmount", sign(t) + TrxArea.rupiah(t.totalAmount));
        JsonObject font = new JsonObject();
        font.addProperty("fontType", "regular");
        font.addProperty("fontColor", "#212121");
        JsonObject theme = new JsonObject();
        theme.add("labelType", font);
        theme.add("descriptionType", font);
        JsonObject rowTheme = new JsonObject();
        rowTheme.add("keyType", font);
        rowTheme.add("valueType", font);
        JsonArray rows = new JsonArray();
        for (String[] r : rows(book, t, share)) {
            JsonObject row = new JsonObject();
            row.addProperty("type", r[2]);
            row.addProperty("key", r[0]);
            row.addProperty("value", r[1]);
            row.add("theme", rowTheme);
            rows.add(row);
        }
        JsonObject section = new JsonObject();
        section.addProperty("type", "section");
        section.addProperty("label", title(t));
        section.addProperty("description", sign(t) + TrxArea.rupiah(t.totalAmount));
        section.add("theme", theme);
        section.add("rows", rows);
        JsonArray info = new JsonArray();
        info.add(section);
        if (moneyIn) info.add(productSection(state, t.receiptNumber));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("trxData", trx);
        data.put("info", info);
        return data;
    }

    /** The "Produk" section of a money-in receipt: the items server.PosArea.items(state, receipt) holds. */
    @SuppressWarnings("unchecked")
    private static JsonObject productSection(State state, String receiptNumber) {
        JsonArray rows = new JsonArray();
        List<Map<String, Object>> items = List.of();
        try {
            items = (List<Map<String, Object>>) Class.forName("server.PosArea")
                    .getMethod("items", State.class, String.class).invoke(null, state, receiptNumber);
        } catch (ReflectiveOperationException e) {
            // no POS area in this server: the section stays empty
        }
        for (Map<String, Object> it : items) {
            JsonObject row = new JsonObject();
            row.addProperty("type", "default");
            row.addProperty("key", String.valueOf(it.get("name")));
            row.addProperty("value", "x" + it.get("qty"));
            rows.add(row);
        }
        JsonObject section = new JsonObject();
        section.addProperty("type", "section_product_detail");
        section.addProperty("label", "Produk");
        section.add("rows", rows);
        return section;
    }

    private static Map<String, Object> aggregate(int id, String title, List<State.Transaction> list, List<Object> details) {
        long total = 0;
        for (State.Transaction t : list) total += t.totalAmount;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("title", title);
        m.put("count", list.size() + " Transaksi");
        m.put("totalAmount", TrxArea.rupiah(total));
        if (details != null) m.put("details", details);
        else m.put("iconURL", "");
        return m;
    }

    private static long number(Call call, String name) throws ApiError {
        JsonElement e = call.json().get(name);
        try {
            long v = e == null || e.isJsonNull() ? 0 : e.getAsLong();
            if (v < 0) throw new ApiError("400", name + " tidak valid");
            return v;
        } catch (RuntimeException ex) {
            throw new ApiError("400", name + " bukan angka");
        }
    }

    // ---- report files ----

    /** A one-font PDF (PDF 1.4, Helvetica): the title, then one line per transaction, 48 lines a page. */
    static byte[] pdf(String title, List<String[]> lines) {
        List<String> text = new ArrayList<>();
        text.add(title);
        text.add("");
        for (String[] l : lines) text.add(String.join("  |  ", l));
        if (lines.isEmpty()) text.add("Tidak ada transaksi.");
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add(null);
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        StringBuilder kids = new StringBuilder();
        for (int start = 0; start < text.size(); start += 48) {
            StringBuilder s = new StringBuilder("BT /F1 9 Tf 40 800 Td 14 TL\n");
            for (String line : text.subList(start, Math.min(text.size(), start + 48))) {
                s.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '\n");
            }
            s.append("ET");
            objects.add("<< /Length " + s.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + s + "\nendstream");
            int contents = objects.size();
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents " + contents + " 0 R >>");
            kids.append(objects.size()).append(" 0 R ");
        }
        objects.set(1, "<< /Type /Pages /Kids [" + kids + "] /Count " + (text.size() + 47) / 48 + " >>");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.toString().getBytes(StandardCharsets.ISO_8859_1).length);
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.toString().getBytes(StandardCharsets.ISO_8859_1).length;
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) pdf.append(String.format("%010d 00000 n \n", off));
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        out.writeBytes(pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
        return out.toByteArray();
    }

    /** A one-sheet workbook with inline strings: a header row, then one row per transaction. */
    static byte[] xlsx(List<String[]> lines) {
        StringBuilder sheet = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><worksheet xmlns=\"http://schemas.openxmlformats.org/spreadsheetml/2006/main\"><sheetData>");
        List<String[]> all = new ArrayList<>();
        all.add(new String[]{"Waktu", "No. Struk", "Transaksi", "Nomor Pelanggan", "Total", "Status"});
        all.addAll(lines);
        for (String[] l : all) {
            sheet.append("<row>");
            for (String v : l) {
                sheet.append("<c t=\"inlineStr\"><is><t>").append(v.replace("&", "&amp;").replace("<", "&lt;")).append("</t></is></c>");
            }
            sheet.append("</row>");
        }
        sheet.append("</sheetData></worksheet>");
        String[][] parts = {
                {"[Content_Types].xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\"><Default Extension=\"rels\" ContentType=\"application/vnd.openxmlformats-package.relationships+xml\"/><Default Extension=\"xml\" ContentType=\"application/xml\"/><Override PartName=\"/xl/workbook.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.spreadsheetml.sheet.main+xml\"/><Override PartName=\"/xl/worksheets/sheet1.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.spreadsheetml.worksheet+xml\"/></Types>"},
                {"_rels/.rels", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\"><Relationship Id=\"rId1\" Type=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument\" Target=\"xl/workbook.xml\"/></Relationships>"},
                {"xl/workbook.xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><workbook xmlns=\"http://schemas.openxmlformats.org/spreadsheetml/2006/main\" xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\"><sheets><sheet name=\"Riwayat\" sheetId=\"1\" r:id=\"rId1\"/></sheets></workbook>"},
                {"xl/_rels/workbook.xml.rels", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\"><Relationship Id=\"rId1\" Type=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships/worksheet\" Target=\"worksheets/sheet1.xml\"/></Relationships>"},
                {"xl/worksheets/sheet1.xml", sheet.toString()},
        };
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String[] p : parts) {
                zip.putNextEntry(new ZipEntry(p[0]));
                zip.write(p[1].getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
