/*
 * Screen registered at route "/service/lingli" that shows a guide image and a download link.
 * onCreate inflates the layout and binds the toolbar, download text and guide image. It wires the
 * toolbar back action to close the top of ActivityStack, and the download text to open an
 * app-store URL. It then asks LingliPresenter for the guide image URL, which comes back through
 * showGuideImage.
 */
package com.ixvoro.business_service.lingli;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_service.LayoutIds;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;
import com.ixvoro.toolbox.multimedia.image.NoAnimationImageLoader;
import com.ixvoro.business_service.ViewIds;

@Route(path = "/service/lingli")
public class LingliActivity extends AbstractView<LingliView, LingliPresenter>
        implements LingliView {

    @BindView(ViewIds.activity_new_ling_li_toolbar)
    Toolbar mToolbar;
    @BindView(ViewIds.activity_new_ling_li_tv_download)
    TextView mTvDownload;
    @BindView(ViewIds.activity_new_ling_li_iv_guide)
    ImageView mIvGuide;

    @Override
    protected LingliPresenter createPresenter() {
        return new LingliPresenter();
    }

    /**
     * No launch arguments are read by this screen.
     */
    @Override
    protected void onBundleReceive(Bundle bundle) {

    }

    /**
     * Messages delivered to this screen are ignored.
     */
    @Override
    protected void onMsgReceive(Bundle message) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_ling_li);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; until then the fields stay null.
        ButterKnife.bind(this);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.getInstance().finishTop();
            }
        });

        mTvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("http://appstore.example/apps/down/nearby");
                // ACTION_VIEW with an http URI lets the system choose an app to open the link;
                // startActivity throws ActivityNotFoundException if none can handle it.
                Intent myView = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(myView);
            }
        });

        // Called after binding, so mIvGuide is already set when the URL arrives in showGuideImage.
        mPresenter.loadIcon();
    }

    @Override
    public void showGuideImage(String imageUrl) {
        // Loads the remote image into the guide view without a transition animation.
        BestImageLoader.create(new NoAnimationImageLoader(LingliActivity.this))
                .load(imageUrl, mIvGuide);
    }
}
