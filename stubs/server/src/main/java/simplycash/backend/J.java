// Backend stand-in (stubs/server) for the app's servers, which can't be had: small JSON helpers over Gson.
package simplycash.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.util.Collection;

final class J {
    private J() {}

    /** An object from key, value pairs; values are strings, numbers, booleans, JSON or collections. */
    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], el(kv[i + 1]));
        return j;
    }

    static JsonArray a(Object... items) {
        JsonArray a = new JsonArray();
        for (Object v : items) a.add(el(v));
        return a;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object i : (Collection<?>) v) a.add(el(i));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    /** The text of j[k]: "" when missing or null, a number or boolean as its text. */
    static String s(JsonObject j, String k) {
        if (j == null || !j.has(k) || j.get(k).isJsonNull()) return "";
        JsonElement e = j.get(k);
        return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    static double d(JsonObject j, String k, double def) {
        try {
            String v = s(j, k);
            return v.isEmpty() ? def : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static int i(JsonObject j, String k, int def) {
        return (int) d(j, k, def);
    }

    static JsonObject obj(JsonObject j, String k) {
        return j != null && j.has(k) && j.get(k).isJsonObject() ? j.getAsJsonObject(k) : new JsonObject();
    }

    static JsonArray arr(JsonObject j, String k) {
        return j != null && j.has(k) && j.get(k).isJsonArray() ? j.getAsJsonArray(k) : new JsonArray();
    }

    /** Parses text as JSON; anything else (or nothing) gives null. */
    static JsonElement parse(String text) {
        try {
            return text == null || text.isBlank() ? null : JsonParser.parseString(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static double round2(double v) {
        return Math.round(v * 100.0) / 100.0;
    }
}
