/*
 * Activity screen that shows the signed-in account: name, phone, address, invoice status, member
 * level and whether the start-trade entry is visible. onCreate binds the views and attaches click
 * handlers. Each onResume sends up to five requests, whose listeners write their results into the
 * views and into the fields memberInfoModel, invoiceInfoModel and mInfoModel. onClick and
 * checkJunmpType later read those fields to choose the next screen, so a tap made before a
 * response arrives sees the previous value or null. The logout dialog sends unbind and logout
 * requests, clears the cart and local data, and returns to login.
 */
package com.ixvoro.android.dianjia.view.my;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.model.response.AddressModel;
import com.ixvoro.android.dianjia.model.response.DetailAccountInfoModel;
import com.ixvoro.android.dianjia.model.response.InvoiceInfoModel;
import com.ixvoro.android.dianjia.model.response.MemberInfoModel;
import com.ixvoro.android.dianjia.model.response.UserModel;
import com.ixvoro.android.dianjia.service.GetContactService;
import com.ixvoro.android.dianjia.service.GetDetailAccountInfoService;
import com.ixvoro.android.dianjia.service.GetInvoiceInfoService;
import com.ixvoro.android.dianjia.service.GetMemberInfoService;
import com.ixvoro.android.dianjia.service.GetMemberLevelService;
import com.ixvoro.android.dianjia.service.LogoutService;
import com.ixvoro.android.dianjia.service.OperationLoggerService;
import com.ixvoro.android.dianjia.service.ShoppingCarManagerService;
import com.ixvoro.android.dianjia.service.UnBindMemberWithClientIdService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.EnumBuriedPoint;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.view.my.wallet.ReactivationActivity;
import com.ixvoro.android.dianjia.view.my.wallet.StartBalanceTradeStepOneActivity;
import com.ixvoro.android.dianjia.view.user.login.LoginActivity;
import com.ixvoro.android.dianjia.view.user.password.MyModifyPasswordActivity;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 我的个人信息
 *
 */
