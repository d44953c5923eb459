/*
 * Wraps one shared Gson instance. fromJson and toJson map single values, and the list parsers
 * convert each array element on its own into a new list.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Gson helpers shared by every part. An empty, null or malformed input gives null, which callers
 * check before use.
 */
public class GsonUtils {

    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static String toJson(Object value) {
        return gson.toJson(value);
    }

    public static <T> ArrayList<T> parseList(String json, Class<T> clazz) {
        // The cast holds because fill returns either the list it was given or null.
        return (ArrayList<T>) fill(new ArrayList<T>(), json, clazz);
    }

    public static <T> LinkedList<T> parseLinkedList(String json, Class<T> clazz) {
        return (LinkedList<T>) fill(new LinkedList<T>(), json, clazz);
    }

    private static <T> java.util.List<T> fill(java.util.List<T> list, String json, Class<T> clazz) {
        try {
            // The input must be a JSON array, since an object or bad text throws. Any element that
            // fails to convert also makes the whole result null.
            for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
                list.add(gson.fromJson(element, clazz));
            }
        } catch (Exception e) {
            return null;
        }
        return list;
    }
}
