/*
 * An ImageView that shows an image captcha given as a base64 string, or a default image when the
 * string is empty. Tapping the view calls refresh, which asks the CaptchaSource for the current
 * captcha. A non-empty value is decoded and shown; an empty one makes the source refresh itself
 * instead. With no source set, taps do nothing.
 */
package com.ixvoro.reslibrary.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.ixvoro.reslibrary.ImageRes;

@SuppressLint("AppCompatCustomView")
public class ImgCaptchaView extends ImageView {
    private CaptchaSource captchaSource;

    public ImgCaptchaView(Context context) {
        this(context, null);
    }

    public ImgCaptchaView setCaptchaSource(CaptchaSource source) {
        this.captchaSource = source;
        return this;
    }

    public ImgCaptchaView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 设置图形验证码
     *
     * @param base64Image 图片base64字符串
     */
    public void setImageCaptcha(String base64Image) {
        // A null or empty string shows the default captcha image.
        if (TextUtils.isEmpty(base64Image)) {
            setImageResource(ImageRes.default_img_captcha);
        } else {
            // The bitmap passed here is null when decoding fails.
            setImageBitmap(decodeBase64Bitmap(base64Image));
        }
    }

    // 解码失败时返回 null
    private Bitmap decodeBase64Bitmap(String base64Image) {
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            // Malformed input throws, is caught below, and null is returned.
            bitmapArray = Base64.decode(base64Image, Base64.DEFAULT);
            // BitmapFactory returns null when the decoded bytes are not a readable image.
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
        }
        return bitmap;
    }

    public ImgCaptchaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
    }

    public void refresh() {
        if (captchaSource == null){
            return;
        }
        String captcha = captchaSource.getCaptcha();
        if (TextUtils.isEmpty(captcha)) {
            // Asks the source to fetch a new captcha; the image is not changed in this call.
            captchaSource.refresh();
        } else {
            setImageCaptcha(captcha);
        }

    }

    /**
     * An inner, non-static class, so each subclass instance needs an enclosing ImgCaptchaView
     * instance.
     */
    public abstract class CaptchaSource {
        public abstract String getCaptcha();
        public abstract void refresh();
    }

}
