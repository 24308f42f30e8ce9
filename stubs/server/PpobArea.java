// Backend stand-in (see MilaServer): the PPOB catalogue (module/domain/ppob/datasource/remote/PpobApiService): menus,
// sub-menus, bill templates, web-menu links, promo banners and denominations, read from stubs/server/ppob.json
// (Catalog, shared with TrxArea, which sells them).
//  GET active/menu, active/menu/agent       -> [{id,name,title,description,subMenu:[{id,name,title,...,isWebView,type}]}]
//  GET active/submenu/{id}                   -> the same shape for one SubMenu item ([] when it has none)
//  GET active/menu/template/{id}             -> [{label,labelHint,desc,type,maxLength,regex,fieldKey,browseData}]
//  GET active/menu/url/{typeMenu}            -> {urlWebView}
//  GET active/catalog/2                      -> {meta:{limit,page,totalPage,totalRecord}, list:[banner]}
//  GET active/denom/airtime/{phone}, active/denom/package/{phone} -> {denom:[..], product:{..}} of the number's operator
//  GET active/denom/{code}                   -> [{id,name,amount,amountDesc,price}]
// Web-menu links and banner links (code, detail.url) are paths under this server's base path in ppob.json, handed out
// as this server's address (the Host the app asked); WebArea serves their pages (seed "webPages").
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

final class PpobArea implements Area {

    /** The contents of ppob.json (system property mila.server.ppob, else /server/ppob.json, else stubs/server/ppob.json). */
    static final class Catalog {
        final JsonObject data;

        Catalog(JsonObject data) {
            this.data = data;
        }

        static Catalog load() {
            try {
                String path = System.getProperty("mila.server.ppob");
                if (path != null && !path.isEmpty()) return new Catalog(parse(Files.readAllBytes(new File(path).toPath())));
                try (InputStream in = State.class.getResourceAsStream("/server/ppob.json")) {
                    if (in != null) {
                        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                            return new Catalog(JsonParser.parseReader(reader).getAsJsonObject());
                        }
                    }
                }
                for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
                    File file = new File(dir, "stubs/server/ppob.json");
                    if (file.isFile()) return new Catalog(parse(Files.readAllBytes(file.toPath())));
                }
                throw new IOException("ppob.json not found (set -Dmila.server.ppob=<path>)");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        private static JsonObject parse(byte[] bytes) {
            return JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
        }

        JsonObject section(String name) {
            return data.has(name) ? data.getAsJsonObject(name) : new JsonObject();
        }

        /** The operator whose prefix starts the number (after it is made local: 62.. -> 0..), or null. */
        JsonObject operator(String phone) {
            String local = localPhone(phone);
            if (local.length() < 4) return null;
            for (JsonElement e : data.getAsJsonArray("operators")) {
                for (JsonElement p : e.getAsJsonObject().getAsJsonArray("prefixes")) {
                    if (local.startsWith(p.getAsString())) return e.getAsJsonObject();
                }
            }
            return null;
        }

        /** The denominations of a code (TokenPLN, CashIn, a template's browseData), or null. */
        JsonArray denoms(String code) {
            JsonObject denoms = section("denoms");
            return denoms.has(code) ? denoms.getAsJsonArray(code) : null;
        }

        static String localPhone(String phone) {
            String digits = phone == null ? "" : phone.replaceAll("[^0-9]", "");
            return digits.startsWith("62") ? "0" + digits.substring(2) : digits;
        }

        /** A phone number the catalogue can sell to: 08 and 10 to 13 digits. */
        static boolean validPhone(String phone) {
            return localPhone(phone).matches("08[0-9]{8,11}");
        }
    }

    @Override
    public void register(Routes routes, State state) {
        routes.get("active/menu", call -> catalog(state).data.getAsJsonArray("menus"));
        routes.get("active/menu/agent", call -> catalog(state).data.getAsJsonArray("agentMenus"));
        routes.get("active/submenu/{id}", call -> {
            JsonObject subMenus = catalog(state).section("subMenus");
            String id = call.param("id");
            return subMenus.has(id) ? subMenus.get(id) : new JsonArray();
        });
        routes.get("active/menu/template/{id}", call -> {
            JsonObject templates = catalog(state).section("templates");
            String id = call.param("id");
            if (!templates.has(id)) throw new ApiError("14", "Formulir tagihan tidak tersedia");
            return templates.get(id);
        });
        routes.get("active/menu/url/{typeMenu}", call -> {
            State.User user = call.user();
            JsonObject urls = catalog(state).section("webUrls");
            String type = call.param("typeMenu");
            if (!urls.has(type)) throw new ApiError("14", "Menu tidak tersedia");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("urlWebView", own(call, urls.get(type).getAsString()) + "?merchant=" + user.shortCode + "&session=" + State.token());
            return data;
        });
        routes.get("active/catalog/2", call -> {
            JsonArray list = catalog(state).data.getAsJsonArray("catalog").deepCopy();
            for (JsonElement e : list) {
                JsonObject banner = e.getAsJsonObject();
                banner.addProperty("code", own(call, banner.get("code").getAsString()));
                banner.getAsJsonObject("detail").addProperty("url", own(call, banner.getAsJsonObject("detail").get("url").getAsString()));
            }
            Map<String, Object> meta = new LinkedHashMap<>();
            meta.put("limit", 10);
            meta.put("page", 1);
            meta.put("totalPage", 1);
            meta.put("totalRecord", list.size());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("meta", meta);
            data.put("list", list);
            return data;
        });
        routes.get("active/denom/airtime/{phone}", call -> telco(state, call.param("phone"), "airtime"));
        routes.get("active/denom/package/{phone}", call -> telco(state, call.param("phone"), "package"));
        routes.get("active/denom/{code}", call -> {
            JsonArray denoms = catalog(state).denoms(call.param("code"));
            if (denoms == null) throw new ApiError("14", "Produk tidak tersedia");
            return denoms;
        });
    }

    /** A path under the base path as this server's address, e.g. http://localhost:8089/1.0/web/voucher-game ("" stays ""). */
    static String own(Call call, String path) {
        return path.isEmpty() ? path : "http://" + call.header("Host") + MilaServer.BASE_PATH + path;
    }

    static Catalog catalog(State state) {
        return state.area(Catalog.class, Catalog::load);
    }

    private static Object telco(State state, String phone, String kind) throws ApiError {
        // The app asks as soon as the prefix is typed (4 digits) and again from 9 digits on: the operator's list
        // depends on the prefix only; the inquiry checks the whole number.
        if (!Catalog.localPhone(phone).matches("08[0-9]{2,11}")) throw new ApiError("14", "Nomor ponsel tidak valid");
        JsonObject operator = catalog(state).operator(phone);
        if (operator == null) throw new ApiError("14", "Operator nomor ini belum tersedia");
        return operator.getAsJsonObject(kind);
    }
}
