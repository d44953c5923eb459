/*
 * Shows the success page after a return request is edited, keeping the order and return codes from
 * the incoming bundle for the view-return button. Unlike the submit page, it does its navigation
 * inline through ActivityStack, and its presenter has no behaviour. The system back key is
 * swallowed by an empty onBackPressed. The tip segment opens a dial dialog, and confirming it runs
 * the CALL_PHONE check through PermissionAspect before calling.
 */
package com.ixvoro.business_my.order.returns;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.ColorRes;
import com.ixvoro.business_my.DrawableResources2;
import com.ixvoro.msgbus.business.BaseResultPageActivity;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.widget.AlertDialog;
import com.ixvoro.reslibrary.widget.ResultTextView;
import com.ixvoro.toolbox.permission.aop.PermissionRequired;
import com.ixvoro.toolbox.permission.aop.PermissionAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(path = "/my/return/modifySuccess")
public class ModifySuccessActivity extends BaseResultPageActivity<Object, ModifySuccessPresenter> {
    private String orderCode;
    private String returnCode;


    @Override
    public int getIvResult() {
        return DrawableResources2.invoice_success;
    }


    @Override
    protected void onBundleReceive(Bundle bundle) {
        // With a null bundle, both codes stay null and the right button passes them on as null.
        if (bundle == null) return;
        if (bundle.containsKey("orderCode")) {
            orderCode = bundle.getString("orderCode");
        }
        if (bundle.containsKey("returnCode")) {
            returnCode = bundle.getString("returnCode");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTvResult("您的退货申请修改成功");
        // The last argument is the tappable segment; tapping it opens the dial confirm dialog.
        showTvResultTip(getResources().getColor(ColorRes.blue), new ResultTextView.SegmentClickListener() {
            @Override
            public void onSegmentClick(String segment) {
                showPhoneDialog();
            }
        }, "请耐心等待客服审核\n联系客服请拨打", "400-123-4567");
        showBtnLeft("返回首页", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same home route and tab index 0 that ReturnSuccessPresenter.onBackHome uses.
                Bundle bundle = new Bundle();
                bundle.putInt("SelectedTab", 0);
                ActivityStack.getInstance().navigateToRoute("/app/main", bundle, true);
            }
        });

        showBtnRight("查看退货单", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("orderCode", orderCode);
                bundle.putString("returnCode", returnCode);
                // Pops to the main route first, then opens the return detail with both codes;
                // these two calls must keep their order.
                ActivityStack.getInstance().popToRoute("/app/main", false);
                ActivityStack.getInstance().navigate("/my/order/returndetail", bundle);
            }
        });
    }


    /**
     * Left empty, so the back key neither finishes the page nor navigates anywhere.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onMsgReceive(Bundle savedInstanceState) {

    }

    /**
     * Passes a join point for this method and a closure bound to this activity to
     * PermissionAspect; the dialing is in checkPermission_aroundBody0.
     */
    @PermissionRequired(permission = Manifest.permission.CALL_PHONE, rationales = 1004, rejects = 1005)
    private void checkPermission() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        PermissionAspect.aspectOf().checkPermission(
                new CheckPermissionClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Built once in the static block and reused by every checkPermission call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        Factory factory = new Factory("ModifySuccessActivity.java", ModifySuccessActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "checkPermission", "com.ixvoro.business_my.order.returns.ModifySuccessActivity", "", "", "",
                        "void"), 0);
    }

    /**
     * ACTION_CALL dials at once without the dialer, so it depends on CALL_PHONE having passed the
     * check.
     */
    static final void checkPermission_aroundBody0(ModifySuccessActivity activity, JoinPoint joinPoint) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "400-123-4567"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }


    /**
     * Confirm triggers the permission-checked call; cancel has an empty handler.
     */
    private void showPhoneDialog() {
        new AlertDialog(ModifySuccessActivity.this, "400-123-4567", "取消", "呼出", new AlertDialog.ConfirmListener() {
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
    protected ModifySuccessPresenter createPresenter() {
        return new ModifySuccessPresenter();
    }

    @Override
    public String getToolbarTitle() {
        return "修改退货原因";
    }

    @Override
    public boolean hasBackIv() {
        return true;
    }

}
