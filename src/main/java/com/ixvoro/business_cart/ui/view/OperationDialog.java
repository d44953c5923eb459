/*
 * Dimmed full-screen overlay holding a centred panel with a delete action, attached straight to
 * the activity's decor view instead of a Dialog window. show adds it once, and dismiss removes it
 * from whatever parent holds it. A tap on the dimmed area removes it, and so does the delete
 * action, right after calling the listener.
 */
package com.ixvoro.business_cart.ui.view;

import app.drawable.LayoutRes2;
import app.drawable2.ResourceIds;
import app.util.AppUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * 操作弹窗
 */
public class OperationDialog extends RelativeLayout {

    public interface DeleteListener {
        /**
         * 删除listener
         */
        void onDelete();
    }

    private TextView deleteView;

    public OperationDialog(@NonNull Context context, final DeleteListener listener) {
        super(context);

        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setClickable(true);
        // Clickable, so touches on the translucent backdrop are consumed instead of reaching views
        // underneath.
        setBackgroundColor(Color.parseColor("#7f646466"));

        // layout
        View view = LayoutInflater.from(context).inflate(LayoutRes2.view_operation_dialog, this, false);
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                AppUtils.dpToPx(115F));
        params.addRule(CENTER_IN_PARENT);
        params.leftMargin = AppUtils.dpToPx(35F);
        params.rightMargin = AppUtils.dpToPx(35F);
        view.setLayoutParams(params);
        addView(view);

        // Looked up through this layout after addView, so the id must exist in
        // view_operation_dialog.
        deleteView = findViewById(ResourceIds.view_operation_dialog_tv_delete);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        deleteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onDelete();

                dismiss();
            }
        });
    }

    /**
     * 隐藏
     */
    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    /**
     * 显示
     */
    public void show() {
        // Calling show while already attached does nothing, and a non-Activity context shows
        // nothing at all.
        if (getParent() != null) return;

        if (getContext() instanceof Activity) {
            //显示在Activity的DecorView下
            ViewGroup parent = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
            parent.addView(this);
        }
    }
}
