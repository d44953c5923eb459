/*
 * Shows the success page after a return request is submitted, keeping the order code, return code
 * and origin from the incoming bundle. Every navigation choice is handed to
 * ReturnSuccessPresenter. Both the system back key and the toolbar back arrow call checkBack with
 * the stored origin, so going back is routed to a chosen page rather than just finishing this one.
 * The tip segment opens a dial dialog, and confirming it runs the CALL_PHONE check through
 * PermissionAspect before the call is placed.
 */
package com.ixvoro.business_my.order.return_success;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.ColorRes;
import com.ixvoro.business_my.DrawableResources2;
import com.ixvoro.msgbus.business.BaseResultPageActivity;
import com.ixvoro.reslibrary.widget.AlertDialog;
import com.ixvoro.reslibrary.widget.ResultTextView;
import com.ixvoro.toolbox.permission.aop.PermissionRequired;
import com.ixvoro.toolbox.permission.aop.PermissionAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(path = "/my/order/return_success")
public class ReturnSuccessActivity extends BaseResultPageActivity<IReturnSuccessView, ReturnSuccessPresenter> implements IReturnSuccessView {
    private String orderCode;
    private String returnCode;
    /**
     * Origin marker: only "detail" sends back navigation to the order detail page; any other
     * value, including null, goes to the order list.
     */
    private String fromWhere;

    @Override
    public int getIvResult() {
        return DrawableResources2.my_return_order_submit_success;
    }

    @Override
    protected void onMsgReceive(Bundle msgBundle) {

    }

    @Override
    public void onBackPressed() {
        // Replaces the default finish, so back always goes through the presenter's route
        // navigation.
        mPresenter.checkBack(fromWhere, orderCode);
    }

    @Override
    protected void onBundleReceive(Bundle bundle) {
        // Each key is copied only when present, so a missing key leaves that field unchanged,
        // which is null if nothing set it before.
        if (bundle != null) {
            if (bundle.containsKey("orderCode")) {
                orderCode = bundle.getString("orderCode");
            }
            if (bundle.containsKey("returnCode")) {
                returnCode = bundle.getString("returnCode");
            }
            if (bundle.containsKey("fromWhere")) {
                fromWhere = bundle.getString("fromWhere");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceS) {
        super.onCreate(savedInstanceS);

        showBtnLeft("返回首页", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.onBackHome();
            }
        });

        showBtnRight("查看退货单", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onSeeReturnOrder(orderCode, returnCode);
            }
        });

        // The last argument is the clickable segment; tapping it shows a confirm dialog rather
        // than dialing at once.
        showTvResultTip(getResources().getColor(ColorRes.blue), new ResultTextView.SegmentClickListener() {
            @Override
            public void onSegmentClick(String segment) {
                showPhoneDialog();
            }
        }, "请耐心等待客服审核\n联系客服请拨打", "400-123-4567");
        showTvResult("您的退货申请提交成功");
        // Mirrors onBackPressed, so the arrow and the back key land on the same page.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.checkBack(fromWhere, orderCode);
            }
        });
    }

    /**
     * Builds a join point for this method and passes it, with a closure bound to this activity, to
     * PermissionAspect; the dialing itself sits in checkPermission_aroundBody0, not in this body.
     */
    @PermissionRequired(permission = Manifest.permission.CALL_PHONE, rationales = 1004, rejects = 1005)
    private void checkPermission() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        PermissionAspect.aspectOf().checkPermission(
                new CheckPermissionClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Static description of checkPermission, built once in the static block and shared by every
     * checkPermission call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        Factory factory = new Factory("ReturnSuccessActivity.java", ReturnSuccessActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "checkPermission", "com.ixvoro.business_my.order.return_success.ReturnSuccessActivity", "", "", "",
                        "void"), 0);
    }

    /**
     * Places the call directly with ACTION_CALL rather than opening the dialer, which is why it
     * sits behind the CALL_PHONE check.
     */
    static final void checkPermission_aroundBody0(ReturnSuccessActivity activity, JoinPoint joinPoint) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "400-123-4567"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Confirm runs the permission-checked call; the cancel handler is empty.
     */
    private void showPhoneDialog() {
        new AlertDialog(ReturnSuccessActivity.this, "400-123-4567", "取消", "呼出", new AlertDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                checkPermission();
            }

            @Override
            public void onCancel() {
                
            }
        }).show();
    }

    @Override
    protected ReturnSuccessPresenter createPresenter() {
        // This instance backs mPresenter, which every button and back handler above calls.
        return new ReturnSuccessPresenter();
    }


    @Override
    public String getToolbarTitle() {
        return "提交退货申请";
    }

    @Override
    public boolean hasBackIv() {
        return true;
    }

}
