package com.ixvoro.android.bscan.core.detection;

import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.Rect;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the barcode area in a gray frame: preDeal works on the clone (blur, horizontal minus
 * vertical gradient, threshold), calcCell joins the bars into cells, findArea takes the largest
 * cell and leaves that part of the source frame in curMat.
 */
public class CellDecoder {

    /** After findArea: the barcode area of the source frame (8-bit, one channel). */
    public Mat curMat;

    private final Mat work;
    private final Mat source;

    public CellDecoder(Mat clone, Mat src) {
        this.work = clone;
        this.source = src;
        this.curMat = src;
    }

    public void preDeal() {
        Imgproc.GaussianBlur(work, work, new Size(3, 3), 0);
        Mat gradX = new Mat();
        Mat gradY = new Mat();
        Imgproc.Sobel(work, gradX, CvType.CV_16S, 1, 0);
        Imgproc.Sobel(work, gradY, CvType.CV_16S, 0, 1);
        Core.subtract(gradX, gradY, gradX);
        Core.convertScaleAbs(gradX, work);
        Imgproc.blur(work, work, new Size(9, 9));
        Imgproc.threshold(work, work, 0, 255, Imgproc.THRESH_BINARY | Imgproc.THRESH_OTSU);
    }

    public void calcCell() {
        Mat kernel = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(21, 7));
        Imgproc.morphologyEx(work, work, Imgproc.MORPH_CLOSE, kernel);
        Imgproc.erode(work, work, new Mat(), new org.opencv.core.Point(-1, -1), 4);
        Imgproc.dilate(work, work, new Mat(), new org.opencv.core.Point(-1, -1), 4);
    }

    public boolean findArea() {
        List<MatOfPoint> contours = new ArrayList<>();
        Imgproc.findContours(work, contours, new Mat(), Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE);
        Rect best = null;
        for (MatOfPoint contour : contours) {
            Rect rect = Imgproc.boundingRect(contour);
            if (best == null || rect.area() > best.area()) {
                best = rect;
            }
        }
        if (best == null || best.width < 8 || best.height < 8) {
            return false;
        }
        // A margin around the bars, kept inside the frame.
        int x = Math.max(0, best.x - 10);
        int y = Math.max(0, best.y - 10);
        int w = Math.min(source.cols() - x, best.width + 20);
        int h = Math.min(source.rows() - y, best.height + 20);
        curMat = source.submat(new Rect(x, y, w, h)).clone();
        return true;
    }
}
