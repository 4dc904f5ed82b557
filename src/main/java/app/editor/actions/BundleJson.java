/*
 * Walks a Bundle key by key into a JSONObject and back, recursing into nested bundles. Both
 * directions return an empty result for null input. Not every type round-trips: lists come back as
 * string lists, floats and enums as strings, and small longs as ints.
 */
package app.editor.actions;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Converts a project Bundle to JSON and back (the data.qc files). Projects hold ints, booleans,
 * strings, nested bundles and string lists; they map to JSON numbers, booleans, strings, objects
 * and arrays. Float values are kept as strings by the layers themselves.
 */
public final class BundleJson {
    private BundleJson() {
    }

    public static JSONObject toJson(Bundle bundle) throws JSONException {
        JSONObject json = new JSONObject();
        if (bundle == null) {
            return json;
        }
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Null values are skipped, so the key is absent from the JSON and from any Bundle read
            // back from it.
            if (value == null) {
                continue;
            }
            if (value instanceof Bundle) {
                json.put(key, toJson((Bundle) value));
            } else if (value instanceof ArrayList) {
                JSONArray array = new JSONArray();
                for (Object item : (ArrayList<?>) value) {
                    // List items are written as strings, so a list of ints reads back as a string
                    // list.
                    array.put(item == null ? JSONObject.NULL : String.valueOf(item));
                }
                json.put(key, array);
            } else if (value instanceof Integer || value instanceof Boolean || value instanceof String) {
                json.put(key, value);
            } else if (value instanceof Long || value instanceof Short || value instanceof Byte) {
                // Long, short and byte values are written as numbers, and toBundle turns any of
                // them that fit an int back into an int.
                json.put(key, ((Number) value).longValue());
            } else if (value instanceof Float || value instanceof Double) {
                // Floats and doubles become their decimal text, so 2.5 is written as "2.5" and
                // comes back as that string, not as a number.
                json.put(key, String.valueOf(value));
            } else if (value instanceof Enum) {
                json.put(key, ((Enum<?>) value).name());
            } else {
                // Any other type falls back to its toString text, which toBundle can only read
                // back as a string.
                json.put(key, String.valueOf(value));
            }
        }
        return json;
    }

    public static Bundle toBundle(JSONObject json) throws JSONException {
        Bundle bundle = new Bundle();
        if (json == null) {
            return bundle;
        }
        // names is null for an empty object, which gives an empty Bundle.
        JSONArray names = json.names();
        if (names == null) {
            return bundle;
        }
        for (int i = 0; i < names.length(); i++) {
            String key = names.getString(i);
            Object value = json.get(key);
            // A JSON null matches none of these branches, so such a key is dropped.
            if (value instanceof JSONObject) {
                bundle.putBundle(key, toBundle((JSONObject) value));
            } else if (value instanceof JSONArray) {
                JSONArray array = (JSONArray) value;
                ArrayList<String> list = new ArrayList<>(array.length());
                for (int j = 0; j < array.length(); j++) {
                    list.add(array.isNull(j) ? null : array.getString(j));
                }
                bundle.putStringArrayList(key, list);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                long l = (Long) value;
                // A Long that fits an int, such as 7 written by toJson for a short, is stored as
                // an int; 5000000000 stays a long.
                if (l >= Integer.MIN_VALUE && l <= Integer.MAX_VALUE) {
                    bundle.putInt(key, (int) l);
                } else {
                    bundle.putLong(key, l);
                }
            } else if (value instanceof Number) {
                double d = ((Number) value).doubleValue();
                // A whole-number double in int range, such as 3.0, is stored as the int 3, while
                // 2.5 or 1e12 become strings.
                if (d == Math.rint(d) && d >= Integer.MIN_VALUE && d <= Integer.MAX_VALUE) {
                    bundle.putInt(key, (int) d);
                } else {
                    bundle.putString(key, String.valueOf(d));
                }
            } else if (value instanceof String) {
                bundle.putString(key, (String) value);
            }
        }
        return bundle;
    }
}
