/*
 * Shows a bottom-styled dialog with a given code and a single OK text. Tapping OK closes the
 * dialog and then calls the OkListener, if one is set. The code is stored in the constructor and
 * put on screen only in onCreate, once the layout exists. The listener may be set at any time
 * before the tap.
 */
package com.ixvoro.android.dianjia.neighbor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;

public class ProbleDeliveryDialog extends Dialog {

    private String code;
    private TextView codeTv, okTv;
    private OkListener listener;

    public interface OkListener{
        void onClick();
    }

    /**
     * Touching outside the dialog cancels it without calling the listener; only the OK tap reaches
     * it.
     */
    public ProbleDeliveryDialog(@NonNull Context context, String code) {
        super(context, R.style.BottomDialog);
        this.code = code;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_probledelivery);
        codeTv =(TextView) findViewById(R.id.codeTv);
        okTv = (TextView)findViewById(R.id.okTv);
        codeTv.setText(code);
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, so the listener runs while the dialog is already closing.
                dismiss();
                if (listener != null){
                    listener.onClick();
                }
            }
        });
    }

    public void setListener(OkListener listener) {
        this.listener = listener;
    }
}
