/*
 * Shows a full-screen overlay with a tinted background and a centered card holding a "message" row
 * and a "call phone" row, and routes taps to an AlertDialogListener. show() attaches the overlay
 * to the hosting Activity's decor view and hide() detaches it from its parent, so the dialog has
 * no window of its own. One click handler serves both rows and the overlay itself. The cancelable
 * flag decides whether a tap on the background also closes the overlay. Every tap that reaches the
 * handler fires the optional dismiss listener, whether or not the overlay was removed.
 */
package com.ixvoro.android.dianjia.neighbor.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.util.CommonTools;

public class MessageAndPhoneDialog extends RelativeLayout {


    private LinearLayout mLlCallPhone;
    private TextView mTvCallPhone;
    private LinearLayout mLlMessage;
    private TextView mTvMessage;
    private MessageAndPhoneDialog.AlertDialogListener listener;
    private MessageAndPhoneDialog.AlertDialogDismissListener dismissListener;
    private boolean cancelable=true;



    /**
     * Shared by both rows and the overlay; a background tap matches no case and falls to the
     * common steps below. With cancelable true, any tap hides the overlay. With cancelable false,
     * only the two rows hide it, but the dismiss callback still fires on a background tap.
     */
    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.mLlCallPhone:
                    if (listener != null)
                        listener.callPhone();
                    if (!cancelable)
                        hide();
                    break;
                case R.id.mLlMessage:
                    if (listener != null)
                        listener.sendMessage();
                    if (!cancelable)
                        hide();
                    break;
            }

            if (cancelable)
                hide();

            if (dismissListener != null)
                dismissListener.onDismiss();
        }
    };


    public MessageAndPhoneDialog(@NonNull Context context, String mesaage,
                                 String CallPhone, MessageAndPhoneDialog.AlertDialogListener listener) {
        super(context);
        this.listener = listener;
        // The overlay fills its parent and is clickable, so touches on the dimmed area stop here
        // instead of reaching views underneath.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        this.setLayoutParams(lp);
        this.setClickable(true);
        this.setBackgroundColor(Color.parseColor("#7f646466"));

        // Inflated with attachToRoot false so that the RelativeLayout params below, centered with
        // 45dp side margins, replace whatever the layout file declares.
        View dialog = LayoutInflater.from(context).inflate(R.layout.dialog_message_and_call_phone, this, false);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        params.leftMargin = CommonTools.dpToPx(45.0F);
        params.rightMargin = CommonTools.dpToPx(45.0F);
        dialog.setLayoutParams(params);
        addView(dialog);

        // These lookups work only after addView, because findViewById searches this view's
        // children.
        mLlCallPhone= (LinearLayout) findViewById(R.id.mLlCallPhone);
        mTvCallPhone= (TextView) findViewById(R.id.mTvCallPhone);
        mLlMessage=(LinearLayout)findViewById(R.id.mLlMessage);
        mTvMessage=(TextView)findViewById(R.id.mTvMessage);

        mLlMessage.setOnClickListener(onClickListener);
        mLlCallPhone.setOnClickListener(onClickListener);

        setOnClickListener(onClickListener);
        mTvMessage.setText(mesaage);
        mTvCallPhone.setText(CallPhone);
    }


    public interface AlertDialogDismissListener {
        void onDismiss();
    }

    public void setOnDismissListener(AlertDialogDismissListener listener) {
        this.dismissListener = listener;
    }


    public interface AlertDialogListener {
        void callPhone();
        void sendMessage();

    }

    /**
     * Does nothing when the overlay is not attached, so repeated calls are harmless.
     */
    public void hide() {
        ViewGroup parentView = (ViewGroup) getParent();
        if (parentView != null) {
            parentView.removeView(this);
        }
    }

    public void show() {
        // Adds the overlay only once and only when the context is an Activity; in every other case
        // the call does nothing.
        if (getParent() == null && getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
            viewGroup.addView(this);
        }
    }

    /**
     * Sets whether a tap on the background closes the overlay; defaults to true.
     */
    public void setCancel(boolean can) {
        cancelable = can;
    }





}
