/*
 * Shows the home page coupon and exhibition banner in a RecyclerView cell and turns banner taps
 * into navigation. onBindViewHolder remembers the holder so that currentPosition can later report
 * its adapter position. It then attaches a click listener to the BannerForLayoutView and hands it
 * the whole CouponAndExhibitionResp.
 */
package app.home.cell;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixvoro.business_home.widget.BannerForLayoutView;
import com.ixvoro.msgbus.framework.rv_base.AbsRVAdapter;
import com.ixvoro.msgbus.framework.rv_base.RVBaseViewHolder;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.BannerForLayoutModel;
import com.ixvoro.reslibrary.resp.CouponAndExhibitionResp;

import analytics.event.PageName;
import app.drawable2.LayoutRes2;
import app.drawable2.ResourceIds;

public class CouponBannerCell extends AbsRVAdapter<CouponAndExhibitionResp> {

    private RVBaseViewHolder holder;

    public CouponBannerCell(CouponAndExhibitionResp couponAndExhibitionResp) {
        super(couponAndExhibitionResp);
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RVBaseViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(LayoutRes2.coupon_exhibition_banner_cell_item, parent, false));
    }

    // Adapter position of the last bound holder, or -1 if none was bound yet.
    public int currentPosition() {
        if (holder != null) {
            return holder.getAdapterPosition();
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        // Only the most recently bound holder is kept; binding this cell into another holder
        // replaces it, and currentPosition then follows the new one.
        this.holder = holder;

        BannerForLayoutView bannerForLayoutView = (BannerForLayoutView) holder.getView(ResourceIds.big_banner_cell_banner);

        bannerForLayoutView.setBannerClickListener(new BannerForLayoutView.BannerClickListener() {
            @Override
            public void onBannerClick(BannerForLayoutModel banner, int pos) {
                // Type 0 opens the coupon center with the voucher-center page as source, type 1
                // opens the exhibition route with type 2, and any other type does nothing.
                if (banner.getType() == 0) {
                    Bundle extras = new Bundle();
                    extras.putString("sourcePage", PageName.HOME_VOUCHER_CENTER.label);
                    ActivityStack.getInstance()
                            .navigateToRoute("/home/coupon/center", extras, false);
                } else if (banner.getType() == 1) {
                    Bundle extras = new Bundle();
                    extras.putInt("type", 2);
                    ActivityStack.getInstance().navigate("/my/exhibition", extras);
                }
            }
        });

        bannerForLayoutView.setInfo(item);
    }

    @Override
    public int getItemViewType() {
        // Fixed view type of this cell; the brand, guide and flash-sale cells return 2, 5 and 11.
        return 17;
    }

}
