/*
 * A full-window overlay offering a delete action, drawn over the activity without a Dialog. show
 * adds it to the activity's decor view and hide removes it. While it is shown, any tap on the
 * delete text or on the backdrop calls hide, and a delete tap calls the listener first.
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

public class OperationDialog extends RelativeLayout {


    public interface OperationDialogListener {
        void delete();
    }

    private OperationDialogListener listener;

    private TextView tvDelete;

    public OperationDialog(@NonNull Context context, OperationDialogListener listener) {
        super(context);
        this.listener = listener;

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(lp);
        // Clickable so that taps on the backdrop are consumed here instead of reaching views
        // underneath, and so that they fire onClickListener below.
        setClickable(true);
        // The alpha byte 0x7f makes the backdrop about half transparent.
        setBackgroundColor(Color.parseColor("#7f646466"));
        View dialog = LayoutInflater.from(context).inflate(R.layout.operation_dialog, this, false);
        // The card is a fixed 115 dp tall, centred, and inset 35 dp from each side, with dpToPx
        // converting these sizes to pixels.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonTools.dpToPx(115f));
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        params.leftMargin = CommonTools.dpToPx(35f);
        params.rightMargin = CommonTools.dpToPx(35f);
        dialog.setLayoutParams(params);
        addView(dialog);

        // The lookup works because the card was added to this layout just above.
        tvDelete = (TextView) findViewById(R.id.tv_delete);

        tvDelete.setOnClickListener(onClickListener);
        setOnClickListener(onClickListener);
    }

    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_delete:
                    if (listener != null) {
                        listener.delete();
                    }
                    break;
            }

            hide();
        }
    };

    public void hide() {
        ViewGroup parentView = (ViewGroup) (getParent());
        if (parentView != null) {
            parentView.removeView(this);
        }
    }

    public void show() {
        // Does nothing when the overlay is already attached or the context is not an Activity, so
        // repeated show calls add it only once.
        if (getParent() == null && getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            final ViewGroup contentView = (ViewGroup) (activity.getWindow().getDecorView());
            contentView.addView(this);
        }
    }
}
