/*
 * Feeds a RecyclerView from one mixed list of models: a statistics header at position 0, a count
 * title at 1, then entry rows or an empty placeholder. setmList replaces the whole list, and
 * addAllList appends entry models; both refresh the view. getItemViewType picks a type from the
 * position and the model class, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder passes the model at that position to the holder's setInfo. Header buttons open
 * other screens, while a tap on an entry row goes to the listener set by setContinueEntryListener.
 */
package com.ixvoro.android.dianjia.neighbor.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.neighbor.model.LinLiHeaderModel;
import com.ixvoro.android.dianjia.neighbor.model.LinLiNoCompleteModel;
import com.ixvoro.android.dianjia.neighbor.model.LinLiTitleModel;
import com.ixvoro.android.dianjia.util.TimeUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 邻利适配器
 */
public class LingLiAdapter extends RecyclerView.Adapter{

    /**
     * Shared by all four holder types. The model at each position must match the type that
     * getItemViewType gives it, because onBindViewHolder casts without checking. Null means an
     * empty list.
     */
    private List<Object> mList;
    /** 未操作订单点击继续录入监听 */
    private ContinueEntryClickListener mContinueEntryClickListener;
    private Context mContext;
    private RequestManager mRequestManager;

    public LingLiAdapter(Context context,RequestManager requestManager) {
        this.mContext = context;
        this.mRequestManager = requestManager;
    }

    /**
     * 设置数据（header、title、empty）
     */
    public void setmList(List<Object> mList) {
        // The reference is kept, not copied, so later changes the caller makes reach the adapter
        // but only show after another refresh.
        this.mList=mList;
        notifyDataSetChanged();
    }

    /**
     * 加载更多
     */
    public void addAllList(List<LinLiNoCompleteModel> mList) {
        // A null or empty batch is ignored and no refresh happens. Items
        // are appended after the existing rows, so the header and title must already be at 0 and
        // 1.
        if(mList != null && mList.size() >= 1){
             if(this.mList == null) {
                 this.mList=new ArrayList<>();
             }
            this.mList.addAll(mList);
            notifyDataSetChanged();
        }
    }

