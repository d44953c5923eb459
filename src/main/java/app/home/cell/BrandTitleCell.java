/*
 * Binds a section-title row in the home feed whose item string decides the layout: one fixed label
 * shows that label with a ranking area, and any other string shows a fixed title with a "more"
 * link. Tapping the link tracks an event and opens the brand screen with an area id parsed from
 * the item.
 */
package app.home.cell;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import analytics.event.ZhugeTracker;
import app.analytics.event.PlainTitleEvent;
import app.drawable2.LayoutRes2;
import app.drawable2.ResourceIds;

import com.ixvoro.msgbus.framework.rv_base.AbsRVAdapter;
import com.ixvoro.msgbus.framework.rv_base.RVBaseViewHolder;
import com.ixvoro.msgbus.page.ActivityStack;

public class BrandTitleCell extends AbsRVAdapter<String> {
    public BrandTitleCell(String item) {
        super(item);
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RVBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.brand_title_cell_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        TextView name = (TextView) holder.getView(ResourceIds.brand_title_cell_tv_name);
        LinearLayout checkMore = (LinearLayout) holder.getView(ResourceIds.brand_title_cell_ll_check_more);
        LinearLayout brandRank = (LinearLayout) holder.getView(ResourceIds.brand_title_cell_ll_display);
        // The label is compared exactly; for any other value the item itself is never displayed.
        if ("陈列指南".equals(item)) {
            checkMore.setVisibility(View.GONE);
            brandRank.setVisibility(View.VISIBLE);
            name.setText(item);
        } else {
            checkMore.setVisibility(View.VISIBLE);
            brandRank.setVisibility(View.GONE);
            name.setText("品牌热销");
        }
        // The listener is attached in both cases, but the link can only be tapped while it is
        // visible.
        checkMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取冒号之后的部分作为areaId
                long id = Long.valueOf(item.substring(item.indexOf(":") + 1));
                Bundle bundle = new Bundle();
                bundle.putLong("areaId", id);
                ZhugeTracker tracker = ZhugeTracker.create(null);
                tracker.setEventParams(new PlainTitleEvent("品牌馆-更多"));
                tracker.track();
                ActivityStack.getInstance().navigate("/home/brand", bundle);
            }
        });
    }

    @Override
    public int getItemViewType() {
        return 3;
    }
}
