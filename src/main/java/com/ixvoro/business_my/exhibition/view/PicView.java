/*
 * A compound photo slot that inflates a picture layout and shows one of three panels chosen by an
 * integer style: an image area, an upload panel or a sign panel. The style comes from the
 * pic_style XML attribute at construction and can be changed later through setPicStyle, which
 * re-runs the visibility switch. Taps are routed to listeners the host registers. An image tap
 * goes to the sample or image listener, depending on the style. The upload panel builds a
 * timestamped file path and hands it to the take-picture listener. The delete label asks for
 * confirmation before calling the delete listener.
 */
package com.ixvoro.business_my.exhibition.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.AppUtils;
import app.util.GsonUtils;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.business_my.StyleableIds;
import com.ixvoro.reslibrary.resp.ExhibitImgModel;
import com.ixvoro.reslibrary.widget.AlertDialog;
import com.ixvoro.toolbox.multimedia.image.AutoCacheImageLoader;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class PicView extends RelativeLayout {

    private Context context;
    private ImageView ivPicture;
    private PicView.SampleClickListener sampleClickListener;
    private ImageClickListener imageClickListener;
    /**
     * Layout mode. Styles 0 and 3, and any unknown value, show the image area; 1 shows the upload
     * panel; 2 shows the sign panel. Style 0 also sends image taps to the sample listener.
     */
    private int picStyle = 0;
    private TakePicListener takePicListener;
    /**
     * Model the host associates with this slot. The delete confirmation serialises it to JSON with
     * GsonUtils.
     */
    private ExhibitImgModel curr;
    private DeleteListener delListener;
    /**
     * Path built by the most recent takePicture call: the app directory plus a timestamp.
     */
    private String picPath;
    private LinearLayout llImage;
    private RelativeLayout rlUpload;
    private RelativeLayout rlSign;
    private TextView tvName;
    private TextView tvDel;

    public ExhibitImgModel getCurr() {
        return curr;
    }

    public void setCurr(ExhibitImgModel curr) {
        this.curr = curr;
    }

    /**
     * Delegates with null attributes, so readAttributes returns early and picStyle keeps its
     * default of 0.
     */
    public PicView(Context context) {
        this(context, null);
    }

    /**
     * Also makes the name label visible, so any call, even with empty text, reveals the label.
     */
    public void setName(String name){
        tvName.setText(name);
        tvName.setVisibility(VISIBLE);
    }

    public void setOnDelListener(PicView.DeleteListener delListener) {
        this.delListener = delListener;
    }

    public void setOnImageClickListener(PicView.ImageClickListener listener) {
        this.imageClickListener = listener;
    }

    public void setOnSampleClickListener(PicView.SampleClickListener listener) {
        this.sampleClickListener = listener;
    }

    public void setOnTakePicListener(PicView.TakePicListener listener) {
        this.takePicListener = listener;
    }

    /**
     * The panels already exist after construction, so updateVisibility applies the new style at
     * once.
     */
    public void setPicStyle(int style) {
        this.picStyle = style;
        updateVisibility();

    }

    /**
     * A millis of 0 leaves the calendar at the current time rather than setting it to the epoch.
     */
    public void setTime(long millis){
        Calendar time;
        time = GregorianCalendar.getInstance();
        if(millis != 0){
            time.setTimeInMillis(millis);
        }
        String year = String.valueOf(time.get(Calendar.YEAR));
        String month = new SimpleDateFormat("MM", Locale.CHINA).format(time.getTime());
        String day = new SimpleDateFormat("dd", Locale.CHINA).format(time.getTime());

    }

    /**
     * Attributes are read before initViews, so the final updateVisibility call there already uses
     * the XML style.
     */
    public PicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        readAttributes(context, attrs);
        initViews();
    }

    private void initViews() {
        // The view wraps its content, while the inflated layout below is added to fill it.
        setLayoutParams(new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Inflated with a null root and then added, so its layout params come from the addView
        // call rather than from the layout's root element.
        View content = View.inflate(getContext(), LayoutIds.view_picture, null);
        addView(content, layoutParams);
        ivPicture = content.findViewById(BusinessMyViewIds.view_picture_iv_image);
        llImage = content.findViewById(BusinessMyViewIds.view_picture_ll_image);
        ImageView ivAdd = content.findViewById(BusinessMyViewIds.view_picture_iv_add_image);
        rlUpload = content.findViewById(BusinessMyViewIds.view_picture_rl_upload);
        rlSign = content.findViewById(BusinessMyViewIds.view_picture_rl_sign);
        tvName = content.findViewById(BusinessMyViewIds.view_picture_tv_name);
        tvDel = content.findViewById(BusinessMyViewIds.view_picture_tv_del);
        // Image taps are decided by picStyle at tap time: style 0 calls the sample listener, and
        // any other style calls the image listener. A missing listener makes the tap do nothing.
        ivPicture.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(picStyle == 0) {
                    if (sampleClickListener != null) {
                        sampleClickListener.onSampleClick();
                    }
                }else{
                    if (imageClickListener != null) {
                        imageClickListener.onImageClick();
                    }
                }
            }
        });
        tvDel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete listener runs only after the user confirms in the dialog. Cancelling
                // does nothing.
                AlertDialog dialog = new AlertDialog(context, "确定要删除此照片？", "取消", "删除", new AlertDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if(delListener != null){
                            delListener.onDelete();
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("image", GsonUtils.toJson(curr));
                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                    }
                    @Override
                    public void onCancel() {
                    }
                });
                dialog.show();
            }
        });
        // Each tap builds a fresh path and passes it to the take-picture listener.
        rlUpload.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                takePicture();
            }
        });
        // Applies the style read from the attributes, now that the panels have been found.
        updateVisibility();
    }

    /**
     * After each call exactly one of the three panels is visible. The default branch treats
     * unknown styles like style 0.
     */
    private void updateVisibility() {
        switch (picStyle){
            case 0:
            case 3:
                llImage.setVisibility(VISIBLE);
                rlUpload.setVisibility(GONE);
                rlSign.setVisibility(GONE);
                break;
            case 1:
                llImage.setVisibility(GONE);
                rlUpload.setVisibility(VISIBLE);
                rlSign.setVisibility(GONE);
                break;
            case 2:
                llImage.setVisibility(GONE);
                rlUpload.setVisibility(GONE);
                rlSign.setVisibility(VISIBLE);
                break;
            default:
                llImage.setVisibility(VISIBLE);
                rlUpload.setVisibility(GONE);
                rlSign.setVisibility(GONE);
                break;
        }
    }

    private void takePicture(){
        // The name is a 14-digit run of year, month, day, hour, minute and second. Two taps within
        // the same second therefore produce the same path.
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(Calendar.getInstance().getTime());
        picPath = AppUtils.getAppDirPath() + "/" + timeStamp;
        if(takePicListener != null){
            takePicListener.onTakePic(picPath);
        }
    }

    /**
     * Without attributes (construction from code) picStyle is left as it is. Otherwise pic_style
     * overrides it, falling back to the current value, and the TypedArray is recycled as the
     * platform requires.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray t = context.obtainStyledAttributes(attrs, StyleableIds.PicView);
        picStyle = t.getInt(StyleableIds.PicView_pic_style, picStyle);
        t.recycle();
    }

    public void loadImage(String imagePath) {
        // Loads through the caching loader into the picture view. That view is only visible in
        // styles 0 and 3 and in unknown styles.
        BestImageLoader.create(new AutoCacheImageLoader(context)).load(imagePath, ivPicture);
    }



    /**
     * Called for image taps when the style is 0.
     */
    public interface SampleClickListener {
        void onSampleClick();
    }

    /**
     * Called for image taps in every style other than 0.
     */
    public interface ImageClickListener {
        void onImageClick();
    }

    /**
     * Called only after the user confirms deletion in the dialog.
     */
    public interface DeleteListener {
        void onDelete();
    }

    /**
     * Receives the path built for the new photo; this view writes nothing to that path.
     */
    public interface TakePicListener {
        void onTakePic( String path);
    }
}
