/*
 * Runs the About screen, which shows the app version and offers an update check, WeChat sharing
 * and a user agreement page. For an update check, checkVersion sends the current version code
 * through CheckAppVersionService. Its listener offers an UpdateDialog only for a strictly newer
 * version. Confirming the dialog starts DownLoadNewVersionAppService, and that listener opens the
 * package installer on the downloaded file. Sharing opens PopDianjiaShare, whose two buttons go
 * through onClickListener to share(). One WaitingView is shared by both requests; each display()
 * is matched by a hide() in the onSuccess and onFail of that request's listener.
 */
package com.ixvoro.android.dianjia.view.my;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.model.response.ServiceAppVersionModel;
import com.ixvoro.android.dianjia.service.CheckAppVersionService;
import com.ixvoro.android.dianjia.service.DownLoadNewVersionAppService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.ShareUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.business_my.protocol.ProtocolActivity;
import com.ixvoro.android.dianjia.widget.PopDianjiaShare;
import com.ixvoro.android.dianjia.widget.UpdateDialog;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * The permission callback receives the storage-permission result requested from the update dialog
 * under request code 1.
 */
public class MyAboutActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    @Bind(R.id.activity_my_about_iv_version)
    TextView mActivityMyAboutIvVersion;
    @Bind(R.id.activity_my_about_tool_bar)
    Toolbar mActivityMyAboutToolBar;

    @Bind(R.id.my_about_lay)
    RelativeLayout myAboutLay;
    /**
     * Created in onCreate with onClickListener; dianjiaShare shows it anchored on myAboutLay or
     * dismisses it.
     */
    private PopDianjiaShare popShare;
    /**
     * WeChat API handle created in onCreate; share() sends every request through it.
     */
    private IWXAPI api;
    private WaitingView waitingView;
    /**
     * Both buttons first check that WeChat is installed. Only then do they send, to a chat
     * (WXSceneSession) or to the timeline (WXSceneTimeline), and close the popup. Otherwise a
     * toast is shown and the popup stays open. Any other id is ignored.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.layout_share_friend:
                    if (ShareUtil.isWeixinAvilible(MyAboutActivity.this)) {
                        share(SendMessageToWX.Req.WXSceneSession);
                        popShare.dismiss();
                    } else
                        CommonTools.showToast("抱歉,您未安装微信");
                    break;
                case R.id.layout_share_group:
                    if (ShareUtil.isWeixinAvilible(MyAboutActivity.this)) {
                        share(SendMessageToWX.Req.WXSceneTimeline);
                        popShare.dismiss();
                    } else
                        CommonTools.showToast("抱歉,您未安装微信");
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_about);
        // Binding must come before initData, which writes to mActivityMyAboutIvVersion and the
        // toolbar; both fields are null until bind runs.
        ButterKnife.bind(this);
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        initData();
        popShare = new PopDianjiaShare(this, onClickListener);
    }

    @Override
    public void onBackPressed() {
        // Back navigation goes through ActivityManager instead of the default finish, the same as
        // the toolbar arrow in initData.
        ActivityManager.getInstance().back();
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {

    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> map) {

    }

    private void initData() {
        waitingView = new WaitingView(this);
        String versionName = CommonTools.getInstance().getVersionName();
        // The version name is appended to the fixed prefix, so a versionName of "2.3.1" gives the
        // prefix followed by 2.3.1.
        mActivityMyAboutIvVersion.setText(String.format("易购通%s", versionName));
        mActivityMyAboutToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
    }

    /**
     * 分享微信
     */
    private void share(int type) {
        // Builds a webpage message with title, description, a logo thumbnail as bytes and a
        // transaction tag, then sends it to the scene given by type.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.ixvoro.android.dianjia";
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "易购通";
        msg.description = "易购通，一个品类齐全、价格透明、配送及时、货源保证的一站式采购平台，易购通邀您一起让商业更简单！";
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.dianjia_logo);
        msg.thumbData = ShareUtil.bmpToByteArray(thumb, false);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = type;
        api.sendReq(req);

        // The analytics event is tracked right after sendReq, whether or not the user completes
        // the share in WeChat; it carries no properties.
        JSONObject json = new JSONObject();
        ZhugeSDK.getInstance().track(getApplicationContext(), "分享百世店加", json);

    }

    private String buildTransaction(final String type) {
        // A null type yields only the current milliseconds; "webpage" yields "webpage" followed by
        // the milliseconds.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 检测更新
     */
    @OnClick(R.id.activity_my_about_ll_check_up)
    public void checkVersion() {
        // The waiting view stays up until checkAppVersionServiceListener reports success or
        // failure.
        waitingView.display();
        CheckAppVersionService checkAppVersionService = new CheckAppVersionService(checkAppVersionServiceListener);
        checkAppVersionService.sendRequest(CommonTools.getInstance().getVersionCode());
    }

    /**
     * 分享
     */
    @OnClick(R.id.activity_my_about_ll_share_dianjia)
    public void dianjiaShare() {
        // Tapping the share row toggles the popup: a second tap while it is showing closes it.
        if (popShare.isShowing()) {
            popShare.dismiss();
        } else
            popShare.show(myAboutLay);
    }

    /**
     * 用户授权协议
     */
    @OnClick(R.id.activity_my_about_ll_pactv)
    public void protocol() {
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://www.shop-app.example/static/public/global/confirmuseragreement.html");
        bundle.putString("title", "易购通用户协议");
        // The agreement page receives its address and heading through the "url" and "title" bundle
        // keys.
        ActivityManager.getInstance().junmpTo(ProtocolActivity.class, false, bundle);
    }

    /* 显示更新弹窗 */
    private void showUpdateDialog(final String appUrl, Bundle bundle) {
        final UpdateDialog updateDialog = new UpdateDialog();
        String title = null;
        String content = null;
        // With a null bundle setContent is skipped. A missing key passes null for that part only.
        if (bundle != null) {
            if (bundle.containsKey("title")) {
                title = bundle.getString("title");
            }
            if (bundle.containsKey("content")) {
                content = bundle.getString("content");
            }
            updateDialog.setContent(title, content);
        }

        updateDialog.setListener(new UpdateDialog.DialogSelectListener() {
            @Override
            public void onSureClick() {
                // From API 23 on, WRITE_EXTERNAL_STORAGE needs a runtime grant. Without it the
                // code requests the permission with code 1 and returns before downloading or
                // dismissing the dialog, so the user taps confirm again once it is granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //android6.0以上权限管理问题,存储文件
                    int hasPermission = ContextCompat.checkSelfPermission(MyAboutActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(MyAboutActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                1);
                        return;
                    }
                }
                CommonTools.showToast("开始下载");
                DownLoadNewVersionAppService downLoadNewVersionAppService = new DownLoadNewVersionAppService(downLoadNewVersionAppServiceListener);
                downLoadNewVersionAppService.sendRequest(appUrl);
                // The waiting view is hidden by downLoadNewVersionAppServiceListener when the
                // download ends either way.
                waitingView.display();
                updateDialog.dismiss();
                //重置下次获取更新地址的版本号
                Config.getInstance().setAddressVersion(0);
            }

            @Override
            public void onCancelClick() {
                updateDialog.dismiss();
            }
        });
        // Shown through the fragment manager under the tag "update".
        updateDialog.show(getFragmentManager(), "update");
    }

    /* 检测更新的请求 */
    CheckAppVersionService.CheckAppVersionServiceListener checkAppVersionServiceListener = new CheckAppVersionService.CheckAppVersionServiceListener() {
        @Override
        public void onSuccess(ServiceAppVersionModel serviceAppVersionModel) {
            waitingView.hide();
            // The dialog is offered only when the server version is strictly greater. For example,
            // server 12 against local 11 shows the dialog, while an equal version or a null model
            // shows the already-latest toast.
            if (serviceAppVersionModel != null && serviceAppVersionModel.appVersion > CommonTools.getInstance().getVersionCode()) {
                {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", serviceAppVersionModel.upgradeTitle);
                    bundle.putString("content", serviceAppVersionModel.upgradeContent);
                    showUpdateDialog(serviceAppVersionModel.appUrl, bundle);
                    // The current date string is saved in Config when an update is offered.
                    Config.getInstance().setDateString(CommonTools.getDateString());
                }
            } else {
                CommonTools.showToast("当前已经是最新版本");
            }
        }

        @Override
        public void onFail(String error) {
            waitingView.hide();
            CommonTools.showToast(error);
        }
    };
    /* 下载新版本应用 */
    DownLoadNewVersionAppService.DownLoadNewVersionAppServiceListener downLoadNewVersionAppServiceListener = new DownLoadNewVersionAppService.DownLoadNewVersionAppServiceListener() {
        @Override
        public void onSuccess(File file) {
            waitingView.hide();
            // A null file only hides the waiting view; nothing is installed.
            if (file != null) {
                Intent intent = new Intent();
                // The installer is launched with ACTION_VIEW and the APK MIME type on a file Uri.
                // NEW_TASK lets it start as its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                startActivity(intent);
            }
        }

        @Override
        public void onFail(String error) {
            waitingView.hide();
            CommonTools.showToast(error);
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first result is checked because a single permission was requested. A grant just
        // returns, and a denial shows a toast pointing to the app's storage settings.
        if (grantResults == null) return;
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    CommonTools.showToast("请到应用管理修改易购通的文件存储权限!");
                }
                return;
            default:
                // Request codes other than 1 fall through to the base class.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // An analytics event for this screen is tracked on every resume, not only on first
        // creation.
        JSONObject json = new JSONObject();
        ZhugeSDK.getInstance().track(getApplicationContext(), "关于百世店加", json);
    }
}
