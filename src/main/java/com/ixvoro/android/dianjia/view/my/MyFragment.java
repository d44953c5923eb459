/*
 * Runs the personal-centre screen: the account's name, address, balance, member level and badges,
 * plus entry points to other screens. When the view is created it binds views, sends several
 * service requests and shows a waiting view. The listener fields then update the bound views as
 * results arrive. Each resume reloads the cached user model into the header and wires the call
 * button. Taps on the listed ids go through onLayoutClick, which maps the id to an activity and
 * jumps there via ActivityManager. After onDestroyView the bound fields are null, so every
 * callback checks its view before use.
 */
package com.ixvoro.android.dianjia.view.my;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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
import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.model.response.DetailAccountInfoModel;
import com.ixvoro.android.dianjia.model.response.MemberInfoModel;
import com.ixvoro.android.dianjia.model.response.UserModel;
import com.ixvoro.android.dianjia.service.GetBestBeanStatusService;
import com.ixvoro.android.dianjia.service.GetDetailAccountInfoService;
import com.ixvoro.android.dianjia.service.GetMemberInfoService;
import com.ixvoro.android.dianjia.service.GetMemberLevelService;
import com.ixvoro.android.dianjia.service.HasNewCouponService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.EnumBuriedPoint;
import com.ixvoro.android.dianjia.util.MessageManager;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.my.bean.BestBeanManagerActivity;
import com.ixvoro.android.dianjia.view.my.exhibition.MyExhibitionActivity;
import com.ixvoro.android.dianjia.view.my.message.MyBenefitInfoActivity;
import com.ixvoro.android.dianjia.view.my.message.MyMessageActivity;
import com.ixvoro.android.dianjia.view.my.neighbor.NeighborPropagateActivity;
import com.ixvoro.android.dianjia.view.my.order.MyOrderActivity;
import com.ixvoro.android.dianjia.view.my.wallet.BalanceInfoActivity;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.zhuge.analysis.stat.ZhugeSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFragment extends Fragment {

    @Bind(R.id.tvUnreadNumber)
    View tvUnreadNumber;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvAddress)
    TextView tvAddress;
    @Bind(R.id.iv_new)
    ImageView ivNew;
    @Bind(R.id.tvBalance)
    TextView tvBalance;
    @Bind(R.id.ll_supMember)
    LinearLayout llSupMember;
    @Bind(R.id.tvDistrict)
    TextView tvDistrict;
    @Bind(R.id.iv_member_level)
    ImageView ivMemberLevel;
    @Bind(R.id.rl_call)
    RelativeLayout rlCall;
    @Bind(R.id.rl_exhibition_task)
    RelativeLayout rlExhibitionTask;
    @Bind(R.id.ll_best_bean)
    LinearLayout llBestBean;
    @Bind(R.id.ll_wallet_account)
    LinearLayout llWalletAccount;
    @Bind(R.id.ll_neighbor)
    LinearLayout llNeighbor;

    private UserModel userModel;
    private WaitingView waitingView;
    /**
     * Shows the bean entry when the returned status is nonzero (for example 1 → visible, 0 →
     * gone). On success or failure it hides the waiting view, including when views are already
     * unbound.
     */
    GetBestBeanStatusService.GetBestBeanStatusListener newBestBeanListener = new GetBestBeanStatusService.GetBestBeanStatusListener() {
        @Override
        public void onSuccess(int status) {
            if (llBestBean == null) {
                waitingView.hide();
            } else {
                if (status != 0) {
                    llBestBean.setVisibility(View.VISIBLE);
                    waitingView.hide();
                } else {
                    llBestBean.setVisibility(View.GONE);
                    waitingView.hide();
                }
            }
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
        }
    };


    /**
     * The waiting view is created here, before onCreateView fires the requests that display it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        waitingView = new WaitingView(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        // Binding must come before the requests below, because their listeners write into these
        // fields.
        ButterKnife.bind(this, view);
        getNewCouponState();
        getMemberLevelState();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private void initViews() {
        // Only reflects the count held by MessageManager at creation. Later changes need
        // setMessageNum to be called again.
        setMessageNum(MessageManager.getUnReadMessageNumber());
    }


    /**
     * Toggles the new-coupon marker only; it never touches the waiting view. A failure leaves the
     * marker as the layout defines it.
     */
    private HasNewCouponService.HasNewCouponListener listener = new HasNewCouponService.HasNewCouponListener() {
        @Override
        public void onSuccess(boolean hasNewCoupon) {
            if (ivNew != null) {
                if (hasNewCoupon) {
                    ivNew.setVisibility(View.VISIBLE);
                } else {
                    ivNew.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onFail(String msg) {

        }

    };

    /**
     * On success this listener hides the waiting view only when the fragment is still attached and
     * the model is non-null. A failure hides it and shows the message as a toast.
     */
    GetDetailAccountInfoService.GetDetailAccountInfoListener getDetailListener = new GetDetailAccountInfoService.GetDetailAccountInfoListener() {
        @Override
        public void onSuccess(DetailAccountInfoModel detailAccountInfoModel) {
            if (getActivity() == null) {
                return;
            }
            if (detailAccountInfoModel != null) {
                if (tvBalance != null) {
                    tvBalance.setText(detailAccountInfoModel.accountAmount);
                }
                // Keeps the member name from the account details in a field.
                memberName = detailAccountInfoModel.memberName;
                waitingView.hide();
            }
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }

    };
    /**
     * Makes the level icon visible and sets its selected state from the level: 0 → not selected,
     * any other value such as 2 → selected. A failure leaves the icon as the layout defines it.
     */
    GetMemberLevelService.GetMemberLevelListener memberLevelListener = new GetMemberLevelService.GetMemberLevelListener() {
        @Override
        public void onSuccess(int memberLevel) {
            if (getActivity() == null || ivMemberLevel == null) {
                return;
            }
            ivMemberLevel.setVisibility(View.VISIBLE);
            if (memberLevel == 0) {
                ivMemberLevel.setSelected(false);
            } else {
                ivMemberLevel.setSelected(true);
            }
        }

        @Override
        public void onFail(String msg) {

        }

    };

    /**
     * Despite its name, sends four requests: member info, new coupon, account details and bean
     * status. Each result goes to the matching listener field. Only the account-details and
     * bean-status listeners hide the waiting view that is displayed here.
     */
    public void getNewCouponState() {
        GetMemberInfoService getMemberInfoService = new GetMemberInfoService(getMemberInfoListener);
        getMemberInfoService.sendRequest();
        HasNewCouponService service = new HasNewCouponService(listener);
        service.sendRequest();
        GetDetailAccountInfoService getService = new GetDetailAccountInfoService(getDetailListener);
        getService.sendRequest();
        GetBestBeanStatusService newBeanService = new GetBestBeanStatusService(newBestBeanListener);
        newBeanService.sendRequest();
        // onCreate normally creates the view already; this covers a call to this public method
        // before that has happened.
        if (waitingView == null) {
            waitingView = new WaitingView(getActivity());
        }
        waitingView.display();
    }

    /**
     * 获取会员等级
     */
    public void getMemberLevelState() {
        GetMemberLevelService service = new GetMemberLevelService(memberLevelListener);
        service.sendRequest();
    }

    /**
     * On success it first reports the member to the Zhuge analytics SDK, with the area name as a
     * property. It then decides the neighbour entry: visible only when participateEntranceStatus
     * is exactly 1, so 0 or 2 hide it. A null model or a failure also hides it.
     */
    private GetMemberInfoService.GetMemberInfoListener getMemberInfoListener = new GetMemberInfoService.GetMemberInfoListener() {
        @Override
        public void onSuccess(MemberInfoModel model) {
            if (model != null) {
                JSONObject object = new JSONObject();
                try {
                    object.put("店群", model.areaName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().identify(BaseApplication.getAppContext(), model.memberName, object);
                // This check comes after the identify call, so analytics still receive the member
                // when the views are already released.
                if (llNeighbor == null) {
                    return;
                }
                if (model.participateEntranceStatus == 1) {
                    llNeighbor.setVisibility(View.VISIBLE);
                } else {
                    llNeighbor.setVisibility(View.GONE);
                }
            } else if (llNeighbor != null) {
                llNeighbor.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFail(String msg) {
            if (llNeighbor != null) {
                llNeighbor.setVisibility(View.GONE);
            }
        }
    };

    private String memberName;

    /**
     * Options are enabled in onCreate, but this override adds no items to the menu.
     */
    @Override
    public void onCreateOptionsMenu(final Menu menu,
                                    final MenuInflater inflater) {
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Reruns on every resume, so edits to the cached user model show up when the user returns
     * here. The views are bound at this point, so they are used without null checks.
     */
    private void initData() {
        userModel = Config.getInstance().getUserModel();
        if (userModel != null) {
            tvName.setText(userModel.nameCN);
            if (userModel.contact != null) {
                tvAddress.setText(userModel.contact.street);
            }

            // Organization type 3 hides the wallet entry; any other type shows it.
            if (userModel.organizationType == 3) {
                llWalletAccount.setVisibility(View.GONE);
            } else {
                llWalletAccount.setVisibility(View.VISIBLE);
            }
        }
        // This replaces the debounced listener the binder put on rlCall, so after a resume the
        // call button runs this handler instead of onLayoutClick.
        rlCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From API 23, calling needs the runtime CALL_PHONE grant. Without it, the
                // permission is requested with request code 3 and this tap ends without a dialog,
                // so the user must tap again once it is granted.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int checkCallPhonePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE);
                    if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 3);
                        return;
                    }
                }
                AlertDialog dialog = new AlertDialog(getActivity(), "400-000-0000", "取消", "呼出", new AlertDialog.AlertDialogListener() {
                    @Override
                    public void onSure() {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "400-000-0000"));
                        // startActivity with ACTION_CALL dials directly after the user confirms in
                        // the dialog; the flag starts the call in a new task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.show();
            }
        });
        // The area row is only ever made visible here, never hidden, so its hidden state comes
        // from the layout.
        if (userModel != null && userModel.isSupMember) {
            llSupMember.setVisibility(View.VISIBLE);
            tvDistrict.setText(userModel.areaName);
        }
    }

    /**
     * Only zero vs nonzero matters: 0 hides the badge and any count such as 5 shows it; the number
     * itself is not displayed. The null check covers calls while the views are unbound.
     */
    public void setMessageNum(int num) {
        if (tvUnreadNumber != null) {
            if (num == 0) {
                tvUnreadNumber.setVisibility(View.GONE);
            } else {
                tvUnreadNumber.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.about, R.id.help_center, R.id.ll_message, R.id.personal_info, R.id.my_order, R.id.ll_benefit_info,
            R.id.check_balance, R.id.ll_switched_district, R.id.storeApply, R.id.ll_vantage, R.id.ll_suggestion, R.id.customer_service_online, R.id.rl_exhibition_task, R.id.rl_call, R.id.ll_neighbor, R.id.my_fragment_id_07e8})
    public void onLayoutClick(View view) {
        // Each case picks a target activity and an optional bundle; the single jump at the end of
        // the method launches it.
        Class<? extends Activity> towardsActivityType = null;
        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.about://关于
                towardsActivityType = MyAboutActivity.class;
                break;
            case R.id.help_center://帮助中心
                towardsActivityType = MyHelpCenterActivity.class;
                break;
            case R.id.ll_message:
                bundle = new Bundle();
                // The source page is passed so the message screen can attribute the visit to the
                // personal centre.
                bundle.putString("sourcePage", EnumBuriedPoint.PERSONAL_CENTER.source);
                towardsActivityType = MyMessageActivity.class;
                break;
            case R.id.personal_info://个人信息
                towardsActivityType = MyPersonInforActivity.class;
                break;
            case R.id.my_order://订单和账户
                towardsActivityType = MyOrderActivity.class;
                break;
            case R.id.ll_benefit_info://我的优惠券
                towardsActivityType = MyBenefitInfoActivity.class;
                bundle = new Bundle();
                bundle.putString("sourcePage", EnumBuriedPoint.PERSONAL_CENTER.source);
                break;
            case R.id.check_balance:
                //余额
                towardsActivityType = BalanceInfoActivity.class;
                break;
            // The online customer service case tracks an analytics event and opens a confirmation
            // dialog. It returns early, so no activity jump happens.
            case R.id.customer_service_online:
                JSONObject object = new JSONObject();
                try {
                    object.put("来源", EnumBuriedPoint.PERSONAL_CENTER.source);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "在线客服", object);
                openCustomerOnline();
                return;
            case R.id.ll_switched_district:
                //切换店群
                towardsActivityType = MySwitchedDistrictActivity.class;
                bundle = new Bundle();
                // Reads the user model loaded in the last onResume, which must be non-null when
                // this row is tapped.
                bundle.putInt("districtId", userModel.areaId);
                bundle.putString("districtName", userModel.areaName);
                break;
            case R.id.ll_vantage:
                towardsActivityType = MyVantageActivity.class;
                break;
            case R.id.ll_suggestion:
                //投诉建议
                towardsActivityType = MySuggestionActivity.class;
                break;
            case R.id.rl_exhibition_task:
                towardsActivityType = MyExhibitionActivity.class;
                break;
            case R.id.my_fragment_id_07e8:
                towardsActivityType = BestBeanManagerActivity.class;
                break;
            case R.id.ll_neighbor:
                towardsActivityType = NeighborPropagateActivity.class;
                break;
            default:
                break;
        }
        // The false argument and the bundle, which may be null, go straight to ActivityManager.
        ActivityManager.getInstance().junmpTo(towardsActivityType, false, bundle);
    }

    /**
     * Asks for confirmation first. Only on confirm does it send an ACTION_VIEW intent for the web
     * chat page, which the system hands to a browser.
     */
    private void openCustomerOnline() {
        AlertDialog dialog = new AlertDialog(getActivity(), "手机将打开浏览器页面，打开后您可与客服进行在线沟通", "取消", "确认", new AlertDialog.AlertDialogListener() {
            @Override
            public void onSure() {
                //调用系统浏览器
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri url = Uri.parse("https://a1.7x24cc.com/phone_webChat.html?accountId=ACCOUNT_ID&chatId=CHAT_ID");
                intent.setData(url);
                startActivity(intent);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field. Requests still in flight then see null views in their callbacks
        // and skip their updates.
        ButterKnife.unbind(this);
    }
}
