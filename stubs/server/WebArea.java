// Backend stand-in (see MilaServer): the in-app web pages (WebActivity prefixes a relative URL with the setting
// mila.webUrl, WebBottomSheet with mila.walletUrl; point both at <baseUrl>web). Pages come from the seed "webPages"
// {path: {title, body, token?}} and are served as HTML by GET web/<path> (FILE routes), with the title in
// <meta name="branero_title"> (what WebViewModel reads). A "token" page (deposit top-up) needs ?token=<access token> of a
// live session and fills {name} / {va} with that merchant's name and virtual account; otherwise it answers a
// "session ended" page.
package server;

import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.Map;

final class WebArea implements Area {

    @Override
    public void register(Routes routes, State state) {
        if (!state.seed.has("webPages")) return;
        for (Map.Entry<String, com.google.gson.JsonElement> e : state.seed.getAsJsonObject("webPages").entrySet()) {
            JsonObject page = e.getValue().getAsJsonObject();
            routes.file("web/" + e.getKey(), call -> {
                String title = page.get("title").getAsString(), body = page.get("body").getAsString();
                if (page.has("token") && page.get("token").getAsBoolean()) {
                    State.Session session = state.session(call.query("token"));
                    if (session == null) {
                        title = "Sesi Berakhir";
                        body = "Sesi berakhir, silakan masuk kembali.";
                    } else {
                        body = body.replace("{name}", session.user.name).replace("{va}", "88080" + session.user.merchantId);
                    }
                }
                return html(title, body);
            });
        }
    }

    private static Routes.Raw html(String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"branero_title\" content=\""
                + escape(title) + "\"><title>" + escape(title) + "</title></head><body><h1>" + escape(title)
                + "</h1><p>" + escape(body) + "</p></body></html>";
        return new Routes.Raw("text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
