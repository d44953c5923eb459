/*
 * Shows a swipeable, full-screen gallery of exhibition pictures passed in as a JSON list under the
 * "images" bundle key. onCreate binds the views and installs the pager adapter. onBundleReceive
 * then parses the list, fills the name, index and count labels from the first picture, and asks
 * the adapter to inflate one page per picture. The activity's images list is shared with the inner
 * adapter, which reads it for its page count and image URLs, and with the page listener, which
 * reads it for names. Tapping any page finishes the top activity.
 */
package com.ixvoro.business_my.exhibition.pic;

import app.util.GsonUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.msgbus.page.BaseActivity;
import com.ixvoro.reslibrary.resp.ExhibitImgModel;
import com.ixvoro.toolbox.multimedia.image.CacheImageLoader;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 展会照片预览界面
 */
@Route(path = "/my/exhibition/pic/viewer")
public class ExhibitionPicViewerActivity extends BaseActivity {

    @BindView(BusinessMyViewIds.activity_exhibition_pic_viewer_vp_imgs)
    ViewPager vpImgs;
    @BindView(BusinessMyViewIds.activity_exhibition_pic_viewer_tv_name)
    TextView tvName;
    @BindView(BusinessMyViewIds.activity_exhibition_pic_viewer_tv_index)
    TextView tvIndex;
    @BindView(BusinessMyViewIds.activity_exhibition_pic_viewer_tv_count)
    TextView tvCount;

    /**
     * Parsed from the bundle. It stays null when no "images" key arrives, and the pager then has
     * zero pages.
     */
    private List<ExhibitImgModel> images;
    private ImagePagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_exhibition_pic_viewer);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        pagerAdapter = new ImagePagerAdapter();
        vpImgs.setAdapter(pagerAdapter);
        // Keeps the labels in step with swiping. Only page selection matters here; the two scroll
        // callbacks are left empty.
        vpImgs.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based but the label is one-based, so selecting position 2
                // shows "3" next to the "/N" count.
                tvIndex.setText(String.valueOf(position + 1));
                tvName.setText(images.get(position).picName);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onBundleReceive(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey("images")) {
                images = GsonUtils.parseList(bundle.getString("images"), ExhibitImgModel.class);
            }

            if (images != null && !images.isEmpty()) {
                tvName.setText(images.get(0).picName);
                tvIndex.setText(String.valueOf(1));
                tvCount.setText("/" + images.size());
            }
            // Relies on pagerAdapter already being created by initView. populateViews is called
            // even when the list is null or empty, so the pager is notified either way.
            pagerAdapter.populateViews();
        }
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {

    }

    /**
     * Keeps one prebuilt view per picture in views, where index i belongs to images.get(i).
     * instantiateItem and destroyItem attach and detach those views instead of inflating pages on
     * demand.
     */
    class ImagePagerAdapter extends PagerAdapter {

        private ArrayList<View> views = null;

        public ImagePagerAdapter() {
            views = new ArrayList<>();
        }

        public void populateViews() {
            if (images != null) {
                for (ExhibitImgModel image : images) {
                    View view = View.inflate(ExhibitionPicViewerActivity.this, LayoutIds.view_exhibition_pic_viewer_item, null);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Any tap on a picture closes this viewer.
                            ActivityStack.getInstance().finishTop();
                        }
                    });
                    ImageView bigPic = view.findViewById(BusinessMyViewIds.view_exhibition_pic_viewer_item_iv_big_pic);

                    // A picture with no URL keeps the layout's default image.
                    if (!TextUtils.isEmpty(image.picUrl)) {
                        BestImageLoader.create(new CacheImageLoader(getApplicationContext()))
                                .load(image.picUrl, bigPic);
                    }
                    views.add(view);
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = views.get(position);
            if (view.getParent() != null) {
                container.removeView(view);
            }
        }

        @Override
        public int getCount() {
            // The count comes from images, not from views, so it assumes populateViews has already
            // built one view per picture.
            return images == null ? 0 : images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // instantiateItem returns the page view itself as its key, so an identity comparison
            // matches pages.
            return view == obj;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = views.get(position);
            // A view that is already attached is returned as is. Only a detached view is added to
            // the container and has its picture loaded again.
            if (view.getParent() == null) {
                container.addView(view);
                BestImageLoader.create(new CacheImageLoader(getApplicationContext()))
                        .load(images.get(position).picUrl,
                                (ImageView) view.findViewById(BusinessMyViewIds.view_exhibition_pic_viewer_item_iv_big_pic));
            }

            return view;
        }

    }
}
