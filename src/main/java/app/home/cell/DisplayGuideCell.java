/*
 * Shows one display-task promotion in a home page RecyclerView cell and opens its link when
 * tapped. onBindViewHolder fills in the shelf name, editor texts and activity date range from the
 * DisplayTaskResp and loads its banner image. onClick is shared by the banner image and the
 * make-money button and turns the same item into a LinkModel for LinkNavigator.
 */
package app.home.cell;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvoro.msgbus.framework.rv_base.AbsRVAdapter;
import com.ixvoro.msgbus.framework.rv_base.RVBaseViewHolder;
import com.ixvoro.reslibrary.resp.DisplayTaskResp;
import com.ixvoro.reslibrary.resp.LinkModel;
import com.ixvoro.toolbox.multimedia.image.AutoCacheImageLoader;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;

import analytics.event.PageName;
import app.drawable2.LayoutRes2;
import app.drawable2.LinkNavigator;
import app.drawable2.ResourceIds;
import app.util.DateUtils;

public class DisplayGuideCell extends AbsRVAdapter<DisplayTaskResp> implements View.OnClickListener {

    public DisplayGuideCell(DisplayTaskResp displayTaskResp) {
        super(displayTaskResp);
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RVBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.display_guide_cell_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        ImageView displayImageView = (ImageView) holder.getView(ResourceIds.display_guide_cell_item_iv_display_bg);
        TextView titleTv = (TextView) holder.getView(ResourceIds.display_guide_cell_item_tv_title);
        TextView nameTv = (TextView) holder.getView(ResourceIds.display_guide_cell_item_tv_name);
        TextView promotionTv = (TextView) holder.getView(ResourceIds.display_guide_cell_item_tv_promotion);
        TextView timeTv = (TextView) holder.getView(ResourceIds.display_guide_cell_item_tv_time);
        View bottomView = holder.getView(ResourceIds.display_guide_cell_item_view_line);

        TextView btnMakeMoneyTv = (TextView) holder.getView(ResourceIds.display_guide_cell_item_tv_make_money);


        // Both views use the cell as listener, and onClick does not look at the view id, so either
        // tap follows the same link.
        btnMakeMoneyTv.setOnClickListener(this);
        displayImageView.setOnClickListener(this);

        titleTv.setText(item.goodsShelfName);
        nameTv.setText(item.subjectEditor);
        promotionTv.setText(item.profitEditor);
        // Start and end are formatted with the same MONTH_DAY_DOT pattern and joined with "-" into
        // one range string for the date label.
        String time = DateUtils.format(item.activeTimeBegin, DateUtils.MONTH_DAY_DOT) + "-" + DateUtils.format(item.activeTimeEnd, DateUtils.MONTH_DAY_DOT);
        timeTv.setText("活动日期：" + time);
        // The image is loaded only for a non-empty URL; with an empty one the loader is not called
        // at all.
        if (!TextUtils.isEmpty(item.appBannerImage)) {
            BestImageLoader.create(new AutoCacheImageLoader(holder.itemView.getContext())).load(item.appBannerImage, displayImageView);
        }
    }

    @Override
    public int getItemViewType() {
        // Fixed view type 5, distinct from the 2, 17 and 11 returned by the other cells here.
        return 5;
    }

    @Override
    public void onClick(View view) {
        // Taps that arrive while the cell has no data are ignored.
        if (item == null) {
            return;
        }

        LinkModel linkModel = new LinkModel();
        linkModel.actionName = "Task banner";
        // Like the brand banner, this uses the activity start and end times as the link's online
        // window. It differs in using comeFrom 9, taking the title from goodsShelfName and marking
        // the display-guide page as source.
        linkModel.comeFrom = 9;
        linkModel.linkType = item.linkType4App;
        linkModel.onlineTimeEnd = item.activeTimeEnd;
        linkModel.onlineTimeBegin = item.activeTimeBegin;
        linkModel.h5url = item.url4App;
        linkModel.indexs = item.index;
        linkModel.keywords = item.keywords;
        linkModel.newSubjectActivityName = item.newSubjectActivityName;
        linkModel.newSubjectActivityUrl = item.newSubjectActivityUrl;
        linkModel.newSubjectActivityCode = item.newSubjectActivityCode4App;
        linkModel.subjectActivityId = item.subjectActivityId4App;
        linkModel.propagandisticPageId = item.propagandisticPageId4App;
        linkModel.propagandTitle = "";
        linkModel.titleName = item.goodsShelfName;
        linkModel.sourcePage = PageName.HOME_GUIDE_TO_DISPLAY.label;
        LinkNavigator.getInstance().handleLink(linkModel);
    }

}
