/*
 * Shows a swipeable gallery of exhibition pictures with the current picture's name, its one-based
 * index and the total count. The picture list arrives as a JSON string under "images" in
 * onReceiveBundle and is parsed into mImgs, which the activity and its pager adapter share.
 * Building the pages needs onCreate to have run first, because onReceiveBundle uses mAdapter and
 * the bound text views. The page-change listener keeps the index and name in step with the visible
 * page, and tapping a picture or pressing back leaves through ActivityManager.
 */
package com.ixvoro.android.dianjia.view.my.exhibition;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.BaseApplication;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.ExhibitImgModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.image.ImageTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.fasterxml.jackson.core.type.TypeReference;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExhibitionPicViewerActivity extends BaseActivity {

    @Bind(R.id.vpImgs)
    ViewPager vpImgs;//轮播图列表
    @Bind(R.id.tvName)
    TextView tvName;//图片名称
    @Bind(R.id.tvIndex)
    TextView tvIndex;//当前图片索引
    @Bind(R.id.tvCount)
    TextView tvCount;//图片总数

    /**
     * Created once in initView and filled later by setInfo once the picture list is known.
     */
    private PicViewerAdapter mAdapter;
    /**
     * Stays null until a bundle is parsed. The adapter's getCount reads it, so the pager shows no
     * pages before then.
     */
    private List<ExhibitImgModel> mImgs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibition_pic_viewer);
        // Binding has to come before initView, which uses vpImgs right away.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mAdapter = new PicViewerAdapter();
        vpImgs.setAdapter(mAdapter);
        //设置页面切换监听以设置索引
        vpImgs.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Pager positions start at zero but the label starts at one, so position 0 shows
                // "1".
                tvIndex.setText(String.valueOf(position + 1));
                // Pages were built in list order, so the page position is also the index into
                // mImgs.
                tvName.setText(mImgs.get(position).picName);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey("images")) {
                try {
                    // The TypeReference keeps the element type, so Jackson builds ExhibitImgModel
                    // objects rather than plain maps.
                    mImgs = JsonUtil.fromJson(bundle.getString("images"), new TypeReference<List<ExhibitImgModel>>() {
                    });
                } catch (IOException e) {
                    // If parsing fails, mImgs keeps its earlier value (null on the first call), so
                    // no labels are set and setInfo adds no pages.
                    e.printStackTrace();
                }
            }

            //显示第一张图片的信息
            if (mImgs != null && !mImgs.isEmpty()) {
                tvName.setText(mImgs.get(0).picName);
                tvIndex.setText(String.valueOf(1));
                // With three pictures this reads "/3", shown next to the index text.
                tvCount.setText("/" + mImgs.size());
            }

            // Runs even when the list is null or empty. In that case it only notifies the pager.
            mAdapter.setInfo();
        }

    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> message) {

    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }


    /**
     * 轮播图Adapter
     */
    class PicViewerAdapter extends PagerAdapter {

        /**
         * Holds one prebuilt page per picture, in the same order as mImgs. The pager reuses these
         * views instead of creating new ones.
         */
        private ArrayList<View> mViewArr = null;

        public PicViewerAdapter() {
            mViewArr = new ArrayList<View>();
        }

        /**
         * Inflates one page per picture. Each page goes back when tapped and starts loading its
         * image when the URL is not empty.
         */
        public void setInfo() {
            if (mImgs != null) {
                for (ExhibitImgModel item : mImgs) {
                    View view = View.inflate(ExhibitionPicViewerActivity.this, R.layout.item_exhibition_picviewer, null);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityManager.getInstance().back();
                        }
                    });
                    ImageView iv = (ImageView) view.findViewById(R.id.ivPic);
                    if (!StringUtil.isEmpty(item.picUrl)) {
                        ImageTools.display(BaseApplication.getAppContext(), item.picUrl, iv);
                    }
                    mViewArr.add(view);
                }
            }

            // Makes the pager read getCount again and pick up the new pages.
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // The count comes from mImgs, so it matches the number of views setInfo built from
            // that list.
            return mImgs == null ? 0 : mImgs.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = mViewArr.get(position);
            // A page may still be attached from an earlier call. Adding a view that already has a
            // parent throws, so the view is only added, and its image reloaded, when it is
            // detached.
            if (view.getParent() == null) {
                container.addView(view);
                ImageTools.display(BaseApplication.getAppContext(), mImgs.get(position).picUrl, (ImageView) view.findViewById(R.id.ivPic));
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = mViewArr.get(position);
            // The view is only detached here. It stays in mViewArr so the same page can be
            // attached again later.
            if (view.getParent() != null) {
                container.removeView(view);
            }
        }

    }
}
