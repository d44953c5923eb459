/*
 * onCreate fills the base result page: the text, and a left and a right button that route to the
 * orders list or the main page with the last argument true. getIvResult supplies the success
 * image, and the toolbar gets a title and no back icon.
 */
package com.ixvoro.business_my.invoice_submit.invoice_success;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.DrawableResources2;
import com.ixvoro.msgbus.business.BaseResultPageActivity;
import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;

/**
 * Result page after an invoice application is submitted (third step). The steps stay below it
 * until one of the two buttons unwinds the stack.
 */
@Route(path = "/my/invoice_submit/invoice_success")
public class InvoiceSubmitSuccessActivity extends BaseResultPageActivity<Object, BasePresenter<Object>> {
    /**
     * The page makes no requests, so an empty anonymous presenter is enough for the base class.
     */
    @Override
    protected BasePresenter<Object> createPresenter() {
        return new BasePresenter<Object>() {
        };
    }

    @Override
    public int getIvResult() {
        return DrawableResources2.invoice_success_icon;
    }

    /**
     * No extras are read, so the page looks the same however it is reached.
     */
    @Override
    protected void onBundleReceive(Bundle bundle) {
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTvResult("发票申请提交成功");
        showBtnLeft("返回我的订单", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The orders route is opened with no bundle.
                ActivityStack.getInstance().navigateToRoute("/my/order", null, true);
            }
        });
        showBtnRight("返回首页", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The main page gets tab index 0 under "SelectedTab".
                bundle.putInt("SelectedTab", 0);
                ActivityStack.getInstance().navigateToRoute("/app/main", bundle, true);
            }
        });
        setPreferAction(0);
    }

    @Override
    public String getToolbarTitle() {
        return "提交发票申请";
    }

    /**
     * Without a back icon in the toolbar, the two buttons are the page's own ways out.
     */
    @Override
    public boolean hasBackIv() {
        return false;
    }
}
