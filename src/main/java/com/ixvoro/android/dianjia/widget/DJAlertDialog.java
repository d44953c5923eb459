/*
 * Draws an alert as a full-size overlay added to the activity's decor view, not as a system
 * dialog. make builds the overlay and fills in the title and content, setListener attaches
 * callbacks, and show places the overlay on top of the window content. A click on the cancel
 * button, the confirm button or the backdrop removes it through hide; only the two buttons call
 * the listener first.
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

public class DJAlertDialog extends RelativeLayout {
    private TextView title;
    private TextView content;
    private TextView cancelBtn;
    private TextView sureBtn;


    private DialogSelectListener listener;

    private DJAlertDialog(@NonNull Context context) {
        super(context);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(lp);
        // Clickable, so touches on the backdrop are taken by the overlay instead of reaching views
        // underneath.
        setClickable(true);


        setBackgroundColor(Color.parseColor("#7f646466"));

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_dj_alert, this, false);
        // The alert box is 200dp high and centered, with 35dp margins on each side.
        RelativeLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonTools.dpToPx(200));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams.leftMargin = CommonTools.dpToPx(35);
        layoutParams.rightMargin = CommonTools.dpToPx(35);
        view.setLayoutParams(layoutParams);

        addView(view);

        // These lookups search the inflated box, so they only work after addView above.
        title = (TextView) findViewById(R.id.alertTitle);
        content = (TextView) findViewById(R.id.alertContent);
        cancelBtn = (TextView) findViewById(R.id.alertCancel);
        sureBtn = (TextView) findViewById(R.id.alertSure);

        cancelBtn.setOnClickListener(onClickListener);
        sureBtn.setOnClickListener(onClickListener);
        setOnClickListener(onClickListener);
    }

    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // A click on the backdrop carries this view's own id, matches neither case, and so
            // just hides the overlay without a callback.
            switch (v.getId()) {
                case R.id.alertCancel:
                    if (listener != null) listener.onCancelClick();
                    break;
                case R.id.alertSure:
                    if (listener != null) listener.onSureClick();
                    break;
            }
            // Hides after the callback, so the listener runs while the overlay is still attached.
            hide();
        }
    };

    private void setAlertDialogInfo(String title, String content) {
        this.title.setText(title);
        this.content.setText(content);
    }

    public static DJAlertDialog make(Context context, String title, String content) {
        DJAlertDialog alertDialog = new DJAlertDialog(context);
        alertDialog.setAlertDialogInfo(title, content);
        return alertDialog;
    }

    /**
     * Returns this so it can be chained between make and show.
     */
    public DJAlertDialog setListener(DialogSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public interface DialogSelectListener {
        void onCancelClick();

        void onSureClick();
    }

    public void hide() {
        ViewGroup parentViePw = (ViewGroup) getParent();
        // Does nothing when the overlay is not attached, so calling it twice is harmless.
        if (parentViePw != null) parentViePw.removeView(this);
    }

    public void show() {
        // Adds the overlay only when it is not already attached and its context is an Activity;
        // otherwise show does nothing.
        if (getParent() == null && getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            decorView.addView(this);
        }
    }
}
