/*
 * A picture cell that inflates a layout holding an image container, a marker container, an
 * out-of-stock badge and a default placeholder. The caller hands in the real ImageView through
 * setImageView, which places it in the container, hides the placeholder and shows or hides the
 * badge. setIvMarker reveals the marker container and adds a stretched marker image to it.
 */
package com.youth.banner.view;

import app.res.banner.Ids;
import app.res.banner.Layouts;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * 带角标和缺货标记的图片控件
 */

public class ImageWithMarkerView extends RelativeLayout {

    /**
     * Stays null until setImageView is called, and getImageView returns it as is.
     */
    private ImageView ivContent;

    private LinearLayout llMarker;

    private ImageView ivOutOfStock;

    private LinearLayout llImageView;

    private ImageView ivDefault;

    public ImageWithMarkerView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        // The layout is inflated with no root, so its own match-parent params are set on the next
        // line before it is added.
        RelativeLayout rlImageWithMarker = (RelativeLayout) View.inflate(context, Layouts.view_image_with_marker,null);
        rlImageWithMarker.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        addView(rlImageWithMarker);
        llImageView = (LinearLayout)rlImageWithMarker.findViewById(Ids.image);
        //角标
        llMarker = (LinearLayout)rlImageWithMarker.findViewById(Ids.iv_marker);
        ivOutOfStock = (ImageView)rlImageWithMarker.findViewById(Ids.iv_out_of_stock);
        ivDefault = (ImageView)rlImageWithMarker.findViewById(Ids.iv_default);
    }

    public ImageView getImageView() {
        return ivContent;
    }

    public void setImageView(ImageView imageView,boolean isOutOfStock) {
        imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        this.ivContent = imageView;
        // Each call appends to the container, and nothing here removes an image added earlier.
        llImageView.addView(imageView);
        // The placeholder is hidden only once a real image has been attached.
        ivDefault.setVisibility(View.GONE);

        if(isOutOfStock){
            ivOutOfStock.setVisibility(View.VISIBLE);
        }else{
            ivOutOfStock.setVisibility(View.GONE);
        }
    }

    /**
     * 设置角标ImageView
     */
    public void setIvMarker(ImageView imageView) {
        llMarker.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // FIT_XY stretches the marker to fill the container, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(layoutParams);
        llMarker.addView(imageView);
    }

    public void setImageView(ImageView imageView) {
        // Treats the item as in stock, so the out-of-stock badge is hidden.
        setImageView(imageView,false);
    }
}
