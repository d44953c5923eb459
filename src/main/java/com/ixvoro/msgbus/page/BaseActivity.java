/*
 * Base for the app's activities that ties each one to ActivityStack from create to destroy,
 * reports pause and resume to analytics, and hands the launch extras once to onBundleReceive. A
 * recreation from saved state restarts the app at the welcome route and kills the process.
 * verifyIdentity runs a starter's verification and sends the result to the server. On a rejected
 * or failed reply it starts again with a fresh VerifyStarterImpl until verifySuccess is reached.
 */
package com.ixvoro.msgbus.page;

import app.network.client.ServiceManager;
import app.network.callback.NetworkSubscriber;
import app.network.client.RxRequest;
import app.util.AppUtils;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.msgbus.business.verify.VerifyCallback;
import com.ixvoro.msgbus.business.verify.VerifyStarter;
import com.ixvoro.msgbus.business.verify.impl.VerifyManager;
import com.ixvoro.msgbus.business.verify.impl.VerifyStarterImpl;
import com.ixvoro.reslibrary.req.VerifyReq;
import com.ixvoro.reslibrary.resp.EmptyResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.toolbox.permission.PermissionMonitor;
import com.ixvoro.toolbox.permission.PermissionRequester;
import com.umeng.analytics.MobclickAgent;
import com.zhuge.analysis.stat.ZhugeSDK;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Only built by verifyIdentity; it stays null for activities that never verify, and onDestroy
     * then skips disposal.
     */
    protected io.reactivex.disposables.CompositeDisposable disposableArray;
    private PermissionMonitor callback;
    protected Handler handler;

    /**
     * Keeps intent extras from being delivered again on later onStart calls.
     */
    private boolean isFirstStart = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().push(this);
        // A non-null state means the system recreated this activity. The app is restarted from the
        // welcome route in a new, cleared task, analytics are flushed before the process dies, and
        // all tracked activities are finished. If the welcome route yields no class, creation goes
        // on normally.
        if (savedInstanceState != null) {
            Class<?> welcomeClass = ActivityStack.getInstance().getRouteClass("/launcher/welcome");
            if (welcomeClass != null) {
                Intent restartIntent = new Intent(this, welcomeClass);
                restartIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(restartIntent);
                ZhugeSDK.getInstance().flush(getApplicationContext());
                ActivityStack.getInstance().finishAll();
                Process.killProcess(Process.myPid());
                System.exit(1);
            }
        }
        // Sets a monitor with empty callbacks; onDestroy clears it again.
        PermissionRequester.setMonitor(callback = new PermissionMonitor() {
            @Override
            public void onPermissionGranted(String permission, int requestCode) {

            }

            @Override
            public void onPermissionDenied(String permission, int requestCode) {

            }
        });
        // Messages that arrive once the activity is finishing or destroyed are dropped; returning
        // true marks every message handled either way.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (!isFinishing() && !isDestroyed()) {
                    onHandleMessage(msg);
                }
                return true;
            }
        });

        VerifyManager.getInstance().dismiss();
    }

    /**
     * Subclass hook for handler messages; the default ignores them.
     */
    protected void onHandleMessage(Message msg) {}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        VerifyManager.getInstance().dismiss();
        if (disposableArray != null) {
            disposableArray.dispose();
        }
        // Pending messages and callbacks are removed so none reach a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        callback = null;
        PermissionRequester.clearMonitor();
        ActivityStack.getInstance().remove(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finishTop finishes the stack's top entry, normally this activity, and notifies the
        // page-switch handler.
        ActivityStack.getInstance().finishTop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (isFirstStart) {
            // Runs in the first onStart, after onCreate, so subclass setup from onCreate is in
            // place when the extras arrive.
            if (getIntent() != null && getIntent().getExtras() != null) {
                onBundleReceive(getIntent().getExtras());
            }
            isFirstStart = false;
        }
    }

    protected abstract void onBundleReceive(Bundle bundle);
    protected abstract void onMsgReceive(Bundle msg);

    protected void verifyIdentity(VerifyStarter starter) {
        // Each call starts a new CompositeDisposable; a null starter does nothing else.
        disposableArray = new io.reactivex.disposables.CompositeDisposable();
        if (starter != null) {
            starter.start(this, new VerifyCallback() {
                @Override
                public void onVerified(VerifyReq req) {
                    // Only verifyType 1 sends a request; other types end the flow here.
                    if (req.verifyType == 1) {
                        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().verify(req))
                                .subscribe(new NetworkSubscriber<EmptyResp, NetworkFailure>() {
                                    @Override
                                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                                        super.onSubscribe(disposable);
                                        // Tracked so that onDestroy's dispose cancels a request
                                        // still in flight.
                                        BaseActivity.this.disposableArray.add(disposable);
                                    }

                                    @Override
                                    public void onSuccess(EmptyResp emptyResp) {
                                        // A null reply or any status but 200 restarts verification
                                        // with a new VerifyStarterImpl.
                                        if (emptyResp == null || emptyResp.status != 200) {
                                            verifyIdentity(new VerifyStarterImpl());
                                        } else {
                                            verifySuccess();
                                        }
                                    }

                                    @Override
                                    public void onFailure(NetworkFailure networkFailure) {
                                        // Status "500" shows the failure title in an alert, "-1"
                                        // ends quietly, and any other status restarts
                                        // verification.
                                        if (String.valueOf(500).equals(networkFailure.status)) {
                                            AppUtils.showAlertDialog(BaseActivity.this, networkFailure.title);
                                        } else if (!"-1".equals(networkFailure.status)) {
                                            verifyIdentity(new VerifyStarterImpl());
                                        }
                                    }
                                });
                    }
                }
            });
        }
    }

    /**
     * Hook called only after a status-200 verify reply; the default does nothing.
     */
    protected void verifySuccess() {

    }
}
