package util;

import org.json.JSONObject;

import java.util.Locale;
import java.util.Map;

public final class JsonUtils {
    private JsonUtils() {}

    /** The placement as a stats key: lower case, each run of other characters than letters and digits as one '_'. */
    public static String toKey(String placement) {
        // A null placement becomes the empty key.
        if (placement == null) return "";
        // For example, "Level  End!" gives "level_end_": the double space becomes one '_', and the
        // trailing '!' becomes another.
        return placement.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "_");
    }

    public static String toJson(Map<String, String> map) {
        return new JSONObject(map).toString();
    }
}
