/*
 * Shows a list of headlines in a RecyclerView, inflating each row from item_image and filling it
 * through HeadLineViewHolder.setInfo with a thumbnail loaded by the given Glide RequestManager,
 * the title, date, star count and video markers. The adapter's mList is the single data source:
 * setDataList replaces it, addDataList appends to it and refreshSingeData changes one item's star
 * count, and each redraws the whole list. Holders are inner instances, so they use the adapter's
 * RequestManager. A row tap sends a record request and an analytics event, both with a 1-based
 * position, and then opens NewSubjectActivity with a Bundle describing the headline.
 */
package com.ixvoro.android.dianjia.view.first;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.BaseApplication;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.request.RecordRequestModel;
import com.ixvoro.android.dianjia.model.response.HeadLineListDetailsModel;
import com.ixvoro.android.dianjia.model.response.HeadLineStarModel;
import com.ixvoro.android.dianjia.service.InsertNumRecordService;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.TimeUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HeadLineAdapter extends RecyclerView.Adapter{

    /**
     * Stays null until data is first set; getItemCount then reports 0 and nothing is bound.
     */
    private List<HeadLineListDetailsModel> mList;
    private Context mContext;
    private RequestManager mRequestManager;

    public HeadLineAdapter(Context context, RequestManager requestManager){
        mContext = context;
        mRequestManager = requestManager;
    }

    /**
     * Keeps the caller's list object itself, so a later addDataList grows that same list. Passing
     * null empties the view, and the next addDataList starts a fresh list.
     */
    public void setDataList(List<HeadLineListDetailsModel> list){
        mList = list;
        notifyDataSetChanged();
    }

    public void addDataList(List<HeadLineListDetailsModel> list){
        // The backing list is created even when the input is empty, so later reads of mList do not
        // meet null.
        if(mList == null){
            mList = new ArrayList<>();
        }
        // Null or empty input returns without a redraw. Otherwise, with 10 items shown, adding 5
        // gives 15 rows.
        if(list == null || list.isEmpty()){
            return;
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView, which adds the view to itself later. There is one view type, so every row
        // uses this layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_image, parent,false);
        return new HeadLineViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder created here is a HeadLineViewHolder; setInfo ignores a null item at that
        // position.
        if(holder instanceof HeadLineViewHolder){
            HeadLineViewHolder viewHolder = (HeadLineViewHolder) holder;
            viewHolder.setInfo(mList.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }




    public class HeadLineViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_icon)
        ImageView mIvIcon;
        @Bind(R.id.tv_item_image_title)
        TextView mTvName;
        @Bind(R.id.tv_item_image_date)
        TextView mTvDate;
        @Bind(R.id.ll_parent)
        LinearLayout mLlParent;
        @Bind(R.id.tv_item_image_video)
        TextView mTvVideo;
        @Bind(R.id.iv_image_pic)
        ImageView mIvedio;

        @Bind(R.id.iv_item_image_star)
        ImageView ivImagStar;
        @Bind(R.id.tv_item_image_star)
        TextView tvStarCount;
        /**
         * Set in setInfo and read when the row is tapped, so a recycled holder reports the item it
         * was last bound to. Before the first bind detailsModel is null, and a tap does nothing.
         */
        private HeadLineListDetailsModel detailsModel;
        private int position;


        public HeadLineViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Attached once per holder rather than once per bind; the listener reads detailsModel
            // and position when the tap happens.
            mLlParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(detailsModel != null) {
                        RecordRequestModel request = new RecordRequestModel();
                        request.actionName = "Headline list";
                        // The position is reported as 1-based, so the first row (position 0) is
                        // sent as 1, both here and in the tracking properties below.
                        request.indexs = position+1;
                        request.title = detailsModel.title;
                        InsertNumRecordService service = new InsertNumRecordService();
                        service.sendRequest(request);
                        //获取统计JSON
                        JSONObject properties = new JSONObject();
                        try {
                            properties.put("头条标题", detailsModel.title);
                            properties.put("头条位置", position+1);
                        } catch (JSONException e) {
                            // A failed put is only printed; the event below is still tracked with
                            // whatever properties were added.
                            e.printStackTrace();
                        }
                        //调用统计
                        ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "点击头条列表", properties);

                        Bundle bundle = new Bundle();
                        // The "url" key is added only when h5Url is non-empty; the other keys are
                        // always set.
                        if(!StringUtil.isEmpty(detailsModel.h5Url)) {
                            bundle.putString("url", detailsModel.h5Url);
                        }
                        bundle.putString("name", "店加头条");
                        bundle.putString("title", detailsModel.title);
                        bundle.putString("imagUrl", detailsModel.thumbnail);
                        bundle.putString("HeadLineType", "headline");
                        bundle.putLong("headLineId", detailsModel.id);
                        ActivityManager.getInstance().junmpTo(NewSubjectActivity.class, false, bundle);
                    }
                }
            });
        }

        public void setInfo(HeadLineListDetailsModel headLineListDetailsModel, int position){
            if(headLineListDetailsModel != null){
                this.position = position;
                detailsModel = headLineListDetailsModel;
                // Shows the launcher icon as a placeholder while the thumbnail loads into mIvIcon.
                mRequestManager.load(headLineListDetailsModel.thumbnail).apply(new RequestOptions().placeholder
                        (R.mipmap.ic_launcher)).into(mIvIcon);
                mTvName.setText(headLineListDetailsModel.title);
                String time = "";
                // The date is formatted and shown only for a positive createTime; otherwise the
                // date view is left as it was.
                if (headLineListDetailsModel.createTime > 0) {
                    time = TimeUtil.getTime(headLineListDetailsModel.createTime,TimeUtil.DATE_FORMAT_DATE);
                    mTvDate.setText(time);
                }

                tvStarCount.setText(String.valueOf(headLineListDetailsModel.starCount));
                // Both video markers are hidden first and shown again only when includeVideo is 1,
                // so a recycled row does not carry over the previous item's markers.
                mTvVideo.setVisibility(View.GONE);
                mIvedio.setVisibility(View.GONE);
                if (headLineListDetailsModel.includeVideo == 1) {
                    mTvVideo.setVisibility(View.VISIBLE);
                    mIvedio.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Scans the list for the first item whose id equals model.id, copies in its starCount and
     * redraws. For example, a model with id 42 and starCount 7 makes the row for headline 42 show
     * 7. Without a match nothing changes.
     */
    public void refreshSingeData(HeadLineStarModel model) {
        for (HeadLineListDetailsModel detailsModel: mList) {
            if (detailsModel.id == model.id) {
                detailsModel.starCount = model.starCount;
                notifyDataSetChanged();
                break;
            }
        }
    }
}
