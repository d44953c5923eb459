/*
 * Lets the user edit a shop's name, owner, phone, area and street address and submit them. The
 * current values arrive as JSON under "shopDetail" in onReceiveBundle, which fills the form. The
 * area row opens an address picker whose choice is kept in three fields, and the submit button
 * validates the form, builds a YlxShopModel and sends it through YlxModifyShopInfoService. On
 * success an "update" message goes to ShopDetailActivity and the screen closes; on failure a toast
 * shows the service's message.
 */
package com.ixvoro.android.dianjia.view.life.ylx;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.request.YlxShopModel;
import com.ixvoro.android.dianjia.model.response.YlxAccountDetailModel;
import com.ixvoro.android.dianjia.service.YlxModifyShopInfoService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.AddressPickerDialog;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.io.IOException;
import java.util.HashMap;

/**
 * 描述：修改店铺信息
 */
public class ModifyShopInfoActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.et_shop_name)
    EditText mEtShopName;
    @Bind(R.id.et_shop_owner)
    EditText mEtShopOwner;
    @Bind(R.id.et_phone)
    EditText mEtPhoneNum;
    @Bind(R.id.tv_address)
    TextView mTvArea;
    @Bind(R.id.et_address)
    EditText mEtAddress;
    @Bind(R.id.tv_ok)
    TextView mTvSubmit;

    /**
     * Province, city and county are held apart from mTvArea's text because the request is built
     * from these fields, not from the displayed string.
     */
    private String mProvince;
    private String mCity;
    private String mCounty;

    private WaitingView waitingView;
    private YlxAccountDetailModel accountModel;
    private YlxShopModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_shop_info);
        // Views must be bound before initView and initData touch them.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        waitingView = new WaitingView(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
    }

    /**
     * Copies the received account into the form and seeds the three area fields, so submitting
     * without reopening the picker resends the original area. The area text here joins the parts
     * with no separator, e.g. "A", "B", "C" gives "ABC". Status 6 paints the submit button gray,
     * matching the submit branch that ignores taps for that status.
     */
    private void initData() {
        if (accountModel != null) {
            mEtShopName.setText(accountModel.shopName);
            mEtShopOwner.setText(accountModel.shopkeeperName);
            mEtPhoneNum.setText(accountModel.contact);
            mTvArea.setText(accountModel.province + accountModel.city + accountModel.county);
            mEtAddress.setText(accountModel.detailAddress);

            mProvince = accountModel.province;
            mCity = accountModel.city;
            mCounty = accountModel.county;

            if (accountModel.status == 6) {
                mTvSubmit.setBackgroundResource(R.drawable.shape_gray);
            } else {
                mTvSubmit.setBackgroundResource(R.drawable.shape_blue);
            }
        }
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        if (bundle != null) {
            try {
                accountModel = JsonUtil.fromJson(bundle.getString("shopDetail"), YlxAccountDetailModel.class);
                initData();
            } catch (IOException e) {
                CommonTools.showToast("店铺信息加载失败");
            }
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> message) {

    }


    @OnClick({R.id.rl_area, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            //地区
            case R.id.rl_area:
                AddressPickerDialog dialog = new AddressPickerDialog();
                //设置加载数据源
                dialog.setLoadDataServices(new AddressPickerDialog.LoadSqlAddressDataService());
                //地址选择监听器。弹出框确定后在此监听器中获取结果
                dialog.setOnAddressPickedListener(new AddressPickerDialog.OnAddressPickedListener() {
                    @Override
                    public void onAddressPicker(String province, String city, String district) {
                        mProvince = province;
                        mCity = city;
                        mCounty = district;
                        // Picked parts are joined with "-", e.g. "A", "B", "C" shows "A-B-C"; the
                        // reopen logic below depends on this separator.
                        mTvArea.setText(province + "-" + city + "-" + district);
                    }
                });
                // Preselects the last choice when the picker reopens: "A-B-C" splits into three
                // parts and is passed on, while text from initData such as "ABC" splits into one
                // part and the picker opens with no current address.
                String trim = mTvArea.getText().toString().trim();
                if (!trim.isEmpty()) {
                    String[] areas = trim.toString().split("-");
                    if (areas.length >= 3) {
                        dialog.setCurrentAddress(areas[0], areas[1], areas[2]);
                    }
                }
                dialog.show(getFragmentManager(), "dialog");
                break;
            case R.id.tv_ok: {
                // Submitting is allowed when no account was received or its status is not 6;
                // otherwise the tap does nothing.
                if (accountModel == null || accountModel.status != 6) {

                    // Fields are checked in form order and the first empty one shows a tip dialog
                    // and stops the submit; the phone is only checked for being non-empty.
                    String shopName = mEtShopName.getText().toString().trim();
                    if (StringUtil.isEmpty(shopName)) {
                        CommonTools.showDlgTip(ModifyShopInfoActivity.this, "请填写店铺名称");
                        return;
                    }

                    String shopOwner = mEtShopOwner.getText().toString().trim();
                    if (StringUtil.isEmpty(shopOwner)) {
                        CommonTools.showDlgTip(ModifyShopInfoActivity.this, "请填写店主姓名");
                        return;
                    }

                    String phone = mEtPhoneNum.getText().toString().trim();
                    if (StringUtil.isEmpty(phone)) {
                        CommonTools.showDlgTip(ModifyShopInfoActivity.this, "请填写有效的手机号码");
                        return;
                    }

                    // Unlike the other fields, the area text is not trimmed before the emptiness
                    // check.
                    String area = mTvArea.getText().toString();
                    if (StringUtil.isEmpty(area)) {
                        CommonTools.showDlgTip(ModifyShopInfoActivity.this, "请选择地区");
                        return;
                    }

                    String address = mEtAddress.getText().toString().trim();
                    if (StringUtil.isEmpty(address)) {
                        CommonTools.showDlgTip(ModifyShopInfoActivity.this, "请填写详细地址");
                        return;
                    }

                    model = new YlxShopModel();
                    model.city = mCity;
                    model.county = mCounty;
                    model.province = mProvince;
                    model.contact = phone;
                    model.detailAddress = address;
                    model.shopName = shopName;
                    model.shopkeeperName = shopOwner;

                    // The waiting view is shown after the request is sent and hidden by either
                    // callback of modifyListener.
                    YlxModifyShopInfoService modifyService = new YlxModifyShopInfoService(modifyListener);
                    modifyService.sendRequest(model);
                    waitingView.display();
                }
                break;
            }
        }
    }

    /**
     * Shared by every submit from this activity; success hides the waiting view, tells
     * ShopDetailActivity to reload by sending {"update": true}, then leaves this screen.
     */
    YlxModifyShopInfoService.YlxModifyShopInfoListener modifyListener = new YlxModifyShopInfoService.YlxModifyShopInfoListener() {
        @Override
        public void onSuccess() {
            waitingView.hide();
            HashMap<String, Object> params = new HashMap<>();
            params.put("update", true);
            ActivityManager.getInstance().sendMessage(ShopDetailActivity.class, params);
            ActivityManager.getInstance().back();
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    /**
     * Back goes through ActivityManager, the same path as the toolbar arrow, instead of the
     * default activity back handling.
     */
    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }
}
