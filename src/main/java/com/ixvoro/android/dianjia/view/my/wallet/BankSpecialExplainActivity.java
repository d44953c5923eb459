/*
 * Shows a guide image fetched by code: onCreate binds the views and calls initViews. initViews
 * wires the toolbar's back action and requests an image URL for the IMGECODE key. On success a
 * non-empty URL is loaded into mIvGuide, and on failure a toast shows the message. The bundle and
 * message callbacks ignore their input.
 */
package com.ixvoro.android.dianjia.view.my.wallet;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.service.GetImageUrlService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.image.ImageTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;

import java.util.HashMap;

public class BankSpecialExplainActivity extends BaseActivity {
    /**
     * The key sent to GetImageUrlService to select which guide image URL is returned.
     */
    private String IMGECODE = "DJ_Bank";

    @Bind(R.id.mIvGuide)
    ImageView mIvGuide;
    @Bind(R.id.mToolbar)
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_special_explain);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });

        // The listener runs after the request completes, by which time ButterKnife has already
        // bound mIvGuide, because binding happens before initViews.
        GetImageUrlService getImageUrlService = new GetImageUrlService(new GetImageUrlService.GetImageUrlListener() {
            @Override
            public void onSuccess(String url) {
                // An empty URL leaves the image view unchanged rather than loading nothing.
                if (!StringUtil.isEmpty(url)) {
                    ImageTools.display(BankSpecialExplainActivity.this, url, mIvGuide, true);
                }
            }

            @Override
            public void onFail(String msg) {
                CommonTools.showToast(msg);
            }
        });
        // The request is sent once per onCreate and is not retried on failure.
        getImageUrlService.sendRequest(IMGECODE);
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {

    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {

    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }
}
