/*
 * Binds the main screen's views into fields of MainActivity and clears them again. The constructor
 * looks each id up under source with Butterknife's Utils.findRequiredViewAsType, which fails with
 * an IllegalStateException naming the field when a view is missing or of another type. unbind then
 * nulls every field it set and forgets the activity, and may run only once.
 */
package com.ixvoro.android.dianjia.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ixvoro.android.dianjia.R;

/**
 * Implements Unbinder so the owner can release all bound views through one unbind call.
 */
public class MainActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private MainActivity activity;

    /**
     * Must run on the UI thread; once it returns every field below is set, since each lookup
     * either finds its view or throws.
     */
    @UiThread
    public MainActivity_ViewBinding(MainActivity activity, View source) {
        this.activity = activity;
        activity.mTablayout = Utils.findRequiredViewAsType(source, R.id.ll_main_fragment_tabhost, "field 'mTablayout'", TabLayout.class);
        // Each of the five tabs gets an icon, a label and its container, in the order first page,
        // category, life, cart, my.
        activity.mIvFirstFragmentTabImage = Utils.findRequiredViewAsType(source, R.id.iv_main_first_fragment_tab_image, "field 'mIvFirstFragmentTabImage'", ImageView.class);
        activity.mTvFirstFragmentTebText = Utils.findRequiredViewAsType(source, R.id.tx_main_first_fragment_tab_text, "field 'mTvFirstFragmentTebText'", TextView.class);
        activity.mRlFirstFragmentTab = Utils.findRequiredViewAsType(source, R.id.view_main_first_fragment_tab, "field 'mRlFirstFragmentTab'", RelativeLayout.class);
        activity.mIvCategoryFragmentTabImage = Utils.findRequiredViewAsType(source, R.id.iv_main_category_fragment_tab_image, "field 'mIvCategoryFragmentTabImage'", ImageView.class);
        activity.mTvCategoryFragmentTabText = Utils.findRequiredViewAsType(source, R.id.tx_main_category_fragment_tab_text, "field 'mTvCategoryFragmentTabText'", TextView.class);
        activity.mRlCategoryFragmentTab = Utils.findRequiredViewAsType(source, R.id.view_main_category_fragment_tab, "field 'mRlCategoryFragmentTab'", RelativeLayout.class);
        activity.mIvLifeFragmentTabImage = Utils.findRequiredViewAsType(source, R.id.iv_main_life_fragment_tab_image, "field 'mIvLifeFragmentTabImage'", ImageView.class);
        activity.mTvLifeFragmentTabText = Utils.findRequiredViewAsType(source, R.id.tx_main_life_fragment_tab_text, "field 'mTvLifeFragmentTabText'", TextView.class);
        activity.mRlLifeFragmentTab = Utils.findRequiredViewAsType(source, R.id.view_main_life_fragment_tab, "field 'mRlLifeFragmentTab'", RelativeLayout.class);
        activity.mIvCartFragmentTabImage = Utils.findRequiredViewAsType(source, R.id.iv_main_cart_fragment_tab_image, "field 'mIvCartFragmentTabImage'", ImageView.class);
        activity.mTvCartFragmentTabText = Utils.findRequiredViewAsType(source, R.id.tx_main_cart_fragment_tab_text, "field 'mTvCartFragmentTabText'", TextView.class);
        // Only the cart tab also binds a count label.
        activity.mTvTabCartProductNumText = Utils.findRequiredViewAsType(source, R.id.tv_tab_cart_product_num_text, "field 'mTvTabCartProductNumText'", TextView.class);
        activity.mRlCartFragmentTab = Utils.findRequiredViewAsType(source, R.id.view_main_cart_fragment_tab, "field 'mRlCartFragmentTab'", RelativeLayout.class);
        activity.mIvMyFragmentTabImage = Utils.findRequiredViewAsType(source, R.id.iv_main_my_fragment_tab_image, "field 'mIvMyFragmentTabImage'", ImageView.class);
        activity.mTvMyFragmentTabText = Utils.findRequiredViewAsType(source, R.id.tx_main_my_fragment_tab_text, "field 'mTvMyFragmentTabText'", TextView.class);
        activity.mRlMyFragmentTab = Utils.findRequiredViewAsType(source, R.id.view_main_my_fragment_tab, "field 'mRlMyFragmentTab'", RelativeLayout.class);
        // This container id is the one MainPresenter.switchTab adds the tab fragments to.
        activity.mFlParnet = Utils.findRequiredViewAsType(source, R.id.f_main_fragment_parent, "field 'mFlParnet'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity activity = this.activity;
        // A second unbind throws instead of silently doing nothing.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The activity reference is dropped before the fields, so this binding no longer holds the
        // activity once unbind returns.
        this.activity = null;
        // Nulled so the activity keeps no reference to the released views.
        activity.mTablayout = null;
        activity.mIvFirstFragmentTabImage = null;
        activity.mTvFirstFragmentTebText = null;
        activity.mRlFirstFragmentTab = null;
        activity.mIvCategoryFragmentTabImage = null;
        activity.mTvCategoryFragmentTabText = null;
        activity.mRlCategoryFragmentTab = null;
        activity.mIvLifeFragmentTabImage = null;
        activity.mTvLifeFragmentTabText = null;
        activity.mRlLifeFragmentTab = null;
        activity.mIvCartFragmentTabImage = null;
        activity.mTvCartFragmentTabText = null;
        activity.mTvTabCartProductNumText = null;
        activity.mRlCartFragmentTab = null;
        activity.mIvMyFragmentTabImage = null;
        activity.mTvMyFragmentTabText = null;
        activity.mRlMyFragmentTab = null;
        activity.mFlParnet = null;
    }
}
