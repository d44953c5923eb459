/*
 * Displays an image that explains the service code, at route "/my/sever/code/instructions".
 * onCreate binds the views, attaches the back handler and at once requests the image resource with
 * code "APPMemberServiceCode". On success the returned URL goes to the image loader for the
 * ImageView; on failure the failure detail is shown as a toast and logged. The toolbar title comes
 * from the "title" entry of the incoming bundle, as sent by SeverCodeActivity.
 */
package com.ixvoro.business_my.severcode;

import app.drawable2.ResourceIds;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import app.click.SingleClickListener;
import app.log.AppLogger;
import app.network.callback.NetworkSubscriber;
import app.util.AppUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.msgbus.page.BaseActivity;
import com.ixvoro.reslibrary.resp.ImageResResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.widget.LoadingView;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;
import com.ixvoro.toolbox.multimedia.image.NoAnimationImageLoader;

import java.util.HashMap;

@Route(path = "/my/sever/code/instructions")
public class SeverCodeInstructionActivity extends BaseActivity {

    private Toolbar toolBar;

    private ImageView severCodeInstructionsIv;

    private LoadingView loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_sever_code_instruction);
        initView();
        initListener();
        loadInstructionImage();
    }

    private void initListener() {
        toolBar.setNavigationOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                ActivityStack.getInstance().finishTop();
            }
        });
    }

    private void initView() {
        toolBar = (Toolbar) findViewById(ResourceIds.toolbar);
        severCodeInstructionsIv = (ImageView) findViewById(BusinessMyViewIds.iv_sever_code_instructions);
        // The loading dialog is created here rather than taken from the layout, so
        // loadInstructionImage must run after initView or loadingView is still null.
        loadingView = new LoadingView(this);
    }

    private void loadInstructionImage() {
        // The dialog is shown before the request and dismissed in both callbacks, so it closes
        // whether the call succeeds or fails.
        loadingView.show();//显示加载框
        HashMap<String, Object> param = new HashMap<>();
        param.put("imageCode", "APPMemberServiceCode");
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getImageResource(param))
                .subscribe(new NetworkSubscriber<ImageResResp, NetworkFailure>() {
                    @Override
                    public void onSuccess(ImageResResp imageResResp) {
                        if (loadingView != null) {
                            loadingView.dismiss();
                        }
                        // The dialog is dismissed before these checks, so it still closes on a
                        // null response, a blank URL or a finishing activity. The isFinishing
                        // check skips loading the image into an activity that is already closing.
                        if (imageResResp == null || TextUtils.isEmpty(imageResResp.resourceImageUrl) || isFinishing()) {
                            return;
                        }
                        BestImageLoader.create(new NoAnimationImageLoader(SeverCodeInstructionActivity.this)).load(imageResResp.resourceImageUrl, severCodeInstructionsIv);
                    }

                    @Override
                    public void onFailure(NetworkFailure failure) {
                        if (loadingView != null) {
                            loadingView.dismiss();
                        }
                        // Only failure.detail is shown to the user; the full failure.toString()
                        // goes to the error log.
                        AppUtils.showBottomToast(failure.detail);
                        AppLogger.logError("请求服务码使用说明错误：" + failure.toString());
                    }
                });
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {

    }

    @Override
    protected void onBundleReceive(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey("title")) {
            toolBar.setTitle(bundle.getString("title"));
        }
    }
}
