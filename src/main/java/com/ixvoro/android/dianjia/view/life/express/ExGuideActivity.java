/*
 * Shows a guide image that is fetched from the network. onCreate sets the layout, binds the views,
 * creates the waiting indicator and toolbar navigation, and then asks GetImageUrlService for the
 * URL that matches a fixed code. The listener hides the scroll container when no URL comes back,
 * or shows it and loads the image. It hides the waiting indicator on both success and failure, and
 * a failure also shows a toast. Back navigation from the toolbar and from the hardware back key
 * both go through ActivityManager.
 */
package com.ixvoro.android.dianjia.view.life.express;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.service.GetImageUrlService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.image.ImageTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.HashMap;

public class ExGuideActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.ivGuide)
    ImageView mIvGuide;

    @Bind(R.id.guide_layout)
    ScrollView mGuideLayout;

    private WaitingView waitingView;
    /**
     * Fixed code that tells the service which image URL to return. Nothing in this class changes
     * it.
     */
    private String imageCode = "APPKDZN";

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ex_guide);
        // Binding has to follow setContentView so the ids resolve, and it has to precede initView,
        // which uses toolbar.
        ButterKnife.bind(this);
        initView();
        // Runs after initView because getNetData calls display on waitingView, which initView
        // creates.
        getNetData();
    }

    private void initView() {
        waitingView = new WaitingView(this);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
    }

    private void getNetData() {
        GetImageUrlService imageService = new GetImageUrlService(imageListener);
        imageService.sendRequest(imageCode);
        // Shown after the request is sent. The listener hides it when the request succeeds or
        // fails.
        waitingView.display();
    }

    /**
     * Field initializer, so the listener exists from construction, before onCreate passes it to
     * the service.
     */
    GetImageUrlService.GetImageUrlListener imageListener = new GetImageUrlService.GetImageUrlListener() {
        @Override public void onSuccess(String imageUrl) {
            // An empty URL hides the whole guide container instead of showing an empty image view.
            if (StringUtil.isEmpty(imageUrl)) {
                mGuideLayout.setVisibility(View.GONE);
                waitingView.hide();
            } else {
                mGuideLayout.setVisibility(View.VISIBLE);
                ImageTools.display(ExGuideActivity.this, imageUrl, mIvGuide);
                waitingView.hide();
            }
        }

        @Override public void onFail(String info) {
            waitingView.hide();
            CommonTools.showToast(info);
        }
    };

    /**
     * No extras are read, so the screen depends only on imageCode.
     */
    @Override
    public void onReceiveBundle(Bundle bundle) {
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> map) {
    }

    /**
     * Replaces the default finish so the hardware back key follows the same ActivityManager path
     * as the toolbar arrow.
     */
    @Override public void onBackPressed() {
        ActivityManager.getInstance().back();
    }
}
