/*
 * Parses a raw payment result string made of semicolon-separated key={value} parts and keeps only
 * the resultStatus value. An empty input, or a missing or malformed part, leaves the status null.
 */
package com.ixvoro.reslibrary.resp;

import android.text.TextUtils;

/**
 * 支付宝支付结果，如 resultStatus={9000};memo={};result={...}
 */
public class PayResult {
    private String resultStatus;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String resultParam : rawResult.split(";")) {
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = getValue(resultParam, "resultStatus");
            }
        }
    }

    private String getValue(String content, String key) {
        String prefix = key + "={";
        // lastIndexOf finds the last closing brace. For example, "resultStatus={9000}" has a
        // 14-character prefix and its brace at index 18, giving "9000"; a part without the braces
        // yields null.
        int end = content.lastIndexOf("}");
        return content.startsWith(prefix) && end >= prefix.length() ? content.substring(prefix.length(), end) : null;
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
