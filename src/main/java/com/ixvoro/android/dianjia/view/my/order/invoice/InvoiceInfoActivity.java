/*
 * Shows a single image fetched by URL. onCreate inflates the layout, binds views and wires the
 * toolbar back button, then asks GetImageUrlService for the URL of a fixed image code while a
 * waiting view is shown. The listener hides the waiting view on either outcome. On success it
 * hides the scrolling layout for an empty URL or loads the image into it otherwise, and on failure
 * it shows the message as a toast. Back navigation, from the toolbar or the system key, goes
 * through ActivityManager.
 */
package com.ixvoro.android.dianjia.view.my.order.invoice;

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

public class InvoiceInfoActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.iv_info)
    ImageView mIvInfo;
    @Bind(R.id.info_layout)
    ScrollView mInfoLayout;

    private WaitingView waitingView;

    private String imageCode = "APPFPXZ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_info);
        // Binding must follow setContentView, because initView and the image listener use the
        // bound toolbar, image and layout fields.
        ButterKnife.bind(this);

        initView();
        getNetData();
    }


    @Override
    public void onReceiveMessage(HashMap<String, Object> message) {

    }

    @Override
    public void onReceiveBundle(Bundle bundle) {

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
        // The waiting view is shown right after the request is sent; both listener callbacks hide
        // it again.
        waitingView.display();
    }

    GetImageUrlService.GetImageUrlListener imageListener = new GetImageUrlService.GetImageUrlListener() {
        @Override
        public void onSuccess(String url) {
            waitingView.hide();

            if (StringUtil.isEmpty(url)) {
                mInfoLayout.setVisibility(View.GONE);
            } else {
                mInfoLayout.setVisibility(View.VISIBLE);
                ImageTools.display(InvoiceInfoActivity.this, url, mIvInfo);
            }
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }
}
