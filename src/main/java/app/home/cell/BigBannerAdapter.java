/*
 * Binds one home-feed cell that shows a list of banner responses as an auto-playing image
 * carousel. On each bind the carousel gets an image loader, a 3-second page interval and a
 * page-number indicator that opens a dialog over the full list. The image URLs come from the
 * non-null entries, and each page tap becomes a link model handed to the link navigator. The
 * banner is started only after its images and listeners are set.
 */
package app.home.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import analytics.event.PageName;
import app.util.AppUtils;
import app.util.BannerImageLoader;
import app.drawable2.LayoutRes2;
import app.drawable2.LinkNavigator;
import app.drawable2.ResourceIds;

import com.ixvoro.business_home.widget.BigBannerDialog;
import com.ixvoro.msgbus.framework.rv_base.AbsRVAdapter;
import com.ixvoro.msgbus.framework.rv_base.RVBaseViewHolder;
import com.ixvoro.reslibrary.resp.BannerResp;
import com.ixvoro.reslibrary.resp.LinkModel;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.view.FirstPageNumIndicatorTextview;

import java.util.ArrayList;
import java.util.List;

public class BigBannerAdapter extends AbsRVAdapter<List<BannerResp>> {
    public BigBannerAdapter(List<BannerResp> item) {
        super(item);
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RVBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.big_banner_cell_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        // The whole list is the cell's single item, so the position argument is not used;
        // everything comes from the adapter's item field.
        Banner banner = (Banner) holder.getView(ResourceIds.big_banner_cell_banner);
        banner.setImageLoader(new BannerImageLoader());
        //设置间隔时间
        banner.setDelayTime(3000);
        //自动获取 viewpager 当前页 index
        TextView pageIndicator = new FirstPageNumIndicatorTextview(holder.itemView.getContext());
        pageIndicator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives the unfiltered list, including any null entries that the
                // carousel skips.
                new BigBannerDialog(holder.itemView.getContext(), item).show();
            }
        });
        banner.setCustomizedIndicator(pageIndicator);
        //设置图片集合
        List<String> imageUrls = new ArrayList<>();
        // shownList stays index-aligned with imageUrls: both get the same entries in the same
        // order, so carousel page n maps to shownList entry n.
        final List<BannerResp> shownList = new ArrayList<>();
        if (!AppUtils.isListEmpty(item)) {
            for (BannerResp resp : item) {
                if (resp != null) {
                    imageUrls.add(resp.imageUrl);
                    shownList.add(resp);
                }
            }
        }
        banner.setImages(imageUrls);
        //设置点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int pos) {
                if (item == null) return;
                // The tapped page index is used as the index into the shown, non-null banners.
                BannerResp resp = shownList.get(pos);
                LinkModel model = new LinkModel();
                model.actionName = "Big Banner click";
                model.comeFrom = 6;
                model.linkType = resp.linkType;
                model.onlineTimeEnd = resp.onlineEndTime;
                model.onlineTimeBegin = resp.onlineBeginTime;
                model.h5url = resp.hurl;
                // The reported index is 1-based: the first page, pos 0, is sent as 1.
                model.indexs = pos + 1;
                model.keywords = resp.keywords;
                model.newSubjectActivityName = resp.newSubjectActivityName;
                model.newSubjectActivityUrl = resp.newSubjectActivityUrl;
                model.newSubjectActivityCode = resp.newSubjectActivityCode;
                model.subjectActivityId = resp.subjectActivityId;
                model.propagandisticPageId = resp.propagandisticPageId;
                model.propagandTitle = "";
                model.titleName = resp.title;
                model.sourcePage = PageName.HOME_BIG_BANNER.label;
                model.homePageRecommType = resp.homePageRecommType;
                LinkNavigator.getInstance().handleLink(model);
            }
        });
        //开始执行
        banner.start();
    }

    @Override
    public int getItemViewType() {
        // This type sets the cell apart from the other cells shown here, which return 3, 15 and
        // 16.
        return 1;
    }
}
