/*
 * Binds the home headline strip: a MarqueeView fed from HeadlinesResp.list, and a parent layout
 * whose click tracks the current headline and opens the headline route.
 */
package app.home.cell;

import app.analytics.event.HomeHeadlineEvent;
import analytics.event.ZhugeTracker;
import app.drawable2.LayoutRes2;
import app.drawable2.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixvoro.business_home.widget.MarqueeView;
import com.ixvoro.msgbus.framework.rv_base.AbsRVAdapter;
import com.ixvoro.msgbus.framework.rv_base.RVBaseViewHolder;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.HeadlinesResp;

public class HeadlinesCell extends AbsRVAdapter<HeadlinesResp> {

    /**
     * The flag and view are kept per cell instance, so the interval and data are set only on the first bind
     * of each marquee view; later binds of that view keep the first list even if item.list changes.
     */
    private boolean marqueeInitialized = false;
    private MarqueeView initializedMarqueeView;

    public HeadlinesCell(HeadlinesResp item) {
        super(item);
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RVBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.headlines_cell_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        MarqueeView marqueeView = (MarqueeView) holder.getView(ResourceIds.headlines_cell_item_tv_marqueeview);
        final LinearLayout llParent = (LinearLayout) holder.getView(ResourceIds.headlines_cell_item_ll_parent);

        // A new listener is set on each bind. It reads marqueeView.currentTitle at click time, so
        // the event carries the headline showing when the click happens.
        llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhugeTracker zhugeTracker = ZhugeTracker.create(null);
                HomeHeadlineEvent event = new HomeHeadlineEvent(marqueeView.currentTitle);
                zhugeTracker.setEventParams(event);
                zhugeTracker.track();
                ActivityStack.getInstance().navigateToRoute("/home/headline/home", null, false);
            }
        });

        // Setup runs again when a different MarqueeView is bound to this cell, so a holder the
        // cell has not yet set up also gets the interval and data.
        if(!marqueeInitialized || initializedMarqueeView != marqueeView) {
            marqueeView.setInterval(3000);
            marqueeView.setMarqueeData(item.list);
            marqueeInitialized = true;
            initializedMarqueeView = marqueeView;
        }

        // toggle is called on every bind, whether or not the setup above ran.
        marqueeView.toggle();
    }

    /**
     * 8 differs from the 7, 9 and 10 returned by the other cells here.
     */
    @Override
    public int getItemViewType() {
        return 8;
    }
}
