/*
 * Bottom-sheet popup with one input for a balance password and three actions: close, forget and
 * submit, each reported to a PopListener. show clears the field, dims the host activity's window
 * and, after a 200 ms delay on a Timer thread, hands off to a main-looper Handler that focuses the
 * field and forces the keyboard open. Submit acts only while the field is non-empty. Any dismissal
 * restores the window's brightness through the dismiss listener.
 */
package com.ixvoro.android.dianjia.view.my.wallet;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.util.StringUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 余额支付弹框
 */

public class PopBalanceTransaction extends PopupWindow implements View.OnClickListener {
    /**
     * Used for the layout inflater, the input method service, and the window whose alpha is dimmed
     * and restored.
     */
    private Activity activity;
    private View view;
    private EditText etBalance;
    private LinearLayout close;
    private TextView submit;
    private TextView forget;


    /**
     * Called without a null check in onClick, so it must not be null.
     */
    private PopListener listener;

    /**
     * After a close the field has just been cleared, so this returns empty. During onSubmit the
     * text is still present.
     */
    public String getBalance() {
        return etBalance.getText().toString();
    }

    public interface PopListener {
        void onClose();

        void onForget();

        void onSubmit();
    }

    /**
     * Both setters write the same label, so the last call wins; setActualAmount("12.50") gives
     * "付款12.50元".
     */
    public void setActualAmount(String actualAmount) {
        submit.setText("付款" + actualAmount + "元");
    }

    public void setWithdrawAccount(String withdrawMoney) {
        submit.setText("提现" + withdrawMoney + "元");
    }


    public PopBalanceTransaction(Activity activity, PopListener listener) {
        super(activity);
        this.listener = listener;
        this.activity = activity;
        view = activity.getLayoutInflater()
                .inflate(R.layout.balance_pay, null);

        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup's EditText receive keyboard input. Outside touches do not
        // dismiss it.
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(null);//设置背景透明度

        // The popup window resizes when the keyboard opens.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        etBalance = (EditText) view.findViewById(R.id.et_balancePsd);
        close = (LinearLayout) view.findViewById(R.id.ll_close);
        submit = (TextView) view.findViewById(R.id.balance_pay_tv_submit);
        forget = (TextView) view.findViewById(R.id.tv_forget);


        close.setOnClickListener(this);
        submit.setOnClickListener(this);
        forget.setOnClickListener(this);

        setContentView(view);
        // Every dismiss path, including close and submit, ends by restoring full alpha here.
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundLight();
            }
        });

        //添加inputText监听
        etBalance.addTextChangedListener(textWatcher);
    }

    public void show(View parentView) {
        // Clearing the field also fires the watcher, which deselects submit until new text is
        // typed.
        etBalance.setText("");
        showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        // A single-shot timer fires once after 200 ms and then cancels itself, so its thread ends.
        final Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's background thread, so it only posts a message and
                // leaves the view work to the handler.
                Message message = handler.obtainMessage();
                message.what = 1;
                handler.sendMessage(message);
                timer.cancel();
            }
        };
        timer.schedule(timerTask, 200);
        setBackgroundDark();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_close:
                // The keyboard is hidden while the field is still attached, then the popup is
                // dismissed, the text cleared and the listener told.
                hideInputMethod(etBalance);
                etBalance.clearFocus();
                this.dismiss();
                etBalance.setText("");
                listener.onClose();
                break;
            case R.id.tv_forget:
                // Forget leaves the popup open and only hides the keyboard.
                listener.onForget();
                hideInputMethod(etBalance);
                break;
            case R.id.balance_pay_tv_submit:
                // The selected state mirrors a non-empty field. The listener runs before dismiss
                // and the text is not cleared, so it can still read getBalance.
                if (submit.isSelected()) {
                    //提交操作
                    listener.onSubmit();
                    hideInputMethod(etBalance);
                    etBalance.clearFocus();
                    this.dismiss();
                }
                break;
        }
    }

    //textWatcher
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (StringUtil.isEmpty(etBalance.getText().toString())) {
                submit.setSelected(false);
            } else {
                submit.setSelected(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Built during field initialization, so it uses the looper of the thread that constructs the
     * popup. Message 1 is the only case it handles.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    etBalance.requestFocus();
                    showInputMethod(etBalance);
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * 隐藏键盘
     */
    public void hideInputMethod(EditText edit) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
    }

    /**
     * 显示键盘
     */
    public void showInputMethod(EditText edit) {
        edit.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED opens the keyboard even though the focus comes from code, not from a user
        // tap.
        imm.showSoftInput(edit, InputMethodManager.SHOW_FORCED);
    }

    private void setBackgroundDark(){
        WindowManager.LayoutParams lp=activity.getWindow().getAttributes();
        // Alpha 0.4 dims the whole activity window behind the popup until setBackgroundLight puts
        // it back to 1.
        lp.alpha=0.4f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    private void setBackgroundLight(){
        WindowManager.LayoutParams lp=activity.getWindow().getAttributes();
        lp.alpha=1f;
        activity.getWindow().setAttributes(lp);
    }
}
