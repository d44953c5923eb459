/*
 * Shows a tall image by decoding only the visible strip with BitmapRegionDecoder, scaled so the
 * image width fills the view, and scrolls it vertically by drag or fling. setImage opens the
 * decoder and records the image size; onMeasure derives the scale and resets the strip to the top;
 * the scroll, fling and computeScroll callbacks move visibleRect in image pixel coordinates;
 * onDraw decodes that region into the reused bitmap and draws it scaled. Touches reach the gesture
 * callbacks through the view's own OnTouchListener.
 */
package com.ixvoro.reslibrary.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;

/**
 * 功能：自定义大图显示View
 */
public class LargeImageView extends View implements GestureDetector.OnGestureListener, View.OnTouchListener {
    //图片的宽高
    private int imageWidth, imageHeight;
    //进行内存复用的
    private BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
    /**
     * Stays null until setImage succeeds; onDraw draws nothing while it is null.
     */
    private BitmapRegionDecoder regionDecoder;
    private Rect visibleRect = new Rect();
    /**
     * View pixels per image pixel, taken from widths only.
     */
    private float scale;
    private GestureDetector gestureDetector;
    //当前的控件  宽高
    private int viewWidth, viewHeight;
    //控制View的滑动
    private Scroller scroller;
    /**
     * Display height in pixels; drag scrolling is ignored when the image is not taller than this.
     */
    private int screenHeight;
    private Bitmap bitmap;

    public LargeImageView(Context context) {
        this(context, null);
    }

    public LargeImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LargeImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //手势识别
        gestureDetector = new GestureDetector(context, this);
        setOnTouchListener(this);

        scroller = new Scroller(context);
        screenHeight = getResources().getDisplayMetrics().heightPixels;
    }

    //设置想要显示的图片
    public void setImage(final InputStream inputStream) {
        // A mutable bitmap lets onDraw reuse it through inBitmap; RGB_565 uses 2 bytes per pixel
        // and drops alpha.
        decodeOptions.inMutable = true;
        decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        decodeOptions.inJustDecodeBounds = false;

        try {
            if (regionDecoder != null) regionDecoder.recycle();
            // The size is only updated on success; on failure the decoder is cleared and the old
            // size is kept.
            regionDecoder = BitmapRegionDecoder.newInstance(inputStream, false);
            //只读取图片尺寸
            imageWidth = regionDecoder.getWidth();
            imageHeight = regionDecoder.getHeight();
        } catch (IOException e) {
            regionDecoder = null;
            e.printStackTrace();
        }

        requestLayout();
    }


    public void setImage(String path) {
        // With inJustDecodeBounds, decodeFile returns no bitmap but fills outWidth and outHeight.
        decodeOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, decodeOptions);
        imageWidth = decodeOptions.outWidth;
        imageHeight = decodeOptions.outHeight;

        decodeOptions.inMutable = true;
        decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        decodeOptions.inJustDecodeBounds = false;

        try {
            if (regionDecoder != null) regionDecoder.recycle();
            regionDecoder = BitmapRegionDecoder.newInstance(path, false);
        } catch (IOException e) {
            regionDecoder = null;
            e.printStackTrace();
        }

        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Example: a 1080 px wide view and a 2160 px wide image give a scale of 0.5, so a 1920 px
        // tall view shows image rows 0 to 3840.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        //需要显示的矩形区域
        visibleRect.top = 0;
        visibleRect.left = 0;
        visibleRect.right = imageWidth;
        //缩放系数
        scale = viewWidth/((float)imageWidth);
        visibleRect.bottom = (int) (viewHeight/scale);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(regionDecoder == null){
            return;
        }
        //请求复用bitmap对象传进来
        decodeOptions.inBitmap = bitmap;
        bitmap = regionDecoder.decodeRegion(visibleRect, decodeOptions);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        canvas.drawBitmap(bitmap, matrix, null);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        //停止滑动
        if(!scroller.isFinished()){
            scroller.forceFinished(true);
        }
        // Returning true claims the gesture so the detector goes on to report scroll and fling
        // events.
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        //滑动的时候拿到需要显示的矩形区域
        if (imageHeight <= screenHeight){
            return false;
        }
        // distanceY is positive when the finger moves up, which moves the strip further down the
        // image.
        visibleRect.offset(0, (int) distanceY);
        //处理越界问题
        if (visibleRect.top < 0){
            visibleRect.top = 0;
            visibleRect.bottom = (int) (viewHeight / scale);
        }
        // Example: image height 5000 and visible height 3840 put the top at 1160 when scrolled
        // past the end.
        if (visibleRect.bottom > imageHeight){
            visibleRect.top = Math.max(0, imageHeight - (int) (viewHeight / scale));
            visibleRect.bottom = imageHeight;
        }
        invalidate();
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        //启动惯性滑动
        scroller.fling(0, visibleRect.top, 0, (int) -velocityY, 0, 0, 0, imageHeight-(int)(viewHeight / scale));
        return false;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller.isFinished()){
            return;
        }
        //根据惯性滑动的当前位置更新显示区域
        if (scroller.computeScrollOffset()){
            visibleRect.top = scroller.getCurrY();
            visibleRect.bottom = visibleRect.top + (int) (viewHeight/scale);
            invalidate();
        }
    }
}
