/*
 * Reads a string value from a JSON object, returning null when the key is absent or explicitly
 * null.
 */
package app.util;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    public static String getStringOrNull(JSONObject config, String key) throws JSONException {
        return (!config.has(key) || config.isNull(key)) ? null : config.getString(key);
    }
}