    // view types: 1 header, 2 title, 3 incomplete entry, 4 empty
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 1, 2 or 4 falls to the last branch, so type 3 from getItemViewType
        // is handled there as an entry row.
        if(viewType == 1){
            return new HeaderViewHolder(LayoutInflater.from(mContext).inflate(R.layout.linli_header, parent,false));
        }else if(viewType == 2){
            return new TitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.linli_total_amount_layout, parent, false));
        }else if(viewType == 4){
            return new EmptyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.empty_view_layout, parent, false));
        } else{
            return new CompleteViewHolder(LayoutInflater.from(mContext).inflate(R.layout.linli_no_complete, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than by view type. It agrees with getItemViewType
        // because onCreateViewHolder built each holder from that type.
        if(holder instanceof HeaderViewHolder){
            HeaderViewHolder headerViewHolder= (HeaderViewHolder) holder;
            LinLiHeaderModel linLiHeaderModel= (LinLiHeaderModel) mList.get(position);
            headerViewHolder.setInfo(linLiHeaderModel);
        }else if(holder instanceof TitleViewHolder){
            TitleViewHolder titleViewHolder= (TitleViewHolder) holder;
            LinLiTitleModel linLiTitleModel= (LinLiTitleModel) mList.get(position);
            titleViewHolder.setInfo(linLiTitleModel);
        } else if(holder instanceof EmptyViewHolder){

        } else{
            CompleteViewHolder completeViewHolder= (CompleteViewHolder) holder;
            LinLiNoCompleteModel completeModel= (LinLiNoCompleteModel) mList.get(position);
            completeViewHolder.setInfo(completeModel);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position wins over class: positions 0 and 1 are header and title whatever object they
        // hold. From position 2 on, a LinLiNoCompleteModel gives 3 and any other object gives 4.
        Object model=mList.get(position);
        if(position == 0){
            return 1;
        }else if(position == 1){
            return 2;
        }else if(model instanceof LinLiNoCompleteModel) {
            return 3;
        }else {
            return 4;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the other callbacks do not run before data is set.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Replaces any previous listener. Null stops entry-row taps from being reported.
     */
    public void setContinueEntryListener(ContinueEntryClickListener listener) {
        this.mContinueEntryClickListener = listener;
    }

    /**
     * 邻利Header
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.tv_today_shoujian)
        TextView mTvTodayShoujian;//今日收件
        @Bind(R.id.tv_today_yiqu)
        TextView mTvTodayYiqu;//今日已取
        @Bind(R.id.tv_today_weiqu)
        TextView mTvTodayWeiqu;//今日未取
        @Bind(R.id.tv_cumulative)
        TextView mTvCumulative;//本月累计
        @Bind(R.id.ll_express_entry)
        LinearLayout mLlExpressEntry;//快件录入
        @Bind(R.id.ll_pickup)
        LinearLayout mLlPickup;//取件码
        @Bind(R.id.ll_express_management)
        LinearLayout mLlExpressManagement;//快件管理

        /**
         * Listeners are attached after bind because the layouts are null until then. One listener
         * serves all three buttons and tells them apart by view id in onClick.
         */
        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mLlExpressEntry.setOnClickListener(this);
            mLlPickup.setOnClickListener(this);
            mLlExpressManagement.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Each id opens one screen through ActivityManager.junmpTo with the same extra
            // arguments. A click from any other view does nothing.
            switch (v.getId()) {
                case R.id.ll_express_entry: // 快件录入
                    ActivityManager.getInstance().junmpTo(NewTaskListActivity.class, false, null);
                    break;
                case R.id.ll_pickup: // 取件码
                    ActivityManager.getInstance().junmpTo(PickUpCodeActivity.class, false, null);
                    break;
                case R.id.ll_express_management: // 快件管理
                    ActivityManager.getInstance().junmpTo(DeliveryManageActivity.class, false, null);
                    break;
            }

        }

        /**
         * A null model leaves the views unchanged. Otherwise each count is shown as text through
         * String.valueOf.
         */
        public void setInfo(LinLiHeaderModel linLiHeaderModel) {
            if(linLiHeaderModel != null){
                mTvTodayShoujian.setText(String.valueOf(linLiHeaderModel.toDayCollect));
                mTvTodayWeiqu.setText(String.valueOf(linLiHeaderModel.toDayNotTake));
                mTvTodayYiqu.setText(String.valueOf(linLiHeaderModel.toDayHasTaken));
                mTvCumulative.setText(String.valueOf(linLiHeaderModel.thisMonthAccumulativeTotal));
            }
        }
    }

    /***
     * 收件笔数
     */
    public class TitleViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_title)
        TextView mTvTitle;//收件总笔数

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setInfo(LinLiTitleModel titleModel) {
            if(titleModel != null){
                mTvTitle.setText(String.valueOf(titleModel.titleNum));
            }
        }
    }

    /**
     * 未录入完整
     */
    public class CompleteViewHolder extends RecyclerView.ViewHolder {

        /**
         * The last model bound to this holder, read by the row click listener. It stays null until
         * setInfo receives a non-null model.
         */
        private LinLiNoCompleteModel completeModel;
        @Bind(R.id.iv_incomplete_pic)
        ImageView mIvIcon;//头像
        @Bind(R.id.tv_incomplete_name)
        TextView mTvName;//姓名
        @Bind(R.id.tv_incomplete_number)
        TextView mTvNumber;//笔数
        @Bind(R.id.tv_incomplete_time)
        TextView mTvDate;//日期时间
        @Bind(R.id.tv_incomplete_continue_entry)
        TextView mTvContinueEntry;//继续录入
        @Bind(R.id.tv_incomplete_contact)
        TextView mTvPhone;//联系
        @Bind(R.id.ll_incomplete_parent)
        LinearLayout mLlParent;//根布局

        public CompleteViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is the tap target. The listener reads the adapter's current listener
            // and this holder's current model at click time, so a recycled holder reports the row
            // it last showed.
            mLlParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mContinueEntryClickListener != null && completeModel != null) {
                        mContinueEntryClickListener.onClick(completeModel);
                    }
                }
            });
        }

        public void setInfo(LinLiNoCompleteModel completeModel) {
            if(completeModel != null){
                // Stored before the views are filled, so a later tap reports this model.
                this.completeModel=completeModel;
                mTvName.setText(completeModel.courierName);
                mTvPhone.setText(completeModel.courierPhone);
                // Only a positive createTime is formatted, through TimeUtil.getTime with the
                // default format.
                if(completeModel.createTime > 0){
                    String date= TimeUtil.getTime(completeModel.createTime, TimeUtil.DEFAULT_DATE_FORMAT);
                    mTvDate.setText(date);
                }
                // Shows the total and the count already entered. For example, totalNum 5 and
                // recordNum 3 give "5(已录3件)".
                mTvNumber.setText(String.valueOf(completeModel.totalNum)+"(已录"+completeModel.recordNum+"件)");
                // Glide loads imageUrl into the avatar view with its memory cache left enabled.
                mRequestManager.load(completeModel.imageUrl).apply(new RequestOptions().skipMemoryCache(false)).into(mIvIcon);
            }
        }
    }

    /**
     * 空View
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 未操作继续录入点击监听
     */
    public interface ContinueEntryClickListener {
        /**
         * Receives the model of the tapped entry row. It is never null, because the caller checks
         * first.
         */
        void onClick(LinLiNoCompleteModel completeModel);
    }
}
