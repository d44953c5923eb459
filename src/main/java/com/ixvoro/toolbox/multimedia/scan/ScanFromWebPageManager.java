/*
 * Handles scans launched from a web link. The constructor keeps the link's ret template, and
 * buildReplyURL fills it from the decoded result and its result handler. Each value is URL-encoded
 * as UTF-8 before substitution, and a null value becomes an empty string.
 */
package com.ixvoro.toolbox.multimedia.scan;

import android.net.Uri;

import com.google.zxing.Result;

import com.ixvoro.toolbox.multimedia.scan.result.ResultHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * A scan started from a web page link ("zxing://scan/?ret=URL"): the reply URL is the "ret"
 * template with {CODE}, {RAWCODE}, {FORMAT} and {TYPE} filled in.
 */
final class ScanFromWebPageManager {

    private final String returnUrlTemplate;

    ScanFromWebPageManager(Uri inputUri) {
        returnUrlTemplate = inputUri.getQueryParameter("ret");
    }

    /**
     * Without a ret parameter the request is not a web scan, and buildReplyURL would then fail on
     * the null template.
     */
    boolean isScanFromWebPage() {
        return returnUrlTemplate != null;
    }

    String buildReplyURL(Result rawResult, ResultHandler resultHandler) {
        String result = returnUrlTemplate;
        result = replace("{CODE}", resultHandler.getDisplayContents(), result);
        result = replace("{RAWCODE}", rawResult.getText(), result);
        result = replace("{FORMAT}", rawResult.getBarcodeFormat().toString(), result);
        result = replace("{TYPE}", resultHandler.getResult().getType().toString(), result);
        return result;
    }

    private static String replace(String placeholder, CharSequence with, String pattern) {
        String value = with == null ? "" : with.toString();
        try {
            value = URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException ignored) {
        }
        // Replaces every occurrence. For example, the template "?c={CODE}&f={FORMAT}" with a QR
        // code yields f=QR_CODE.
        return pattern.replace(placeholder, value);
    }
}
