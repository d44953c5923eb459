/*
 * Turns a scan request, given as an Intent or a Uri, into the set of barcode formats to decode.
 * Both entry points read the same two keys and share one parser. An explicit SCAN_FORMATS list
 * takes priority over SCAN_MODE, unknown names in the list are skipped, and an unknown or absent
 * mode yields null.
 */
package com.ixvoro.toolbox.multimedia.scan;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;

import java.util.Arrays;
import java.util.Collection;
import java.util.EnumSet;
import java.util.Set;

/**
 * Reads the barcode formats a scan request asks for: "SCAN_FORMATS" (comma list of format names)
 * or "SCAN_MODE" (PRODUCT_MODE, ONE_D_MODE, QR_CODE_MODE, DATA_MATRIX_MODE). Null means all
 * formats.
 */
final class DecodeFormatManager {

    static final Set<BarcodeFormat> PRODUCT_FORMATS = EnumSet.of(BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
            BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED);
    static final Set<BarcodeFormat> ONE_D_FORMATS = EnumSet.of(BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
            BarcodeFormat.CODE_128, BarcodeFormat.ITF, BarcodeFormat.CODABAR);

    static {
        // Runs after both sets are built, so ONE_D_FORMATS ends up holding its five plain 1D
        // formats plus all six product formats, eleven in total.
        ONE_D_FORMATS.addAll(PRODUCT_FORMATS);
    }

    private DecodeFormatManager() {
    }

    static Collection<BarcodeFormat> parseDecodeFormats(Intent intent) {
        return parseDecodeFormats(intent.getStringExtra("SCAN_FORMATS"), intent.getStringExtra("SCAN_MODE"));
    }

    static Collection<BarcodeFormat> parseDecodeFormats(Uri inputUri) {
        return parseDecodeFormats(inputUri.getQueryParameter("SCAN_FORMATS"), inputUri.getQueryParameter("SCAN_MODE"));
    }

    private static Collection<BarcodeFormat> parseDecodeFormats(String formats, String mode) {
        if (!TextUtils.isEmpty(formats)) {
            Set<BarcodeFormat> set = EnumSet.noneOf(BarcodeFormat.class);
            for (String name : Arrays.asList(formats.split(","))) {
                try {
                    // trim allows spaces after commas, as in "QR_CODE, EAN_8". A name that is not
                    // a BarcodeFormat constant throws and is skipped, so a list of only bad names
                    // returns an empty set rather than null.
                    set.add(BarcodeFormat.valueOf(name.trim()));
                } catch (IllegalArgumentException ignored) {
                }
            }
            return set;
        }
        if ("PRODUCT_MODE".equals(mode)) {
            // Returns the shared static set, not a copy, so changing the returned collection
            // changes it for later requests too.
            return PRODUCT_FORMATS;
        } else if ("ONE_D_MODE".equals(mode)) {
            return ONE_D_FORMATS;
        } else if ("QR_CODE_MODE".equals(mode)) {
            return EnumSet.of(BarcodeFormat.QR_CODE);
        } else if ("DATA_MATRIX_MODE".equals(mode)) {
            return EnumSet.of(BarcodeFormat.DATA_MATRIX);
        }
        return null;
    }
}
