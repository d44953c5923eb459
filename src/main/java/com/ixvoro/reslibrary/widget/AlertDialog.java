package com.ixvoro.reslibrary.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;

/**
 * The newer screens' alert dialog: the older com.ixvoro.android.dianjia.widget.AlertDialog with
 * a confirm listener and the few extras the newer screens set.
 */
public class AlertDialog extends com.ixvoro.android.dianjia.widget.AlertDialog {

    public interface ConfirmListener {
        void onConfirm();

        default void onCancel() {
        }
    }

    /**
     * Holds true once the confirm button was pressed.
     */
    private final boolean[] confirmed;

    public AlertDialog(Context context, CharSequence message, String cancel, String confirm, ConfirmListener listener) {
        this(context, message, cancel, confirm, listener, new boolean[1]);
    }

    private AlertDialog(Context context, CharSequence message, String cancel, String confirm, final ConfirmListener listener, final boolean[] confirmed) {
        super(context, message, cancel, confirm, new AlertDialogListener() {
            @Override
            public void onCancel() {
                if (listener != null) {
                    listener.onCancel();
                }
            }

            @Override
            public void onSure() {
                confirmed[0] = true;
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        this.confirmed = confirmed;
    }

    public boolean getResult() {
        return confirmed[0];
    }

    public void setShowCancel(boolean show) {
        findViewById(R.id.dialog_cancel).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Adds a second line of text under the message.
     */
    public void setContent(CharSequence content) {
        TextView message = (TextView) findViewById(R.id.dialog_title);
        message.setText(TextUtils.concat(message.getText(), "\n", content));
    }

    /**
     * An empty size or color leaves that part as it is; the size is in sp.
     */
    public void setTitleStyle(String size, String color) {
        TextView message = (TextView) findViewById(R.id.dialog_title);
        if (!TextUtils.isEmpty(size)) {
            message.setTextSize(Float.parseFloat(size));
        }
        if (!TextUtils.isEmpty(color)) {
            message.setTextColor(Color.parseColor(color));
        }
    }

    /**
     * The size is in pixels.
     */
    public void setMessageStyle(int size, String color) {
        TextView message = (TextView) findViewById(R.id.dialog_title);
        message.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        if (!TextUtils.isEmpty(color)) {
            message.setTextColor(Color.parseColor(color));
        }
    }
}
