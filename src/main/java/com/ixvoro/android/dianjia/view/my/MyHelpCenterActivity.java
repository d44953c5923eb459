/*
 * Shows a help-centre image that is fetched from a service. onCreate builds the views, including
 * the waiting view, and then sends the request. The listener hides the waiting view and loads the
 * returned image path into the ImageView. Back presses and the toolbar arrow both go through
 * ActivityManager.back, and each resume records an analytics page event.
 */
package com.ixvoro.android.dianjia.view.my;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.service.GetHelpCenterService;
import com.ixvoro.android.dianjia.util.image.ImageTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 我的－帮助中心
 */
public class MyHelpCenterActivity extends BaseActivity {
    private Toolbar mToolbar;
    private ImageView imageView;
    private WaitingView waitingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_help_center);
        // initView must run before getNetData, because getNetData displays the waiting view that
        // initView creates.
        initView();
        getNetData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {

    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> map) {

    }

    /**
     * Navigation goes through ActivityManager rather than the default back behaviour, so its own
     * record of screens stays in step.
     */
    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    private void initView() {
        waitingView = new WaitingView(this);
        imageView = (ImageView) findViewById(R.id.my_help_iv);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar arrow uses the same back path as the hardware back key.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
    }

    private void getNetData() {
        GetHelpCenterService service = new GetHelpCenterService(listener);
        service.sendRequest();
        waitingView.display();
    }

    /**
     * Both success and failure hide the waiting view. A failure leaves the image empty and shows
     * no message.
     */
    private GetHelpCenterService.GetHelpCenterListener listener = new GetHelpCenterService.GetHelpCenterListener() {
        @Override
        public void onSuccess(String imgPath) {
            waitingView.hide();
            // The image is loaded with fixed width and height values, using the ImageView's own
            // context.
            ImageTools.display(imageView.getContext(), imgPath, 750, 5575, imageView);
        }

        @Override
        public void onFail(String error) {
            waitingView.hide();
        }
    };

    @Override
    public void onResume() {
        // Records the help-centre event with an empty property object on every resume, not just
        // the first display.
        super.onResume();
        JSONObject object = new JSONObject();
        ZhugeSDK.getInstance().track(getApplicationContext(), "帮助中心", object);
    }
}
