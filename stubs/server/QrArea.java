// Backend stand-in (see MilaServer): receiving payments (module/domain/payment/datasource/remote/PaymentApi):
//  POST receiver/qr {amount}        -> {qrCode, sessionID}: the merchant's QRIS payload (EMVCo merchant-presented, CRC16);
//                                      amount 0 = the static QR (the same payload every time), > 0 = a new dynamic QR
//  POST receiver/qr/export {amount, sessionID} -> [{label,type,url,icon}]: a PNG and a PDF of that QR (type = MIME type,
//                                      which the app opens the downloaded file with), served by
//                                      GET public/qr/{file} (a FILE route: the download manager sends no signature)
//  GET  active/content/{code}       -> {code,title,description,detail:[{icon,name,description}]} (seed "contents")
//  GET  active/sof                  -> [{id,name,isWithInfo,iconUrl}] (seed "sof")
//  POST receiver/income {amount,sofID,sofName,referenceNumber} -> {invoiceID}; recorded as a transaction of the
//                                      merchant (State.addTransaction, type 1) so history shows it
// Merchants (seed "merchants": code, name, nmid, city, postalCode, mcc) are shared with PayMerchantArea.
// Errors carry their code in the envelope data too (the app reads ResponseMetadata.data as the code).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

public final class QrArea implements Area {
    /** One QR the server handed out. */
    static final class Qr {
        final int merchantId;
        final String sessionId;
        final long amount;
        final String payload;

        Qr(int merchantId, String sessionId, long amount, String payload) {
            this.merchantId = merchantId;
            this.sessionId = sessionId;
            this.amount = amount;
            this.payload = payload;
        }
    }

    static final class QrState {
        final Map<Integer, Qr> staticQr = new HashMap<>();
        final Map<String, Qr> sessions = new HashMap<>();
        /** Export file token -> its QR. */
        final Map<String, Qr> files = new HashMap<>();
    }

    @Override
    public void register(Routes routes, State state) {
        QrState qrs = state.area(QrState.class, QrState::new);
        routes.post("receiver/qr", call -> {
            State.User user = call.user();
            long amount = amount(call, true);
            JsonObject merchant = ownMerchant(state, user);
            synchronized (qrs) {
                Qr qr = amount == 0 ? qrs.staticQr.get(user.merchantId) : null;
                if (qr == null) {
                    String sessionId = "S" + State.digits(12);
                    qr = new Qr(user.merchantId, sessionId, amount, Qris.build(merchant, amount, sessionId));
                    if (amount == 0) qrs.staticQr.put(user.merchantId, qr);
                }
                qrs.sessions.put(qr.sessionId, qr);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("qrCode", qr.payload);
                data.put("sessionID", qr.sessionId);
                return data;
            }
        });
        routes.post("receiver/qr/export", call -> {
            State.User user = call.user();
            String sessionId = call.str("sessionID");
            Qr qr;
            synchronized (qrs) {
                qr = sessionId == null ? null : qrs.sessions.get(sessionId);
                if (qr == null && amount(call, true) == 0) qr = qrs.staticQr.get(user.merchantId);
                if (qr == null || qr.merchantId != user.merchantId) throw new ApiError("404", "QR tidak ditemukan", "404");
                String token = State.token();
                qrs.files.put(token, qr);
                String base = "http://" + call.header("Host") + MilaServer.BASE_PATH + "public/qr/";
                String name = (qr.amount == 0 ? "QR-Statis-" : "QR-Dinamis-") + ownMerchant(state, user).get("code").getAsString();
                List<Map<String, Object>> list = new ArrayList<>();
                list.add(file("Gambar QR (PNG)", "image/png", base + token + "/" + name + ".png"));
                list.add(file("Dokumen QR (PDF)", "application/pdf", base + token + "/" + name + ".pdf"));
                return list;
            }
        });
        routes.file("public/qr/{token}/{file}", call -> {
            Qr qr;
            synchronized (qrs) {
                qr = qrs.files.get(call.param("token"));
            }
            if (qr == null) throw new ApiError("404", "Berkas tidak ditemukan", "404");
            JsonObject merchant = merchantById(state, qr.merchantId);
            String title = merchant == null ? "" : merchant.get("name").getAsString();
            return call.param("file").endsWith(".pdf")
                    ? new Routes.Raw("application/pdf", pdf(qr.payload, title, qr.amount))
                    : new Routes.Raw("image/png", png(qr.payload));
        });
        routes.get("active/content/{code}", call -> {
            call.user();
            JsonObject contents = state.seed.has("contents") ? state.seed.getAsJsonObject("contents") : new JsonObject();
            JsonElement content = contents.get(call.param("code"));
            if (content == null) throw new ApiError("404", "Konten tidak ditemukan", "404");
            JsonObject data = content.getAsJsonObject().deepCopy();
            data.addProperty("code", call.param("code"));
            return data;
        });
        routes.get("active/sof", call -> {
            call.user();
            return sof(state);
        });
        routes.post("receiver/income", call -> {
            State.User user = call.user();
            long amount = amount(call, false);
            Integer sofId = call.integer("sofID");
            JsonObject sof = null;
            for (JsonElement e : sof(state)) {
                if (sofId != null && e.getAsJsonObject().get("id").getAsInt() == sofId) sof = e.getAsJsonObject();
            }
            if (sof == null) throw new ApiError("400", "Sumber dana tidak dikenal", "400");
            // The reference number is optional (the app's reference sheet submits an empty one too).
            String reference = call.str("referenceNumber");
            String sofName = sof.get("name").getAsString();
            String invoice = "INV" + System.currentTimeMillis() + State.digits(3);
            String receipt = "RCV" + State.digits(10);
            List<String[]> rows = new ArrayList<>();
            rows.add(new String[]{"Sumber Dana", sofName});
            if (reference != null && !reference.trim().isEmpty()) rows.add(new String[]{"Nomor Referensi", reference.trim()});
            rows.add(new String[]{"Nominal", TrxArea.rupiah(amount)});
            state.addTransaction(new State.Transaction(user.merchantId, receipt, invoice, 1, "INCOME",
                    "Pembayaran " + sofName, reference == null ? "" : reference.trim(), amount, amount, "Completed",
                    info("Pembayaran Diterima", rows)));
            State.log("income " + amount + " via " + sofName + " for merchant " + user.merchantId + " -> " + invoice);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("invoiceID", invoice);
            return data;
        });
    }

