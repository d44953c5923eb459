/*
 * Decodes barcodes from gray frames or bitmaps with zxing, using the formats and charset from
 * BScan. For gray data it first tries the whole image, unless BScan.TRY_SPEED is set. On a miss,
 * it lets CellDecoder process the image and, when findArea reports success, decodes the area left
 * in curMat. The outcome and the images used travel back in a DecodeResult.
 */
package com.ixvoro.android.bscan.core.decoder;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.ixvoro.android.bscan.core.BScan;
import com.ixvoro.android.bscan.core.detection.CellDecoder;
import com.ixvoro.android.bscan.core.util.DL;
import com.ixvoro.android.bscan.core.util.SL;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Date;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

public class BDecoder {
    /**
     * One reader is reused for every decode made through this instance.
     */
    private final MultiFormatReader zxingReader = new MultiFormatReader();

    /**
     * 用zxing解码，失败时返回null
     */
    private Result decodeLuminance(LuminanceSource source) {
        Result result = null;
        try {
            // HybridBinarizer thresholds the luminance before zxing searches it. Any Throwable,
            // including zxing's not-found case, is printed and yields null.
            BinaryBitmap zxingBitmap = new BinaryBitmap(new HybridBinarizer(source));
            result = zxingReader.decode(zxingBitmap, BScan.decodeHints);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return result;
    }

    /**
     * data must hold one gray byte per pixel, row-major and width*height long; the Mat built from
     * it is returned as souceMat.
     */
    public DecodeResult decode(byte[] data, int width, int height) {
        DecodeResult dResult = new DecodeResult();
        try {
            Date begin = new Date();
            Mat matInput = new Mat(height, width, CvType.CV_8UC1);
            matInput.put(0, 0, data);
            dResult.souceMat = matInput;
            Date matDate = new Date();
            DL.w("BDecoder", "create mat from yuvdata use:" + (matDate.getTime() - begin.getTime()));
            Result rcResult = null;
            //尝试直接解析整幅图片
            if (!BScan.TRY_SPEED) {
                // The gray buffer serves directly as the luminance plane, since
                // PlanarYUVLuminanceSource reads the first width*height bytes as Y.
                rcResult = decodeLuminance(new PlanarYUVLuminanceSource(data, width, height, 0, 0,
                        width, height, false));
                DL.w("BDecoder", "first zxing decode use:" + (new Date().getTime() - matDate.getTime()));
            }
            //对原始图片进行处理后尝试进行解析
            if (rcResult == null || TextUtils.isEmpty(rcResult.getText())) {
                //docs:默认克隆
                Mat clone = matInput.clone();
                // CellDecoder receives a clone and the original, and its curMat is decoded only
                // when findArea returns true.
                CellDecoder cellDecoder = new CellDecoder(clone, matInput);
                cellDecoder.preDeal();
                cellDecoder.calcCell();
                if (cellDecoder.findArea()) {
                    Date zxingBegin = new Date();

                    Mat findArea = cellDecoder.curMat;
                    // The buffer holds one byte per pixel of curMat, so this pass expects a
                    // single-channel 8-bit Mat.
                    byte[] grayData = new byte[findArea.width() * findArea.height()];
                    findArea.get(0, 0, grayData);
                    dResult.barMat = findArea;

                    rcResult = decodeLuminance(new PlanarYUVLuminanceSource(grayData, findArea.width(), findArea.height(), 0, 0,
                            findArea.width(), findArea.height(), false));
                    DL.w("BDecoder", "after find area, decode again use:" + (new Date().getTime() - zxingBegin.getTime()));
                }
            }

            dResult.zxingResult = rcResult;
        } catch (Exception e) {
            // Any exception replaces the partial result with an empty one, so souceMat, barMat and
            // zxingResult are all null.
            SL.e("BDecoder", "decodeCell error", e);
            dResult = new DecodeResult();
        }
        return dResult;
    }

    /**
     * Bitmap path: ARGB pixels go straight to zxing with no CellDecoder pass, and the method
     * returns null on any failure.
     */
    public Result decode(Bitmap bitmap) {
        Result result = null;
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            result = decodeLuminance(new RGBLuminanceSource(width, height, pixels));
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return result;
    }
}
