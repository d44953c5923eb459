/*
 * Holds process-wide scanner settings. The zxing hints are built once in the static block and
 * passed to every BDecoder decode, so decoding is limited to QR codes and CODE_128 with UTF-8
 * text.
 */
package com.ixvoro.android.bscan.core;

import android.content.Context;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;

import org.opencv.android.OpenCVLoader;

public class BScan {

    //docs:解码方式，这里目前指定为识别二维码和CODE_128
    public static final HashMap<DecodeHintType, Object> decodeHints = new HashMap<DecodeHintType, Object>();
    public static boolean enableLog = false;
    public static boolean enableDevLog = false;

    /**
     * When true, BDecoder skips the whole-image attempt and goes straight to the area search.
     */
    public static boolean TRY_SPEED = false;

    /**
     * Loads OpenCV's native library, which the Mat objects used in decoding need, so call this
     * before any frame is decoded.
     */
    public static void init(Context context) {
        OpenCVLoader.initLocal();
    }

    //docs:zxing解码所使用的一些设置
    static {

        Collection<BarcodeFormat> decodeFormats = EnumSet.noneOf(BarcodeFormat.class);
        decodeFormats.addAll(EnumSet.of(BarcodeFormat.QR_CODE));
        decodeFormats.addAll(EnumSet.of(BarcodeFormat.CODE_128));
        decodeHints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        decodeHints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
    }
}