    private static long amount(Call call, boolean zeroAllowed) throws ApiError {
        JsonElement e = call.json().get("amount");
        long amount;
        try {
            amount = e == null || e.isJsonNull() ? 0 : e.getAsLong();
        } catch (RuntimeException ex) {
            throw new ApiError("400", "amount bukan angka", "400");
        }
        if (amount < 0 || (!zeroAllowed && amount == 0)) throw new ApiError("400", "Nominal tidak valid", "400");
        return amount;
    }

    private static Map<String, Object> file(String label, String type, String url) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("label", label);
        m.put("type", type);
        m.put("url", url);
        m.put("icon", "");
        return m;
    }

    static JsonArray sof(State state) {
        return state.seed.has("sof") ? state.seed.getAsJsonArray("sof") : new JsonArray();
    }

    /** Receipt rows in the inquiry/confirm "info" shape: one section with key/value rows. */
    static JsonArray info(String label, List<String[]> rows) {
        JsonObject font = new JsonObject();
        font.addProperty("fontType", "regular");
        font.addProperty("fontColor", "#000000");
        JsonObject sectionTheme = new JsonObject();
        sectionTheme.addProperty("boxType", "default");
        sectionTheme.add("labelType", font);
        sectionTheme.add("descriptionType", font);
        JsonObject rowTheme = new JsonObject();
        rowTheme.add("keyType", font);
        rowTheme.add("valueType", font);
        JsonArray list = new JsonArray();
        for (String[] r : rows) {
            JsonObject row = new JsonObject();
            row.addProperty("type", "text");
            row.addProperty("key", r[0]);
            row.addProperty("value", r[1]);
            row.addProperty("icon", "");
            row.add("theme", rowTheme);
            list.add(row);
        }
        JsonObject section = new JsonObject();
        section.addProperty("type", "list");
        section.addProperty("label", label);
        section.addProperty("description", "");
        section.addProperty("icon", "");
        section.add("theme", sectionTheme);
        section.add("rows", list);
        JsonArray info = new JsonArray();
        info.add(section);
        return info;
    }

    // ---- merchants (seed "merchants") ----

    static List<JsonObject> merchants(State state) {
        List<JsonObject> list = new ArrayList<>();
        if (state.seed.has("merchants")) {
            for (JsonElement e : state.seed.getAsJsonArray("merchants")) list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** The merchant with this code (case-insensitive), or null. */
    public static JsonObject merchantByCode(State state, String code) {
        if (code == null) return null;
        for (JsonObject m : merchants(state)) if (m.get("code").getAsString().equalsIgnoreCase(code.trim())) return m;
        return null;
    }

    static JsonObject merchantByNmid(State state, String nmid) {
        for (JsonObject m : merchants(state)) if (m.get("nmid").getAsString().equals(nmid)) return m;
        return null;
    }

    static JsonObject merchantById(State state, int merchantId) {
        for (State.User u : state.users()) if (u.merchantId == merchantId) return merchantByCode(state, u.shortCode);
        return null;
    }

    /** The logged-in user's own merchant ("404" when the seed has none for its shortCode). */
    static JsonObject ownMerchant(State state, State.User user) throws ApiError {
        JsonObject m = merchantByCode(state, user.shortCode);
        if (m == null) throw new ApiError("404", "Merchant tidak ditemukan", "404");
        return m;
    }

    // ---- exported files ----

    private static BitMatrix matrix(String payload, int size) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.MARGIN, 2);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            return new QRCodeWriter().encode(payload, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] png(String payload) {
        BitMatrix m = matrix(payload, 512);
        BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A one-page A6 PDF: the merchant name, the amount (dynamic QR) and the QR drawn as filled squares. */
    static byte[] pdf(String payload, String title, long amount) {
        BitMatrix m = matrix(payload, 0);
        float cell = 240f / m.getWidth();
        StringBuilder content = new StringBuilder();
        content.append("BT /F1 14 Tf 24 380 Td (").append(pdfText(title)).append(") Tj ET\n");
        if (amount > 0) content.append("BT /F1 12 Tf 24 360 Td (Rp").append(amount).append(") Tj ET\n");
        content.append("0 g\n");
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                if (!m.get(x, y)) continue;
                int run = 1;
                while (x + run < m.getWidth() && m.get(x + run, y)) run++;
                content.append(String.format(java.util.Locale.ROOT, "%.2f %.2f %.2f %.2f re\n",
                        30 + x * cell, 340 - (y + 1) * cell, run * cell, cell));
                x += run - 1;
            }
        }
        content.append("f\n");
        String stream = content.toString();
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 300 420] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + stream + "endstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.toString().getBytes(StandardCharsets.ISO_8859_1).length;
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.toString().getBytes(StandardCharsets.ISO_8859_1).length;
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) pdf.append(String.format("%010d 00000 n \n", off));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String pdfText(String s) {
        return s.replaceAll("[^\\x20-\\x7E]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }

    // ---- QRIS payloads (EMVCo merchant-presented mode) ----

    /** QRIS payloads; public so tests can print a merchant's QR. */
    public static final class Qris {
        private Qris() {
        }

        public static String build(JsonObject merchant, long amount, String sessionId) {
            StringBuilder sb = new StringBuilder();
            sb.append(tlv("00", "01")).append(tlv("01", amount > 0 ? "12" : "11"));
            sb.append(tlv("26", tlv("00", "ID.CO.QRIS.WWW") + tlv("02", merchant.get("code").getAsString()) + tlv("03", "UMI")));
            sb.append(tlv("51", tlv("00", "ID.CO.QRIS.WWW") + tlv("02", merchant.get("nmid").getAsString()) + tlv("03", "UMI")));
            sb.append(tlv("52", State.str(merchant, "mcc", "5499"))).append(tlv("53", "360"));
            if (amount > 0) sb.append(tlv("54", Long.toString(amount)));
            sb.append(tlv("58", "ID"));
            sb.append(tlv("59", cut(merchant.get("name").getAsString(), 25)));
            sb.append(tlv("60", cut(State.str(merchant, "city", "JAKARTA"), 15)));
            sb.append(tlv("61", State.str(merchant, "postalCode", "10110")));
            if (amount > 0) sb.append(tlv("62", tlv("01", cut(sessionId, 25))));
            sb.append("6304");
            return sb.append(crc(sb.toString())).toString();
        }

        /** The top-level tags of a payload whose CRC matches; null when it is no QRIS payload. */
        static Map<String, String> parse(String payload) {
            if (payload == null) return null;
            String p = payload.trim();
            if (p.length() < 8 || !p.startsWith("000201")) return null;
            String body = p.substring(0, p.length() - 4);
            if (!body.endsWith("6304") || !crc(body).equalsIgnoreCase(p.substring(p.length() - 4))) return null;
            return tags(body.substring(0, body.length() - 4));
        }

        static Map<String, String> tags(String s) {
            Map<String, String> tags = new LinkedHashMap<>();
            int i = 0;
            while (i + 4 <= s.length()) {
                int len;
                try {
                    len = Integer.parseInt(s.substring(i + 2, i + 4));
                } catch (NumberFormatException e) {
                    return null;
                }
                if (i + 4 + len > s.length()) return null;
                tags.put(s.substring(i, i + 2), s.substring(i + 4, i + 4 + len));
                i += 4 + len;
            }
            return i == s.length() ? tags : null;
        }

        private static String tlv(String tag, String value) {
            return tag + String.format("%02d", value.length()) + value;
        }

        private static String cut(String s, int max) {
            return s.length() > max ? s.substring(0, max) : s;
        }

        /** CRC-16/CCITT-FALSE as QRIS uses it, 4 upper-case hex digits. */
        static String crc(String s) {
            int crc = 0xFFFF;
            for (byte b : s.getBytes(StandardCharsets.UTF_8)) {
                crc ^= (b & 0xFF) << 8;
                for (int i = 0; i < 8; i++) crc = (crc & 0x8000) != 0 ? ((crc << 1) ^ 0x1021) : (crc << 1);
                crc &= 0xFFFF;
            }
            return String.format("%04X", crc);
        }
    }
}
