/*
 * Shows a result page after an order's receipt is confirmed. onBundleReceive stores the order code
 * from the incoming bundle, and onCreate sets the result text and two buttons: one opens the main
 * route, the other opens the evaluation page with the stored code. Back press closes the top page
 * through ActivityStack.
 */
package com.ixvoro.business_my.order.receivesuccess;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.DrawableResources2;
import com.ixvoro.msgbus.business.BaseResultPageActivity;
import com.ixvoro.msgbus.page.ActivityStack;

@Route(path = "/my/order/receivesuccess")
public class OrderReceiveSuccessActivity extends BaseResultPageActivity<Object, OrderReceiveSuccessPresenter> {

    /**
     * Set only by onBundleReceive; if no bundle arrives it stays null and the evaluation page
     * receives null under the orderCode key.
     */
    private String orderCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTvResult("确认收货成功，请评价一下吧！");
        showBtnLeft("返回首页", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Tab index 0 is sent under the SelectedTab key for the main route to read.
                bundle.putInt("SelectedTab", 0);
                ActivityStack.getInstance().navigateToRoute("/app/main", bundle, true);
            }
        });
        showBtnRight("去评价", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The code is read when the button is clicked, so the value most recently stored
                // by onBundleReceive is the one sent.
                bundle.putString("orderCode", orderCode);
                ActivityStack.getInstance().navigate("/my/order/evaluation", bundle);
            }
        });
    }

    @Override
    protected OrderReceiveSuccessPresenter createPresenter() {
        return new OrderReceiveSuccessPresenter();
    }

    @Override
    public String getToolbarTitle() {
        return "确认收货";
    }

    @Override
    public boolean hasBackIv() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back handling goes through ActivityStack.finishTop instead of the default super call.
        ActivityStack.getInstance().finishTop();
    }

    @Override
    public int getIvResult() {
        return DrawableResources2.confirm_receive;
    }

    @Override
    protected void onBundleReceive(Bundle bundle) {
        // A null bundle leaves orderCode unchanged.
        if (bundle == null)
            return;
        orderCode = bundle.getString("orderCode");
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {

    }

}
