// Part of the stand-in for the company backend (stubs/server): builds answers and reads request JSON.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/** Answers are ordered maps keyed by the app models' @SerializedName keys; Gson leaves out null values. */
final class Json {

    private Json() {
    }

    /** obj("Id", 1, "Name", "x") gives {"Id":1,"Name":"x"}. */
    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static String str(JsonObject object, String key) {
        JsonElement e = object.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** Reads numbers and numeric strings (PRModel sends Creator_ID as a string); null when absent or empty. */
    static Integer integer(JsonObject object, String key) {
        String s = str(object, key);
        return s == null || s.isEmpty() ? null : (int) Double.parseDouble(s);
    }

    static int integer(JsonObject object, String key, int absent) {
        Integer i = integer(object, key);
        return i == null ? absent : i;
    }

    static Double decimal(JsonObject object, String key) {
        String s = str(object, key);
        return s == null || s.isEmpty() ? null : Double.valueOf(s);
    }

    static boolean bool(JsonObject object, String key) {
        JsonElement e = object.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }
}
