/*
 * Runs the RecyclerView of the personal page. setData supplies a list of MyInfoContainer rows, and
 * each row's type field picks the view type. onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder passes the row to that holder's setInfo, which reads row.obj after
 * an instanceof check. The user header, account, order and service holders keep the model they
 * last showed, so their click handlers can open other screens through ActivityManager. Title and
 * line rows are only inflated. Two service items lead to an online-support page or a phone call,
 * each confirmed through an AlertDialog first.
 */
package com.ixvoro.android.dianjia.view.my;

import com.ixvoro.android.dianjia.R;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.BaseApplication;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.model.response.MyInfoContainer;
import com.ixvoro.android.dianjia.model.response.OrderVOModel;
import com.ixvoro.android.dianjia.model.response.ServiceItemModel;
import com.ixvoro.android.dianjia.model.response.UserInfoModel;
import com.ixvoro.android.dianjia.model.response.UserModel;
import com.ixvoro.android.dianjia.model.response.UserPropertyModel;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.EnumBuriedPoint;
import com.ixvoro.android.dianjia.util.TimeUtil;
import com.ixvoro.android.dianjia.util.image.ImageTools;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.my.bean.BestBeanManagerActivity;
import com.ixvoro.android.dianjia.view.my.exhibition.MyExhibitionActivity;
import com.ixvoro.android.dianjia.view.my.message.MyBenefitInfoActivity;
import com.ixvoro.android.dianjia.view.my.neighbor.NeighborPropagateActivity;
import com.ixvoro.android.dianjia.view.my.order.MyOrderActivity;
import com.ixvoro.android.dianjia.view.my.order.MyOrderDetailActivity;
import com.ixvoro.android.dianjia.view.my.wallet.BalanceInfoActivity;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的页最新的适配器
 */
public class NewMyFragmentAdapter extends RecyclerView.Adapter {

    /**
     * Every inner holder uses this for inflation, image loading, dialogs and starting activities.
     * callPhone also casts it to MainActivity when it has to request a permission.
     */
    private Context mContext;
    /**
     * This is null until setData runs. getItemCount returns 0 for null, so no row is created or
     * bound before data arrives.
     */
    private List<MyInfoContainer> list;

    /**
     * The nine codes 1 to 9 match the nine cases that MyServiceItemViewHolder.service switches on.
     */
    public static int[] serviceType = new int[]{
            1, 2,
            3, 4, 5,
            6, 7, 8, 9
    };

    /**
     * A null argument becomes an empty list, so later get(position) calls never run on null. The
     * given list is kept by reference, not copied, so later edits to it appear only after another
     * notify. notifyDataSetChanged rebinds every row.
     */
    public void setData(List<MyInfoContainer> list) {
        if (list == null) {
            this.list = new ArrayList<>();
        } else {
            this.list = list;
        }
        notifyDataSetChanged();
    }

