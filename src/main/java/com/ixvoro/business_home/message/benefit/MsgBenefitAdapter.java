/*
 * Lists benefit messages one per row, with time, title, benefit date and content, and tapping any
 * row opens the coupon screen. Rows can be added page by page through addItems, which appends to
 * the adapter's existing list and redraws every row.
 */
package com.ixvoro.business_home.message.benefit;

import app.util.DateUtils;
import app.drawable2.LayoutRes2;
import app.drawable2.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvoro.msgbus.framework.SimpleAdapter;
import com.ixvoro.msgbus.framework.SimpleViewHolder;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.NormalMessageResp;

import java.util.List;

public class MsgBenefitAdapter extends SimpleAdapter<NormalMessageResp> {

    public MsgBenefitAdapter(List<NormalMessageResp> items) {
        super(items);
    }

    public void addItems(List<NormalMessageResp> data){
        // Appends to the current list in place; a refresh in the activity builds a new adapter
        // instead of clearing this one.
        this.items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public SimpleViewHolder createViewHolder(ViewGroup parent) {
        return new BenefitVH(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }

    public int getLayoutId() {
        return LayoutRes2.view_message_benefit_layout;
    }

    static class BenefitVH extends SimpleViewHolder<NormalMessageResp> {

        @BindView(ResourceIds.view_message_benefit_tv_time)
        TextView tvTime;//消息时间
        @BindView(ResourceIds.view_message_benefit_tv_title)
        TextView tvTitle;//消息标题
        @BindView(ResourceIds.view_message_benefit_tv_benefit_time)
        TextView tvBenefitTime;//优惠时间
        @BindView(ResourceIds.view_message_benefit_tv_content)
        TextView tvContent;//优惠内容

        public BenefitVH(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's data is not used here; every benefit row leads to the same route.
                    ActivityStack.getInstance().navigateToRoute("/my/coupon/mycoupon", null, false);
                }
            });
        }

        @Override
        public void bindData(NormalMessageResp data) {
            // A noticeDate of 0 clears both date texts, so a recycled row does not keep the
            // previous message's time.
            if(0 == data.noticeDate){
                tvTime.setText(null);
                tvBenefitTime.setText(null);
            }else{
                // Two times count as the same day when their DATE-formatted strings match. In that
                // case tvTime shows the TIME format, otherwise the DATE format; tvBenefitTime
                // shows the DATE format either way.
                if(DateUtils.format(System.currentTimeMillis(), DateUtils.DATE).equals(DateUtils.format(data.noticeDate, DateUtils.DATE))){
                    tvTime.setText(DateUtils.format(data.noticeDate, DateUtils.TIME));
                    tvBenefitTime.setText(DateUtils.format(data.noticeDate, DateUtils.DATE));
                }else{
                    tvTime.setText(DateUtils.format(data.noticeDate, DateUtils.DATE));
                    tvBenefitTime.setText(DateUtils.format(data.noticeDate, DateUtils.DATE));
                }
            }
            tvTitle.setText(data.title);
            tvContent.setText(data.content);
        }
    }

}
