/*
 * Runs the scan screen's logic behind a weakly held ScanView: decoding a barcode from a picked
 * photo, looking the code up on the server, adding products to the cart and tracking the torch
 * state. A photo path goes through preprocessImage, which uses OpenCV to find and crop the barcode
 * region, then decodeWithZxing, first as is and then turned 90°, on an io thread; the decoded text
 * goes to searchBarcode on the main thread. attachView must run before any other call, since it
 * sets viewRef and loadingView. Async callbacks check isViewAttached first because the screen may
 * have been detached while work was running.
 */
package com.ixvoro.business_home.scan;

import analytics.event.PageName;
import analytics.event.ZhugeTracker;
import app.analytics.event.AddToCartEvent;
import app.analytics.event.PlainTitleEvent;
import app.log.AppLogger;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;
import app.cart.dispatch.CartCallback;
import app.cart.dispatch.CartRepository;
import app.cart.dispatch.CartRequest;
import app.network.callback.NetworkSubscriber;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.TextUtils;

import com.ixvoro.msgbus.business.picture.OnPictureTakenListener;
import com.ixvoro.msgbus.business.picture.TakePictureProxyActivity;
import com.ixvoro.reslibrary.resp.CartResponse;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.ScanSearchResp;
import com.ixvoro.reslibrary.widget.LoadingView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.RotatedRect;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class ScanPresenter {
    /**
     * Weak so that a pending photo decode or network call does not keep the activity alive;
     * detachView clears it.
     */
    private Reference<ScanView> viewRef;
    /**
     * The presenter's own record of the torch state, not read back from the hardware; toggleLight
     * and searchBarcode rely on it staying in step with turnOnLight and turnOffLight.
     */
    private boolean lightOn;
    private LoadingView loadingView;
    /**
     * Once true, an empty search result shows a toast and resumes scanning instead of the dialog.
     */
    private boolean noSkuHintDismissed;

    /**
     * Unchecked: throws NullPointerException if called after detachView, so callers run only while
     * attached.
     */
    private ScanView getView() {
        return viewRef.get();
    }

    private boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    /**
     * Requires an attached view, since it reads the context straight from viewRef.
     */
    public void pickBarcodeFromPicture() {
        TakePictureProxyActivity.start(viewRef.get().getContext(), "chooseImg", new OnPictureTakenListener() {
            @Override
            public void onPictureTaken(String picPath) {
                if (!isViewAttached()) {
                    return;
                }
                viewRef.get().setShowProcessing(true);

                // In RxJava 2 a null from map is an error, so when decodeBarcode returns null the
                // stream ends in onError and the user sees the "no barcode found" tip.
                Observable.just(picPath).map(new Function<String, ScanResult>() {
                    @Override
                    public ScanResult apply(String path) {
                        return decodeBarcode(path);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ScanResult>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Hands the subscription to the view so it can dispose of it, for example
                        // when the screen closes mid-decode.
                        viewRef.get().setDisposable(disposable);
                    }

                    @Override
                    public void onNext(ScanResult scanResult) {
                        if (!isViewAttached()) {
                            return;
                        }

                        viewRef.get().setShowProcessing(false);
                        AppLogger.logDebugWithTag("scan", (Object) ("照片识别的条码：" + scanResult.getBarcode()));
                        // The decoded text is sent straight to the server lookup, which shows its
                        // own loading view.
                        searchBarcode(scanResult.getBarcode());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttached()) {
                            return;
                        }

                        viewRef.get().setShowProcessing(false);
                        AppLogger.logError(("解析图片条码错误：" + e.getMessage()));
                        viewRef.get().showDlgTip("照片中未识别到条形码");
                    }

                    @Override
                    public void onComplete() {
                        if (!isViewAttached()) {
                            return;
                        }

                        viewRef.get().setShowProcessing(false);
                    }
                });
            }
        });
    }

    /**
     * Flips based on lightOn alone, so a torch changed elsewhere without these methods makes the
     * toggle go the wrong way.
     */
    public void toggleLight() {
        if (lightOn) {
            turnOffLight();
        } else {
            turnOnLight();
        }
    }

    public void turnOffLight() {
        lightOn = false;
        getView().turnOffTheLight();
    }

    public void turnOnLight() {
        lightOn = true;
        getView().turnOnTheLight();
    }

    /**
     * Carries the decoded text back from the io thread; setBitmap stores nothing.
     */
    public static class ScanResult {
        private String barcode;

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public void setBitmap(Bitmap bitmap) {
        }
    }

    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    /**
     * Returns null when preprocessing fails or both orientations fail to decode. The 90° retry
     * covers codes whose bars run the other way in the cropped image.
     */
    private ScanResult decodeBarcode(String picPath) {
        ScanResult result = null;
        Bitmap bmp = preprocessImage(picPath);
        if (bmp == null) {
            return null;
        }

        //先按0°模式条码识别
        result = decodeWithZxing(bmp);
        if (result != null) {
            return result;
        }

        //0°识别失败按90°模式条码识别
        result = decodeWithZxing(rotateBitmap(bmp, 90));
        if (result != null) {
            return result;
        }

        return result;
    }

    /**
     * Must be called before pickBarcodeFromPicture, searchBarcode or the torch methods, which all
     * assume viewRef and loadingView are set.
     */
    public void attachView(ScanSearchActivity activity) {
        viewRef = new WeakReference<>(activity);
        loadingView = new LoadingView(activity);
    }

    /**
     * Loads the photo downsampled, then converts it to grayscale. It builds a binary mask in which
     * the barcode's bars merge into one blob, takes the largest external contour and crops a
     * straightened region around it from the grayscale copy. Any exception, including an empty
     * contour list, returns null.
     */
    private Bitmap preprocessImage(String picPath) {
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // Bounds-only pass: reads the size without allocating pixels.
            opts.inJustDecodeBounds = true;
            // 获取到这个图片的原始宽度和高度
            BitmapFactory.decodeFile(picPath, opts);
            // 生成新的图片宽高按照目标的800
            int scale = opts.outHeight / 800;
            if (scale <= 0) {
                scale = 1;
            }
            opts.inSampleSize = scale;
            opts.inJustDecodeBounds = false;
            //获取新的图片
            bitmap = BitmapFactory.decodeFile(picPath, opts);

            //开始处理这个图片
            // 利用位图生成 Mat
            Mat mRgba = new Mat();
            Utils.bitmapToMat(bitmap, mRgba);

            // Scales the longer side to exactly 800 and keeps the aspect ratio, e.g. 1000x600
            // gives a factor of 1.25 and a size of 800x480, while 600x1000 gives 480x800.
            if (bitmap.getWidth() > bitmap.getHeight()) {
                double scaleWidth = bitmap.getWidth() / 800d;
                int heightRowSide = (int) (bitmap.getHeight() / scaleWidth);
                Imgproc.resize(mRgba, mRgba, new Size(800, heightRowSide));
            } else {
                double scaleWidth = bitmap.getHeight() / 800d;
                int heightRowSide = (int) (bitmap.getWidth() / scaleWidth);
                Imgproc.resize(mRgba, mRgba, new Size(heightRowSide, 800));
            }

            // 将图片转化为灰度图
            Imgproc.cvtColor(mRgba, mRgba, Imgproc.COLOR_RGB2GRAY);
            // Keeps the unthresholded grayscale image; the final crop is taken from this copy, not
            // from the binary mask below.
            Mat mOrignColor = mRgba.clone();

            //自适应阈值二值化
            Imgproc.adaptiveThreshold(mRgba, mRgba, 255, Imgproc.ADAPTIVE_THRESH_MEAN_C, Imgproc.THRESH_BINARY_INV, 5, 10.0);
            Imgproc.medianBlur(mRgba, mRgba, 3);
            // 高斯模糊,去燥
            Size size = new Size(3d, 3d);
            Imgproc.GaussianBlur(mRgba, mRgba, size, 0);
            Mat bi_result = new Mat();
            Imgproc.bilateralFilter(mRgba, bi_result, 20, 20, 5);

            // 阈值处理，低于阈值的像素置零
            Imgproc.threshold(mRgba, mRgba, 50, 255, Imgproc.THRESH_TOZERO);

            // 边缘化Canny边缘检测
            Imgproc.Canny(mRgba, mRgba, 200, 400);

            //闭运算，先膨胀后腐蚀，填充条码线条之间的空隙
            Mat kernel = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(20, 8));
            Imgproc.morphologyEx(mRgba, mRgba, Imgproc.MORPH_CLOSE, kernel);

            //开运算，先腐蚀后膨胀，去除干扰点，核上下左右都一样大
            Mat kernel2 = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(20, 20));
            Imgproc.morphologyEx(mRgba, mRgba, Imgproc.MORPH_OPEN, kernel2);

            // 获取最大轮廓
            List<MatOfPoint> contours = new ArrayList<MatOfPoint>();
            List<Double> areas = new ArrayList<Double>();
            // RETR_EXTERNAL keeps only outer outlines, so the merged barcode blob counts as one
            // contour.
            Imgproc.findContours(mRgba, contours, new Mat(), Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE);
            double maxArea = 0;
            int maxTndex = 0;
            // Linear scan for the contour with the largest area; maxTndex stays 0 when every area
            // is 0.
            for (int i = 0; i < contours.size(); i++) {
                areas.add(Imgproc.contourArea(contours.get(i)));
                if (maxArea < Imgproc.contourArea(contours.get(i))) {
                    maxArea = Imgproc.contourArea(contours.get(i));
                    maxTndex = i;
                }
            }
            AppLogger.logDebug((Object) ("最大值索引：" + maxTndex + "========" + areas.toString()));
            //ROI获取矩形区域并且旋转图像
            MatOfPoint2f mp2f = new MatOfPoint2f(contours.get(maxTndex).toArray());
            RotatedRect rect = Imgproc.minAreaRect(mp2f);
            AppLogger.logDebugWithTag("scan", (Object) ("======识别的矩形数据：" + rect.toString()));
            // Rotating by the box angle around its centre makes the box axis-aligned, so the crop
            // below is an upright rectangle.
            Mat M = Imgproc.getRotationMatrix2D(rect.center, rect.angle, 1);
            Mat mRot = new Mat();
            //Transform source image to destination via rotation matrix
            Imgproc.warpAffine(mOrignColor, mRot, M, mOrignColor.size(), Imgproc.INTER_CUBIC);//二次立方插值
            // Crops 1.5 times the box on each axis to leave quiet-zone margin around the bars,
            // e.g. a 200x60 box gives a 300x90 crop centred on the box.
            Size rectSize = new Size(rect.size.width * 1.5, rect.size.height * 1.5);
            Imgproc.getRectSubPix(mRot, rectSize, rect.center, mRot);

            bitmap = Bitmap.createBitmap(mRot.width(), mRot.height(), Bitmap.Config.RGB_565);
            AppLogger.logDebug((Object) ("scan======最终的Bitmap数据：" + bitmap.getWidth() + "=====" + bitmap.getHeight()));
            Utils.matToBitmap(mRot, bitmap);//最终的
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logErrorWithTag("scan", "图片处理异常：" + e.getMessage());
            return null;
        }

        return bitmap;
    }

    public void initScanView() {
        if (!isViewAttached()) {
            return;
        }

        getView().initView();
        // Shows the current cart total straight away, before any add-to-cart happens on this
        // screen.
        getView().showCartAmount(CartRepository.getInstance().getTotalAmountText());
    }

    public void addToCart(CartRequest request) {
        // The analytics event is sent before the request is submitted, so it fires whether or not
        // the add succeeds.
        ZhugeTracker tracker = ZhugeTracker.create(null);
        AddToCartEvent event = new AddToCartEvent(request.product);
        event.setSource(PageName.SCAN_CODE.label);
        event.setGuide("正常加购");
        event.setClickPosition("详情页外");
        tracker.setEventParams(event);
        tracker.track();

        CartRepository.getInstance().submit(request, new CartCallback() {
            @Override
            public void onSuccess(CartResponse response) {
                if (!isViewAttached()) {
                    return;
                }

                if (response == null) {
                    return;
                }

                // A tip is shown only when the server marks it as displayable (showType non-zero)
                // and gives non-empty text.
                if (response.showType != 0 && !TextUtils.isEmpty(response.showTips)) {
                    getView().showDlgTip(response.showTips);
                }

                getView().showCartAmount(CartRepository.getInstance().getTotalAmountText());
            }

            @Override
            public void onFailure(NetworkFailure failure) {
                if (!isViewAttached()) {
                    return;
                }

                // This one failure type navigates to the cart instead of showing the server's
                // message as a toast.
                if (!TextUtils.isEmpty(failure.type) && failure.type.equals("10131030")) {
                    getView().toCart();
                } else {
                    AppUtils.showBottomToast(failure.detail);
                }
            }
        });
    }

    public void searchBarcode(String barcode) {
        // The loading view is dismissed only inside the attached-view branches of the callbacks
        // below.
        loadingView.show();

        HashMap<String, Object> params = new HashMap<>();
        params.put("barCode", barcode);
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().searchByBarcode(params))
                .execute(new NetworkSubscriber<ScanSearchResp, NetworkFailure>() {
                    @Override
                    public void onSuccess(ScanSearchResp resp) {
                        if (!isViewAttached()) {
                            return;
                        }

                        loadingView.dismiss();
                        // Null response and empty list are treated the same: no match for the
                        // barcode.
                        if (resp == null || AppUtils.isListEmpty(resp.list)) {
                            if (!noSkuHintDismissed) {
                                getView().popNoSkuHintDialog("抱歉，没有查找到你要的商品", "下次不再提醒");
                            } else {
                                AppUtils.showBottomToast("抱歉，没有查找到你要的商品");
                                // Restarts scanning here, while the dialog branch above leaves
                                // resuming to the view.
                                getView().keepScan();
                            }
                        } else {
                            getView().setSkuDatas(resp.list);
                            // Switches the torch off once results are shown, keeping lightOn in
                            // step.
                            if (lightOn) {
                                turnOffLight();
                            }
                        }
                    }

                    @Override
                    public void onFailure(NetworkFailure failure) {
                        if (!isViewAttached()) {
                            return;
                        }

                        loadingView.dismiss();
                        AppUtils.showBottomToast(failure.detail);
                        getView().keepScan();
                    }
                });
    }

    /**
     * Only the dismissing direction is tracked as an analytics event.
     */
    public void setNoSkuHintDismissed(boolean noSkuHintDismissed) {
        this.noSkuHintDismissed = noSkuHintDismissed;
        if (noSkuHintDismissed) {
            ZhugeTracker tracker = ZhugeTracker.create(null);
            tracker.setEventParams(new PlainTitleEvent("关闭扫码弹框"));
            tracker.track();
        }
    }

    /**
     * Only 90 is passed in this file. setRotate alone turns the image around its centre, which can
     * leave part of it outside the new canvas. The translation is worked out so the result fills a
     * canvas with width and height swapped.
     */
    private Bitmap rotateBitmap(Bitmap source, int angle) {
        Matrix m = new Matrix();

        m.setRotate(angle, (float) source.getWidth() / 2, (float) source.getHeight() / 2);

        float tx, ty;

        // Target offsets: for 90° the rotated image's left edge must sit at x = source height.
        if (angle == 90) {
            tx = source.getHeight();
            ty = 0;
        } else {
            tx = source.getHeight();
            ty = source.getWidth();
        }

        float[] values = new float[9];
        m.getValues(values);

        // Subtracting the existing translation lets postTranslate move the image to the target.
        // For an 800x400 source, pivot (400,200) gives MTRANS_X 600 and MTRANS_Y -200, so tx is
        // -200 and ty is 200. The final map is x' = 400 - y, y' = x, which sends (0,0) to (400,0)
        // inside a 400x800 bitmap.
        tx -= values[Matrix.MTRANS_X];
        ty -= values[Matrix.MTRANS_Y];
        m.postTranslate(tx, ty);

        Bitmap bmp = Bitmap.createBitmap(source.getHeight(), source.getWidth(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        Canvas canvas = new Canvas(bmp);
        canvas.drawBitmap(source, m, paint);
        return bmp;
    }

    private ScanResult decodeWithZxing(Bitmap bitmap) {
        // Lists every format, asks for the slower thorough search and reads text as UTF-8; the
        // same hints are used for both binarizer attempts.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        List lstFormats = new ArrayList();
        lstFormats.add(BarcodeFormat.AZTEC);
        lstFormats.add(BarcodeFormat.CODABAR);
        lstFormats.add(BarcodeFormat.CODE_39);
        lstFormats.add(BarcodeFormat.CODE_93);
        lstFormats.add(BarcodeFormat.CODE_128);
        lstFormats.add(BarcodeFormat.DATA_MATRIX);
        lstFormats.add(BarcodeFormat.EAN_8);
        lstFormats.add(BarcodeFormat.EAN_13);
        lstFormats.add(BarcodeFormat.ITF);
        lstFormats.add(BarcodeFormat.MAXICODE);
        lstFormats.add(BarcodeFormat.PDF_417);
        lstFormats.add(BarcodeFormat.QR_CODE);
        lstFormats.add(BarcodeFormat.RSS_14);
        lstFormats.add(BarcodeFormat.RSS_EXPANDED);
        lstFormats.add(BarcodeFormat.UPC_A);
        lstFormats.add(BarcodeFormat.UPC_E);
        lstFormats.add(BarcodeFormat.UPC_EAN_EXTENSION);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, lstFormats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        ScanResult result = new ScanResult();
        result.setBitmap(bitmap);
        RGBLuminanceSource zxingBmp = null;
        try {
            int intWidth = bitmap.getWidth();
            int intHeight = bitmap.getHeight();
            int intLength = intWidth * intHeight;
            int[] argb = new int[intLength];
            bitmap.getPixels(argb, 0, intWidth, 0, 0, intWidth, intHeight);
            // The luminance source is built once and reused by the fallback below.
            zxingBmp = new RGBLuminanceSource(intWidth, intHeight, argb);
            //先用HybridBinarizer解析
            MultiFormatReader reader = new MultiFormatReader();
            BinaryBitmap binaryBmp = new BinaryBitmap(new HybridBinarizer(zxingBmp));
            Result barcodeResult = reader.decode(binaryBmp, hints);
            result.setBarcode(barcodeResult.getText());
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logErrorWithTag("scan", e.getMessage());
        }

        //解析失败时改用GlobalHistogramBinarizer再试一次
        if (zxingBmp != null) {
            MultiFormatReader reader = new MultiFormatReader();
            try {
                BinaryBitmap binaryBmp = new BinaryBitmap(new GlobalHistogramBinarizer(zxingBmp));
                Result barcodeResult = reader.decode(binaryBmp, hints);
                result.setBarcode(barcodeResult.getText());
                return result;
            } catch (Throwable e) {
                e.printStackTrace();
                AppLogger.logErrorWithTag("scan", e.getMessage());
            }
        }

        // Both binarizers failed; the caller treats null as "not found in this orientation".
        return null;
    }
}