public class MyPersonInforActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These fields are filled by the generated binder during ButterKnife.bind(this), so they stay
     * package-visible and are null until onCreate has bound them.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.rl_modify_password)
    RelativeLayout rlModifyPassword;
    @Bind(R.id.btn_password_logout)
    TextView btnPasswordLogout;
    @Bind(R.id.rl_my_address)
    RelativeLayout rlMyAddress;
    @Bind(R.id.activity_my_person_infor_tv_address)
    TextView mActivityMyPersonInforTvAddress;
    @Bind(R.id.rl_start_trade)
    RelativeLayout rlStartTrade;
    @Bind(R.id.rl_member_center)
    RelativeLayout rlMemberCenter;
    @Bind(R.id.tv_member_center)
    TextView tvMemberCenter;
    @Bind(R.id.rl_invoice_temp)
    RelativeLayout rlInvoiceTemp;
    @Bind(R.id.activity_my_information_tv_inc_name)
    TextView mTvIncName;
    /**
     * Created in initView, shown in getNetData, and hidden by the invoice, detail-account and
     * contact listeners, so whichever of them answers first removes it.
     */
    private WaitingView waitingView;
    @Bind(R.id.tv_change_phone)
    TextView tvChangePhone;

    /**
     * Written by the member-info listener even when the response is null; initData and the
     * change-phone click depend on it.
     */
    private MemberInfoModel memberInfoModel;
    private AddressModel addressModel;
    /**
     * Only replaced when a non-null invoice response arrives, so a later failure keeps the earlier
     * value; checkJunmpType shows a retry toast while it is null.
     */
    private InvoiceInfoModel invoiceInfoModel;
    /**
     * Set from the detail-account response; the start-trade click reads its two status flags.
     */
    private DetailAccountInfoModel mInfoModel;
    private String phoneNumber;

    /**
     * Both logout callbacks are empty, so the dialog's local cleanup in onSure never waits for or
     * reacts to the server result.
     */
    LogoutService.LogoutListener logoutListener = new LogoutService.LogoutListener() {
        @Override
        public void onSuccess() {

        }

        @Override
        public void onFail(String msg) {

        }
    };

    /**
     * Maps the invoice response to the invoice row's label. A title id of 0 means no invoice
     * exists yet, so the row shows a fill-in prompt. Otherwise the status picks the text: 0 is
     * under review, 1 is approved and shows the type with the customer name, and anything else is
     * rejected and shown in red.
     */
    GetInvoiceInfoService.GetInvoiceInfoListener infoListener = new GetInvoiceInfoService.GetInvoiceInfoListener() {
        @Override
        public void onSuccess(InvoiceInfoModel invoiceInfoModel) {
            waitingView.hide();
            if (invoiceInfoModel != null) {
                //获取开票信息成功
                MyPersonInforActivity.this.invoiceInfoModel = invoiceInfoModel;
                // Resetting to grey on every success keeps the red of an earlier rejected result
                // from staying on an approved or pending label.
                mTvIncName.setTextColor(Color.parseColor("#999999"));
                if (invoiceInfoModel.invoiceTitleId != 0) {//有发票信息
                    if (invoiceInfoModel.status == 0) {
                        mTvIncName.setText("信息审核中...");
                    } else if (invoiceInfoModel.status == 1) {
                        // With status 1 but an invoice type that is neither 1 nor 2, no branch
                        // runs and the label keeps its previous text.
                        if (invoiceInfoModel.invoiceType == 2) {//普通发票
                            mTvIncName.setText("普通发票  " + invoiceInfoModel.customerName);
                        } else if (invoiceInfoModel.invoiceType == 1) {//专用发票
                            mTvIncName.setText("专用发票  " + invoiceInfoModel.customerName);
                        }
                    } else {
                        mTvIncName.setText("未通过审核");
                        mTvIncName.setTextColor(Color.parseColor("#E94746"));
                    }
                } else {
                    mTvIncName.setText("点击填写");
                }
            }
        }

        @Override
        public void onFail(String msg) {
            // On failure the label is blanked but invoiceInfoModel keeps any earlier value, so a
            // tap can still open a screen based on stale data.
            waitingView.hide();
            //获取开票信息失败
            mTvIncName.setText("");
            if (!StringUtil.isEmpty(msg)) {
                CommonTools.showToast(msg);
            }
        }

    };

    /**
     * Stores the member info, copies its Chinese name into the cached UserModel and saves that
     * back to Config, then refreshes the labels. initData only runs when both the response and the
     * cached user are non-null. This listener never hides the waiting view.
     */
    private GetMemberInfoService.GetMemberInfoListener getMemberInfoListener = new GetMemberInfoService.GetMemberInfoListener() {
        @Override
        public void onSuccess(MemberInfoModel memberInfoModel) {
            MyPersonInforActivity.this.memberInfoModel = memberInfoModel;
            if (memberInfoModel != null) {
                UserModel userModel = Config.getInstance().getUserModel();
                if (userModel != null) {
                    userModel.nameCN = MyPersonInforActivity.this.memberInfoModel.nameCN;
                    Config.getInstance().setUserModel(userModel);
                    // The detail-account listener makes the same check. Whichever response arrives
                    // second sees the other's data, so for organization type 3 the row ends up
                    // hidden in either order.
                    if (MyPersonInforActivity.this.memberInfoModel.organizationType == 3) {
                        //组织类型为3时不显示开启账户入口
                        rlStartTrade.setVisibility(View.GONE);
                    }
                    initData();
                }
            }
        }

        @Override
        public void onFail(String msg) {
            CommonTools.showToast(msg);
        }
    };

    GetDetailAccountInfoService.GetDetailAccountInfoListener getDetailListener = new GetDetailAccountInfoService.GetDetailAccountInfoListener() {
        @Override
        public void onSuccess(DetailAccountInfoModel detailAccountInfoModel) {
            waitingView.hide();
            if (detailAccountInfoModel != null) {
                mInfoModel = detailAccountInfoModel;
                phoneNumber = mInfoModel.phoneNumber;
                if (memberInfoModel != null && memberInfoModel.organizationType == 3) {
                    //组织类型为3时不显示开启账户入口
                    rlStartTrade.setVisibility(View.GONE);
                } else {
                    // Visible only for the flag pairs (open, qb) = (0,0), (0,1) and (1,0); (1,1)
                    // or any other value hides it. These are exactly the pairs that the
                    // rl_start_trade click acts on.
                    if ((detailAccountInfoModel.isMemberAccountOpen == 0 && detailAccountInfoModel.qbAccountStatus == 0) || (detailAccountInfoModel.isMemberAccountOpen == 0 && detailAccountInfoModel.qbAccountStatus == 1) || (detailAccountInfoModel.isMemberAccountOpen == 1 && detailAccountInfoModel.qbAccountStatus == 0)) {
                        rlStartTrade.setVisibility(View.VISIBLE);
                    } else {
                        rlStartTrade.setVisibility(View.GONE);
                    }
                }
            }
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    /**
     * The result of unbinding the client id is ignored; logout goes on whatever it returns.
     */
    private UnBindMemberWithClientIdService.UnBindMemberWithClientIdListener listener = new UnBindMemberWithClientIdService.UnBindMemberWithClientIdListener() {
        @Override
        public void onSuccess() {

        }

        @Override
        public void onFail(String msg) {

        }
    };

    /**
     * Level 0 shows ordinary member; every other level, negative values included, shows pioneer
     * member. A failure leaves the label unchanged.
     */
    GetMemberLevelService.GetMemberLevelListener memberLevelListener = new GetMemberLevelService.GetMemberLevelListener() {
        @Override
        public void onSuccess(int memberLevel) {
            if (memberLevel == 0) {
                tvMemberCenter.setText("普通会员");
            } else {
                tvMemberCenter.setText("先锋会员");
            }
        }

        @Override
        public void onFail(String msg) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so that the views exist, and initView
        // must come after bind because it uses the bound fields.
        setContentView(R.layout.activity_my_person_infor);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running the requests on every resume refreshes the screen after returning from the
        // password, address, invoice or phone screens.
        getNetData();
        JSONObject eventObject = new JSONObject();
        // Sends an analytics event with an empty property object each time the screen resumes.
        ZhugeSDK.getInstance().track(getApplicationContext(), "账户信息", eventObject);
    }

    /**
     * Refreshes only from the address cached in Config, without a network call. Only the street is
     * shown, and String.format renders a null street as the text "null".
     */
    private void initAddressData() {
        addressModel = Config.getInstance().getAddressModel();
        if (addressModel != null) {
            String address = "";
            if (addressModel.township != null) {
                address = addressModel.township;
            }
            mActivityMyPersonInforTvAddress.setText(String.format("%s", addressModel.street));
        }
    }

    @Override
    public void onBackPressed() {
        // Back navigation goes through ActivityManager's own stack instead of the default finish;
        // the toolbar's navigation icon does the same.
        ActivityManager.getInstance().back();
    }

    private GetContactService.GetContactListener getContactListener = new GetContactService.GetContactListener() {
        @Override
        public void onSuccess(AddressModel addressModel) {
            MyPersonInforActivity.this.addressModel = addressModel;
            // The fresh address is written back to Config so that initAddressData and the next
            // getNetData read the updated record and id.
            Config.getInstance().setAddressModel(addressModel);
            mActivityMyPersonInforTvAddress.setText(String.format("%s", MyPersonInforActivity.this.addressModel.street));
            waitingView.hide();
        }

        @Override
        public void onFail(String msg) {
            CommonTools.showToast(msg);
            waitingView.hide();
        }

        // When the response cannot be decoded, the user sees the message and a diagnostic record
        // is sent to the server. It holds the session token, the requested address id, the device
        // model with its OS release and a fixed version string, tagged with this screen's name.
        @Override
        public void onDecodeError(String message) {
            CommonTools.showToast(message);
            waitingView.hide();
            //写入server日志
            OperationLoggerService loggerService = new OperationLoggerService(loggerListener);
            String phone;
            // The device text is built twice from the same Build values; it falls back to
            // "unKnown" when CommonTools.checkValue rejects it.
            if (CommonTools.checkValue(android.os.Build.MODEL + " "
                    + android.os.Build.VERSION.RELEASE)) {
                phone = android.os.Build.MODEL + " "
                        + android.os.Build.VERSION.RELEASE;
            } else {
                phone = "unKnown";
            }
            HashMap<String, String> logger = new HashMap<>();
            if (Config.getInstance().getUserModel() != null) {
                logger.put("token", Config.getInstance().getUserModel().token);
            }
            if (addressModel != null) {
                logger.put("id", String.valueOf(addressModel.id));
            }
            logger.put("phone", phone);
            logger.put("version", "4.0.0");
            loggerService.sendRequest("android_MyPersonInfoActivity", new JSONObject(logger).toString());
        }
    };

    OperationLoggerService.OperationLoggerListener loggerListener = new OperationLoggerService.OperationLoggerListener() {
        @Override
        public void onSuccess() {

        }

        @Override
        public void onFail(String msg) {

        }
    };

    /**
     * The waiting view is built here because onResume, which always follows onCreate, uses it in
     * getNetData. A single onClick handles every row through the view id.
     */
    private void initView() {
        waitingView = new WaitingView(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
        rlModifyPassword.setOnClickListener(this);
        btnPasswordLogout.setOnClickListener(this);
        rlMyAddress.setOnClickListener(this);
        rlStartTrade.setOnClickListener(this);
        rlMemberCenter.setOnClickListener(this);
        rlInvoiceTemp.setOnClickListener(this);
        tvChangePhone.setOnClickListener(this);
    }

    /**
     * memberName is shown in the phone label and is also what the change-phone screen receives.
     * The change-phone link is shown only when member info exists, since its click needs that
     * value.
     */
    private void initData() {
        if (memberInfoModel != null) {
            tvName.setText(memberInfoModel.nameCN);
            tvPhone.setText(memberInfoModel.memberName);
            tvChangePhone.setVisibility(View.VISIBLE);
        } else {
            tvChangePhone.setVisibility(View.GONE);
        }
    }

    /**
     * The contact request needs the cached address id, so it is skipped when no address is cached.
     * Each call builds new service objects with the same long-lived listeners; the member-info and
     * member-level requests do not hide the waiting view.
     */
    private void getNetData() {
        addressModel = Config.getInstance().getAddressModel();
        if (addressModel != null) {
            GetContactService getContactService = new GetContactService(getContactListener);
            getContactService.sendRequest(addressModel.id);
        }

        GetInvoiceInfoService infoService = new GetInvoiceInfoService(infoListener);
        infoService.sendRequest();
        GetMemberInfoService getMemberInfoService = new GetMemberInfoService(getMemberInfoListener);
        getMemberInfoService.sendRequest();

        GetDetailAccountInfoService getService = new GetDetailAccountInfoService(getDetailListener);
        getService.sendRequest();
        waitingView.display();

        //获取会员等级
        GetMemberLevelService service = new GetMemberLevelService(memberLevelListener);
        service.sendRequest();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_modify_password://修改密码
                Bundle bundles = new Bundle();
                // The sourcePage value tells the password screen that it was opened from the
                // personal center; the address click passes the same value.
                bundles.putString("sourcePage", EnumBuriedPoint.PERSONAL_CENTER.source);
                ActivityManager.getInstance().junmpTo(MyModifyPasswordActivity.class, false, bundles);
                break;
            case R.id.btn_password_logout: {//退出登录
                AlertDialog dialog = new AlertDialog(this, "确定退出登录?", "不退出", "退出", new AlertDialog.AlertDialogListener() {
                    @Override
                    public void onSure() {
                        // The client-id unbind is only sent when a client id is stored. Both
                        // requests are issued before clearLocalData, and neither result is awaited
                        // before the screens change.
                        String cid = Config.getInstance().getClientId();
                        if (cid != null) {
                            UnBindMemberWithClientIdService service = new UnBindMemberWithClientIdService(listener);
                            service.sendRequest(cid);
                        }
                        LogoutService logoutService = new LogoutService(logoutListener);
                        logoutService.sendRequest();
                        //清空购物车单例
                        ShoppingCarManagerService.getInstance().setShoppingCarInfoModel(null);
                        Config.getInstance().clearLocalData();
                        // Closes the screens above MainActivity, then opens login with true as the
                        // flag.
                        ActivityManager.getInstance().finishTo(MainActivity.class);
                        ActivityManager.getInstance().junmpTo(LoginActivity.class, true, null);
                        JSONObject eventObject = new JSONObject();
                        ZhugeSDK.getInstance().track(getApplicationContext(), "退出登录", eventObject);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.show();
            }
            break;
            case R.id.rl_my_address: {
                Bundle bundle = new Bundle();
                bundle.putString("sourcePage", EnumBuriedPoint.PERSONAL_CENTER.source);
                ActivityManager.getInstance().junmpTo(MyAddressActivity.class, false, bundle);
            }
            break;
            case R.id.rl_start_trade: { //开启账户
                // Without detail info the tap does nothing. (qb 0, open 0) opens step one with
                // jumpType 1, and (qb 1, open 0) opens it with jumpType 2. (qb 0, open 1) opens
                // reactivation, and any other pair does nothing; these match the pairs for which
                // the detail listener shows the row.
                if (mInfoModel != null) {
                    Bundle mbundle = new Bundle();
                    if (mInfoModel.qbAccountStatus == 0 && mInfoModel.isMemberAccountOpen == 0) {
                        mbundle.putInt("jumpType", 1);
                        ActivityManager.getInstance().junmpTo(StartBalanceTradeStepOneActivity.class, false, mbundle);
                    } else if (mInfoModel.qbAccountStatus == 1 && mInfoModel.isMemberAccountOpen == 0) {
                        mbundle.putInt("jumpType", 2);
                        ActivityManager.getInstance().junmpTo(StartBalanceTradeStepOneActivity.class, false, mbundle);
                    } else if (mInfoModel.qbAccountStatus == 0 && mInfoModel.isMemberAccountOpen == 1) {
                        //重新启用
                        ActivityManager.getInstance().junmpTo(ReactivationActivity.class, false, null);
                    }
                }
            }
            break;
            case R.id.rl_invoice_temp:
                checkJunmpType();
                break;
            case R.id.tv_change_phone: {
                // Without member info there is no phone to pass on, so the break leaves the switch
                // and the tap does nothing.
                if (memberInfoModel == null) {
                    break;
                }
                Bundle phoneBundle = new Bundle();
                phoneBundle.putString("phone", memberInfoModel.memberName);
                ActivityManager.getInstance().junmpTo(ChangePhoneStepOneActivity.class, false, phoneBundle);
            }
            break;
            case R.id.rl_member_center:
                ActivityManager.getInstance().junmpTo(MyMemberCenterActivity.class, false, null);
                break;
            default:
                break;
        }
    }

    /**
     * Picks the invoice screen from the last successful invoice response. If none has arrived, a
     * retry toast appears. A non-zero title id opens the existing details, and 0 opens the editor.
     */
    private void checkJunmpType() {
        if (invoiceInfoModel == null) {
            CommonTools.showToast("发票信息获取失败，请稍后重试！");
        } else if (invoiceInfoModel.invoiceTitleId != 0) {
            ActivityManager.getInstance().junmpTo(InvoiceInfoDetailsActivity.class, false, null);
        } else {
            ActivityManager.getInstance().junmpTo(EditInvoiceActivity.class, false, null);
        }
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {

    }

    /**
     * An address change event only re-reads the cached address; params must be non-null here.
     */
    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {
        if (params.containsKey("AddressChangeEvent")) {
            initAddressData();
        }
    }
}
