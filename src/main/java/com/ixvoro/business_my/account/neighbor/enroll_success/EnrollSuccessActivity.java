/*
 * Shows the result page after a partnership application is submitted: a success icon, a title, a
 * tip with a clickable hotline segment, and a right-hand button that sends the user home through
 * EnrollSuccessPresenter. Tapping the hotline opens a confirm dialog. Confirming calls
 * checkPermission, which passes the dial step to PermissionAspect under the CALL_PHONE requirement
 * rather than dialing directly. The static join point built when the class loads is shared by
 * every checkPermission call. The back key is swallowed, so the system back button does not close
 * this page.
 */
package com.ixvoro.business_my.account.neighbor.enroll_success;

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
import com.ixvoro.toolbox.permission.aop.PermissionAspect;
import com.ixvoro.toolbox.permission.aop.PermissionRequired;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 类描述：报名申请提交成功
 */
@Route(path = "/my/account/enroll_success")
public class EnrollSuccessActivity extends BaseResultPageActivity<IEnrollSuccessView, EnrollSuccessPresenter>
        implements IEnrollSuccessView {

    /**
     * Describes checkPermission's execution; it is filled once by the static initializer and then
     * reused by every call to build a fresh join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("EnrollSuccessActivity.java", EnrollSuccessActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "checkPermission",
                        "com.ixvoro.business_my.account.neighbor.enroll_success.EnrollSuccessActivity", "", "", "", "void"), 61);
    }

    @Override
    public int getIvResult() {
        return DrawableResources2.neighbor_success;
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {

    }

    @Override
    protected void onBundleReceive(Bundle bundle) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The right-hand button is the page's way home, since onBackPressed below does nothing.
        showBtnRight("返回首页", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转首页
                mPresenter.onToPageHome();
            }
        });


        showTvResult("您的合作申请已提交");
        // The listener ignores segmentText, so tapping any clickable segment of the tip opens the
        // same hotline dialog.
        showTvResultTip(getResources().getColor(ColorRes.blue), new ResultTextView.SegmentClickListener() {
            @Override
            public void onSegmentClick(String segmentText) {
                showPhoneDialog();
            }
        }, "店加工作人员会在3个工作日内与您联系，\n如有疑问请拨打客服热线", "400-123-4567", "咨询");
    }

    @Override
    public boolean hasBackIv() {
        return false;
    }

    @Override
    public String getToolbarTitle() {
        return "邻里报名申请";
    }

    /**
     * Left empty so the system back key does not finish the result page.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected EnrollSuccessPresenter createPresenter() {
        return new EnrollSuccessPresenter();
    }

    /**
     * Confirm leads to the permission-checked dial; cancel only closes the dialog.
     */
    private void showPhoneDialog() {
        new AlertDialog(this, "400-123-4567", "取消", "呼出",
                new AlertDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        checkPermission();
                    }

                    @Override
                    public void onCancel() {
                    }
                }).show();
    }

    // The call body runs through the permission aspect as an AspectJ around advice.
    @PermissionRequired(permission = Manifest.permission.CALL_PHONE, rationales = 1004, rejects = 1005)
    private void checkPermission() {
        // The state array order, activity then join point, must match the indices the closure
        // reads. The dial body runs only if the aspect invokes the closure.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        PermissionAspect aspect = PermissionAspect.aspectOf();
        Object[] state = {this, joinPoint};
        aspect.aroundPermission(new EnrollSuccessActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }

    static final void checkPermission_aroundBody0(EnrollSuccessActivity activity, JoinPoint joinPoint) {
        // ACTION_CALL dials at once, without a dialer screen, which is why CALL_PHONE is required.
        // The body is static and takes the activity as a parameter so the closure can invoke it.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "400-123-4567"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
