/*
 * Shows one full-width banner image. A click copies the BannerResp link fields into a LinkModel
 * and hands it to LinkNavigator. The bind sizes the image to the screen width and shrinks the
 * default view to 1 px high once an image URL is present.
 */
package app.home.cell;

import analytics.event.PageName;
import app.drawable2.LayoutRes2;
import app.drawable2.LinkNavigator;
import app.drawable2.ResourceIds;
import app.util.AppUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixvoro.msgbus.framework.rv_base.AbsRVAdapter;
import com.ixvoro.msgbus.framework.rv_base.RVBaseViewHolder;
import com.ixvoro.reslibrary.resp.BannerResp;
import com.ixvoro.reslibrary.resp.LinkModel;
import com.ixvoro.toolbox.multimedia.image.CacheImageLoader;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;

public class HorizontalBannerCell extends AbsRVAdapter<BannerResp> implements View.OnClickListener {

    public HorizontalBannerCell(BannerResp item) {
        super(item);
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RVBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.horizontal_banner_cell_item, parent, false));
    }

    /**
     * comeFrom 5 and the horizontal-banner page name record the source, and propagandTitle is set
     * empty. A click made while item is null does nothing.
     */
    @Override
    public void onClick(View v) {
        if (item == null)
            return;
        LinkModel linkModel = new LinkModel();
        linkModel.actionName = "Horizontal Banner";
        linkModel.comeFrom = 5;
        linkModel.linkType = item.linkType;
        linkModel.onlineTimeEnd = item.onlineEndTime;
        linkModel.onlineTimeBegin = item.onlineBeginTime;
        linkModel.h5url = item.hurl;
        linkModel.keywords = item.keywords;
        linkModel.newSubjectActivityName = item.newSubjectActivityName;
        linkModel.newSubjectActivityUrl = item.newSubjectActivityUrl;
        linkModel.newSubjectActivityCode = item.newSubjectActivityCode;
        linkModel.subjectActivityId = item.subjectActivityId;
        linkModel.propagandisticPageId = item.propagandisticPageId;
        linkModel.propagandTitle = "";
        linkModel.titleName = item.title; // banner title
        linkModel.sourcePage = PageName.HOME_NEW_BANNER.label;
        LinkNavigator.getInstance().handleLink(linkModel);
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        ImageView ivBanner = (ImageView) holder.getView(ResourceIds.horizontal_banner_item_iv_banner);
        ImageView ivDefault = (ImageView) holder.getView(ResourceIds.horizontal_banner_item_iv_default);

        holder.itemView.setOnClickListener(this);
        // The height keeps the image's aspect ratio at screen width. A 750x300 image on a 1080 px
        // screen gives a factor of 1080/750 = 1.44 and a height of 432. If either size is 0 or
        // less, the existing layout params are kept.
        if (item.imageHeight > 0 && item.imageWidth > 0) {
            double width = AppUtils.getScreenWidth();
            double divide = (width * 1.0d) / (item.imageWidth * 1.0d);
            int bannerHeight = (int) (item.imageHeight * divide);
            // This replaces the whole params object with a new RelativeLayout one, so any rules or
            // margins set on the old one are dropped.
            ivBanner.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight));
        }

        String imageUrl = item.imageUrl;
        // Without a URL the banner is hidden and ivDefault is left unchanged. With a URL,
        // ivDefault is shrunk to a 1 px tall, full-width strip.
        if (TextUtils.isEmpty(imageUrl)) {
            ivBanner.setVisibility(View.GONE);
        } else {
            ivBanner.setVisibility(View.VISIBLE);
            ivDefault.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

            Context context = holder.itemView.getContext();
            BestImageLoader.create(new CacheImageLoader(context))
                    .load(imageUrl, ivBanner);

        }
    }

    /**
     * 9 differs from the 7, 8 and 10 returned by the other cells here.
     */
    @Override
    public int getItemViewType() {
        return 9;
    }
}
