/*
 * Hosts the home page flash-sale block in a RecyclerView cell. onBindViewHolder stores the holder
 * for currentPosition and binds a FlashSaleView with a callback and the FlashSaleResp. The view
 * calls back when the sale ends, which is relayed to the main route as a message. It also calls
 * back when more is requested, which opens an H5 page for the item's snap-up URL.
 */
package app.home.cell;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixvoro.business_home.widget.FlashSaleView;
import com.ixvoro.msgbus.framework.rv_base.AbsRVAdapter;
import com.ixvoro.msgbus.framework.rv_base.RVBaseViewHolder;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.FlashSaleResp;
import com.ixvoro.reslibrary.resp.H5PageBasicData;

import analytics.event.PageName;
import app.drawable2.LayoutRes2;
import app.drawable2.ResourceIds;
import app.util.GsonUtils;

public class FlashSaleCell extends AbsRVAdapter<FlashSaleResp> {

    private RVBaseViewHolder holder;

    public FlashSaleCell(FlashSaleResp flashSaleResp) {
        super(flashSaleResp);
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RVBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.snap_up_action_cell_item, parent, false));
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
        // Only the last bound holder is kept, so currentPosition reflects that holder.
        this.holder = holder;
        FlashSaleView flashSaleView = (FlashSaleView) holder.getView(ResourceIds.snap_up_action_cell_fv);
        // SnapUpCallback is an inner class of FlashSaleView, so it is created through the view
        // instance.
        flashSaleView.bind(flashSaleView.new SnapUpCallback() {
            @Override
            public void onFinished() {
                // The end of the sale is reported by delivering a flashSale=onFinish extra to the
                // /app/main route as a message.
                Bundle extras = new Bundle();
                extras.putString("flashSale", "onFinish");
                ActivityStack.getInstance().deliverMessageToRoute("/app/main", extras);
            }

            @Override
            public void onMoreClick() {
                // The page title and URL are packed into H5PageBasicData and passed as a JSON
                // string under "data", together with the source page label.
                H5PageBasicData h5PageBasicData = new H5PageBasicData();
                h5PageBasicData.title = item.homePageSnapUpName;
                h5PageBasicData.url = item.homePageSnapUpUrl;
                Bundle extras = new Bundle();
                extras.putString("data", GsonUtils.toJson(h5PageBasicData));
                extras.putString("source", PageName.TIME_LIMIT_MORE.label);
                ActivityStack.getInstance()
                        .navigateToRoute("/home/h5", extras, true);
            }
        }, item);
    }

    @Override
    public int getItemViewType() {
        return 11;
    }
}
