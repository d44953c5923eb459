/*
 * A popup with two share rows, built like PopDianjiaShare but without window dimming and with the
 * AnimBottom animation style. It has no show method, so callers place it with PopupWindow's
 * showAtLocation or showAsDropDown.
 */
package com.ixvoro.android.dianjia.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ixvoro.android.dianjia.R;

public class PopShare extends PopupWindow {
    private View view;
    private LinearLayout layoutShareFriend;
    private LinearLayout layoutShareGroup;

    public PopShare(final Activity activity, View.OnClickListener onClickListener) {
        super(activity);

        view = LayoutInflater.from(activity).inflate(R.layout.pop_share, null);

        layoutShareFriend = (LinearLayout) view.findViewById(R.id.layout_share_friend);
        layoutShareGroup = (LinearLayout) view.findViewById(R.id.layout_share_group);

        // Both rows share the caller's listener, which must switch on view id, and a null listener
        // leaves them without handlers.
        if (onClickListener != null) {
            layoutShareFriend.setOnClickListener(onClickListener);
            layoutShareGroup.setOnClickListener(onClickListener);
        }

        this.setContentView(view);//设置View
        this.setAnimationStyle(R.style.AnimBottom);
        //设置背景
        this.setBackgroundDrawable(new ColorDrawable(0x000000));
        //点击外边可消失
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
