/*
 * Shows a swipeable gallery of image strings taken from an incoming bundle, opening at a chosen
 * index and showing a "current/total" counter. onCreate sets the layout and asks the presenter to
 * load data. onBundleReceive reads the list and index, then builds the pager and attaches the
 * listener, so the views are wired only once a non-null bundle arrives.
 */
package com.ixvoro.business_home.choosegoods;

import app.drawable2.LayoutRes2;
import app.drawable2.ResourceIds;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.msgbus.framework.mvp.AbstractView;

import java.util.ArrayList;

@Route(path = "/home/big/image")
public class BigImageActivity extends AbstractView<Object, ChooseGoodsModel> {

    private ArrayList<String> imgData;
    /**
     * Stays 0 when the bundle has no "clickPosition" key, so the gallery then opens at the first
     * image.
     */
    private int clickPosition; // 表示当前点击的图片位置
    private ViewPagerFixed viewPager;

    private TextView tvNum;

    @Override
    protected ChooseGoodsModel createPresenter() {
        return new ChooseGoodsModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.activity_big_image);
        mPresenter.loadData();
    }

    private void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The pager position is 0-based, so position 2 of five images shows "3/5".
                tvNum.setText((position + 1) + "/" + imgData.size());
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initView() {
        viewPager = findViewById(ResourceIds.viewpager);
        tvNum = findViewById(ResourceIds.tv_num);
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(getSupportFragmentManager(), imgData);
        viewPager.setAdapter(adapter);
        // Runs after setAdapter so the pager has pages to move to.
        viewPager.setCurrentItem(clickPosition);
    }

    @Override
    protected void onBundleReceive(Bundle bundle) {
        // With no bundle, the pager and counter are never set up.
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey("imgData")) {
            imgData = bundle.getStringArrayList("imgData");
        }
        if (bundle.containsKey("clickPosition")) {
            clickPosition = bundle.getInt("clickPosition");
        }
        // Order matters: initView needs imgData and clickPosition, and initListener needs the
        // viewPager that initView finds.
        initView();
        initListener();
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {

    }

    public void initByPresenter() {

    }


}
