/*
 * Carries one decode attempt: the zxing result, null on a miss, the gray input Mat, and the
 * found-area Mat when there is one.
 */
package com.ixvoro.android.bscan.core.decoder;

import com.google.zxing.Result;

import org.opencv.core.Mat;

public class DecodeResult {
    public Result zxingResult;
    public Mat souceMat;
    public Mat barMat;


    public DecodeResult() {
    }

    public DecodeResult(Result zxingResult, Mat souceMat, Mat barMat) {
        this.zxingResult = zxingResult;
        this.souceMat = souceMat;
        this.barMat = barMat;
    }


}
