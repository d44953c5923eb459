/*
 * Shows a popup with two share choices. Each choice dismisses the popup and then calls the
 * optional ShareCallback. It is built by create, given its callback through the chainable
 * setListener, and shown with showAt. The popup is focusable and touchable outside, with a
 * transparent background, so a tap outside closes it.
 */
package com.ixvoro.business_home.headline;

import app.drawable2.LayoutRes2;
import app.drawable2.ResourceIds;
import app.util.AppUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public class HeadlineSharePopup extends PopupWindow {
    private HeadlineSharePopup(Context context) {
        super(context);
        // Inflated without a root, so the size is set explicitly below.
        View popupView = LayoutInflater.from(context).inflate(LayoutRes2.view_h5_share_layout, null);
        LinearLayout llWeChat = popupView.findViewById(ResourceIds.view_h5_share_ll_wechat);
        LinearLayout llFriends = popupView.findViewById(ResourceIds.view_h5_share_ll_friends);
        llWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before the callback, so the popup is already gone when the listener
                // runs.
                dismiss();
                // callback
                if (listener != null) {
                    listener.onWeChatClick();
                }
            }
        });
        llFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // callback
                if (listener != null) {
                    listener.onFriendsClick();
                }
            }
        });
        setContentView(popupView);

        // transparent background
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The background drawable together with outside touchability lets a tap outside dismiss
        // the popup.
        setFocusable(true);
        setOutsideTouchable(true);

        // width & height
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    public static HeadlineSharePopup create(Context context) {
        return new HeadlineSharePopup(context);
    }

    // listener
    private ShareCallback listener;
    public interface ShareCallback {
        void onWeChatClick();
        void onFriendsClick();
    }
    /**
     * Returns this so that create, setListener and showAt can be chained. With a null listener, a
     * click only dismisses the popup.
     */
    public HeadlineSharePopup setListener(ShareCallback listener) {
        this.listener = listener;
        return this;
    }

    public void showAt(View anchor) {
        // Shows the popup below the anchor with no horizontal offset and a 10dp vertical gap,
        // converted to pixels.
        showAsDropDown(anchor, 0, AppUtils.dpToPx(10.0F));
    }
}
