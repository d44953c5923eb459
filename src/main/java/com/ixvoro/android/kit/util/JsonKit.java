/*
 * Converts objects to and from JSON with Gson. The Gson setup writes every field name in lowercase
 * and writes null fields, and it sends java.util.Date and Joda DateTime values through custom
 * adapters bound to the device's default time zone. fromJson and toJson return null for null input
 * and log any failure and return null. prettyPrint reformats JSON text with org.json for display.
 * CacheKit stores values through toJson and reads them back through fromJson.
 */
package com.ixvoro.android.kit.util;

import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonKit extends BaseKit {
    static {
        TimeZone.getTimeZone("UTC");
    }

    /**
     * Read when createGson runs, so the adapters get the default time zone of that moment.
     */
    private TimeZone timeZone = TimeZone.getDefault();

    private com.google.gson.Gson gson;

    JsonKit() {
    }

    private com.google.gson.Gson getGson() {
        // When gson is null, a Gson is built from createGson for this call.
        return gson == null ? createGson().create() : gson;
    }

    public <T> T fromJson(final String json, final Type typeOfT) {
        try {
            return isNull(json) ? null : getGson().fromJson(json, typeOfT);
        } catch (Exception e) {
            getLogKit().formatLog(e, typeOfT, json);
            return null;
        }
    }

    public String toJson(final Object src) {
        try {
            return isNull(src) ? null : getGson().toJson(src);
        } catch (Exception e) {
            getLogKit().formatLog(e, src);
            return null;
        }
    }

    public com.google.gson.GsonBuilder createGson() {
        com.google.gson.GsonBuilder gson = new com.google.gson.GsonBuilder();
        // Null fields are written as JSON null rather than left out.
        gson.serializeNulls();
        gson.setFieldNamingStrategy(new FieldNaming());
        gson.registerTypeAdapter(Date.class, new DateAdapter(timeZone));
        gson.registerTypeAdapter(org.joda.time.DateTime.class, new DateTimeAdapter(timeZone));
        return gson;
    }

    public String prettyPrint(String text) {
        if (isEmpty(text)) {
            return text;
        }
        try {
            // Only text that starts and ends with matching braces or brackets is parsed; anything
            // else is returned unchanged.
            if (text.startsWith("{") && text.endsWith("}")) {
                // toString(2) indents by two spaces, and then every backslash is removed, so an
                // escaped slash \/ comes out as /. A parse error leaves text as it was.
                text = new JSONObject(text).toString(2).replace("\\", "");
            } else if (text.startsWith("[") && text.endsWith("]")) {
                text = new JSONArray(text).toString(2).replace("\\", "");
            }
        } catch (Exception ignored) {
        }
        return text;
    }

    private static class FieldNaming implements com.google.gson.FieldNamingStrategy {
        @Override
        public String translateName(Field field) {
            // E.g. field userName is read and written as "username". toLowerCase uses Locale.ROOT.
            return field.getName().toLowerCase(Locale.ROOT);
        }
    }

    private static class DateAdapter implements JsonSerializer<Date>, com.google.gson.JsonDeserializer<Date> {
        private final DateFormat dateFormat;

        DateAdapter(TimeZone timeZone) {
            // ISO 8601 with milliseconds and a colon-separated offset such as +08:00.
            this("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", timeZone);
        }

        DateAdapter(String pattern, TimeZone timeZone) {
            DateFormat format;
            try {
                format = new SimpleDateFormat(pattern, Locale.US);
                format.setTimeZone(timeZone);
            } catch (Exception ignored) {
                // Used if the first pattern is rejected; Z writes the offset without a colon, as
                // +0800.
                format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
                format.setTimeZone(timeZone);
            }
            dateFormat = format;
        }

        @Override
        public synchronized com.google.gson.JsonElement serialize(Date src, Type typeofSrc, JsonSerializationContext context) {
            if (src == null) {
                // A null Date is written as an empty string rather than JSON null.
                return new com.google.gson.JsonPrimitive("");
            }
            try {
                return new com.google.gson.JsonPrimitive(dateFormat.format(src));
            } catch (Exception e) {
                // The fallback writes ISO 8601 in UTC with milliseconds.
                String source = com.google.gson.internal.bind.util.ISO8601Utils.format(src, true);
                return new com.google.gson.JsonPrimitive(source);
            }
        }

        @Override
        public synchronized Date deserialize(com.google.gson.JsonElement json, Type typeOfT, com.google.gson.JsonDeserializationContext context) {
            String source = null;
            try {
                com.google.gson.JsonPrimitive primitive = json.getAsJsonPrimitive();
                if (primitive.isNumber()) {
                    // Numbers are read as milliseconds since the epoch.
                    return new Date(primitive.getAsLong());
                } else {
                    source = primitive.getAsString();
                }
            } catch (Exception e) {
                BaseKit.getInstance().getLogKit().formatLog(e, json);
            }
            // An empty string gives null, and so does an element that is not a primitive, which
            // has already been logged above.
            if (source == null || source.length() == 0) {
                return null;
            }
            try {
                return dateFormat.parse(source);
            } catch (ParseException e) {
                try {
                    // The second attempt accepts ISO 8601 forms that the fixed pattern rejects,
                    // such as a trailing Z or a value without milliseconds.
                    Date parse = com.google.gson.internal.bind.util.ISO8601Utils.parse(source, new ParsePosition(0));
                    return parse;
                } catch (ParseException e1) {
                    BaseKit.getInstance().getLogKit().formatLog(e1, source);
                }
                return null;
            }
        }
    }

    private static class DateTimeAdapter implements JsonSerializer<org.joda.time.DateTime>, com.google.gson.JsonDeserializer<org.joda.time.DateTime> {

        private final org.joda.time.format.DateTimeFormatter formatter;

        DateTimeAdapter(TimeZone timeZone) {
            // ZZ prints the offset with a colon, e.g. +08:00, and the formatter is fixed to the
            // given time zone.
            formatter = org.joda.time.format.DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZZ").withZone(org.joda.time.DateTimeZone.forTimeZone(timeZone));
        }

        @Override
        public synchronized com.google.gson.JsonElement serialize(org.joda.time.DateTime src, Type typeOfSrc, JsonSerializationContext
                context) {
            if (src == null) {
                return new com.google.gson.JsonPrimitive("");
            }
            String source = formatter.print(src);
            return new com.google.gson.JsonPrimitive(source);
        }

        @Override
        public synchronized org.joda.time.DateTime deserialize(com.google.gson.JsonElement json, Type typeOfT, com.google.gson.JsonDeserializationContext context) {
            try {
                com.google.gson.JsonPrimitive primitive = json.getAsJsonPrimitive();
                if (primitive.isNumber()) {
                    return new org.joda.time.DateTime(primitive.getAsLong());
                } else {
                    // A string goes to the DateTime constructor, which parses ISO 8601; any
                    // failure is logged and gives null.
                    return new org.joda.time.DateTime(primitive.getAsString());
                }
            } catch (Exception e) {
                BaseKit.getInstance().getLogKit().formatLog(e, json);
                return null;
            }
        }
    }
}
