/*
 * Shows a full-width popup, 370 dp tall, anchored to the bottom of a parent view, that lists
 * promotions in a vertical RecyclerView. The constructor inflates the content, wires the close
 * area to dismiss, and loads the data into PromotionPopAdapter. Each row's ActiveViewHolder turns
 * the promotion type into a tag label and a visible or hidden arrow, and shows its content text.
 * Tapping a row navigates through ActivityStack to a rebate page or a search result page,
 * depending on the type. reset empties the list so the popup can be reused.
 */
package com.ixvoro.business_home.widget;

import app.base.res.AnimRes;
import app.drawable2.LayoutRes2;
import app.drawable2.ResourceIds;
import app.util.AppUtils;
import analytics.event.PageName;
import analytics.event.ZhugeTracker;

import com.ixvoro.msgbus.page.ActivityStack;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.reslibrary.resp.ActiveResp;

import java.util.ArrayList;
import java.util.List;

public class PromotionPop extends PopupWindow {
    private PromotionPopAdapter adapter;
    private RecyclerView recyclerView;
    private View contentView;
    private LinearLayout closeLayout;

    public PromotionPop(Activity context, List<ActiveResp> data) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(LayoutRes2.view_promotion_pop, null);
        recyclerView = contentView.findViewById(ResourceIds.view_promotion_rv_active);
        closeLayout = contentView.findViewById(ResourceIds.view_promotion_ll_active_close);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Height is fixed at 370 dp converted to pixels, whatever the number of rows.
        setHeight(AppUtils.dpToPx(370));
        closeLayout.setOnClickListener(v -> dismiss());


        adapter = new PromotionPopAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // The data is set after the adapter is attached, so notifyDataSetChanged reaches the
        // RecyclerView.
        adapter.setData(data);

        setBackgroundDrawable(null);
        setAnimationStyle(AnimRes.popwin_anim_style);
    }

    /**
     * Bottom gravity with zero offsets places the popup at the bottom of the window that holds
     * parent.
     */
    public synchronized void showAt(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Clears the rows and any animation on the content view.
     */
    public synchronized void reset() {
        adapter.setData(null);
        contentView.clearAnimation();
    }

    /**
     * A non-static inner class, so each adapter belongs to one popup.
     */
    public class PromotionPopAdapter extends RecyclerView.Adapter {
        private List<ActiveResp> activeList;

        public void setData(List<ActiveResp> activeList) {
            // Null or empty input becomes a new empty list; otherwise the caller's list itself is
            // stored and read later.
            if (AppUtils.isListEmpty(activeList)) {
                this.activeList = new ArrayList<>();
            } else {
                this.activeList = activeList;
            }

            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Guards against activeList being null, which is only possible before the first
            // setData.
            return activeList == null ? 0 : activeList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ActiveViewHolder) holder).bind(activeList.get(position));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ActiveViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.view_product_active_item, parent, false));
        }

        class ActiveViewHolder extends RecyclerView.ViewHolder {

            @BindView(ResourceIds.view_product_active_item_tv_tag)
            TextView tvTag;
            @BindView(ResourceIds.view_product_active_item_tv_content)
            TextView tvContent;
            @BindView(ResourceIds.view_product_active_item_divider)
            View divider;
            @BindView(ResourceIds.view_product_active_item_iv_more)
            ImageView ivMore;
            @BindView(ResourceIds.view_product_active_item_ll_active)
            LinearLayout llActive;
            /**
             * Set by bind and read by the click listener, so a recycled holder opens the item it
             * currently shows.
             */
            private ActiveResp active;

            public ActiveViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

                // Attached once per holder and not again on each bind.
                llActive.setOnClickListener(view -> {
                    if (active == null) return;
                    // Sets the shared static retryCount to 3 before any navigation, even when the
                    // type leads nowhere.
                    ZhugeTracker.retryCount = 3;
                    // Types 1 and 2 open the rebate page with the sameProducts flag, type 8 opens
                    // it with the type and the orderRebate flag, and types 5 and 6 open search
                    // results only when category4OverAll is 1. Any other type does nothing.
                    if ("1".equals(active.type) || "2".equals(active.type)) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("ActiveId", active.regulationId);
                        bundle.putString("ActiveName", active.activeName);
                        bundle.putInt("RangeType", 0);
                        bundle.putString("sameProducts", "sameProducts");
                        ActivityStack.getInstance().navigate("/home/rebate", bundle);
                    } else if ("8".equals(active.type)) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("ActiveId", active.regulationId);
                        bundle.putString("ActiveName", active.activeName);
                        bundle.putString("ActiveType", active.type);
                        bundle.putInt("RangeType", 0);
                        bundle.putString("orderRebate", "orderRebate");
                        ActivityStack.getInstance().navigate("/home/rebate", bundle);
                    } else if (("5".equals(active.type) || "6".equals(active.type))
                            && active.category4OverAll == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("active", active.regulationId);
                        bundle.putString("activeType", active.type);
                        bundle.putString("sourcePage", PageName.GO_TO_THE_LIST.label);
                        ActivityStack.getInstance().navigate("/category/search/result", bundle);
                    }
                });
            }

            /**
             * Returns the tag label and, as a side effect, sets the arrow visibility. The arrow is
             * visible for the same cases the click listener navigates on: types 1, 2 and 8, and
             * types 5 and 6 with category4OverAll equal to 1.
             */
            private String resolveTagText(ActiveResp resp) {
                switch (resp.type) {
                    case "1":
                        ivMore.setVisibility(View.VISIBLE);
                        return "满减";
                    case "2":
                        ivMore.setVisibility(View.VISIBLE);
                        return "满赠";
                    case "3":
                    case "4":
                        ivMore.setVisibility(View.GONE);
                        return "买赠";
                    case "7":
                        ivMore.setVisibility(View.GONE);
                        return "特惠";

                    case "9":
                        ivMore.setVisibility(View.GONE);
                        return "特价";

                    case "5":
                    case "6":
                        // Types 5 and 6 split on category4OverAll: 0 gives the whole-store label,
                        // 1 gives a label that depends on the type, and any other value falls back
                        // to the special-offer label.
                        if (resp.category4OverAll == 0) {
                            ivMore.setVisibility(View.GONE);
                            return "全场";
                        } else if (resp.category4OverAll == 1) {
                            ivMore.setVisibility(View.VISIBLE);
                            return "5".equals(resp.type) ? "满减" : "满送";
                        }
                        ivMore.setVisibility(View.GONE);
                        return "特惠";

                    case "8":
                        ivMore.setVisibility(View.VISIBLE);
                        return "满返";
                    // An unknown type gets an empty tag and no arrow.
                    default:
                        ivMore.setVisibility(View.GONE);
                        return "";

                }
            }

            /**
             * A null item returns early, so the views and active stay as they were from the
             * previous bind.
             */
            public void bind(ActiveResp active) {
                if (null == active) return;
                this.active = active;
                tvTag.setText(resolveTagText(active));

                // The content string goes through AppUtils.toHalfWidth before it is shown.
                tvContent.setText(AppUtils.toHalfWidth(active.skuRegulationStr));
            }
        }
    }
}
