/*
 * Guide screen that shows an image fetched from the server and a download link that opens an
 * external web address. initView wires the download tap to an ACTION_VIEW intent and routes the
 * toolbar arrow through ActivityManager. It also requests the image URL for a fixed image code;
 * the image is loaded into mIvGuide only when a non-empty URL comes back. Back presses also go
 * through ActivityManager instead of the default finish.
 */
package com.ixvoro.android.dianjia.neighbor.view;

import com.ixvoro.android.dianjia.R;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.service.GetImageUrlService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.image.ImageTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;

import java.util.HashMap;

/***
 * 新邻里下载引导页面
 */
public class NewLingLiActivity extends BaseActivity {
    @Bind(R.id.tv_download)
    TextView mTvDownload;
    @Bind(R.id.iv_guide)
    ImageView mIvGuide;
    @Bind(R.id.new_ling_li_activity_toolbar)
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_ling_li_activity_layout_00a0);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("http://appstore.vendor.example/apps/down/nearby");
                // ACTION_VIEW hands the address to whichever app handles it, outside this app.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });

        GetImageUrlService service = new GetImageUrlService(new GetImageUrlService.GetImageUrlListener()  {
            @Override
            public void onSuccess(String imageUrl) {
                // An empty URL leaves the image view as laid out and shows no message.
                if (!StringUtil.isEmpty(imageUrl)) {
                    ImageTools.display(NewLingLiActivity.this, imageUrl, mIvGuide, true);
                }
            }

            @Override
            public void onFail(String errorMsg) {
                // The server's error text is shown as given.
                CommonTools.showToast(errorMsg);
            }
        });
        // IMGECODE is declared below this method, but as an instance field initializer it is set
        // when the object is constructed, before onCreate calls initView.
        service.sendRequest(IMGECODE);
    }

    private String IMGECODE = "APPXHICON";  //参数为服务器的图片码，该处为新邻里页面引导图
    @Override
    public void onReceiveBundle(Bundle bundle) {
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> parmes) {
    }

    @Override
    public void onBackPressed() {
        // Navigation goes through ActivityManager, and super.onBackPressed is not called.
        ActivityManager.getInstance().back();
    }
}
