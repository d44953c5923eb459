/*
 * A share popup with two clickable rows that dims the whole activity while open. show sets the
 * title row's visibility, lowers the window alpha to 0.5 and positions the popup; the dismiss
 * listener restores alpha 1, so any way of closing it, a tap outside included, undoes the dimming.
 */
package com.ixvoro.reslibrary.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ixvoro.reslibrary.LayoutRes2;
import com.ixvoro.reslibrary.ViewIds;

public class SharePopupWindow extends PopupWindow {

    private Activity activity;

    private View contentView;
    private LinearLayout friendLayout, groupLayout;
    private final LinearLayout titleLayout;

    public SharePopupWindow(final Activity activity, View.OnClickListener listener) {
        super(activity);

        this.activity = activity;

        contentView = LayoutInflater.from(activity).inflate(LayoutRes2.view_dianjia_pop_share, null);
        friendLayout = (LinearLayout) contentView.findViewById(ViewIds.layout_share_friend);
        groupLayout = (LinearLayout) contentView.findViewById(ViewIds.layout_share_group);
        titleLayout = (LinearLayout) contentView.findViewById(ViewIds.view_dianjia_pop_share_ll_title_parent);

        // One listener serves both rows, so callers tell them apart by view id; with null the rows
        // get no click handler.
        if (listener != null) {
            friendLayout.setOnClickListener(listener);
            groupLayout.setOnClickListener(listener);
        }

        setContentView(contentView);

        // A transparent background drawable, with focusable and outside-touchable set, lets a
        // touch outside close the popup.
        setBackgroundDrawable(new ColorDrawable(0x0000));
        setFocusable(true);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
                layoutParams.alpha = 1f;
                activity.getWindow().setAttributes(layoutParams);
            }
        });
    }

    /**
     * titleLayoutVisible goes straight to setVisibility, so it takes View.VISIBLE, INVISIBLE or
     * GONE.
     */
    public void show(View parent, int titleLayoutVisible, boolean showInMiddle) {
        titleLayout.setVisibility(titleLayoutVisible);

        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = 0.5f;
        activity.getWindow().setAttributes(layoutParams);

        // Either centred over the parent's window or dropped below the anchor view.
        if (showInMiddle) {
            showAtLocation(parent, Gravity.CENTER, 0, 0);
        } else {
            showAsDropDown(parent);
        }

    }
}
