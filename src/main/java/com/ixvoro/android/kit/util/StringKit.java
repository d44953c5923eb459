package com.ixvoro.android.kit.util;

public class StringKit extends BaseKit {

    StringKit() {
    }

    private static final String HEX_DIGITS = "0123456789ABCDEF";

    /**
     * Uppercase, two characters per byte, e.g. {0x0A, (byte) 0xFF} gives "0AFF". Null gives null.
     */
    public String toHex(final byte[] bytes) {
        if (isNotNull(bytes)) {
            StringBuilder result = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // Masking before the shift drops the sign extension of negative bytes.
                result.append(HEX_DIGITS.charAt((b & 0xF0) >> 4));
                result.append(HEX_DIGITS.charAt((b & 0x0F)));
            }
            return result.toString();
        }
        return null;
    }

    /**
     * Null, empty and the text "null" in any case all become "".
     */
    public String toSafeString(Object value) {
        String text = asString(value);
        if (isEmpty(text) || "null".equalsIgnoreCase(text)) {
            text = "";
        }
        return text;
    }

    /**
     * A JSON text as a form field value: a JSON string loses its quotes and escapes, e.g. "\"a b\""
     * gives "a b"; other JSON (numbers, objects, arrays) stays as it is.
     */
    public String toFormValue(String json) {
        if (isNotNull(json) && json.startsWith("\"")) {
            return getJsonKit().fromJson(json, String.class);
        }
        return json;
    }

    public String asString(Object value) {
        if (value instanceof String) {
            return ((String) value);
        }
        if (value != null) {
            return String.valueOf(value);
        }
        return null;
    }

}
