/*
 * Shows one parcel's tracking nodes as a timeline. Each row splits the formatted timestamp into a
 * time and a date. The first row is marked selected and its connector line is hidden. When the
 * courier's phone number appears in the description, it becomes a link, and tapping it sends a
 * callPhone message to the express route, where OrderExpressActivity asks before dialing.
 */
package com.ixvoro.business_my.order.detail.express;

import app.util.DateUtils;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.SimpleAdapter;
import com.ixvoro.msgbus.framework.SimpleViewHolder;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.ExpressPackageNodeResp;

import java.util.List;

public class ExpressNodesAdapter extends SimpleAdapter<ExpressPackageNodeResp> {
    public ExpressNodesAdapter(List<ExpressPackageNodeResp> items) {
        super(items);
    }

    @Override
    public SimpleViewHolder createViewHolder(ViewGroup parent) {
        Context context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(
                getItemLayoutId(), parent, false);
        return new ExpNodeVh(itemView);
    }

    public int getItemLayoutId() {
        return LayoutIds.item_express_node_layout;
    }

    static class ExpNodeVh extends SimpleViewHolder<ExpressPackageNodeResp> {
        @BindView(BusinessMyViewIds.express_node_v_line)
        View vLine;
        @BindView(BusinessMyViewIds.express_node_tv_time)
        TextView tvTime;
        @BindView(BusinessMyViewIds.express_node_tv_date)
        TextView tvDate;
        @BindView(BusinessMyViewIds.express_node_tv_detail)
        TextView tvDetail;

        public ExpNodeVh(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(final ExpressPackageNodeResp node, boolean isFirst, boolean isEnd, int position) {
            super.bind(node, isFirst, isEnd, position);
            // The first node has nothing above it, so only its connector is hidden. isFirst also
            // sets the selected state of both texts.
            vLine.setVisibility(isFirst ? View.GONE : View.VISIBLE);
            tvTime.setSelected(isFirst);
            tvDetail.setSelected(isFirst);

            String date = DateUtils.format(node.timePoint, DateUtils.SHORT_DATE_TIME);
            // The split expects a date, one space, then a time. With no space, index 1 throws and
            // the catch shows the whole text in both views.
            try {
                tvTime.setText(date.split(" ")[1]);
                tvDate.setText(date.split(" ")[0]);
            } catch (Exception e) {
                // 格式解析异常时直接显示
                tvTime.setText(date);
                tvDate.setText(date);
            }

            // Plain text is set first, so rows without a usable phone link still show the
            // description, and a recycled row loses any earlier span.
            tvDetail.setText(node.description);
            if (!TextUtils.isEmpty(node.courierPhone)) {
                SpannableString spannableString = new SpannableString(node.description);
                // indexOf finds only the first occurrence, so only that one becomes clickable. A
                // result of -1 means the number is absent and no link is made.
                int phoneIndex = node.description.indexOf(node.courierPhone);
                if (phoneIndex >= 0) {
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            Bundle bundle = new Bundle();
                            // node is final, so the span can read its number at tap time.
                            bundle.putString("callPhone", node.courierPhone);
                            ActivityStack.getInstance().deliverMessageToRoute(
                                    "/my/order/detail/express", bundle);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#0088CC"));
                            ds.setUnderlineText(false);
                        }
                    }, phoneIndex, phoneIndex + node.courierPhone.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    tvDetail.setText(spannableString);
                    // Without LinkMovementMethod the ClickableSpan never receives taps.
                    tvDetail.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
        }

        /**
         * Empty because bind does all the work.
         */
        @Override
        public void bindData(ExpressPackageNodeResp item) {
        }
    }
}
