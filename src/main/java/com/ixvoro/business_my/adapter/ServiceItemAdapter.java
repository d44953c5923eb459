/*
 * Renders one service-menu entry (icon and name) and handles a tap on it according to the item's
 * type. Most types navigate to a page (account, exhibition, feedback, help, about, area switch or
 * an H5 recommend page); two open a confirm dialog, for online chat or a hotline call.
 * onBindViewHolder stores the holder in a field, and the dialog methods take their Context from
 * that stored holder, so they can run only after a bind. Two of the taps also send an analytics
 * event before acting.
 */
package com.ixvoro.business_my.adapter;

import analytics.event.PageName;
import analytics.event.ZhugeTracker;
import app.analytics.event.PlainTitleEvent;
import app.analytics.event.SourceEvent;
import app.settings.AppSettings;
import app.util.GsonUtils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.rv_base.AbsRVAdapter;
import com.ixvoro.msgbus.framework.rv_base.RVBaseViewHolder;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.msgbus.page.BaseActivity;
import com.ixvoro.reslibrary.resp.Environment;
import com.ixvoro.reslibrary.resp.H5PageBasicData;
import com.ixvoro.reslibrary.resp.ServiceItemResp;
import com.ixvoro.reslibrary.resp.UserResp;
import com.ixvoro.reslibrary.widget.AlertDialog;

/**
 * 客户服务
 */
public class ServiceItemAdapter extends AbsRVAdapter<ServiceItemResp> {

    public ServiceItemAdapter(ServiceItemResp item) {
        super(item);
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    /**
     * Holder from the latest bind; its item view supplies the Context for both dialogs and for the
     * activities they start.
     */
    private RVBaseViewHolder holder;

    /**
     * Asks for confirmation and, on confirm, opens the chat page in a browser through an
     * ACTION_VIEW intent; cancelling does nothing.
     */
    private void showOnlineServiceDialog() {
        AlertDialog dialog = new AlertDialog(holder.itemView.getContext(), "手机将打开浏览器页面，打开后您可与客服进行在线沟通", "取消", "确认", new AlertDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://tb.53kf.com/code/client/YOUR_CLIENT_ID/1"));
                holder.itemView.getContext().startActivity(intent);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    /**
     * Shows the hotline number in a confirm dialog. On confirm, it either requests the CALL_PHONE
     * permission or places the call directly.
     */
    public void callHotline() {
        AlertDialog dialog = new AlertDialog(holder.itemView.getContext(), "400-000-0000", "取消", "呼出", new AlertDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // On Android 6.0 and later, the runtime permission must be granted before
                // ACTION_CALL. Without it, this code only requests the permission with request
                // code 3 and places no call on this tap. The cast requires the item view's Context
                // to be a BaseActivity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(holder.itemView.getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((BaseActivity) holder.itemView.getContext(), new String[]{Manifest.permission.CALL_PHONE}, 3);

                } else {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "400-000-0000"));
                    // NEW_TASK lets startActivity work even when the Context is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    holder.itemView.getContext().startActivity(intent);
                }
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.my_service_cell_item, parent, false);
        return new RVBaseViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        // This must be stored before any dialog can open, because both dialog methods read their
        // Context from this field.
        this.holder = holder;
        LinearLayout parent = (LinearLayout) holder.getView(BusinessMyViewIds.my_service_cell_item_ll_parent);
        ImageView icon = (ImageView) holder.getView(BusinessMyViewIds.my_service_cell_item_iv_icon);
        TextView name = (TextView) holder.getView(BusinessMyViewIds.my_service_cell_item_tv_name);
        // A null item leaves the icon, name and click listener as the previous bind set them.
        if (null == item) {
            return;
        }
        icon.setImageResource(item.resourceId);
        name.setText(item.serviceName);
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Type values outside 1 to 9 match no case, so the tap does nothing. The shared
                // bundle is filled only for types 2, 4 and 9; types 1, 3 and 7 pass null instead.
                switch (item.type) {
                    case 1://个人信息
                        ActivityStack.getInstance().navigateToRoute("/my/account/information", null, false);
                        break;
                    case 2:  //我的展览
                        bundle.putInt("type", 1);
                        ActivityStack.getInstance().navigate("/my/exhibition", bundle);
                        break;
                    case 3:  //意见反馈
                        ActivityStack.getInstance().navigateToRoute("/my/feedback/feedback", null, false);
                        break;
                    case 4: //帮助中心
                        bundle.putString("channel","Help_Center");
                        ActivityStack.getInstance().navigate("/my/explain",bundle);
                        break;
                    case 5://在线客服
                        // The event is sent before the dialog opens, so it is recorded even if the
                        // user then cancels.
                        ZhugeTracker tracker = ZhugeTracker.create(null);
                        SourceEvent event = new SourceEvent(PageName.PERSONAL_CENTER.label, "在线客服");
                        tracker.setEventParams(event);
                        tracker.track();
                        showOnlineServiceDialog();
                        break;
                    case 6: //拨打热线
                        callHotline();
                        break;
                    case 7://关于我们
                        ActivityStack.getInstance().navigate("/my/about", null);
                        break;
                    case 8:   //专属推荐
                    {
                        ZhugeTracker recommendTracker = ZhugeTracker.create(null);
                        recommendTracker.setEventParams(new PlainTitleEvent("点击专属推荐"));
                        recommendTracker.track();
                        Bundle hrefBundle = new Bundle();
                        H5PageBasicData h5PageBasicData = new H5PageBasicData();
                        // A null or empty serviceTitle falls back to the default title.
                        if (!TextUtils.isEmpty(item.serviceTitle)) {
                            h5PageBasicData.title = item.serviceTitle;
                        } else {
                            h5PageBasicData.title = "专属推荐";
                        }
                        // The page URL is the serverUrl from the environment JSON stored in
                        // settings, followed by the page name. The whole page description is
                        // passed to the H5 route as JSON under "data".
                        h5PageBasicData.url = GsonUtils.fromJson(AppSettings.getInstance().getEnvironment(), Environment.class).serverUrl + "recommend4YouList.html";
                        hrefBundle.putString("data", GsonUtils.toJson(h5PageBasicData));
                        ActivityStack.getInstance().navigate("/home/h5", hrefBundle);
                    }
                    break;
                    case 9:    //切换地区
                    {
                        String userString = AppSettings.getInstance().getUser();
                        UserResp userResp = GsonUtils.fromJson(userString, UserResp.class);
                        // If the stored user JSON does not parse into a user, the area page opens
                        // with an empty bundle and no current district.
                        if (null != userResp) {
                            bundle.putLong("districtId", userResp.areaId);
                            bundle.putString("districtName", userResp.areaName);
                        }
                        ActivityStack.getInstance().navigate("/my/switch_area", bundle);
                    }
                    break;
                }
            }
        });
    }
}
