/*
 * Shows the member service QR code on the screen at route "/my/sever/code" and hands the network
 * fetch to SeverCodePresenter, which calls back into showQrCode with a decoded bitmap or with
 * null. The code is first loaded when the incoming bundle arrives, and again each time the refresh
 * row is tapped. The detail row opens the instructions route and passes it a title.
 */
package com.ixvoro.business_my.severcode;

import app.drawable2.ResourceIds;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import app.click.SingleClickListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.DrawableResources2;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.page.ActivityStack;

@Route(path = "/my/sever/code")
public class SeverCodeActivity extends AbstractView<SeverCodeView, SeverCodePresenter> implements SeverCodeView {

    private Toolbar toolBar;

    private ImageView severCodeIv;

    private LinearLayout reflushLayout;

    private LinearLayout detailLayout;

    /**
     * Stays true until the first showQrCode call. The error drawable is applied only on that first
     * result, so a failed refresh after a successful load leaves the earlier code on screen.
     */
    private boolean isFirstlyLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run after setContentView, and initListener after initView, because the
        // listeners are attached to the view fields that initView looks up.
        setContentView(LayoutIds.activity_sever_code);
        initView();
        initListener();
    }

    private void initListener() {
        toolBar.setNavigationOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                ActivityStack.getInstance().finishTop();
            }
        });

        reflushLayout.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                //刷新
                mPresenter.loadServiceCode();
            }
        });

        detailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "服务码说明");//标题
                // The "title" entry is what SeverCodeInstructionActivity.onBundleReceive reads
                // into its toolbar title.
                ActivityStack.getInstance().navigateToRoute("/my/sever/code/instructions",bundle ,false);
            }
        });
    }

    private void initView() {
        toolBar = (Toolbar) findViewById(ResourceIds.toolbar);
        severCodeIv = (ImageView) findViewById(BusinessMyViewIds.iv_sever_code);
        reflushLayout = (LinearLayout) findViewById(BusinessMyViewIds.ll_sever_code_refresh);
        detailLayout = (LinearLayout) findViewById(BusinessMyViewIds.ll_sever_code_detail);
    }

    @Override
    protected void onBundleReceive(Bundle bundle) {
        // A null bundle returns before loadServiceCode, so in that case the code is fetched only
        // when the user taps refresh.
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey("title")) {
            toolBar.setTitle(bundle.getString("title"));
        }
        mPresenter.loadServiceCode();
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {

    }

    @Override
    protected SeverCodePresenter createPresenter() {
        return new SeverCodePresenter();
    }

    @Override
    public void showQrCode(Bitmap qrBitmap) {
        if (qrBitmap != null) {
            severCodeIv.setImageBitmap(qrBitmap);
        }else {
            if(isFirstlyLoad) {
                severCodeIv.setBackgroundResource(DrawableResources2.icon_sever_code_error);
            }
        }
        isFirstlyLoad = false;
    }
}
