/*
 * Final registration screen, with a finish button and a text whose middle segment is the customer
 * hotline. Finish and back both run mPresenter.enter(), which returns to login. Tapping the
 * hotline calls checkPermission, which wraps the call in an AspectJ join point and passes it to
 * PermissionAspect's around advice. Only when that advice proceeds does checkPermissionBody ask
 * the presenter for the call intent, which comes back through call(). The join point depends on
 * the static part built in the class's static initializer.
 */
package com.ixvoro.business_login.register;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.reslibrary.widget.ResultTextView;
import com.ixvoro.toolbox.permission.PermissionRequester;
import com.ixvoro.toolbox.permission.PermissionMonitor;
import com.ixvoro.toolbox.permission.aop.PermissionAspect;
import com.ixvoro.toolbox.permission.aop.PermissionRequired;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.util.AppUtils;
import app.core.res.R;

@Route(path = "/login/register/third")
public class RegisterThirdActivity extends AbstractView<RegisterThirdView, RegisterThirdPresenter> implements RegisterThirdView {

    /**
     * initStaticParts fills this once during class initialisation, so it is set before any
     * instance can call checkPermission.
     */
    private static JoinPoint.StaticPart checkPermissionStaticPart = null;

    @BindView(R.id.register_third_tv_finish)
    TextView tvFinish;

    @BindView(R.id.register_third_rtv_navigation)
    ResultTextView rtvNavigation;

    static {
        initStaticParts();
    }

    // AspectJ 织入：为 checkPermission 建立连接点信息
    private static void initStaticParts() {
        Factory factory = new Factory("RegisterThirdActivity.java", RegisterThirdActivity.class);
        // Describes the execution of checkPermission, with no parameters and a void result; makeJP
        // reuses it on every call.
        checkPermissionStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "checkPermission", "com.ixvoro.business_login.register.RegisterThirdActivity", "", "", "",
                        "void"), 105);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_register_third);
        ButterKnife.bind(this);

        PermissionRequester.setMonitor(new PermissionMonitor() {
            @Override
            public void onPermissionGranted(String permission, int requestCode) {
                AppUtils.showBottomToast("请到应用管理修改店加的打电话权限!");
            }

            @Override
            public void onPermissionDenied(String permission, int requestCode) {

            }
        });

        // RegisterThirdPresenter.init calls initView, which uses tvFinish and rtvNavigation, so
        // ButterKnife.bind must run before it.
        mPresenter.init();
    }

    @Override
    protected void onBundleReceive(Bundle bundle) {

    }

    @Override
    protected void onMsgReceive(Bundle bundle) {

    }

    @Override
    protected RegisterThirdPresenter createPresenter() {
        return new RegisterThirdPresenter();
    }

    @Override
    public void initView() {
        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.enter();
            }
        });

        // 按顺序拼接成一串文本 包括前缀后缀
        rtvNavigation.setClickableSegments(Color.parseColor("#999999"), Color.parseColor("#0088cc"),
                new ResultTextView.SegmentClickListener() {
                    @Override
                    public void onSegmentClick(String segment) {
                        // Whatever segment string is passed, every click goes through
                        // checkPermission.
                        checkPermission();
                    }
                }, "等不及啦，现在就要下单？\n\n试试拨打客服热线", "400-000-0000", "加速审核！\n\n客服工作时间： 9:00 - 18:00");
    }

    @Override
    public void call(Intent intent) {
        startActivity(intent);
    }

    /**
     * PermissionAspect handles the annotation. The call itself happens only in
     * checkPermissionBody, reached through CheckPermissionAdvice.
     */
    @PermissionRequired(permission = "android.permission.CALL_PHONE",
            rationales = 1004,
            rejects = 1005)
    private void checkPermission() {
        // This activity is both the this and the target of the join point, which carries no
        // arguments.
        JoinPoint joinPoint = Factory.makeJP(checkPermissionStaticPart, this, this);
        PermissionAspect aspect = PermissionAspect.aspectOf();
        // The order must match checkPermissionBody's parameters: activity first, then join point.
        Object[] state = {this, joinPoint};
        aspect.aroundPermissionCheck(new CheckPermissionAdvice(state).linkClosureAndJoinPoint(69648));
    }

    // 权限检查通过后执行的原方法体
    static final void checkPermissionBody(RegisterThirdActivity activity, JoinPoint joinPoint) {
        // The join point is unused here; the presenter builds the ACTION_CALL intent and hands it
        // back through call().
        activity.mPresenter.callCustomerService();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back never just finishes this screen; it goes to
        // login the same way finish does.
        mPresenter.enter();
    }
}
