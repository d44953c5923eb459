/*
 * Shows a single image page reached by the integrity route. onCreate binds the views, sets up back
 * navigation, shows a loading view and asks ImageUrlLoader for an image URL under a fixed key. The
 * callback hides the loading view, then either shows the failure text as a bottom toast or loads
 * the URL into the image view. No bundle or message input is used.
 */
package com.ixvoro.business_my.about;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.AppUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.business.image.ImageUrlListener;
import com.ixvoro.msgbus.business.image.ImageUrlLoader;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.msgbus.page.BaseActivity;
import com.ixvoro.reslibrary.widget.LoadingView;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;
import com.ixvoro.toolbox.multimedia.image.NoAnimationImageLoader;

@Route(path = "/my/about/integrity")
public class DianjiaIntegrityActivity extends BaseActivity {

    @BindView(BusinessMyViewIds.activity_integrity_iv_content)
    ImageView ivContent;
    @BindView(BusinessMyViewIds.activity_integrity_toolbar)
    Toolbar toolbar;

    private LoadingView loadingView;

    @Override
    protected void onBundleReceive(Bundle bundle) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_dianjia_integrity);
        // Binding must come before the toolbar listener and before the load callback touches
        // ivContent.
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the top page through ActivityStack rather than calling finish on this
                // activity.
                ActivityStack.getInstance().finishTop();
            }
        });
        loadingView = new LoadingView(this);
        // Shown before the request starts and kept up until the callback replies.
        loadingView.show();

        ImageUrlLoader loader = ImageUrlLoader.of("APPLIANJIESM");
        loader.setCallback(new ImageUrlListener() {
            @Override
            public void onFailure(String result) {
                // Each reply dismisses the loading view first.
                loadingView.dismiss();
                AppUtils.showBottomToast(result);
            }

            @Override
            public void onSuccess(String url) {
                loadingView.dismiss();
                // An empty URL still counts as success but leaves the image blank. A non-empty one
                // loads without animation.
                if (!TextUtils.isEmpty(url)) {
                    BestImageLoader.create(new NoAnimationImageLoader(DianjiaIntegrityActivity.this)).load(url, ivContent);
                }
            }
        });
        loader.load();
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {

    }
}
