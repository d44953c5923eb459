/*
 * Holds one shared Jackson ObjectMapper, configured once in the private constructor, and exposes
 * it only through fromJson. Dates use a fixed pattern in the device's default time zone, Joda
 * types are supported through JodaModule, and unknown JSON fields are ignored.
 */
package com.google.zxing.client.android.util;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.joda.JodaModule;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;

public class JsonUtil {
    private static final JsonUtil instance = new JsonUtil();
    private ObjectMapper mObjectMapper;

    private JsonUtil(){
        mObjectMapper = new ObjectMapper();

        // The pattern separates seconds from milliseconds with a colon rather than a dot, and Z
        // adds a numeric zone offset.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss:SSSZ");
        sdf.setTimeZone(TimeZone.getDefault());
        mObjectMapper.setDateFormat(sdf);
        mObjectMapper.setTimeZone(DateTimeZone.getDefault().toTimeZone());
        mObjectMapper.registerModule(new JodaModule());
        // With this off, JSON fields that have no matching property are skipped instead of raising
        // an error.
        mObjectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    /**
     * The cast is unchecked, so a T that does not match valueTypeRef fails at the caller with
     * ClassCastException; malformed JSON surfaces as IOException.
     */
    public static <T> T fromJson(String json, TypeReference valueTypeRef) throws IOException {
        return (T) instance.mObjectMapper.readValue(json, valueTypeRef);
    }
}
