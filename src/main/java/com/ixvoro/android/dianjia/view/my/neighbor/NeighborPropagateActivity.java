/*
 * Shows a promotional image whose URL is fetched from GetImageUrlService by a fixed code, and
 * offers a button that opens NeighborApplyActivity. onCreate binds views, sets up the waiting view
 * and back navigation, then requests the URL. imageListener hides the waiting view, then either
 * loads the image into ivPropaganda or shows the error message.
 */
package com.ixvoro.android.dianjia.view.my.neighbor;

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

public class NeighborPropagateActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_propaganda)
    ImageView ivPropaganda;
    private WaitingView waitingView;
    /**
     * Fixed code sent to GetImageUrlService to select which image URL comes back.
     */
    private String imageCode= "APPLINLIJM";

    GetImageUrlService.GetImageUrlListener imageListener= new GetImageUrlService.GetImageUrlListener() {
        @Override
        public void onSuccess(String url) {
            waitingView.hide();
            // An empty URL leaves the image view unchanged and shows no message.
            if(!StringUtil.isEmpty(url)){
                ImageTools.display(NeighborPropagateActivity.this,url,645,  4096,ivPropaganda);
            }
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_neighbor_propagate);
        ButterKnife.bind(this);
        // initView must run before getNetData, because getNetData shows waitingView, which
        // initView creates.
        initView();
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

    private void getNetData(){
        // The request is sent before the waiting view is displayed; both listener callbacks hide
        // it.
        GetImageUrlService imageService = new GetImageUrlService(imageListener);
        imageService.sendRequest(imageCode);
        waitingView.display();
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {

    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {

    }

    @OnClick(R.id.apply)
    public void apply(){
        // Opens the application form through ActivityManager.
        ActivityManager.getInstance().junmpTo(NeighborApplyActivity.class, false, null);
    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }
}
