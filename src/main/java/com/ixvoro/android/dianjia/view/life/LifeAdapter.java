/*
 * Shows life-service entries as cells in a two-column RecyclerView grid and turns taps on enabled
 * entries into navigation. The fragment supplies the entry list through setObjectList and its span
 * lookup through setLookSize. Each bind uses the lookup's span index to pad left-column and
 * right-column cells differently, and it picks an icon by the entry's code. Tapping a recharge
 * code requests a service URL while a shared waiting view is displayed. On success the adapter
 * either opens RechargeServiceActivity with the URL and a title, or it shows a "service closed"
 * dialog that disables the entry once dismissed.
 */
package com.ixvoro.android.dianjia.view.life;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.BaseApplication;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.LifeModel;
import com.ixvoro.android.dianjia.model.response.OfServiceModel;
import com.ixvoro.android.dianjia.neighbor.view.NewLingLiActivity;
import com.ixvoro.android.dianjia.service.GetOfServiceUrlService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.business_service.RechargeServiceActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：生活Adapter
 */
public class LifeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The list stays null until setObjectList is called, and getItemCount reports zero items for
     * null.
     */
    private List<LifeModel> list = null;
    /**
     * One waiting view is shared by every holder, and it is hidden again by whichever response
     * callback runs.
     */
    private WaitingView waitingView;
    /**
     * This must be set before the first bind, because onBindGridViewHolder dereferences it without
     * a check.
     */
    private GridLayoutManager.SpanSizeLookup lookup = null;

    public LifeAdapter(Context context) {
        this.mContext = context;
        waitingView = new WaitingView(context);
    }

    /**
     * The reference is stored as is. The fragment clears and refills the same list before each
     * call, so notifyDataSetChanged is what redraws the grid.
     */
    public void setObjectList(List<LifeModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setLookSize(GridLayoutManager.SpanSizeLookup sizeLookup) {
        this.lookup = sizeLookup;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type, so every holder is a GridLifeViewHolder and the instanceof
        // check in onBindViewHolder always passes.
        return new GridLifeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_adapter_life_gridview, parent,
                false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GridLifeViewHolder) {
            onBindGridViewHolder((GridLifeViewHolder) holder, position);
        }

    }

    private void onBindGridViewHolder(GridLifeViewHolder holder, int pos) {
        // The second argument is the column count and must match the fragment's two-span grid.
        // Each item takes one span, so the index alternates: position 3 gives 3 % 2 = 1, which is
        // the right column.
        holder.setInfo(list.get(pos), lookup.getSpanIndex(pos, 2));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Holds one grid cell. mModel is the entry most recently bound, and it is what selectItem and
     * the response listener act on.
     */
    public class GridLifeViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_life_name)
        TextView mTvName;
        @Bind(R.id.iv_life_icon)
        ImageView mIvIcon;
        private View parentView;
        private LifeModel mModel;

        public GridLifeViewHolder(View itemView) {
            super(itemView);
            parentView = itemView;
            ButterKnife.bind(this, itemView);
        }

        /**
         * pos is the column index (0 or 1), not the adapter position.
         */
        public void setInfo(LifeModel pModel, int pos) {
            mModel = pModel;
            // The left cell gets 16dp outside and 8dp inside, and the right cell mirrors this, so
            // adjacent cells are 8 + 8 = 16dp apart.
            if (pos == 0) {
                parentView.setPadding(CommonTools.dpToPx(16), CommonTools.dpToPx(14), CommonTools.dpToPx(8), 0);
            } else {
                parentView.setPadding(CommonTools.dpToPx(8), CommonTools.dpToPx(14), CommonTools.dpToPx(16), 0);
            }
            mTvName.setText(pModel.projectName);
            // For codes not listed here, no icon is shown.
            mIvIcon.setImageDrawable(null);
            // Clearing the icon first matters because holders are recycled: an unlisted code would
            // otherwise keep the previous entry's icon. The empty check also guards the switch,
            // which throws on a null string.
            if (!TextUtils.isEmpty(pModel.code)) {
                switch (pModel.code) {
                    case "normal_1":
                        mIvIcon.setImageResource(R.drawable.phone);
                        break;
                    case "normal_2":
                        mIvIcon.setImageResource(R.drawable.traffic);
                        break;
                    case "normal_6":
                        mIvIcon.setImageResource(R.drawable.oil);
                        break;
                    case "new_1":
                        mIvIcon.setImageResource(R.drawable.lingli);
                        break;
                    default:
                        break;
                }
            }
            // Only enable == 1 marks the icon selected, so the drawable can show an enabled look.
            // Any other value shows as unselected.
            if (pModel.enable == 1) {
                mIvIcon.setSelected(true);
            } else {
                mIvIcon.setSelected(false);
            }
        }

        @OnClick(R.id.item_adapter)
        public void selectItem() {
            // Disabled entries ignore the tap completely, and no analytics event is sent for them.
            if (mModel.enable == 0) {
                return;
            }
            if (TextUtils.isEmpty(mModel.code)) {
                return;
            }
            // For new_1 and for unknown codes this object stays empty, so the event below is
            // tracked with no properties.
            JSONObject eventObject = new JSONObject();
            switch (mModel.code) {
                case "normal_1":
                case "normal_2":
                case "normal_6":
                    // A new service is created for each tap, and its answer arrives through this
                    // holder's ofListener.
                    GetOfServiceUrlService ofService = new GetOfServiceUrlService(ofListener);
                    ofService.sendRequest(mModel.baseProjectId);
                    waitingView.display();
                    try {
                        if ("normal_1".equals(mModel.code)) {
                            eventObject.put("服务类型", "手机充值");
                        } else if ("normal_2".equals(mModel.code)) {
                            eventObject.put("服务类型", "流量充值");
                        } else {
                            eventObject.put("服务类型", "加油卡");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case "new_1":
                    // new_1 opens its screen directly, without a request or a waiting view.
                    ActivityManager.getInstance().junmpTo(NewLingLiActivity.class, false, null);
                    break;
                default:
                    break;
            }
            ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "服务窗点击", eventObject);
        }

        /**
         * Each holder owns its own listener, so a response is applied to the mModel of the holder
         * that was tapped.
         */
        GetOfServiceUrlService.GetOfServiceUrlListener ofListener = new GetOfServiceUrlService.
                GetOfServiceUrlListener() {
            @Override
            public void onSuccess(final OfServiceModel model) {
                // The waiting view is hidden first, so it also closes when model is null and
                // nothing else happens.
                waitingView.hide();
                if (model != null) {
                    // areaEnable 0 means the service is closed for the area. On dismissal, enable
                    // becomes 0 and the grid redraws, so the icon turns unselected and later taps
                    // stop at the enable check.
                    if (model.areaEnable == 0) {
                        AlertDialog dialog = new AlertDialog(mContext, "服务已关闭", "",
                                "知道了", new AlertDialog.AlertDialogListener() {
                            @Override
                            public void onSure() {

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        dialog.setOnDismissListener(new AlertDialog.AlertDialogDismissListener() {
                            @Override
                            public void onDismiss() {
                                mModel.enable = model.areaEnable;
                                notifyDataSetChanged();
                            }
                        });
                        dialog.show();
                    } else {
                        // Only the three recharge codes send a request, so the switch below always
                        // finds a title.
                        Bundle bundle = new Bundle();
                        bundle.putString("url", model.payUrl);
                        String title = null;
                        switch (mModel.code) {
                            case "normal_1":
                                title = "手机充值";
                                break;
                            case "normal_2":
                                title = "流量充值";
                                break;
                            case "normal_6":
                                title = "加油卡充值";
                                break;
                            default:
                                break;
                        }
                        bundle.putString("title", title);
                        ActivityManager.getInstance().junmpTo(RechargeServiceActivity.class, false, bundle);
                    }
                }
            }

            @Override
            public void onFail(String pMsg) {
                // On failure the entry is left unchanged, so the user can tap it again.
                waitingView.hide();
                CommonTools.showToast(pMsg);
            }
        };
    }
}