    /**
     * Only stores the context. The list stays null until setData is called.
     */
    public NewMyFragmentAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Maps the row type to a layout and holder: 1 user header, 2 account, 3 order title, 5 order
     * info, 6 service title, 7 service item, 8 line. For example, a row of type 5 fails the tests
     * for 1, 2 and 3, matches 5, and gets the order info layout in an OrderInfoViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return viewType == 1 ? new NewFragmentHolder(LayoutInflater.from(mContext).inflate(R.layout.new_my_fragment_adapter_layout_01c8, parent, false)) :
                viewType == 2 ? new AccountHolder(LayoutInflater.from(mContext).inflate(R.layout.new_my_fragment_adapter_layout_01c7, parent, false)) :
                        viewType == 3 ? new MyOrderTitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.new_my_fragment_adapter_layout_0128, parent, false)) :
                                viewType == 5 ?

                                        new OrderInfoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.new_my_fragment_adapter_layout_0127, parent, false)) :
                                        viewType == 6 ? new MyServiceTitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.new_my_fragment_adapter_layout_012a, parent, false)) :
                                                viewType == 7 ? new MyServiceItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.new_my_fragment_adapter_layout_0129, parent, false)) :
                                                        viewType == 8 ? new LinesViewHolder(LayoutInflater.from(mContext).inflate(R.layout.new_my_fragment_adapter_layout_0126, parent, false)) : null;
    }

    /**
     * Chooses by holder class, not by view type. Title and line holders match no branch, so
     * rebinding leaves them exactly as inflated.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NewFragmentHolder) {
            ((NewFragmentHolder) holder).setInfo(list.get(position));
        } else if (holder instanceof AccountHolder) {
            ((AccountHolder) holder).setInfo(list.get(position));
        } else if (holder instanceof OrderInfoViewHolder) {
            ((OrderInfoViewHolder) holder).setInfo(list.get(position));
        } else if (holder instanceof MyServiceItemViewHolder) {
            ((MyServiceItemViewHolder) holder).setInfo(list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The returned type goes straight to onCreateViewHolder, so every container's type must be
        // one it handles.
        MyInfoContainer obj = list.get(position);
        return obj.type;
    }

    /**
     * 调取客服中心
     */
    private void openCustomerOnline() {
        // The user must confirm first. Only onSure leaves the app, by sending an ACTION_VIEW
        // intent for the support page to whatever app handles web links. onCancel does nothing.
        AlertDialog dialog = new AlertDialog(mContext
                , "手机将打开浏览器页面，打开后您可与客服进行在线沟通"
                , "取消"
                , "确认"
                , new AlertDialog.AlertDialogListener() {
            @Override
            public void onSure() {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse("https://tb.53kf.com/code/client/YOUR_CLIENT_ID/1");
                intent.setData(content_url);
                // Unlike callPhone, this start has no FLAG_ACTIVITY_NEW_TASK, so it depends on
                // mContext being an Activity.
                mContext.startActivity(intent);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    //调起拨打电话的界面
    public void callPhone() {
        // Runtime permission checks exist only from API 23 (Android 6.0). Below that, CALL_PHONE
        // is granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                // Without the permission, this requests it with request code 3 and returns before
                // showing the dialog. It does not retry by itself. The result is delivered to the
                // MainActivity that mContext is cast to.
                ActivityCompat.requestPermissions(((MainActivity) mContext), new String[]{Manifest.permission.CALL_PHONE}, 3);
                return;
            }
        }
        // The dialog's message is the number itself. onSure dials it at once with ACTION_CALL,
        // which is why the permission check above has to pass first.
        AlertDialog dialog = new AlertDialog(mContext
                , "400-000-0000"
                , "取消"
                , "呼出"
                , new AlertDialog.AlertDialogListener() {
            @Override
            public void onSure() {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:400-000-0000"));
                // NEW_TASK lets the call screen start even when mContext is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    /**
     * Shows the latest order row, or an empty placeholder when the row has no object. The order is
     * kept so that a tap on the row can open its detail screen.
     */
    public class OrderInfoViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_date)
        TextView mTvDate;
        @Bind(R.id.tv_state)
        TextView mTvState;
        @Bind(R.id.iv_first_image)
        ImageView mIvFirstImage;
        @Bind(R.id.iv_second_image)
        ImageView mIvSecondImage;
        @Bind(R.id.iv_third_image)
        ImageView mIvThirdImage;
        @Bind(R.id.tv_number)
        TextView mTvNumber;
        @Bind(R.id.tv_price)
        TextView mTvPrice;
        @Bind(R.id.ll_first)
        LinearLayout mLLFirst;
        @Bind(R.id.ll_two)
        LinearLayout mLLTwo;
        @Bind(R.id.ll_three)
        LinearLayout mLLThree;
        @Bind(R.id.new_my_fragment_adapter_ll_parent_0918)
        LinearLayout mLlParent;
        @Bind(R.id.first_view)
        View mFirstView;
        @Bind(R.id.second_view)
        View mSecondView;
        @Bind(R.id.rl_empty)
        RelativeLayout rlEmpty;
        /**
         * Set only when setInfo receives an OrderVOModel. seeDetail reads it on click.
         */
        private OrderVOModel order;

        public OrderInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A row with a null obj shows rlEmpty and hides the order block. An OrderVOModel swaps the
         * two back and fills in the date, state, item count and amount. An obj of any other type
         * changes nothing.
         */
        public void setInfo(MyInfoContainer model) {
            if (model != null) {
                if (model.obj == null) {
                    rlEmpty.setVisibility(View.VISIBLE);
                    mLlParent.setVisibility(View.GONE);
                } else {
                    if (model.obj instanceof OrderVOModel) {
                        rlEmpty.setVisibility(View.GONE);
                        mLlParent.setVisibility(View.VISIBLE);
                        order = ((OrderVOModel) model.obj);
                        mTvDate.setText(TimeUtil.getTime(order.createTime, TimeUtil.DEFAULT_DATE_FORMAT));
                        mTvState.setText(order.orderProgressName);
                        // A progress value of 0 replaces the server's progress name with a fixed
                        // pending-payment label.
                        if (order.orderProgress == 0) {
                            mTvState.setText("待付款");
                        }
                        // For example, a count of 4 shows 共4件, meaning 4 items in all.
                        mTvNumber.setText("共" + order.count + "件");
                        mTvPrice.setText(order.actualAmount);
                        // Counts of three or more show the first three images. mFirstView is
                        // shown from two images up, and mSecondView from three images up.
                        if (!CommonTools.isListEmpty(order.imageUrls)) {
                            switch (order.imageUrls.size()) {
                                case 1:
                                    ImageTools.display(mContext, order.imageUrls.get(0), mIvFirstImage);
                                    mLLThree.setVisibility(View.GONE);
                                    mLLTwo.setVisibility(View.GONE);
                                    mLLFirst.setVisibility(View.VISIBLE);
                                    mFirstView.setVisibility(View.GONE);
                                    mSecondView.setVisibility(View.GONE);
                                    break;
                                case 2:
                                    ImageTools.display(mContext, order.imageUrls.get(0), mIvFirstImage);
                                    ImageTools.display(mContext, order.imageUrls.get(1), mIvSecondImage);
                                    mLLFirst.setVisibility(View.VISIBLE);
                                    mLLTwo.setVisibility(View.VISIBLE);
                                    mLLThree.setVisibility(View.GONE);
                                    mFirstView.setVisibility(View.VISIBLE);
                                    mSecondView.setVisibility(View.GONE);
                                    break;
                                // For example, five URLs reach the default branch. Indexes 0, 1
                                // and 2 are loaded, and the last two are never displayed.
                                default:
                                    ImageTools.display(mContext, order.imageUrls.get(0), mIvFirstImage);
                                    ImageTools.display(mContext, order.imageUrls.get(1), mIvSecondImage);
                                    ImageTools.display(mContext, order.imageUrls.get(2), mIvThirdImage);
                                    mLLFirst.setVisibility(View.VISIBLE);
                                    mLLTwo.setVisibility(View.VISIBLE);
                                    mLLThree.setVisibility(View.VISIBLE);
                                    mFirstView.setVisibility(View.VISIBLE);
                                    mSecondView.setVisibility(View.VISIBLE);
                                    break;
                            }
                        }
                    }
                }
            }
        }

        /**
         * Does nothing until setInfo has stored an order. After that, it opens
         * MyOrderDetailActivity with the order code under the key orderCode.
         */
        @OnClick(R.id.new_my_fragment_adapter_ll_parent_0918)
        public void seeDetail() {
            if (order != null) {
                Bundle bundle = new Bundle();
                bundle.putString("orderCode", order.orderCode);
                ActivityManager.getInstance().junmpTo(MyOrderDetailActivity.class, false, bundle);
            }
        }
    }

    /**
     * Holds an inflated layout with no bound views. onBindViewHolder gives it no data.
     */
    public class LinesViewHolder extends RecyclerView.ViewHolder {

        public LinesViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * One tile per service. setInfo stores the ServiceItemModel, and service picks an action from
     * its type.
     */
    public class MyServiceItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.new_my_fragment_adapter_iv_icon)
        ImageView mIvIcon;
        @Bind(R.id.new_my_fragment_adapter_tv_name)
        TextView mTvName;
        @Bind(R.id.new_my_fragment_adapter_ll_parent_0921)
        LinearLayout mLlParent;
        private ServiceItemModel service;

        public MyServiceItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setInfo(MyInfoContainer model) {
            if (model != null && model.obj != null) {
                if (model.obj instanceof ServiceItemModel) {
                    service = (ServiceItemModel) model.obj;
                    // resourceId is a drawable resource id set directly on the image, not a URL
                    // like the order images.
                    mIvIcon.setImageResource(service.resourceId);
                    mTvName.setText(service.serviceName);
                }
            }
        }

        /**
         * Switches on the stored model's type. Seven of the nine codes open another screen. Code 5
         * records an event and then shows the support dialog, code 6 calls callPhone, and code 9
         * passes along the current user's area. A type outside 1 to 9, or a tap before setInfo,
         * does nothing.
         */
        @OnClick(R.id.new_my_fragment_adapter_ll_parent_0921)
        public void service() {
            if (service != null) {
                switch (service.type) {
                    case 8:
                        ActivityManager.getInstance().junmpTo(BestBeanManagerActivity.class, false, null);
                        break;
                    case 1:
                        ActivityManager.getInstance().junmpTo(MyPersonInforActivity.class, false, null);
                        break;
                    case 2:
                        ActivityManager.getInstance().junmpTo(MyExhibitionActivity.class, false, null);
                        break;
                    case 3:
                        ActivityManager.getInstance().junmpTo(MySuggestionActivity.class, false, null);
                        break;
                    case 4:
                        ActivityManager.getInstance().junmpTo(MyHelpCenterActivity.class, false, null);
                        break;
                    case 5:
                        // The tracking event carries the entry source under one key. If put throws
                        // a JSONException, it is only printed, and the event is still sent with an
                        // empty object.
                        JSONObject eventObject = new JSONObject();
                        try {
                            eventObject.put("来源", EnumBuriedPoint.PERSONAL_CENTER.source);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "在线客服", eventObject);
                        openCustomerOnline();
                        break;
                    case 6:
                        callPhone();
                        break;
                    case 7:
                        ActivityManager.getInstance().junmpTo(MyAboutActivity.class, false, null);
                        break;
                    case 9:
                        Bundle bundle = new Bundle();
                        // With no stored user, the bundle goes out empty, so the district screen
                        // receives neither districtId nor districtName.
                        UserModel userModel = Config.getInstance().getUserModel();
                        if (userModel != null) {
                            bundle.putInt("districtId", userModel.areaId);
                            bundle.putString("districtName", userModel.areaName);
                        }
                        ActivityManager.getInstance().junmpTo(MySwitchedDistrictActivity.class, false, bundle);
                        break;
                }
            }
        }
    }

    /**
     * This class declares no bound fields or click methods, so bind attaches nothing and the title
     * stays as inflated.
     */
    public class MyServiceTitleViewHolder extends RecyclerView.ViewHolder {
        public MyServiceTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The whole title row opens the order list. The listener is set once in the constructor
     * because this row has no data to bind.
     */
    public class MyOrderTitleViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.new_my_fragment_adapter_ll_parent_091f)
        LinearLayout mLlParent;

        public MyOrderTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // ButterKnife.bind must run before this line, or mLlParent would still be null.
            mLlParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityManager.getInstance().junmpTo(MyOrderActivity.class, false, null);
                }
            });
        }
    }

    /**
     * Shows the balance, coupon count and points from a UserPropertyModel. Three tap targets share
     * one onClick.
     */
    public class AccountHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.rl_wallet)
        RelativeLayout rlWallet;
        @Bind(R.id.tv_wallet)
        TextView tvWallet;
        @Bind(R.id.tv_coupon_num)
        TextView tvCouponNum;
        @Bind(R.id.tv_points)
        TextView tvPoints;
        private UserPropertyModel accountInfo;

        public AccountHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setInfo(MyInfoContainer model) {
            if (model != null && model.obj != null) {
                if (model.obj instanceof UserPropertyModel) {
                    accountInfo = (UserPropertyModel) model.obj;
                    // An empty account string hides the whole wallet row instead of showing a
                    // blank balance.
                    if (!TextUtils.isEmpty(accountInfo.account)) {
                        tvWallet.setText(accountInfo.account);
                        rlWallet.setVisibility(View.VISIBLE);
                    } else {
                        rlWallet.setVisibility(View.GONE);
                    }
                    tvCouponNum.setText(accountInfo.canUseCouponNum);
                    tvPoints.setText(accountInfo.points);
                }
            }
        }

        /**
         * Tells the three targets apart by view id. The wallet row opens the balance screen, the
         * second id opens MyBenefitInfoActivity with the personal-center source under sourcePage,
         * and the third opens MyVantageActivity. The view binder must bind these same ids.
         */
        @OnClick({R.id.rl_wallet, R.id.new_my_fragment_adapter_on_click, R.id.new_my_fragment_adapter_on_click_0d0c})
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_wallet:
                    ActivityManager.getInstance().junmpTo(BalanceInfoActivity.class, false, null);
                    break;
                case R.id.new_my_fragment_adapter_on_click:
                    Bundle bundle = new Bundle();
                    bundle.putString("sourcePage", EnumBuriedPoint.PERSONAL_CENTER.source);
                    ActivityManager.getInstance().junmpTo(MyBenefitInfoActivity.class, false, bundle);
                    break;
                case R.id.new_my_fragment_adapter_on_click_0d0c:
                    ActivityManager.getInstance().junmpTo(MyVantageActivity.class, false, null);
                    break;
            }
        }
    }

    /**
     * The user header row. The holder is its own click listener for the row and for the mIvLinLi
     * icon, and it registers itself in the constructor after binding.
     */
    public class NewFragmentHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.iv_icon)
        ImageView mIvIcon;
        @Bind(R.id.tv_user_name)
        TextView mTvUserName;
        @Bind(R.id.iv_vip)
        ImageView mIvVip;
        @Bind(R.id.new_my_fragment_adapter_tv_phone)
        TextView mTvPhone;
        @Bind(R.id.iv_lin_li)
        ImageView mIvLinLi;
        @Bind(R.id.new_my_fragment_adapter_ll_parent)
        LinearLayout mLlParent;
        private UserInfoModel user;

        public NewFragmentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mLlParent.setOnClickListener(this);
            mIvLinLi.setOnClickListener(this);
        }

        /**
         * Reads user.user with no null check, so a UserInfoModel passed here must include its user
         * part.
         */
        public void setInfo(MyInfoContainer model) {
            if (model != null && model.obj != null) {
                if (model.obj instanceof UserInfoModel) {
                    user = (UserInfoModel) model.obj;
                    mTvUserName.setText(user.user.nameCN);
                    String phone;
                    // A value that CommonTools accepts as a mobile number is masked down to its
                    // first 3 and last 4 characters. For example, 13812345678 becomes 138 + **** +
                    // 5678, shown as 138****5678. Any other value, including empty, is shown as it
                    // is.
                    if (!TextUtils.isEmpty(user.user.memberName) && CommonTools.isMobilePhoneNum(user.user.memberName)) {
                        phone = user.user.memberName.substring(0, 3) + "****" + user.user.memberName.substring(user.user.memberName.length() - 4, user.user.memberName.length());
                    } else {
                        phone = user.user.memberName;
                    }
                    mTvPhone.setText(phone);
                    // Any nonzero memberLevel marks the icon selected, not only level 1. Level 0
                    // clears it.
                    mIvVip.setSelected(user.user.memberLevel != 0);

                    // The icon shows only when member exists and participateEntranceStatus is 1. A
                    // null member or any other status hides it, and a hidden icon takes no taps.
                    if (user.member != null && user.member.participateEntranceStatus == 1) {
                        mIvLinLi.setVisibility(View.VISIBLE);
                    } else {
                        mIvLinLi.setVisibility(View.GONE);
                    }
                }
            }
        }

        /**
         * Both registered views come here. The view id decides whether the profile screen or
         * NeighborPropagateActivity opens.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.new_my_fragment_adapter_ll_parent:
                    ActivityManager.getInstance().junmpTo(MyPersonInforActivity.class, false, null);
                    break;
                case R.id.iv_lin_li:
                    ActivityManager.getInstance().junmpTo(NeighborPropagateActivity.class, false, null);
                    break;
            }
        }
    }
}
