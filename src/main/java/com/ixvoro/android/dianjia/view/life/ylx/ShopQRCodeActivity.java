/*
 * Displays a shop's QR image and code text received in the bundle, and closes through
 * ActivityManager from either the close icon or the back key.
 */
package com.ixvoro.android.dianjia.view.life.ylx;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.util.image.ImageTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;

import java.util.HashMap;

/**
 * 描述：二维码
 */
public class ShopQRCodeActivity extends BaseActivity {

    @Bind(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @Bind(R.id.tv_code)
    TextView mTvCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_qr_code);
        ButterKnife.bind(this);
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        // The image URL comes from "codeUrl" and the text from "code", the keys ShopDetailActivity
        // puts when opening this screen; a null bundle leaves both views unset.
        if (bundle != null) {
            ImageTools.display(this, bundle.getString("codeUrl"), mIvQrCode);
            mTvCode.setText(bundle.getString("code"));
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> message) {

    }

    @OnClick(R.id.iv_close_qr)
    public void onClick() {
        ActivityManager.getInstance().back();
    }

    /**
     * The back key follows the same ActivityManager path as the close icon.
     */
    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }
}
