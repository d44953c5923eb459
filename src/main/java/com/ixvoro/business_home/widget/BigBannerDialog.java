/*
 * Shows a list of banners as a full-screen overlay. The constructor inflates the dialog layout
 * over a dimmed backdrop, sizes it from the banner count, and fills a vertical RecyclerView
 * through BannerAdapter. show attaches the overlay to the activity's decor view, and dismiss
 * removes it from its parent. The close button, a tap on the backdrop and a tap on a bound banner
 * each call dismiss. A banner tap first builds a LinkModel from that banner and hands it to
 * LinkNavigator.
 */
package com.ixvoro.business_home.widget;

import app.drawable2.LinkNavigator;
import app.drawable2.LayoutRes2;
import app.drawable2.ResourceIds;
import app.util.AppUtils;
import analytics.event.PageName;

import com.ixvoro.toolbox.multimedia.image.CacheImageLoader;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.reslibrary.resp.BannerResp;
import com.ixvoro.reslibrary.resp.LinkModel;

import java.util.ArrayList;
import java.util.List;

public class BigBannerDialog extends RelativeLayout {
    private Context context;
    private List<BannerResp> banners;
    private BannerAdapter adapter;

    public BigBannerDialog(Context context, List<BannerResp> banners) {
        super(context);
        this.context = context;
        // A null or empty list is replaced by an empty one, so the adapter, the height math and
        // the title can read banners.size() without a null check.
        if (banners != null && !AppUtils.isListEmpty(banners)) {
            this.banners = banners;
        } else {
            this.banners = new ArrayList<>();
        }
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Clickable, so touches on the backdrop are consumed here instead of reaching the views
        // under the overlay. The click listener set below then dismisses the overlay.
        setClickable(true);
        setBackgroundColor(Color.parseColor("#66000000"));
        View dialogLayout = LayoutInflater.from(context).inflate(LayoutRes2.banner_dialog_layout, this, false);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        params.leftMargin = AppUtils.dpToPx(8);
        params.rightMargin = AppUtils.dpToPx(8);
        dialogLayout.setLayoutParams(params);
        addView(dialogLayout);

        TextView tvTitle = dialogLayout.findViewById(ResourceIds.banner_dialog_layout_tv_title);
        RecyclerView rvBanner = dialogLayout.findViewById(ResourceIds.banner_dialog_layout_rv_banners);
        LinearLayout llDialog = dialogLayout.findViewById(ResourceIds.banner_dialog_layout_ll_dialog);
        LinearLayout llClose = dialogLayout.findViewById(ResourceIds.banner_dialog_layout_ll_close);

        adapter = new BannerAdapter();

        // More than three banners get a fixed 460dp panel and scroll inside it. Up to three get
        // 130dp per banner plus 60dp: 2 banners give 320dp and 3 give 450dp, just under the fixed
        // height.
        if (this.banners.size() > 3) {
            LinearLayout.LayoutParams dialogParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, AppUtils.dpToPx(460));
            dialogParams.leftMargin = AppUtils.dpToPx(8);
            dialogParams.rightMargin = AppUtils.dpToPx(8);
            dialogParams.gravity = Gravity.CENTER_HORIZONTAL;
            llDialog.setLayoutParams(dialogParams);
        } else {
            int itemHeight = this.banners.size() * 130 + 60;
            LinearLayout.LayoutParams dialogParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, AppUtils.dpToPx(itemHeight));
            dialogParams.leftMargin = AppUtils.dpToPx(8);
            dialogParams.rightMargin = AppUtils.dpToPx(8);
            dialogParams.gravity = Gravity.CENTER_HORIZONTAL;
            llDialog.setLayoutParams(dialogParams);
        }

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvBanner.setLayoutManager(manager);
        rvBanner.setAdapter(adapter);

        // The title shows the banner count followed by a fixed suffix.
        tvTitle.setText(this.banners.size() + "个活动");

        llClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Does nothing when the overlay is not attached, so it can be called more than once.
     */
    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    /**
     * The parent check stops a second attach. The overlay is added only when the view's context is
     * an Activity, on the window's decor view so it covers the whole window; otherwise show does
     * nothing.
     */
    public void show() {
        if (getParent() != null) {
            return;
        }

        if (getContext() instanceof Activity) {
            ViewGroup parent = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
            parent.addView(this);
        } else if (getContext() instanceof AppCompatActivity) {
            ViewGroup parent = (ViewGroup) ((AppCompatActivity) getContext()).getWindow().getDecorView();
            parent.addView(this);
        }
    }

    class BannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return banners == null ? 0 : banners.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof BannerItemViewHolder) {
                BannerItemViewHolder item = (BannerItemViewHolder) holder;
                item.bind(banners.get(position), position);
                // Only the last row hides its divider. Rows are rebound as the list scrolls, so
                // each bind sets the visibility explicitly.
                if (position == banners.size() - 1) {
                    item.setDividerVisible(false);
                } else {
                    item.setDividerVisible(true);
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the parent but not attached to it, so the row's layout params come
            // from the RecyclerView.
            return new BannerItemViewHolder(LayoutInflater.from(context).inflate(LayoutRes2.banner_dialog_banner_item_layout, parent, false));
        }


        class BannerItemViewHolder extends RecyclerView.ViewHolder {
            @BindView(ResourceIds.banner_dialog_banner_item_layout_iv_banner)
            ImageView ivBanner;
            @BindView(ResourceIds.banner_dialog_banner_item_layout_v_divider)
            View vDivider;

            private BannerResp banner;
            /**
             * Adapter position of the bound banner, reported one-based as indexs in the link
             * model.
             */
            private int position;

            public BannerItemViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

                ivBanner.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // banner is null until bind receives an item, and whenever the bound item is null.
                        if (banner == null) {
                            return;
                        }

                        // The link model copies the banner's link type, online window, URL,
                        // keywords, subject-activity and page fields, plus a fixed action name,
                        // source value and page label. The overlay is dismissed once LinkNavigator
                        // has the link.
                        LinkModel model = new LinkModel();
                        model.actionName = "Big Banner click";
                        model.comeFrom = 6;
                        model.linkType = banner.linkType;
                        model.onlineTimeEnd = banner.onlineEndTime;
                        model.onlineTimeBegin = banner.onlineBeginTime;
                        model.h5url = banner.hurl;
                        model.indexs = position + 1;
                        model.keywords = banner.keywords;
                        model.newSubjectActivityName = banner.newSubjectActivityName;
                        model.newSubjectActivityUrl = banner.newSubjectActivityUrl;
                        model.newSubjectActivityCode = banner.newSubjectActivityCode;
                        model.subjectActivityId = banner.subjectActivityId;
                        model.propagandisticPageId = banner.propagandisticPageId;
                        model.propagandTitle = "";
                        model.titleName = banner.title;
                        model.sourcePage = PageName.HOME_BIG_BANNER.label;
                        model.homePageRecommType = banner.homePageRecommType;
                        LinkNavigator.getInstance().handleLink(model);

                        BigBannerDialog.this.dismiss();
                    }
                });
            }

            @OnClick
            public void goToActivities() {
                switch (banner.linkType) {
                    default:
                        break;
                }
            }

            public void bind(BannerResp banner, int position) {
                // On a null entry the holder clears its banner and image.
                this.banner = banner;
                this.position = position;
                if (banner == null) {
                    ivBanner.setImageDrawable(null);
                    return;
                }
                // Each bind loads the banner's image URL into the reused image view through a
                // cache-backed loader.
                BestImageLoader.create(new CacheImageLoader(context)).load(banner.imageUrl, ivBanner);
            }

            /**
             * GONE rather than INVISIBLE, so the hidden divider takes no space at the bottom of
             * the last row.
             */
            public void setDividerVisible(boolean isVisible) {
                if (isVisible) {
                    vDivider.setVisibility(VISIBLE);
                } else {
                    vDivider.setVisibility(GONE);
                }
            }
        }
    }
}
