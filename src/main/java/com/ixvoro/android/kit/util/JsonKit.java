package com.ixvoro.android.kit.util;

import a.g.a.r;
import a.g.a.s;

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

/**
 * JSON conversion with lowercase field names and date adapters bound to one time zone.
 */
public class JsonKit extends BaseKit {
    static {
        TimeZone.getTimeZone("UTC");
    }

    /**
     * The default zone is captured when the kit is created; later changes to it are not seen.
     */
    private TimeZone timeZone = TimeZone.getDefault();

    private a.g.a.f_2 gson;

    JsonKit() {
    }

    private a.g.a.f_2 getGson() {
        // A null gson means a new instance from createGson() on each call.
        return gson == null ? createGson().a() : gson;
    }

    /**
     * Null json, or a parse failure, gives null, so a failure cannot be told apart from a JSON
     * null.
     */
    public <T> T fromJson(final String json, final Type typeOfT) {
        try {
            return isNull(json) ? null : getGson().a(json, typeOfT);
        } catch (Exception e) {
            getLogKit().formatLog(e, typeOfT, json);
            return null;
        }
    }

    /**
     * Null src, or a serialization failure, gives null.
     */
    public String toJson(final Object src) {
        try {
            return isNull(src) ? null : getGson().a(src);
        } catch (Exception e) {
            getLogKit().formatLog(e, src);
            return null;
        }
    }

    public a.g.a.g createGson() {
        a.g.a.g gson = new a.g.a.g();
        gson.b();
        gson.a(new FieldNaming());
        gson.a(Date.class, new DateAdapter(timeZone));
        gson.a(f.c.a.b_2.class, new DateTimeAdapter(timeZone));
        return gson;
    }

    /**
     * Re-indents a JSON object or array by 2 spaces; other text or a parse failure returns the
     * input. Every backslash is stripped, including escapes inside string values.
     */
    public String prettyPrint(String text) {
        if (isEmpty(text)) {
            return text;
        }
        try {
            if (text.startsWith("{") && text.endsWith("}")) {
                text = new JSONObject(text).toString(2).replace("\\", "");
            } else if (text.startsWith("[") && text.endsWith("]")) {
                text = new JSONArray(text).toString(2).replace("\\", "");
            }
        } catch (Exception ignored) {
        }
        return text;
    }

    private static class FieldNaming implements a.g.a.e_2 {
        @Override
        public String a(Field field) {
            // E.g. field userName is read and written as "username". toLowerCase uses the default
            // locale.
            return field.getName().toLowerCase();
        }
    }

    private static class DateAdapter implements s<Date>, a.g.a.k<Date> {
        private final DateFormat dateFormat;

        DateAdapter(TimeZone timeZone) {
            // Offset written as e.g. +08:00, or Z for UTC.
            this("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", timeZone);
        }

        DateAdapter(String pattern, TimeZone timeZone) {
            DateFormat format;
            // Pattern letter X is rejected by SimpleDateFormat on older Android runtimes, so the
            // fallback uses Z, which writes offsets like +0800.
            try {
                format = new SimpleDateFormat(pattern, Locale.US);
                format.setTimeZone(timeZone);
            } catch (Exception ignored) {
                format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
                format.setTimeZone(timeZone);
            }
            dateFormat = format;
        }

        /**
         * Synchronized because SimpleDateFormat keeps mutable state and one adapter may serve
         * several threads.
         */
        @Override
        public synchronized a.g.a.l a(Date src, Type typeofSrc, r context) {
            if (src == null) {
                return new a.g.a.q("");
            }
            try {
                return new a.g.a.q(dateFormat.format(src));
            } catch (Exception e) {
                String source = a.g.a.y.n.o.a_2.a(src, true);
                return new a.g.a.q(source);
            }
        }

        @Override
        public synchronized Date a(a.g.a.l json, Type typeOfT, a.g.a.j context) {
            String source = null;
            try {
                a.g.a.q primitive = json.c();
                if (primitive.p()) {
                    return new Date(primitive.l());
                } else {
                    source = primitive.n();
                }
            } catch (Exception e) {
                BaseKit.getInstance().getLogKit().formatLog(e, json);
            }
            if (source == null || source.length() == 0) {
                return null;
            }
            try {
                return dateFormat.parse(source);
            } catch (ParseException e) {
                try {
                    Date parse = a.g.a.y.n.o.a_2.a(source, new ParsePosition(0));
                    return parse;
                } catch (ParseException e1) {
                    BaseKit.getInstance().getLogKit().formatLog(e1, source);
                }
                return null;
            }
        }
    }

    private static class DateTimeAdapter implements s<f.c.a.b_2>, a.g.a.k<f.c.a.b_2> {

        private final f.c.a.h0.b_2 formatter;

        DateTimeAdapter(TimeZone timeZone) {
            formatter = f.c.a.h0.a_2.b("yyyy-MM-dd'T'HH:mm:ss.SSSZZ").a(f.c.a.f_2.a(timeZone));
        }

        @Override
        public synchronized a.g.a.l a(f.c.a.b_2 src, Type typeOfSrc, r
                context) {
            if (src == null) {
                return new a.g.a.q("");
            }
            String source = formatter.a(src);
            return new a.g.a.q(source);
        }

        @Override
        public synchronized f.c.a.b_2 a(a.g.a.l json, Type typeOfT, a.g.a.j context) {
            try {
                a.g.a.q primitive = json.c();
                if (primitive.p()) {
                    return new f.c.a.b_2(primitive.l());
                } else {
                    return new f.c.a.b_2(primitive.n());
                }
            } catch (Exception e) {
                BaseKit.getInstance().getLogKit().formatLog(e, json);
                return null;
            }
        }
    }
}
