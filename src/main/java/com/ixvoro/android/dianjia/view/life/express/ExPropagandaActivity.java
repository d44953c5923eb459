package com.ixvoro.android.dianjia.view.life.express;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.service.GetImageUrlService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.image.ImageTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.HashMap;

/**
 * 描述:下单宣传页面
 */
public class ExPropagandaActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_propaganda)
    ImageView ivPropaganda;

    private WaitingView waitingView;

    /**
     * Key sent to GetImageUrlService to fetch this page's image URL. The request is made once per
     * onCreate.
     */
    private String imageCode = "APPKDFWXC";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ex_propaganda);
        ButterKnife.bind(this);

        initView();
        // initView must run first, because getNetData calls waitingView.display() and waitingView
        // is created in initView.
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
        // Both listener callbacks hide this waiting view, so it never stays up after a reply.
        waitingView.display();
    }

    GetImageUrlService.GetImageUrlListener imageListener = new GetImageUrlService.GetImageUrlListener() {
        @Override
        public void onSuccess(String url) {
            waitingView.hide();
            // An empty URL leaves the image view as it is, and no message is shown.
            if (!StringUtil.isEmpty(url)) {
                ImageTools.display(ExPropagandaActivity.this, url, ivPropaganda);
            }
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    @OnClick(R.id.btn_return)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_return:
                // Reached only through the btn_return click binding. The view id is switched on,
                // so other ids do nothing.
                ActivityManager.getInstance().junmpTo(ExApplyActivity.class, false, null);
                break;
            default:
                break;
        }

    }

    /**
     * Goes through ActivityManager, the same as the toolbar navigation icon does.
     */
    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {

    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> message) {

    }

}
