/*
 * A centred popup with two share rows that dims the rest of the activity window while it is open.
 * show lowers the window alpha to 0.5 before displaying, and the dismiss listener restores it to
 * 1.0, so both act on the same activity. One click listener serves both rows and tells them apart
 * by view id.
 */
package com.ixvoro.android.dianjia.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ixvoro.android.dianjia.R;

public class PopDianjiaShare extends PopupWindow {
    private View view;
    private LinearLayout layoutShareFriend;
    private LinearLayout layoutShareGroup;

    private Activity activity;

    public PopDianjiaShare(final Activity activity, View.OnClickListener onClickListener) {
        super(activity);

        this.activity = activity;

        view = LayoutInflater.from(activity).inflate(R.layout.pop_dianjia_share, null);

        layoutShareFriend = (LinearLayout) view.findViewById(R.id.layout_share_friend);
        layoutShareGroup = (LinearLayout) view.findViewById(R.id.layout_share_group);

        // With a null listener, the rows get no click handler.
        if (onClickListener != null) {
            layoutShareFriend.setOnClickListener(onClickListener);
            layoutShareGroup.setOnClickListener(onClickListener);
        }

        this.setContentView(view);//设置View
        //设置背景
        this.setBackgroundDrawable(new ColorDrawable(0x000000));
        //点击外边可消失
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1.0f;
                activity.getWindow().setAttributes(lp);
            }
        });
    }

    public void show(View parentView) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        activity.getWindow().setAttributes(lp);

        // Calling PopupWindow's own show methods skips the dimming, though dismiss still resets
        // alpha to 1.0.
        this.showAtLocation(parentView, Gravity.CENTER, 0, 0);
    }
}
