/*
 * Lists headlines, and each item stores its own index in position for click analytics. The
 * constructor, appendData and setData keep positions numbered in list order. updateStarCount
 * applies a star response, given as JSON, to the item with the matching id. HeadlineVH shows
 * thumbnail, title, date, star count and video tags. A click tracks an event and opens the detail
 * route with HeadlineDetailData JSON, which HeadlineDetailPresenter.loadDetail parses.
 */
package com.ixvoro.business_home.headline;

import analytics.event.ZhugeTracker;
import app.analytics.event.HeadlineListEvent;
import app.drawable2.LayoutRes2;
import app.drawable2.ResourceIds;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.GsonUtils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvoro.msgbus.framework.SimpleAdapter;
import com.ixvoro.msgbus.framework.SimpleViewHolder;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.HeadlineDetailData;
import com.ixvoro.reslibrary.resp.HeadlineListDetailsResp;
import com.ixvoro.reslibrary.resp.HeadlineStarResp;
import com.ixvoro.toolbox.multimedia.image.AutoCacheImageLoader;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HeadlineHomeAdapter extends SimpleAdapter<HeadlineListDetailsResp> {
    public HeadlineHomeAdapter(List<HeadlineListDetailsResp> list) {
        super(list);
        // Numbers the caller's objects 0 to n-1 in place.
        if (!AppUtils.isListEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).position = i;
            }
        }
    }

    public void appendData(List<HeadlineListDetailsResp> list) {
        if (!AppUtils.isListEmpty(list)) {
            // Continues numbering after the existing items. For example, with 5 items and 3
            // appended, i runs from 5 to 7, so the new entries get positions 5, 6 and 7.
            // items.size() stays fixed during the loop because addAll runs afterwards.
            for (int i = items.size(); i < list.size() + items.size(); i++) {
                list.get(i - items.size()).position = i;
            }
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setData(List<HeadlineListDetailsResp> list) {
        if (AppUtils.isListEmpty(list)) {
            // A null or empty list replaces the items with a fresh empty list, so the list on
            // screen clears. A non-empty list becomes the backing list itself.
            this.items = new ArrayList<>();
        } else {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).position = i;
            }
            this.items = list;
        }
        notifyDataSetChanged();
    }

    public void updateStarCount(String headlineStarResp) {
        if (TextUtils.isEmpty(headlineStarResp)) return;
        if (AppUtils.isListEmpty(items)) return;
        // Returns without change if the JSON cannot be parsed. Only the first item with the
        // matching id is updated, but the list is refreshed even when none matches.
        HeadlineStarResp starResp = GsonUtils.fromJson(headlineStarResp, HeadlineStarResp.class);
        if (starResp == null) {
            return;
        }
        for (HeadlineListDetailsResp item : items) {
            if (item.id == starResp.id) {
                // update star count
                item.starCount = starResp.starCount;
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public SimpleViewHolder createViewHolder(ViewGroup parent) {
        return new HeadlineVH(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }

    public int getLayoutId() {
        return LayoutRes2.view_headline_layout;
    }


    static class HeadlineVH extends SimpleViewHolder<HeadlineListDetailsResp> {
        @BindView(ResourceIds.view_headline_iv_pic)
        ImageView ivPic;
        @BindView(ResourceIds.view_headline_tv_name)
        TextView tvName;
        @BindView(ResourceIds.view_headline_tv_video_tag)
        TextView tvVideoTag;
        @BindView(ResourceIds.view_headline_iv_video_tag)
        ImageView ivVideoTag;
        @BindView(ResourceIds.view_headline_tv_time)
        TextView tvTime;
        @BindView(ResourceIds.view_headline_iv_star)
        ImageView ivStar;
        @BindView(ResourceIds.view_headline_tv_star_count)
        TextView tvStarCount;

        /**
         * Set in bindData. The click listener reads it, so a click works only on a row that has
         * been bound.
         */
        HeadlineListDetailsResp item;

        public HeadlineVH(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // analytics event
                    ZhugeTracker tracker = ZhugeTracker.create((Context) null);
                    tracker.setEventParams(new HeadlineListEvent(item.title, item.position));
                    tracker.track();
                    // navigate
                    Bundle bundle = new Bundle();
                    HeadlineDetailData detailData = new HeadlineDetailData();
                    detailData.headlineId = item.id;
                    detailData.imgUrl = item.thumbnail;
                    // The detail page shows titleName as its heading, while title carries the
                    // article title used for the comment page.
                    detailData.titleName = "店加头条";
                    detailData.title = item.title;
                    detailData.url = item.h5Url;
                    bundle.putString("headline", GsonUtils.toJson(detailData));
                    ActivityStack.getInstance().navigateToRoute("/home/headline/detail", bundle, false);
                }
            });
        }

        @Override
        public void bindData(HeadlineListDetailsResp detailsResp) {
            this.item = detailsResp;
            BestImageLoader.create(new AutoCacheImageLoader(ivPic.getContext()))
                    .load(detailsResp.thumbnail, ivPic);
            tvName.setText(detailsResp.title);
            // A createTime of zero or less clears the text, so a reused row does not keep an
            // earlier date.
            if (detailsResp.createTime > 0) {
                tvTime.setText(DateUtils.format(detailsResp.createTime, DateUtils.DATE));
            } else {
                tvTime.setText(null);
            }
            tvStarCount.setText(String.valueOf(detailsResp.starCount));
            // contains video data
            if (1 == detailsResp.includeVideo) {
                tvVideoTag.setVisibility(View.VISIBLE);
                ivVideoTag.setVisibility(View.VISIBLE);
            } else {
                tvVideoTag.setVisibility(View.GONE);
                ivVideoTag.setVisibility(View.GONE);
            }
        }
    }
}
