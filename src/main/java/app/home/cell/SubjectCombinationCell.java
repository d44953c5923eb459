/*
 * Shows one subject-combination item as either a two-column tile with a large picture or a
 * four-column tile with a small picture, chosen by the item's styleType. Binding stores the item's
 * first banner in the newSubject field, and onClick later reads that field to build a LinkModel
 * for LinkNavigator. A click therefore has an effect only after a bind has found a banner. The
 * field holds the banner from the most recent bind, and a bind with no banners clears it, so an
 * old link is not reused.
 */
package app.home.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.drawable2.LayoutRes2;
import app.drawable2.LinkNavigator;
import app.drawable2.ResourceIds;
import analytics.event.PageName;
import app.util.AppUtils;
import com.ixvoro.msgbus.framework.rv_base.AbsRVAdapter;
import com.ixvoro.msgbus.framework.rv_base.RVBaseViewHolder;
import com.ixvoro.reslibrary.resp.LinkModel;
import com.ixvoro.reslibrary.resp.NewSubjectResp;
import com.ixvoro.reslibrary.resp.SubjectCombinationResp;
import com.ixvoro.toolbox.multimedia.image.AutoCacheImageLoader;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;

/**
 * 功能: 主题组合
 */

public class SubjectCombinationCell extends AbsRVAdapter<SubjectCombinationResp> implements
                                                                                 View.OnClickListener {

    /**
     * Set on every bind and read by onClick. It is null before the first bind and whenever the
     * bound item's banner list is reported empty.
     */
    private NewSubjectResp newSubject;

    public SubjectCombinationCell(SubjectCombinationResp subjectCombination) {
        super(subjectCombination);
    }

    @Override public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                        .inflate(LayoutRes2.market_and_popular_cell_item, parent, false);
        return new RVBaseViewHolder(v);
    }

    /**
     * The page source depends on activityType. A value of 1 gives the market page with comeFrom 3.
     * Any other value, such as 2, gives the hot-category page with comeFrom 4. Every other field
     * is copied from the bound banner.
     */
    @Override public void onClick(View v) {

        if (newSubject == null) return;

        LinkModel linkModel = new LinkModel();

        if (item.activityType == 1) {
            // 主题市场
            linkModel.actionName = "Theme market";
            linkModel.sourcePage = PageName.SUBJECT_MARKET_LIST.label;
            linkModel.comeFrom = 3;
        } else {
            // 热门分类
            linkModel.actionName = "Hot category";
            linkModel.sourcePage = PageName.HOT_CATEGORY.label;
            linkModel.comeFrom = 4;
        }

        linkModel.linkType = newSubject.linkType4App;
        linkModel.onlineTimeEnd = newSubject.endTime;
        linkModel.onlineTimeBegin = newSubject.beginTime;
        linkModel.h5url = newSubject.url4App;
        linkModel.indexs = newSubject.site;
        linkModel.keywords = newSubject.keywords;
        linkModel.newSubjectActivityName = newSubject.newSubjectActivityName;
        linkModel.newSubjectActivityUrl = newSubject.newSubjectActivityUrl;
        // This field is always set to an empty string and is never taken from the banner.
        linkModel.newSubjectActivityCode = "";
        linkModel.subjectActivityId = newSubject.subjectActivityId4App;
        linkModel.propagandisticPageId = newSubject.propagandisticPageId4App;
        linkModel.propagandTitle = newSubject.propagandTitle;
        // 跳转页面的标题用这个字段
        linkModel.titleName = newSubject.newSubjectActivityName;

        LinkNavigator.getInstance().handleLink(linkModel);
    }

    @Override public void onBindViewHolder(RVBaseViewHolder holder, int position) {

        LinearLayout ll2col = (LinearLayout) holder.getView(ResourceIds.market_and_popular_cell_item_ll_two_col);
        LinearLayout ll4col = (LinearLayout) holder.getView(ResourceIds.market_and_popular_cell_item_ll_four_col);

        ImageView ivLarge = (ImageView) holder.getView(ResourceIds.market_and_popular_cell_item_iv_large_pic);
        ImageView ivSmall = (ImageView) holder.getView(ResourceIds.market_and_popular_cell_item_iv_small_pic);
        ImageView ivSmallEmpty = (ImageView) holder.getView(ResourceIds.market_and_popular_cell_item_iv_small_empty);
        ImageView ivLargeEmpty = (ImageView) holder.getView(ResourceIds.market_and_popular_cell_item_iv_large_empty);


        View v2col = holder.getView(ResourceIds.market_and_popular_cell_item_v_two_divider);
        View v4col = holder.getView(ResourceIds.market_and_popular_cell_item_v_four_divider);

        View vDivider2col = holder.getView(ResourceIds.market_and_popular_cell_item_v_two_line);
        View vDivider4col = holder.getView(ResourceIds.market_and_popular_cell_item_v_four_line);

        // Both containers share this listener. Only the one made visible below can be tapped, so a
        // click reaches onClick in either style.
        ll2col.setOnClickListener(this);
        ll4col.setOnClickListener(this);

        // Only the first banner is used, whatever the list's length. A list reported empty resets
        // newSubject, so onClick returns early and the placeholder image is shown.
        if (!AppUtils.isListEmpty(item.banners)) {
            newSubject = item.banners.get(0);
        } else {
            newSubject = null;
        }

        // styleType 1 selects the two-column layout and 2 selects the four-column layout. For any
        // other value no visibility is changed, so the views keep whatever state the recycled
        // holder had.
        if (item.styleType == 1) {

            // 两列排的样式
            ll2col.setVisibility(View.VISIBLE);
            ll4col.setVisibility(View.GONE);

            // On the last row the v2col view is shown and the line divider is hidden. Every other
            // row gets the reverse.
            if (item.isLastRow) {
                v2col.setVisibility(View.VISIBLE);
                vDivider2col.setVisibility(View.GONE);
            } else {
                v2col.setVisibility(View.GONE);
                vDivider2col.setVisibility(View.VISIBLE);
            }

            // With a banner, its appImageUrl is loaded into the large image and the placeholder is
            // hidden. Without one, only the large placeholder is visible.
            if (newSubject != null) {
                // 大图设置资源
                ivLarge.setVisibility(View.VISIBLE);
                // A new loader is built on each bind from the item view's context.
                BestImageLoader.create(new AutoCacheImageLoader(holder.itemView.getContext())).load(
                                newSubject.appImageUrl, ivLarge);
                ivLargeEmpty.setVisibility(View.GONE);
            } else {
                ivLarge.setVisibility(View.GONE);
                ivLargeEmpty.setVisibility(View.VISIBLE);
            }

        } else if (item.styleType == 2) {

            // 四列排的样式
            ll2col.setVisibility(View.GONE);
            ll4col.setVisibility(View.VISIBLE);

            // Same last-row rule as the two-column case, applied to the four-column divider views.
            if (item.isLastRow) {
                v4col.setVisibility(View.VISIBLE);
                vDivider4col.setVisibility(View.GONE);
            } else {
                v4col.setVisibility(View.GONE);
                vDivider4col.setVisibility(View.VISIBLE);
            }

            // Same image-or-placeholder choice as above, applied to the small picture views.
            if (newSubject != null) {
                // 小图设置资源
                ivSmall.setVisibility(View.VISIBLE);
                BestImageLoader.create(new AutoCacheImageLoader(holder.itemView.getContext())).load(
                                newSubject.appImageUrl, ivSmall);
                ivSmallEmpty.setVisibility(View.GONE);
            } else {
                ivSmall.setVisibility(View.GONE);
                ivSmallEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * This constant differs from the 13 and 14 returned by the other cells here, so each cell kind
     * gets its own view type.
     */
    @Override public int getItemViewType() {
        return 12;
    }
}
