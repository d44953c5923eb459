/*
 * Adapts PopBalanceTransaction to the Callback interface and method names that WalletPayProcess
 * uses. The popup's close, forget and submit events go to onClose, onForget and onConfirm. The
 * activity is kept so that restoreWindow can reset the host window's alpha.
 */
package com.ixvoro.msgbus.business.pay.popup;

import android.app.Activity;
import android.view.WindowManager;

import com.ixvoro.android.dianjia.view.my.wallet.PopBalanceTransaction;

/**
 * The wallet payment password popup: the older PopBalanceTransaction under the names
 * WalletPayProcess uses.
 */
public class TransactionPasswordPopup extends PopBalanceTransaction {

    public interface Callback {
        void onForget();

        void onConfirm();

        void onClose();
    }

    private final Activity activity;

    public TransactionPasswordPopup(Activity activity, final Callback callback) {
        // Each PopListener event forwards to callback and does nothing else, so callback must not
        // be null or the first event throws.
        super(activity, new PopListener() {
            @Override
            public void onClose() {
                callback.onClose();
            }

            @Override
            public void onForget() {
                callback.onForget();
            }

            @Override
            public void onSubmit() {
                callback.onConfirm();
            }
        });
        this.activity = activity;
    }

    public void setAmount(String amount) {
        setActualAmount(amount);
    }

    public void setWithdrawText(String withdrawText) {
        setWithdrawAccount(withdrawText);
    }

    /**
     * Reads the value through the parent's getBalance.
     */
    public String getPassword() {
        return getBalance();
    }

    /**
     * Undoes the dimming of the host window that show applied.
     */
    public void restoreWindow() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Alpha 1 is full opacity.
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
    }
}
