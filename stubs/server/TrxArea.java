// Backend stand-in (see MilaServer): selling (module/domain/transactions/datasource/remote/TrxApiService). An inquiry
// prices a product of ppob.json (PpobArea.Catalog) or a payment to another merchant and keeps it by invoiceID; the
// confirm checks the PIN or password, takes the total from the deposit (State.debit), records the transaction
// (State.addTransaction, which HISTORY lists) and answers with the receipt. All answer InquiryResponse data:
// {info:[{type,label,description,icon,theme,rows:[{type,key,value,icon,theme}]}], countErr, trxData:{..}}.
//  POST trx/agent/inquiry {productCode, billingNumber, additionalData?, denomID}
//  POST trx/agent/purchase/inquiry {shortCode, amount, note}
//  POST trx/agent/confirm {productCode, invoiceID, pin | password}
//  POST trx/agent/purchase/confirm {invoiceID, pin}
//  GET  active/balance -> {depositBalance (State.deposit), purchaseBalance (the user's seed "purchaseBalance", else 0)}
// Errors: "14" unknown product/number/merchant, "033" unknown customer number (a product's "notFoundCode" else), "13" paying oneself, "400" missing field, "03" wrong PIN or password, "51" deposit too small,
// "05" unknown or used invoice (and an unregistered cash-in customer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class TrxArea implements Area {
    /** Transaction type of a payment to another merchant (the app lists recent ones with active/recent/transaction/26). */
    static final int MERCHANT_PURCHASE_TYPE = 26;

    /** A priced, unconfirmed sale. */
    static final class Pending {
        int merchantId;
        String invoiceID, productCode, productName, customerNumber, customerName;
        long amount, fee, total;
        int transactionType;
        String denomName;
        JsonObject denom;
        /** Merchant pay: the merchant paid. */
        State.User payee;
        boolean merchantPay;
        String note;
    }

    static final class Pendings {
        final Map<String, Pending> byInvoice = new HashMap<>();
    }

    @Override
    public void register(Routes routes, State state) {
        routes.get("active/balance", call -> {
            State.User user = call.user();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("depositBalance", state.deposit(user.merchantId));
            data.put("purchaseBalance", user.seed.has("purchaseBalance") ? user.seed.get("purchaseBalance").getAsLong() : 0L);
            return data;
        });
        routes.post("trx/agent/inquiry", call -> {
            State.User user = call.user();
            String productCode = call.required("productCode");
            String billingNumber = call.str("billingNumber");
            JsonObject extra = call.json().has("additionalData") && call.json().get("additionalData").isJsonObject()
                    ? call.json().getAsJsonObject("additionalData") : new JsonObject();
            if ((billingNumber == null || billingNumber.isBlank()) && extra.has("billingNumber")) {
                billingNumber = extra.get("billingNumber").getAsString();
            }
            if (billingNumber == null || billingNumber.isBlank()) throw new ApiError("400", "Nomor pelanggan wajib diisi");
            Integer denomID = call.integer("denomID");
            Pending p = price(state, productCode, billingNumber.trim(), denomID == null ? 0 : denomID);
            p.merchantId = user.merchantId;
            return keep(state, user, p);
        });
        routes.post("trx/agent/purchase/inquiry", call -> {
            State.User user = call.user();
            String shortCode = call.required("shortCode");
            Long amount = call.longValue("amount");
            if (amount == null || amount <= 0) throw new ApiError("400", "Nominal wajib diisi");
            JsonObject merchant = PayMerchantArea.merchant(state, shortCode.trim());
            String code = merchant.get("code").getAsString();
            if (code.equalsIgnoreCase(user.shortCode)) throw new ApiError("13", "Tidak dapat membayar ke merchant sendiri");
            State.User payee = null;
            for (State.User u : state.users()) if (u.shortCode.equalsIgnoreCase(code)) payee = u;
            Pending p = new Pending();
            p.merchantId = user.merchantId;
            p.productCode = "";
            p.productName = "Bayar Merchant";
            p.customerNumber = code;
            p.customerName = merchant.get("name").getAsString();
            p.amount = amount;
            p.total = amount;
            p.transactionType = MERCHANT_PURCHASE_TYPE;
            p.payee = payee;
            p.merchantPay = true;
            p.note = call.str("note");
            return keep(state, user, p);
        });
        routes.post("trx/agent/confirm", call -> {
            State.User user = call.user();
            Pending p = pending(state, user, call.required("invoiceID"));
            String productCode = call.str("productCode");
            if (productCode != null && !productCode.equals(p.productCode)) throw new ApiError("05", "Transaksi tidak ditemukan");
            String pin = call.str("pin");
            if (pin != null) checkPin(user, pin);
            else if (!user.password.equals(call.required("password"))) throw new ApiError("03", "Password salah");
            return complete(state, user, p);
        });
        routes.post("trx/agent/purchase/confirm", call -> {
            State.User user = call.user();
            Pending p = pending(state, user, call.required("invoiceID"));
            checkPin(user, call.required("pin"));
            return complete(state, user, p);
        });
    }

    private static Pendings pendings(State state) {
        return state.area(Pendings.class, Pendings::new);
    }

    /** Prices a catalogue product for a customer number; "14" when the product or number is unknown, "033" (or the
     *  product's notFoundCode) when the account is. */
    private static Pending price(State state, String productCode, String number, int denomID) throws ApiError {
        PpobArea.Catalog catalog = PpobArea.catalog(state);
        Pending p = new Pending();
        p.productCode = productCode;
        p.customerNumber = number;
        for (JsonElement e : catalog.data.getAsJsonArray("operators")) {
            for (String kind : new String[]{"airtime", "package"}) {
                JsonObject offer = e.getAsJsonObject().getAsJsonObject(kind);
                JsonObject product = offer.getAsJsonObject("product");
                if (!product.get("code").getAsString().equals(productCode)) continue;
                if (!PpobArea.Catalog.validPhone(number)) throw new ApiError("14", "Nomor ponsel tidak valid");
                if (catalog.operator(number) != e) throw new ApiError("14", "Nomor bukan nomor " + e.getAsJsonObject().get("name").getAsString());
                p.customerNumber = PpobArea.Catalog.localPhone(number);
                p.productName = product.get("name").getAsString();
                p.transactionType = product.get("trxTypeID").getAsInt();
                return withDenom(p, offer.getAsJsonArray("denom"), denomID);
            }
        }
        JsonObject products = catalog.section("products");
        if (!products.has(productCode)) throw new ApiError("14", "Produk tidak tersedia");
        JsonObject product = products.getAsJsonObject(productCode);
        p.productName = product.get("name").getAsString();
        p.transactionType = product.get("trxTypeID").getAsInt();
        if (product.has("digits") && !number.matches(product.get("digits").getAsString())) {
            throw new ApiError("14", "Nomor pelanggan tidak valid");
        }
        JsonObject accounts = product.has("accounts") ? catalog.section("accounts").getAsJsonObject(product.get("accounts").getAsString()) : null;
        if (accounts != null && !accounts.has(number)) {
            String notFound = product.has("notFoundCode") ? product.get("notFoundCode").getAsString() : "033";
            throw new ApiError(notFound, "Nomor pelanggan tidak ditemukan", notFound); // the app reads the code from data
        }
        if (product.get("kind").getAsString().equals("bill")) {
            JsonObject bill = accounts.getAsJsonObject(number);
            p.customerName = bill.get("name").getAsString();
            p.denomName = "Tagihan " + bill.get("period").getAsString();
            p.amount = bill.get("amount").getAsLong();
            p.fee = product.has("fee") ? product.get("fee").getAsLong() : 0;
            p.total = p.amount + p.fee;
            return p;
        }
        if (accounts != null) p.customerName = accounts.get(number).getAsString();
        return withDenom(p, catalog.denoms(productCode), denomID);
    }

    private static Pending withDenom(Pending p, JsonArray denoms, int denomID) throws ApiError {
        if (denoms != null) {
            for (JsonElement d : denoms) {
                if (d.getAsJsonObject().get("id").getAsInt() == denomID) {
                    p.denom = d.getAsJsonObject();
                    p.denomName = p.denom.get("name").getAsString();
                    p.amount = p.denom.get("amount").getAsLong();
                    p.total = p.denom.get("price").getAsLong();
                    p.fee = 0;
                    return p;
                }
            }
        }
        throw new ApiError("14", "Nominal tidak tersedia");
    }

    private static Object keep(State state, State.User user, Pending p) {
        p.invoiceID = "INV" + new SimpleDateFormat("yyMMddHHmmss", Locale.US).format(new Date()) + State.digits(4);
        Pendings pendings = pendings(state);
        synchronized (pendings) {
            pendings.byInvoice.put(p.invoiceID, p);
        }
        String status = p.total > state.deposit(user.merchantId) ? "Insufficient" : "Pending";
        State.log("inquiry " + p.invoiceID + " " + p.productName + " " + p.customerNumber + " total " + p.total + " " + status);
        return answer(p, "", status, inquiryInfo(p));
    }

    private static Pending pending(State state, State.User user, String invoiceID) throws ApiError {
        Pendings pendings = pendings(state);
        synchronized (pendings) {
            Pending p = pendings.byInvoice.get(invoiceID);
            if (p == null || p.merchantId != user.merchantId) throw new ApiError("05", "Transaksi tidak ditemukan");
            return p;
        }
    }

    private static void checkPin(State.User user, String pin) throws ApiError {
        if (!user.hasPin() || !user.pin.equals(pin)) throw new ApiError("03", "PIN salah");
    }

    private static Object complete(State state, State.User user, Pending p) throws ApiError {
        Pendings pendings = pendings(state);
        synchronized (pendings) {
            if (pendings.byInvoice.get(p.invoiceID) != p) throw new ApiError("05", "Transaksi tidak ditemukan");
            if (!state.debit(user.merchantId, p.total)) throw new ApiError("51", "Saldo deposit tidak cukup");
            pendings.byInvoice.remove(p.invoiceID);
        }
        String receipt = "MLA" + new SimpleDateFormat("yyMMdd", Locale.US).format(new Date()) + State.digits(6);
        JsonArray info = receiptInfo(p, receipt);
        // A merchant payment's answer has no product code (the app confirms it as a purchase); the payer's record has one.
        state.addTransaction(new State.Transaction(user.merchantId, receipt, p.invoiceID, p.transactionType,
                p.merchantPay ? "MerchantPurchase" : p.productCode, p.productName, p.customerNumber, p.amount, p.total, "Completed", info));
        if (p.payee != null) {
            state.credit(p.payee.merchantId, p.amount);
            state.addTransaction(new State.Transaction(p.payee.merchantId, receipt, p.invoiceID, p.transactionType, "",
                    "Terima dari " + user.name, user.shortCode, p.amount, p.amount, "Completed", info));
        }
        State.log("confirm " + p.invoiceID + " receipt " + receipt + " deposit now " + state.deposit(user.merchantId));
        return answer(p, receipt, "Completed", info);
    }

    private static Map<String, Object> answer(Pending p, String receipt, String status, JsonArray info) {
        Map<String, Object> billing = new LinkedHashMap<>();
        billing.put("accountName", p.customerName == null ? "" : p.customerName);
        billing.put("accountNumber", p.customerNumber);
        billing.put("billerName", p.productName);
        billing.put("reference", p.invoiceID);
        Map<String, Object> product = new LinkedHashMap<>();
        product.put("code", p.productCode);
        product.put("name", p.productName);
        Map<String, Object> trx = new LinkedHashMap<>();
        trx.put("amount", p.amount);
        trx.put("billingInfo", billing);
        trx.put("denom", p.denom);
        trx.put("invoiceID", p.invoiceID);
        trx.put("partnerTrxID", p.invoiceID);
        trx.put("productCode", p.productCode);
        trx.put("receiptNumber", receipt);
        trx.put("trxStatus", status);
        trx.put("product", product);
        trx.put("totalAmount", p.total);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("info", info);
        data.put("countErr", 0);
        data.put("trxData", trx);
        return data;
    }

    private static JsonArray inquiryInfo(Pending p) {
        JsonArray rows = new JsonArray();
        rows.add(row("Produk", p.productName, "regular"));
        rows.add(row(p.merchantPay ? "Merchant" : "Nomor Pelanggan", p.customerNumber, "regular"));
        if (p.customerName != null) rows.add(row("Nama", p.customerName, "regular"));
        if (p.denomName != null) rows.add(row("Nominal", p.denomName, "regular"));
        if (p.note != null && !p.note.isBlank()) rows.add(row("Catatan", p.note, "regular"));
        if (p.fee > 0) rows.add(row("Biaya Admin", rupiah(p.fee), "regular"));
        rows.add(row("Total Bayar", rupiah(p.total), "bold"));
        JsonArray info = new JsonArray();
        info.add(section("Detail Transaksi", rows));
        return info;
    }

    private static JsonArray receiptInfo(Pending p, String receipt) {
        JsonArray info = inquiryInfo(p);
        JsonArray rows = info.get(0).getAsJsonObject().getAsJsonArray("rows");
        rows.add(row("No. Referensi", receipt, "regular"));
        if (p.productCode.equals("TokenPLN")) {
            JsonObject token = row("Token Listrik", State.digits(20).replaceAll("(.{4})(?!$)", "$1-"), "bold");
            token.addProperty("type", "copy_able");
            rows.add(token);
        }
        return info;
    }

    static JsonObject section(String label, JsonArray rows) {
        JsonObject info = new JsonObject();
        info.addProperty("type", "records");
        info.addProperty("label", label);
        info.addProperty("description", "");
        info.addProperty("icon", "");
        JsonObject theme = new JsonObject();
        theme.addProperty("boxType", "default");
        theme.add("labelType", font("bold"));
        theme.add("descriptionType", font("regular"));
        info.add("theme", theme);
        info.add("rows", rows);
        return info;
    }

    private static JsonObject row(String key, String value, String weight) {
        JsonObject row = new JsonObject();
        row.addProperty("type", "default");
        row.addProperty("key", key);
        row.addProperty("value", value);
        row.addProperty("icon", "");
        JsonObject theme = new JsonObject();
        theme.add("keyType", font(weight));
        theme.add("valueType", font(weight));
        row.add("theme", theme);
        return row;
    }

    private static JsonObject font(String type) {
        JsonObject font = new JsonObject();
        font.addProperty("fontType", type);
        font.addProperty("fontColor", "#212121");
        return font;
    }

    static String rupiah(long amount) {
        return "Rp" + NumberFormat.getIntegerInstance(new Locale("in", "ID")).format(amount);
    }
}
