/*
 * Binds one small banner tile. It sets the tile's outer margins from the banner's position and
 * loads its image and title. A click on the tile layout copies the link fields, the position and
 * the recommendation fields into a LinkModel and hands it to LinkNavigator.
 */
package app.home.cell;

import analytics.event.PageName;
import app.drawable2.LayoutRes2;
import app.drawable2.LinkNavigator;
import app.drawable2.ResourceIds;
import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvoro.msgbus.framework.rv_base.AbsRVAdapter;
import com.ixvoro.msgbus.framework.rv_base.RVBaseViewHolder;
import com.ixvoro.reslibrary.resp.LinkModel;
import com.ixvoro.reslibrary.resp.SmallBannerResp;
import com.ixvoro.toolbox.multimedia.image.AutoCacheImageLoader;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;

public class SmallBannerCell extends AbsRVAdapter<SmallBannerResp> implements View.OnClickListener {

    public SmallBannerCell(SmallBannerResp item) {
        super(item);
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RVBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.small_banner_cell_item, parent, false));
    }

    /**
     * comeFrom 7 and the small-banner page name record the source. indexs carries item.position,
     * and the two recommendation fields are copied for the recommendation link type.
     */
    @Override
    public void onClick(View v) {
        if (item == null)
            return;
        LinkModel linkModel = new LinkModel();
        linkModel.actionName = "Small Banner click";
        linkModel.comeFrom = 7;
        linkModel.linkType = item.linkType;
        linkModel.onlineTimeEnd = item.onlineEndTime;
        linkModel.onlineTimeBegin = item.onlineBeginTime;
        linkModel.h5url = item.hurl;
        linkModel.indexs = item.position;
        linkModel.keywords = item.keywords;
        linkModel.newSubjectActivityName = item.newSubjectActivityName;
        linkModel.newSubjectActivityUrl = item.newSubjectActivityUrl;
        linkModel.newSubjectActivityCode = item.newSubjectActivityCode;
        linkModel.subjectActivityId = item.subjectActivityId;
        linkModel.propagandisticPageId = item.propagandisticPageId;
        linkModel.propagandTitle = "";
        linkModel.titleName = item.title; // banner title
        linkModel.sourcePage = PageName.HOME_SMALL_BANNER.label;
        // 智能推荐跳转链接
        linkModel.homePageRecommType = item.homePageRecommType;
        linkModel.onlineSelectionId = item.onlineSelectionId;
        LinkNavigator.getInstance().handleLink(linkModel);
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        ImageView ivImage = (ImageView) holder.getView(ResourceIds.small_banner_cell_item_iv_image);
        TextView tvImageText = (TextView) holder.getView(ResourceIds.small_banner_cell_item_iv_image_text);
        LinearLayout layout = (LinearLayout) holder.getView(ResourceIds.small_banner_cell_item_layout);
        // The margins are written into the layout's existing params object.
        LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
        // Positions 1 to 5 and 6 to 10 form two groups. The first group gets 12 dp top and 10 dp
        // bottom, the second 0 dp top and 12 dp bottom. The first and last position of each group
        // get 16 dp on their outer side instead of 12, so position 7 gets 12, 0, 12, 12 dp.
        // Positions of 5 or less, including 0 and negatives, fall into the first group; above 10
        // nothing is set, so earlier margins on the params remain.
        if (item.position <= 5) {
            if (item.position == 1) {
                llParams.setMargins(AppUtils.dpToPx(16), AppUtils.dpToPx(12), AppUtils.dpToPx(12), AppUtils.dpToPx(10));
            } else if (item.position == 5) {
                llParams.setMargins(AppUtils.dpToPx(12), AppUtils.dpToPx(12), AppUtils.dpToPx(16), AppUtils.dpToPx(10));
            } else {
                llParams.setMargins(AppUtils.dpToPx(12), AppUtils.dpToPx(12), AppUtils.dpToPx(12), AppUtils.dpToPx(10));
            }
        } else if (item.position <= 10) {
            if (item.position == 6) {
                llParams.setMargins(AppUtils.dpToPx(16), AppUtils.dpToPx(0), AppUtils.dpToPx(12), AppUtils.dpToPx(12));
            } else if (item.position == 10) {
                llParams.setMargins(AppUtils.dpToPx(12), AppUtils.dpToPx(0), AppUtils.dpToPx(16), AppUtils.dpToPx(12));
            } else {
                llParams.setMargins(AppUtils.dpToPx(12), AppUtils.dpToPx(0), AppUtils.dpToPx(12), AppUtils.dpToPx(12));
            }
        }
        //图片异步加载
        BestImageLoader.create(new AutoCacheImageLoader(ivImage.getContext()))
                .load(item.imageUrl, ivImage);
        tvImageText.setText(item.title);
        // The click listener goes on the inner layout, not on itemView.
        layout.setOnClickListener(this);
    }

    /**
     * 10 differs from the 7, 8 and 9 returned by the other cells here.
     */
    @Override
    public int getItemViewType() {
        return 10;
    }
}
