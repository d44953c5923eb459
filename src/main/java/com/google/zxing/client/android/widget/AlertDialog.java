/*
 * A confirmation dialog drawn inside the activity's window as a full-screen RelativeLayout over a
 * translucent backdrop. The constructor inflates the dialog layout, centres it with side margins,
 * and routes clicks from cancel, sure, title and the backdrop to one shared listener. show()
 * attaches it to the activity's decor view and hide() detaches it. Every click first runs the
 * matching callback, then hides the dialog, then notifies the dismiss listener.
 */
package com.google.zxing.client.android.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.client.android.R;

public class AlertDialog extends RelativeLayout {

    private TextView tvCancel;
    private TextView tvSure;
    private TextView tvTitle;
    private AlertDialogListener listener;
    private AlertDialogTitleListener titleListener;
    private AlertDialogDismissListener dismissListener;

    public AlertDialog(@NonNull Context context, CharSequence title, String cancel, String sure, AlertDialogListener listener) {
        super(context);
        this.listener = listener;
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        this.setLayoutParams(lp);
        // Being clickable makes the backdrop take touches, so views under the overlay do not
        // receive them.
        this.setClickable(true);
        this.setBackgroundColor(Color.parseColor("#7f646466"));

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false so the centring params below can be set before the view
        // is added.
        View dialog = inflater.inflate(R.layout.view_alert_dialog, this, false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        params.leftMargin = dpToPx(45);
        params.rightMargin = dpToPx(45);
        dialog.setLayoutParams(params);
        this.addView(dialog);

        tvCancel = (TextView) this.findViewById(R.id.view_alert_dialog_tv_cancel);
        tvSure = (TextView) this.findViewById(R.id.view_alert_dialog_tv_sure);
        tvTitle = (TextView) this.findViewById(R.id.view_alert_dialog_tv_title);

        // Field initialisers run before the constructor body, so onClickListener is already
        // assigned here even though it is declared further down.
        tvCancel.setOnClickListener(onClickListener);
        tvSure.setOnClickListener(onClickListener);
        tvTitle.setOnClickListener(onClickListener);
        this.setOnClickListener(onClickListener);

        tvTitle.setText(title);
        tvCancel.setText(cancel);
        tvSure.setText(sure);

    }

    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dispatch is by view id; a click on the backdrop matches no id, so it only hides and
            // dismisses.
            if (v.getId() == R.id.view_alert_dialog_tv_sure) {
                if (listener != null) {
                    listener.onSure();
                }
            } else if (v.getId() == R.id.view_alert_dialog_tv_cancel) {
                if (listener != null) {
                    listener.onCancel();
                }
            } else if (v.getId() == R.id.view_alert_dialog_tv_title) {
                if (titleListener != null) {
                    titleListener.onClick();
                }
            }

            // hide() runs before onDismiss, so the dismiss listener sees the dialog already
            // detached.
            hide();

            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        }
    };

    /**
     * The result is truncated toward zero, e.g. 45 dp at density 1.5 gives 67.5 and returns 67.
     */
    public int dpToPx(float dpValue) {
        Resources r = getContext().getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, r.getDisplayMetrics());
        return (int) px;
    }

    public interface AlertDialogListener {
        void onCancel();

        void onSure();
    }

    public interface AlertDialogTitleListener {
        void onClick();
    }

    /**
     * Optional; while unset, a title click only closes the dialog.
     */
    public void setOnTitleClickListener(AlertDialogTitleListener listener) {
        this.titleListener = listener;
    }

    public interface AlertDialogDismissListener {
        void onDismiss();
    }

    public void setOnDismissListener(AlertDialogDismissListener listener) {
        this.dismissListener = listener;
    }

    public void hide() {
        ViewGroup parentView = (ViewGroup) this.getParent();
        if (parentView != null) {
            parentView.removeView(this);
        }
    }

    /**
     * Does nothing if already attached, so repeated calls add it only once, and nothing is shown
     * when the context is not an Activity.
     */
    public void show() {
        if (this.getParent() == null) {
            Context context = this.getContext();

            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
                viewGroup.addView(this);
            }
        }
    }
}
