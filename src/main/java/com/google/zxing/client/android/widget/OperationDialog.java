/*
 * A delete-action dialog drawn as a full-screen overlay inside the activity's window. The
 * constructor inflates a fixed-height panel, centres it over a translucent backdrop, and wires the
 * delete text and the backdrop to one click listener. show() adds the overlay to the activity's
 * decor view and hide() removes it. Any click closes it; only the delete text calls the listener
 * first.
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

public class OperationDialog extends RelativeLayout {

    private TextView tvDelete;
    private OperationDialogListener listener;

    public OperationDialog(@NonNull Context context, OperationDialogListener listener) {
        super(context);
        this.listener = listener;
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        this.setLayoutParams(lp);
        this.setClickable(true);
        this.setBackgroundColor(Color.parseColor("#7f646466"));

        LayoutInflater inflater = LayoutInflater.from(context);
        View dialog = inflater.inflate(R.layout.view_operation_dialog, this, false);
        // The panel height is fixed at 115 dp, converted to pixels, instead of wrapping its
        // content.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                dpToPx(115));
        params.addRule(CENTER_IN_PARENT);
        params.leftMargin = dpToPx(35);
        params.rightMargin = dpToPx(35);
        dialog.setLayoutParams(params);
        this.addView(dialog);

        tvDelete = (TextView) this.findViewById(R.id.view_operation_dialog_tv_delete);

        tvDelete.setOnClickListener(onClickListener);
        this.setOnClickListener(onClickListener);

    }

    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The backdrop click carries this layout's id, not the delete id, so it skips the
            // callback and only hides.
            if (v.getId() == R.id.view_operation_dialog_tv_delete) {
                if (listener != null) {
                    listener.delete();
                }
            }

            // Runs after delete(), so the listener executes while the dialog is still attached.
            hide();
        }
    };

    public void hide() {
        ViewGroup parentView = (ViewGroup) this.getParent();
        if (parentView != null) {
            parentView.removeView(this);
        }
    }

    /**
     * Adds the overlay only when it has no parent and the context is an Activity; otherwise the
     * call does nothing.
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

    public int dpToPx(float dpValue) {
        Resources r = getContext().getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, r.getDisplayMetrics());
        return (int) px;
    }

    public interface OperationDialogListener {
        void delete();
    }
}
