/*
 * Shows a non-cancelable two-button alert saying the cart is full. Confirming navigates to the
 * cart activity route and forwards the optional source. The source is read only when the confirm
 * button is tapped, so setSource can be called any time before then.
 */
package app.cart.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.msgbus.page.BaseActivity;
import com.ixvoro.reslibrary.widget.AlertDialog;

public class CartFullDialog {

    private Context context;
    private String source;

    public CartFullDialog(Context context){
        this.context = context;
    }

    public void setSource(String source){
    	this.source = source;
    }

    public void show(){
        if(null == context){
            return;
        }
        // A BaseActivity that is finishing gets no dialog; other Context types skip this check.
        if(context instanceof BaseActivity && ((BaseActivity)context).isFinishing()){
        	return;
        }
        AlertDialog dialog = new AlertDialog(context, "您的购物车已满，快去结算吧", "取消", "去结算", new AlertDialog.ConfirmListener() {
            @Override
            public void onCancel() {}

            @Override
            public void onConfirm() {
            	Bundle bundle = new Bundle();
            	// An empty or null source leaves the bundle empty rather than storing a blank
            	// value.
            	if (!TextUtils.isEmpty(source)) {
            		bundle.putString("source", source);
            	}
            	ActivityStack.getInstance().navigate("/cart/framework/activity",bundle);
            }
        });
        dialog.setCancel(false);
        dialog.show();
    }

}
