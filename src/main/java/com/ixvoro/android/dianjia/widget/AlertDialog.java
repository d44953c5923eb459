/*
 * Overlay view that acts like a modal dialog: show() adds it full-size to the hosting Activity's
 * decor view and hide() removes it. Taps on the cancel, confirm and title views and on the
 * backdrop all go through one click listener. That listener calls the matching callback, removes
 * the overlay or not according to canloable, then calls the dismiss listener if the overlay is no
 * longer attached.
 */
package com.ixvoro.android.dianjia.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;

/**
 * <p/>
 * description 一个 Alert Dialog
 */

public class AlertDialog extends RelativeLayout {


    private TextView tvCancel;
    private TextView tvSure;
    private TextView tvTitle;

    private AlertDialogListener listener;
    private AlertDialogTitleListener titleListener;
    private AlertDialogDismissListener dismissListener;

    /**
     * When true (the default), every click removes the overlay, backdrop taps included; when
     * false, backdrop taps leave it shown while the cancel and confirm buttons still remove it.
     */
    private boolean canloable = true;

    private boolean checkTitleClick;   //标题是否被分装为按钮

    /**
     * The backdrop's own id matches no case, so a backdrop tap only reaches the canloable check
     * below.
     */
    private View.OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.dialog_cancel:
                    if (listener != null) {
                        listener.onCancel();
                    }
                    if (!canloable) {
                        hide();
                    }
                    break;
                case R.id.dialog_ok:
                    if (listener != null) {
                        listener.onSure();
                    }
                    if (!canloable) {
                        hide();
                    }
                    break;
                case R.id.dialog_title:
                    // Passing true to setTitleClick sets this flag, so title taps skip the title
                    // listener; the canloable check below can still remove the overlay.
                    if (!checkTitleClick) {
                        if (titleListener != null) {
                            titleListener.onClick();
                        }
                        if (!canloable) {
                            hide();
                        }
                    }
                    break;
            }
            // Runs after the callbacks, so a listener still sees the overlay attached.
            if (canloable) {
                hide();
            }
            // Fires only for clicks that removed the dialog.
            if (getParent() == null && dismissListener != null) {
                dismissListener.onDismiss();
            }
        }
    };

    /**
     * Builds the backdrop and the centred card, then binds the three text views; the title may be
     * any CharSequence, including styled text.
     */
    public AlertDialog(@NonNull Context context, CharSequence title, String cancel, String sure, AlertDialogListener listener) {
        super(context);
        this.listener = listener;
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);
        // The root is clickable and has its own listener, so backdrop taps are consumed instead of
        // reaching the views beneath.
        setClickable(true);
        setBackgroundColor(Color.parseColor("#7f646466"));
        // Inflated without attaching so the card can get its own centred RelativeLayout params
        // before addView.
        View mAlertDialog = LayoutInflater.from(context).inflate(R.layout.dialog_alert, this, false);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        // 45 dp margins on each side keep the card narrower than the screen.
        params.leftMargin = CommonTools.dpToPx(45);
        params.rightMargin = CommonTools.dpToPx(45);
        mAlertDialog.setLayoutParams(params);
        addView(mAlertDialog);
        tvCancel = (TextView) findViewById(R.id.dialog_cancel);
        tvSure = (TextView) findViewById(R.id.dialog_ok);
        tvTitle = (TextView) findViewById(R.id.dialog_title);
        tvCancel.setOnClickListener(onClickListener);
        tvSure.setOnClickListener(onClickListener);
        tvTitle.setOnClickListener(onClickListener);
        setOnClickListener(onClickListener);
        tvTitle.setText(title);
        tvCancel.setText(cancel);
        tvSure.setText(sure);
    }

    public void setOnTitleClickListener(AlertDialogTitleListener listener) {
        this.titleListener = listener;
    }

    public void setOnDismissListener(AlertDialogDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * Does nothing when the view is not attached, so it can be called more than once.
     */
    public void hide() {
        ViewGroup viewGroup = (ViewGroup) getParent();
        if (viewGroup != null) {
            viewGroup.removeView(this);
        }
    }


    /**
     * Adds the view only when it is detached, so repeated calls do not add it twice; with a
     * non-Activity context nothing is shown.
     */
    public void show() {
        if (getParent() == null) {
            if (getContext() instanceof Activity) {
                Activity activity = (Activity) getContext();
                ViewGroup viewGroup = (ViewGroup) (activity.getWindow().getDecorView());
                viewGroup.addView(this);
            }
        }

    }

    /**
     * Color strings go to Color.parseColor, which throws IllegalArgumentException for an
     * unrecognised format; empty values leave that text's color unchanged.
     */
    public void setColor(String cancleColor, String confirmColor) {
        if (!StringUtil.isEmpty(cancleColor)) {
            tvCancel.setTextColor(Color.parseColor(cancleColor));
        }
        if (!StringUtil.isEmpty(confirmColor)) {
            tvSure.setTextColor(Color.parseColor(confirmColor));
        }
    }


    /**
     * TextView.setTextSize(float) takes scaled sp units.
     */
    public void setTittleSize(float size, String color) {
        if (tvTitle != null) {
            tvTitle.setTextSize(size);
            if (!StringUtil.isEmpty(color)) {
                tvTitle.setTextColor(Color.parseColor(color));
            }
        }
    }

    public void setCancel(boolean cancel) {
        canloable = cancel;
    }

    /**
     * True turns off the title listener in the click handler.
     */
    public void setTitleClick(boolean canClick) {
        this.checkTitleClick = canClick;
    }

    public interface AlertDialogListener {
        void onCancel();

        void onSure();
    }


    public interface AlertDialogTitleListener {
        void onClick();
    }

    public interface AlertDialogDismissListener {
        void onDismiss();
    }


}
