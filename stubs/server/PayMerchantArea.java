// Backend stand-in (see MilaServer): paying another merchant (module/domain/paymerchant/datasource/remote/PayMerchantApiService):
//  POST trx/agent/purchase/merchant {merchantCode} -> {merchantCode, merchantName, amount: 0}; "14" unknown merchant,
//                                      "400" empty code, "13" the user's own merchant
//  POST trx/agent/purchase/qr {qrcode} -> {merchantCode, merchantName, amount}: a QRIS payload (QrArea.Qris) whose CRC
//                                      matches and whose NMID (tag 51) is a known merchant; the amount of a dynamic QR
//                                      (tag 54), else 0; "B5" not a QRIS code (the app shows its invalid-QR sheet for B5), "14" unknown merchant
//  GET  active/recent/transaction/{trxType} -> [{accountName, accountNumber}]: the merchants (name, code) of the user's
//                                      transactions of that type (26 = merchant payment), newest first, each once, at most 5
// The payment itself (trx/agent/purchase/inquiry + purchase/confirm) is the transaction area's; it finds the merchant
// with merchant(state, shortCode) and records the transaction with type 26 and customerNumber = merchant code.
// Errors carry their code in the envelope data too (the app reads ResponseMetadata.data as the code).
package server;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class PayMerchantArea implements Area {
    static final int MERCHANT_PAYMENT_TYPE = 26;

    @Override
    public void register(Routes routes, State state) {
        routes.post("trx/agent/purchase/merchant", call -> {
            State.User user = call.user();
            JsonObject merchant = merchant(state, call.required("merchantCode"));
            checkPayee(user, merchant);
            return extracted(merchant, 0);
        });
        routes.post("trx/agent/purchase/qr", call -> {
            State.User user = call.user();
            Map<String, String> tags = QrArea.Qris.parse(call.required("qrcode"));
            Map<String, String> account = tags == null || !tags.containsKey("51") ? null : QrArea.Qris.tags(tags.get("51"));
            if (account == null || !account.containsKey("02")) throw new ApiError("B5", "Kode QR tidak dikenali", "B5");
            JsonObject merchant = QrArea.merchantByNmid(state, account.get("02"));
            if (merchant == null) throw new ApiError("14", "Merchant tidak ditemukan", "14");
            checkPayee(user, merchant);
            long amount = 0;
            if (tags.containsKey("54")) {
                try {
                    amount = Long.parseLong(tags.get("54").split("\\.")[0]);
                } catch (NumberFormatException e) {
                    throw new ApiError("B5", "Kode QR tidak dikenali", "B5");
                }
            }
            return extracted(merchant, amount);
        });
        routes.get("active/recent/transaction/{trxType}", call -> {
            State.User user = call.user();
            int type;
            try {
                type = Integer.parseInt(call.param("trxType"));
            } catch (NumberFormatException e) {
                throw new ApiError("400", "trxType bukan angka", "400");
            }
            List<State.Transaction> all = state.transactions(user.merchantId);
            Set<String> seen = new LinkedHashSet<>();
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = all.size() - 1; i >= 0 && list.size() < 5; i--) {
                State.Transaction t = all.get(i);
                // The payee's copy of a merchant payment ("Terima dari ...") is money in, no merchant this user paid.
                if (t.transactionType != type || t.customerNumber.isEmpty() || t.productName.startsWith("Terima dari")
                        || !seen.add(t.customerNumber)) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                JsonObject merchant = QrArea.merchantByCode(state, t.customerNumber);
                row.put("accountName", merchant == null ? t.productName : merchant.get("name").getAsString());
                row.put("accountNumber", t.customerNumber);
                list.add(row);
            }
            return list;
        });
    }

    /** The merchant with this code; "14" when there is none. */
    static JsonObject merchant(State state, String code) throws ApiError {
        JsonObject merchant = QrArea.merchantByCode(state, code);
        if (merchant == null) throw new ApiError("14", "Merchant tidak ditemukan", "14");
        return merchant;
    }

    private static void checkPayee(State.User user, JsonObject merchant) throws ApiError {
        if (merchant.get("code").getAsString().equalsIgnoreCase(user.shortCode)) {
            throw new ApiError("13", "Tidak dapat membayar ke merchant sendiri", "13");
        }
    }

    private static Map<String, Object> extracted(JsonObject merchant, long amount) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("merchantCode", merchant.get("code").getAsString());
        data.put("merchantName", merchant.get("name").getAsString());
        data.put("amount", amount);
        return data;
    }
}
