// Backend stand-in (see MilaServer): the merchant's expense notes (module/domain/expense/datasource/remote/
// ExpenseApiService, and the expense calls of HistoryApiService). Categories from seed "expense.categories".
//  GET    history/expenses/category      -> [{id,name}]
//  GET    history/expenses?status=ACTIVE|DONE -> the merchant's notes with that status (end date after / before now)
//  POST   history/expenses {amount,categoryId,description,endDate,frequency,title,startDate}
//         -> {id,name,amount,category{id,name},description,startDate,endDate,nextDate,frequencyType,status};
//         "400" amount < 1 or > 1.000.000.000, title shorter than 3, unknown category, end before start.
//         The expense is also recorded in the history (State.transactions, productCode "EXPENSE", type 24, money out).
//  PUT    history/expenses/{receiptNumber} {amount} -> {trxData, info}; DELETE history/expenses/{receiptNumber} -> {}
//         ("14" unknown expense, "400" bad amount)
// Seed "expense.notes": {merchantId,title,amount,categoryId,description,frequency,startDays,endDays} (days from now).
// Dates are epoch milliseconds, as the app sends them (DatePickerFragment times).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ExpenseArea implements Area {
    static final long MAX_AMOUNT = 1_000_000_000L;

    static final class Expense {
        int id, merchantId, categoryId;
        String receiptNumber, title, description, frequency;
        long amount, startDate, endDate;
    }

    static final class Book {
        int nextId = 1;
        final Map<Integer, String> categories = new LinkedHashMap<>();
        final List<Expense> expenses = new ArrayList<>();
    }

    private static Book book(State state) {
        return state.area(Book.class, () -> {
            Book b = new Book();
            JsonObject expense = state.seed.has("expense") ? state.seed.getAsJsonObject("expense") : new JsonObject();
            if (expense.has("categories")) {
                for (JsonElement e : expense.getAsJsonArray("categories")) {
                    b.categories.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject().get("name").getAsString());
                }
            }
            if (expense.has("notes")) {
                for (JsonElement e : expense.getAsJsonArray("notes")) {
                    JsonObject n = e.getAsJsonObject();
                    Expense x = new Expense();
                    x.id = b.nextId++;
                    x.merchantId = n.get("merchantId").getAsInt();
                    x.categoryId = n.get("categoryId").getAsInt();
                    x.receiptNumber = String.format("EXP%010d", x.id);
                    x.title = n.get("title").getAsString();
                    x.description = n.has("description") ? n.get("description").getAsString() : "";
                    x.frequency = n.has("frequency") ? n.get("frequency").getAsString() : "SINGLE";
                    x.amount = n.get("amount").getAsLong();
                    x.startDate = System.currentTimeMillis() + n.get("startDays").getAsLong() * HistoryArea.DAY;
                    x.endDate = System.currentTimeMillis() + n.get("endDays").getAsLong() * HistoryArea.DAY;
                    b.expenses.add(x);
                }
            }
            return b;
        });
    }

    private static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", HistoryArea.ID).format(new Date(millis));
    }

    private static Map<String, Object> json(Book book, Expense x) {
        Map<String, Object> category = new LinkedHashMap<>();
        category.put("id", x.categoryId);
        category.put("name", book.categories.get(x.categoryId));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", x.id);
        m.put("name", x.title);
        m.put("amount", x.amount);
        m.put("category", category);
        m.put("description", x.description);
        m.put("startDate", day(x.startDate));
        m.put("endDate", day(x.endDate));
        m.put("nextDate", day(x.endDate));
        m.put("frequencyType", x.frequency);
        m.put("status", active(x) ? "ACTIVE" : "DONE");
        m.put("receiptNumber", x.receiptNumber);
        return m;
    }

    private static boolean active(Expense x) {
        return x.endDate > System.currentTimeMillis();
    }

    private static long amount(Call call) throws ApiError {
        JsonElement e = call.json().get("amount");
        long amount;
        try {
            amount = e == null || e.isJsonNull() ? 0 : e.getAsLong();
        } catch (RuntimeException ex) {
            throw new ApiError("400", "amount bukan angka");
        }
        if (amount < 1 || amount > MAX_AMOUNT) throw new ApiError("400", "Nominal pengeluaran harus 1 sampai 1.000.000.000");
        return amount;
    }

    private static long time(Call call, String name) throws ApiError {
        JsonElement e = call.json().get(name);
        try {
            return e == null || e.isJsonNull() ? System.currentTimeMillis() : e.getAsLong();
        } catch (RuntimeException ex) {
            throw new ApiError("400", name + " bukan tanggal");
        }
    }

    private static Expense find(Book book, Call call) throws ApiError {
        for (Expense x : book.expenses) {
            if (x.merchantId == call.user().merchantId && x.receiptNumber.equals(call.param("receiptNumber"))) return x;
        }
        throw new ApiError("14", "Catatan pengeluaran tidak ditemukan");
    }

    private static void record(State state, Book book, Expense x) {
        JsonObject row = new JsonObject();
        row.addProperty("type", "default");
        row.addProperty("key", "Kategori");
        row.addProperty("value", book.categories.get(x.categoryId));
        JsonArray rows = new JsonArray();
        rows.add(row);
        JsonObject section = new JsonObject();
        section.addProperty("type", "section");
        section.add("rows", rows);
        JsonArray info = new JsonArray();
        info.add(section);
        state.addTransaction(new State.Transaction(x.merchantId, x.receiptNumber, "EXP-INV-" + x.id, 24, "EXPENSE",
                x.title, "", x.amount, x.amount, "Completed", info));
    }

    @Override
    public void register(Routes routes, State state) {
        Book book = book(state);
        routes.get("history/expenses/category", call -> {
            call.user();
            List<Object> list = new ArrayList<>();
            synchronized (book) {
                for (Map.Entry<Integer, String> c : book.categories.entrySet()) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", c.getKey());
                    m.put("name", c.getValue());
                    list.add(m);
                }
            }
            return list;
        });
        routes.get("history/expenses", call -> {
            State.User user = call.user();
            String status = call.query("status");
            List<Object> list = new ArrayList<>();
            synchronized (book) {
                for (Expense x : book.expenses) {
                    if (x.merchantId == user.merchantId && (status == null || status.equals(active(x) ? "ACTIVE" : "DONE"))) {
                        list.add(json(book, x));
                    }
                }
            }
            return list;
        });
        routes.post("history/expenses", call -> {
            State.User user = call.user();
            long amount = amount(call);
            String title = call.required("title").trim();
            if (title.length() < 3) throw new ApiError("400", "Nama pengeluaran minimal 3 karakter");
            Integer categoryId = call.integer("categoryId");
            long start = time(call, "startDate"), end = time(call, "endDate");
            if (end < start) throw new ApiError("400", "Tanggal selesai sebelum tanggal mulai");
            synchronized (book) {
                if (categoryId == null || !book.categories.containsKey(categoryId)) throw new ApiError("400", "Kategori tidak dikenal");
                Expense x = new Expense();
                x.id = book.nextId++;
                x.merchantId = user.merchantId;
                x.categoryId = categoryId;
                x.receiptNumber = String.format("EXP%010d", x.id);
                x.title = title;
                x.description = call.str("description") == null ? "" : call.str("description");
                x.frequency = call.str("frequency") == null ? "SINGLE" : call.str("frequency");
                x.amount = amount;
                x.startDate = start;
                x.endDate = end;
                book.expenses.add(x);
                record(state, book, x);
                return json(book, x);
            }
        });
        routes.put("history/expenses/{receiptNumber}", call -> {
            long amount = amount(call);
            synchronized (book) {
                Expense x = find(book, call);
                x.amount = amount;
                state.removeTransaction(x.merchantId, x.receiptNumber);
                record(state, book, x);
                Map<String, Object> trx = new LinkedHashMap<>();
                trx.put("receiptNumber", x.receiptNumber);
                trx.put("invoiceID", "EXP-INV-" + x.id);
                trx.put("productCode", "EXPENSE");
                trx.put("productName", x.title);
                trx.put("title", x.title);
                trx.put("transactionType", 24);
                trx.put("trxStatus", "Completed");
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("trxData", trx);
                data.put("info", new JsonArray());
                return data;
            }
        });
        routes.delete("history/expenses/{receiptNumber}", call -> {
            synchronized (book) {
                Expense x = find(book, call);
                book.expenses.remove(x);
                state.removeTransaction(x.merchantId, x.receiptNumber);
            }
            return null;
        });
    }
}
