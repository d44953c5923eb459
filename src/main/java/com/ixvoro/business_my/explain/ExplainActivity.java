/*
 * Screen routed at /my/explain that shows an explanation picture chosen by a channel passed in the
 * launch bundle. onCreate binds the views and wires the toolbar. onBundleReceive hands the channel
 * to ExplainPresenter, which sets the title and calls back into showImage or showGif when the
 * source is ready. The large-image view and the scrolling GIF view take turns: initViews hides the
 * GIF area, and showGif hides the large image and reveals the GIF area.
 */
package com.ixvoro.business_my.explain;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.reslibrary.widget.LargeImageView;
import com.ixvoro.toolbox.multimedia.image.ImageFileSaver;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;
import com.ixvoro.toolbox.multimedia.image.NoAnimationImageLoader;

@Route(path = "/my/explain")
public class ExplainActivity extends AbstractView<ExplainView, ExplainPresenter> implements ExplainView {

    @BindView(BusinessMyViewIds.toolbar)
    Toolbar toolbar;
    @BindView(BusinessMyViewIds.activity_explain_iv_image)
    LargeImageView mIvImage;
    @BindView(BusinessMyViewIds.activity_explain_sv_gif)
    ScrollView svGif;
    @BindView(BusinessMyViewIds.activity_explain_iv_gif)
    ImageView ivGif;

    /**
     * The large-image view is hidden first so that only the GIF area shows. The path is loaded
     * into ivGif through NoAnimationImageLoader.
     */
    @Override
    public void showGif(String path) {
        mIvImage.setVisibility(View.GONE);
        BestImageLoader.create(new NoAnimationImageLoader(this)).load(path, ivGif);
        svGif.setVisibility(View.VISIBLE);
    }

    @Override
    public void showImage(String path) {
        // The large image is first saved to a local file. The callback then gives that file's path
        // to the large-image view, so nothing is shown until saving completes.
        ImageFileSaver loader = new ImageFileSaver(this);
        loader.setCallback(new ImageFileSaver.SaveCallback() {
            @Override
            public void onSaved(String path) {
                mIvImage.setImage(path);
            }
        });
        BestImageLoader.create(loader).loadLargeImage(path, mIvImage);
    }

    /**
     * Needs the ButterKnife binding to be done first, as onCreate does. The GIF area starts
     * hidden.
     */
    public void initViews(){
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.goBack();
            }
        });
        svGif.setVisibility(View.GONE);
    }

    @Override
    public void showTitle(String title) {
        toolbar.setTitle(title);
    }

    @Override
    protected void onMsgReceive(Bundle data) {

    }

    /**
     * Only a bundle holding a channel key does anything. For the cumulative channel, the imgUrl
     * extra is stored before showChannel because that branch displays the stored value instead of
     * a fetched URL.
     */
    @Override
    protected void onBundleReceive(Bundle data) {
        if (data != null){
            if (data.containsKey("channel")) {
                if ("cumulative".equals(data.getString("channel"))) {
                    mPresenter.setImageUrl(data.getString("imgUrl"));
                }
                mPresenter.showChannel(data.getString("channel"));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_explain);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected ExplainPresenter createPresenter() {
        return new ExplainPresenter();
    }
}
