/*
 * Shows the service guide image. onCreate binds views, sets the toolbar back action, then requests
 * image info with the waiting view shown. The image listener hides the waiting view on every
 * outcome. When a URL is present it shows the scroll container and loads userGuideImage4App into
 * mIvGuide; otherwise it hides the container. A failure also shows its message as a toast, and
 * both back presses and the toolbar arrow go through ActivityManager.
 */
package com.ixvoro.android.dianjia.view.life.ylx;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.YlxImagesModel;
import com.ixvoro.android.dianjia.service.YlxGetImagesService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.image.ImageTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.HashMap;

/**
 * 功能：预定险服务指南
 */
public class YlxServiceGuideActivity extends BaseActivity {
    //region 属性

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_guide)
    ImageView mIvGuide;
    @Bind(R.id.layout)
    ScrollView mGuideLayout;
    private WaitingView waitingView;
    //endregion

    //region 生命周期
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ylxservice_guide);
        ButterKnife.bind(this);
        initView();
        // Requested only in onCreate, so the image loads once per activity instance rather than on
        // each return.
        getNetData();
    }

    private void initView() {//初始化视图
        waitingView = new WaitingView(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
    }

    private void getNetData() {//取图片信息
        YlxGetImagesService imageService = new YlxGetImagesService(imageListener);
        imageService.sendRequest();
        waitingView.display();
    }

    //endregion

    //region 数据逻辑处理

    //region 事件监听

    @Override
    public void onReceiveBundle(Bundle bundle) {
    }


    @Override
    public void onReceiveMessage(HashMap<String, Object> datas) {

    }
    //endregion

    //endregion

    /**
     * Description: 返回按钮
     */
    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    //region 网络请求监听
    YlxGetImagesService.YlxGetImagesListener imageListener = new YlxGetImagesService.YlxGetImagesListener() {
        @Override
        public void onSuccess(YlxImagesModel response) {
            // Hidden first so the waiting view is dismissed whether or not there is an image to
            // show.
            waitingView.hide();
            if (response == null) {
                mGuideLayout.setVisibility(View.GONE);
            } else {
                // A null response and an empty URL both set the container to GONE.
                if (StringUtil.isEmpty(response.userGuideImage4App)) {
                    mGuideLayout.setVisibility(View.GONE);
                } else {
                    mGuideLayout.setVisibility(View.VISIBLE);
                    // ImageTools.display receives the activity as context along with the URL and
                    // the target view.
                    ImageTools.display(YlxServiceGuideActivity.this, response.userGuideImage4App, mIvGuide);
                }
            }
        }

        @Override
        public void onFail(String message) {
            waitingView.hide();
            CommonTools.showToast(message);
        }
    };
    //endregion
}
