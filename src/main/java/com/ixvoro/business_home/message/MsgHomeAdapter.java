/*
 * Lists one row per message category, showing its icon, title, unread count and latest notice;
 * tapping a row opens the screen for that category. setMessages swaps the list reference and
 * redraws all rows. getMessages hands back that same list, so the presenter can edit entries in
 * place and then redraw.
 */
package com.ixvoro.business_home.message;

import app.util.DateUtils;
import app.drawable2.Drawables;
import app.drawable2.LayoutRes2;
import app.drawable2.ResourceIds;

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
import com.ixvoro.reslibrary.resp.MessageResp;
import com.ixvoro.toolbox.multimedia.image.AutoCacheImageLoader;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;

import java.util.List;

public class MsgHomeAdapter extends SimpleAdapter<MessageResp> {

    public MsgHomeAdapter(List<MessageResp> items) {
        super(items);
    }

    public void setMessages(List<MessageResp> messages){
        // The new list replaces the old one rather than being merged, and notifyDataSetChanged
        // rebinds every visible row.
        this.items = messages;
        notifyDataSetChanged();
    }

    public int getLayoutId() {
        return LayoutRes2.view_my_message_item;
    }

    public List<MessageResp>  getMessages(){
        // Returns the live items field itself, so edits to its entries appear after the next
        // redraw.
        return items;
    }

    @Override
    public SimpleViewHolder createViewHolder(ViewGroup parent) {
        // Inflates with the parent for layout parameters but with attachToRoot false, because the
        // RecyclerView adds the row view itself.
        return new MsgVH(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }

    static class MsgVH extends SimpleViewHolder<MessageResp> {


        @BindView(ResourceIds.view_my_message_item_iv_icon)
        ImageView ivIcon;//消息图标
        @BindView(ResourceIds.view_my_message_item_tv_new_count)
        TextView tvNum;//未读数量
        @BindView(ResourceIds.view_my_message_item_tv_title)
        TextView tvTitle;//消息标题
        @BindView(ResourceIds.view_my_message_item_tv_msg_time)
        TextView tvTime;//消息时间
        @BindView(ResourceIds.view_my_message_item_tv_last_msg)
        TextView tvMessage;//最新消息
        /**
         * Reset on each bindData call, so the click listener, created once per holder, acts on the
         * message the row currently shows.
         */
        private MessageResp message;

        public MsgVH(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String route = "";
                    // Types 0 to 3 each map to a route. Any other type leaves route empty, and the
                    // tap returns without navigating.
                    if(message.type == 0){
                        route = "/home/message/notice";
                    }else if(1 == message.type){
                        route = "/home/message/benefit";
                    }else if(2 == message.type){
                        route = "/home/message/life";
                    }else if(3 == message.type){
                        route = "/home/message/order";
                    }
                    if(TextUtils.isEmpty(route)) return;
                    ActivityStack.getInstance().navigateToRoute(route, null, false);
                }
            });
        }

        @Override
        public void bindData(MessageResp data) {
            this.message = data;
            // Both branches set visibility because holders are recycled; otherwise a row would
            // keep an earlier badge. For example, hasNew 1 with newNoticeCount 5 shows 5, while
            // hasNew 0 hides the badge whatever the count.
            if(data.hasNew == 0){
                tvNum.setVisibility(View.GONE);
            }else{
                tvNum.setText(String.valueOf(data.newNoticeCount));
                tvNum.setVisibility(View.VISIBLE);
            }
            tvTitle.setText(data.title);
            // A firstNoticeTime of 0 hides both the time and the latest-content line.
            if(0 == data.firstNoticeTime){
                tvTime.setVisibility(View.GONE);
                tvMessage.setVisibility(View.GONE);
            }else{
                tvTime.setText(DateUtils.format(data.firstNoticeTime, DateUtils.DATE));
                tvMessage.setText(data.firstNoticeContent);
                tvTime.setVisibility(View.VISIBLE);
                tvMessage.setVisibility(View.VISIBLE);
            }
            // The icon follows the same 0-to-3 type mapping as the click routes; for any other
            // type res stays 0 and that value goes to the loader.
            int res = 0;
            if(data.type == 0){
                res = Drawables.msg_dianjia_notice;
            }else if(1 == data.type){
                res = Drawables.msg_benefit_message;
            }else if(2 == data.type){
                res = Drawables.msg_life_message;
            }else if(3 == data.type){
                res = Drawables.msg_order_message;
            }
            BestImageLoader.create(new AutoCacheImageLoader(ivIcon.getContext())).load(res, ivIcon);
        }
    }

}
