/*
 * Dialog whose text and listener are set through plain setters before it is shown. onCreateView
 * drops the dialog's title, makes its window background transparent so the inflated layout
 * supplies the whole look, and wires the close image and the sure button.
 */
package com.ixvoro.android.dianjia.widget;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;

/**
 * DialogFragment that shows the month's activity notice with a close action and a sure action,
 * both routed to an optional DialogSelectListener; without one, either action only dismisses.
 */
public class ActivitiesDialog extends DialogFragment {

    public interface DialogSelectListener {
        void onSureClick();

        void onCancelClick();
    }

    /**
     * Optional; when it is null, a tap skips the callback and only dismisses.
     */
    private DialogSelectListener listener;
    /**
     * Read only in onCreateView; it lives in this instance alone and is kept neither in the
     * arguments bundle nor in saved state.
     */
    private String content;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_activities, container, false);
        // Runs before the view is returned, which is before the dialog's content is set; a window
        // feature must be requested before that point.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        ((TextView) view.findViewById(R.id.content)).setText(content);
        view.findViewById(R.id.close_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The callback runs before dismiss, while the dialog is still attached.
                    listener.onCancelClick();
                }
                dismiss();
            }
        });
        view.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSureClick();
                }
                dismiss();
            }
        });
        return view;
    }

    /**
     * Must be called before the dialog is shown.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setListener(DialogSelectListener listener) {
        this.listener = listener;
    }
}
