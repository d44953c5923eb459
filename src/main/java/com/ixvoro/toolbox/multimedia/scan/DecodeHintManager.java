/*
 * Collects ZXing decode hints from an Intent's extras or a Uri's query parameters, keyed by each
 * DecodeHintType name. Both paths pass every value through the shared put rule. They return null
 * rather than an empty map, so callers can tell that no usable hints were given.
 */
package com.ixvoro.toolbox.multimedia.scan;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.zxing.DecodeHintType;

import java.util.EnumMap;
import java.util.Map;

/**
 * Reads decode hints a scan request passes under the hint names (e.g. "TRY_HARDER",
 * "CHARACTER_SET"): flags are on when present and not "false", other hints keep their text.
 */
final class DecodeHintManager {

    private DecodeHintManager() {
    }

    static Map<DecodeHintType, ?> parseDecodeHints(Intent intent) {
        Bundle extras = intent.getExtras();
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (extras == null) {
            // An Intent with no extras at all gives null at once.
            return null;
        }
        for (DecodeHintType type : DecodeHintType.values()) {
            if (extras.containsKey(type.name())) {
                // Any extra type is accepted through its String.valueOf form, so a Boolean false
                // extra becomes "false" and is dropped.
                put(hints, type, String.valueOf(extras.get(type.name())));
            }
        }
        return hints.isEmpty() ? null : hints;
    }

    static Map<DecodeHintType, ?> parseDecodeHints(Uri inputUri) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        for (DecodeHintType type : DecodeHintType.values()) {
            String value = inputUri.getQueryParameter(type.name());
            if (value != null) {
                put(hints, type, value);
            }
        }
        return hints.isEmpty() ? null : hints;
    }

    private static void put(Map<DecodeHintType, Object> hints, DecodeHintType type, String value) {
        // Flag hints (Void or Boolean value type) become TRUE for any text other than "false" in
        // any case, so "" or "1" turns one on. Hints of other value types, such as int arrays, are
        // ignored.
        if (type.getValueType() == Void.class || type.getValueType() == Boolean.class) {
            if (!"false".equalsIgnoreCase(value)) {
                hints.put(type, Boolean.TRUE);
            }
        } else if (type.getValueType() == String.class) {
            hints.put(type, value);
        }
    }
}
