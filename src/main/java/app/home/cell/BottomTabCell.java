/*
 * Builds a tab bar for the home feed's bottom recommendation section and reports tab taps to an
 * optional listener. Binding rebuilds the tab models and puts a synthetic first tab ahead of the
 * server modules when the item carries BI recommendations. It then creates one custom tab view per
 * model and registers a selection listener. That listener tracks the tap, notifies the external
 * listener with the tapped position and model, and recolours every tab. tabLayout and cardView are
 * only assigned during binding, so selectTab and setTabBarHighlighted have no effect before the
 * first bind.
 */
package app.home.cell;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import analytics.event.ZhugeTracker;
import app.analytics.event.PlainTitleEvent;
import app.util.AppUtils;
import app.core.home.ColorRes;
import app.drawable2.LayoutRes2;
import app.drawable2.ResourceIds;

import com.ixvoro.msgbus.framework.rv_base.AbsRVAdapter;
import com.ixvoro.msgbus.framework.rv_base.RVBaseViewHolder;
import com.ixvoro.reslibrary.BaseApplication;
import com.ixvoro.reslibrary.resp.BottomLayoutResp;
import com.ixvoro.reslibrary.resp.RecommendTabLayoutResp;
import com.google.android.material.tabs.TabLayout;

import java.util.LinkedList;

public class BottomTabCell extends AbsRVAdapter<BottomLayoutResp> {
    /**
     * Tab objects keyed by position, in the same order as recommendTabs, used to restyle every tab
     * on selection.
     */
    private SparseArray<TabLayout.Tab> tabs;
    private LinkedList<RecommendTabLayoutResp> recommendTabs;
    private TabLayout tabLayout;
    private CardView cardView;
    /**
     * Set when the synthetic first tab is added; it shifts the tracked slot number for each tab.
     */
    private boolean firstTabIsRecommend;
    private TabSelectListener tabSelectListener;

    public BottomTabCell(BottomLayoutResp item) {
        super(item);
    }

    public void setOnTabSelectedListener(TabSelectListener listener) {
        this.tabSelectListener = listener;
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(LayoutRes2.cell_bottom_tab_layout, parent, false);
        return new RVBaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        // Fresh collections on every bind, so positions in tabs and recommendTabs match the tabs
        // added below.
        recommendTabs = new LinkedList<>();
        tabs = new SparseArray<>();
        tabLayout = holder.itemView.findViewById(ResourceIds.tab_layout);
        cardView = holder.itemView.findViewById(ResourceIds.cv_cell_bottom_tab);
        // 监听保存在tag中，重新绑定时先移除之前添加的监听
        if (tabLayout.getTag() != null) {
            tabLayout.removeOnTabSelectedListener((TabLayout.OnTabSelectedListener) tabLayout.getTag());
        }
        tabLayout.removeAllTabs();

        if (AppUtils.isListEmpty(item.recommendSkuListFromBI)) {
            if (item.recommendModule4AppVOList != null) {
                recommendTabs.addAll(item.recommendModule4AppVOList);
            }
        } else {
            // The synthetic tab has an empty module code; BottomViewPagerCell.selectPage
            // recognises the first tab by that fixed name and empty code.
            firstTabIsRecommend = true;
            RecommendTabLayoutResp recommendTabLayoutResp = new RecommendTabLayoutResp();
            recommendTabLayoutResp.setModuleName("为您推荐");
            recommendTabLayoutResp.setModuleCode("");
            recommendTabs.addFirst(recommendTabLayoutResp);
            if (item.recommendModule4AppVOList != null) {
                recommendTabs.addAll(item.recommendModule4AppVOList);
            }
        }

        for (int i = 0; i < recommendTabs.size(); i++) {
            View view = createTabView(holder.itemView.getContext(), recommendTabs.get(i).getModuleName());
            TabLayout.Tab tab = tabLayout.newTab().setCustomView(view);
            // The first tab is styled as selected up front, since the selection listener is
            // registered only after all tabs are added.
            if (i == 0) {
                TextView tvTab = view.findViewById(ResourceIds.tab_item_text);
                View itemIndicator = view.findViewById(ResourceIds.tab_item_indicator);
                tvTab.setTextColor(BaseApplication.getInstance().getResources().getColor(ColorRes.color_E94746));
                itemIndicator.setVisibility(View.VISIBLE);
            }
            tabs.put(i, tab);
            tabLayout.addTab(tab);
        }

        TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                ZhugeTracker tracker = ZhugeTracker.create(null);
                // Slot numbers count from 1 only when the synthetic tab exists; without it,
                // position 0 is tracked as slot 2, matching the source codes of
                // BottomViewPagerCell's pages.
                tracker.setEventParams(new PlainTitleEvent("点击首页商品推荐-坑位" + (firstTabIsRecommend ? (position + 1) : (position + 2))));
                tracker.track();

                if (tabSelectListener != null) {
                    tabSelectListener.onTabSelected(position, recommendTabs.get(position));
                }

                if (tabs == null || tabs.size() == 0) return;
                for (int i = 0; i < tabs.size(); i++) {
                    TabLayout.Tab tabAtIndex = tabs.get(i);
                    // A missing tab or custom view stops the loop, leaving any later tabs
                    // unstyled.
                    if (tabAtIndex == null || tabAtIndex.getCustomView() == null) return;
                    TextView tvTab = tabAtIndex.getCustomView().findViewById(ResourceIds.tab_item_text);
                    View itemIndicator = tabAtIndex.getCustomView().findViewById(ResourceIds.tab_item_indicator);
                    if (i == tab.getPosition()) {
                        tvTab.setTextColor(BaseApplication.getInstance().getResources().getColor(ColorRes.color_E94746));
                        itemIndicator.setVisibility(View.VISIBLE);
                    } else {
                        tvTab.setTextColor(BaseApplication.getInstance().getResources().getColor(ColorRes.color_333333));
                        // INVISIBLE rather than GONE keeps the indicator's space, so the tab's
                        // layout does not change between selections.
                        itemIndicator.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
        // Keeping the listener in the view's tag lets the next bind of a recycled view remove it
        // before adding a new one, so taps are not handled twice.
        tabLayout.setTag(onTabSelectedListener);
    }

    @Override
    public int getItemViewType() {
        return 15;
    }

    private View createTabView(Context context, String tabName) {
        View view = LayoutInflater.from(context).inflate(LayoutRes2.item_tab_layout, null);
        TextView tvTab = view.findViewById(ResourceIds.tab_item_text);
        tvTab.setText(tabName);
        return view;
    }

    /**
     * When the tab is not already selected, selecting it this way goes through the registered
     * listener, so tracking and the external listener run as for a tap; out-of-range positions are
     * ignored.
     */
    public void selectTab(int position) {
        if (tabLayout != null && tabLayout.getTabAt(position) != null) {
            tabLayout.getTabAt(position).select();
        }
    }

    /**
     * 切换标签栏的背景色与阴影
     */
    public void setTabBarHighlighted(boolean highlighted) {
        // cardView is assigned in the same bind as tabLayout, so this null check covers both.
        if (tabLayout == null) return;
        if (highlighted) {
            tabLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            cardView.setCardElevation(20);
        } else {
            // The alpha byte of 00 makes the background fully transparent, so only the highlighted
            // state shows a white bar with a shadow.
            tabLayout.setBackgroundColor(Color.parseColor("#00FFFFFF"));
            cardView.setCardElevation(0);
        }
    }

    public interface TabSelectListener {
        void onTabSelected(int position, RecommendTabLayoutResp tab);
    }
}
