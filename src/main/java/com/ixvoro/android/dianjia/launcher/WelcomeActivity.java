/*
 * Runs the launch splash screen: onCreate binds the layout, installs a permission monitor and
 * calls the presenter's init, which shows the splash image through showLauncher and then starts
 * doTransition. The presenter later calls back into this view to show the privacy dialog or to run
 * checkPermission. The permission-guarded body of checkPermission and both monitor callbacks end
 * in the presenter's enter. Back presses and the dialog's exit button go to the presenter's exit
 * paths.
 */
package com.ixvoro.android.dianjia.launcher;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.main.MainActivity;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.widget.PrivateProtocolDialog;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;
import com.ixvoro.toolbox.multimedia.image.NoAnimationImageLoader;
import com.ixvoro.toolbox.permission.PermissionMonitor;
import com.ixvoro.toolbox.permission.PermissionRequester;
import com.ixvoro.toolbox.permission.aop.PermissionAspect;
import com.ixvoro.toolbox.permission.aop.PermissionRequired;
import app.config.WebUrls;
import app.util.AppUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(path = "/launcher/welcome")
public class WelcomeActivity extends AbstractView<WelcomeView, WelcomePresenter> implements WelcomeView {

    /**
     * Filled by ButterKnife.bind in onCreate; it stays null when onCreate returns early.
     */
    @BindView(R.id.activity_welcome_launcher_img)
    ImageView ivLauncher;

    /**
     * Set by the first monitor callback so later grant or deny results do not call enter again;
     * checkPermission's own body does not consult it.
     */
    private boolean enterLock;

    /**
     * Static description of the checkPermission execution, built once in the static block and used
     * to make a fresh join point on each call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        Factory factory = new Factory("WelcomeActivity.java", WelcomeActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "checkPermission", "com.ixvoro.android.dianjia.launcher.WelcomeActivity", "", "", "",
                        "void"), 0);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes this screen directly; the presenter requires
        // a second press within two seconds before it exits.
        mPresenter.exit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        AppUtils.setStatusBarTransparent(this);

        super.onCreate(savedInstanceState);

        // 由桌面图标启动、当前页面不是任务栈的根且主页面已存在时，不再继续进入欢迎页
        if (!isTaskRoot() && ActivityStack.getInstance().getActivity(MainActivity.class) != null) {
            Intent intent = getIntent();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(intent.getAction())) {
                // Returns before setContentView, so this instance gets no layout, binding,
                // permission monitor or presenter init.
                ActivityStack.getInstance().finishTop();
                return;
            }
        }

        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);

        // 监听权限申请结果
        PermissionRequester.setMonitor(new PermissionMonitor() {

            @Override
            public void onPermissionGranted(String permission, int requestCode) {
                if (!enterLock) {
                    enterLock = true;
                    mPresenter.enter();
                }
            }

            @Override
            public void onPermissionDenied(String permission, int requestCode) {
                if (!enterLock) {
                    enterLock = true;
                    mPresenter.enter();
                }
            }
        });

        // The optional "notification" bundle is kept by the presenter and passed on to the
        // advertisement or main route; init does nothing if the view is not bound.
        mPresenter.init(getIntent().getBundleExtra("notification"));
    }

    @Override
    protected void onMsgReceive(Bundle messageBundle) {

    }

    @Override
    protected void onBundleReceive(Bundle bundle) {

    }

    @Override
    protected WelcomePresenter createPresenter() {
        return new WelcomePresenter();
    }

    @Override
    public void showLauncher(int drawableRes) {
        BestImageLoader.create(new NoAnimationImageLoader(this)).load(drawableRes, ivLauncher);
        // Starts the 1.5-second delay before checkPermission and, while the protocol is not yet
        // agreed, the request for the privacy notice.
        mPresenter.doTransition(ivLauncher);
    }

    @Override
    public void showPrivateProtocolDialog(String tip) {
        PrivateProtocolDialog.Builder builder = new PrivateProtocolDialog.Builder(this);

        builder.setContent(tip);

        // 退出监听
        builder.setExitListener(new PrivateProtocolDialog.OnExitListener() {
            @Override
            public void onExit(boolean enable) {
                // Only an exit with enable true ends the process through exitDirect; false does
                // nothing here.
                if (enable) {
                    mPresenter.exitDirect();
                }
            }
        });

        // 勾选监听
        builder.setReadListener(new PrivateProtocolDialog.OnReadListener() {
            @Override
            public void onRead(boolean read) {
                // Agreement is recorded, and the app navigates on, only when this callback reports
                // false.
                if (!read) {
                    mPresenter.agreePrivateProtocol();
                }
            }
        });

        // 协议点击监听
        builder.setProtocolListener(new PrivateProtocolDialog.OnProtocolClickListener() {
            @Override
            public void onProtocolClick() {
                Bundle bundle = new Bundle();
                // The timestamp query makes each opened URL differ, as ?loadtime= followed by the
                // current milliseconds.
                bundle.putString("url", WebUrls.PRIVACY_URL + "?loadtime=" + System.currentTimeMillis());
                bundle.putString("title", "隐私政策");
                ActivityStack.getInstance().navigate("/my/protocol", bundle);
            }
        });

        builder.build();
    }

    @Override
    @PermissionRequired(
            permission = {
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE
            },
            rationales = {1000, 1002, 1006, 1010},
            rejects = {1001, 1003, 1007, 1011}
    )
    public void checkPermission() {
        // The permission aspect requests the annotated permissions, then runs the body below.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        // Wraps this activity and the join point in a closure passed to PermissionAspect; the
        // method's own work lives in checkPermission_aroundBody0.
        PermissionAspect.aspectOf().checkPermission(
                new CheckPermissionClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Calls enter directly, without the enterLock check the monitor callbacks use, so entry is
     * reachable both here and from a permission result.
     */
    static final void checkPermission_aroundBody0(WelcomeActivity activity, JoinPoint joinPoint) {
        activity.mPresenter.enter();
    }
}
