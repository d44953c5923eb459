/*
 * Collects a shop owner's name, phone, shop name, shop size, region and street address, and
 * submits them as an application through ApplyNeighborService. initView prefills fields from the
 * cached user if there is one, attaches one TextWatcher to all six inputs to toggle the submit
 * button's selected look, and opens the keyboard on the name field after a delay. onClick either
 * opens an address picker that writes a province-city-district string into tvArea, or validates
 * the inputs in turn and sends the request. applyListener then jumps to EnrollSuccessActivity or
 * shows the error message.
 */
package com.ixvoro.android.dianjia.view.my.neighbor;

import com.ixvoro.business_my.account.neighbor.enroll_success.EnrollSuccessActivity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.model.request.NeighborRequestModel;
import com.ixvoro.android.dianjia.model.response.UserModel;
import com.ixvoro.android.dianjia.service.ApplyNeighborService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.AddressPickerDialog;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.HashMap;

public class NeighborApplyActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_shop_name)
    EditText etShopName;
    @Bind(R.id.et_space)
    EditText etSpace;
    @Bind(R.id.tv_area)
    TextView tvArea;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Shown while the application request is in flight; both applyListener callbacks hide it.
     */
    private WaitingView mWaitingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_neighbor_apply);
        ButterKnife.bind(this);
        initView();


    }

    private void initView() {
        mWaitingView = new WaitingView(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard opened on etName before going back, the same as onBackPressed
                // does.
                CommonTools.hideInputMethod(NeighborApplyActivity.this, etName);
                ActivityManager.getInstance().back();
            }
        });
        //如果缓存里有就给默认值
        UserModel user = Config.getInstance().getUserModel();
        if (user != null) {
            etName.setText(user.nameCN);
            etPhone.setText(user.memberName);
            if (user.contact != null) {
                // tvArea holds the region as three parts joined with '-'; both the picker
                // preselection and submit split it on '-'.
                tvArea.setText(user.contact.province + "-" + user.contact.city + "-" + user.contact.county);
                etAddress.setText(user.contact.township + user.contact.street);
            }
        }
        // The watcher is attached after the prefill above, so those setText calls do not trigger
        // it; the button's selected state is first computed on the next edit.
        etName.addTextChangedListener(tvWatcher);
        etPhone.addTextChangedListener(tvWatcher);
        etShopName.addTextChangedListener(tvWatcher);
        etSpace.addTextChangedListener(tvWatcher);
        etAddress.addTextChangedListener(tvWatcher);
        tvArea.addTextChangedListener(tvWatcher);

        //延时弹出etName的键盘
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CommonTools.showInputMethod(NeighborApplyActivity.this, etName);
            }
        },500);

    }

    /**
     * Empty: this screen takes no bundle or message input.
     */
    @Override
    public void onReceiveBundle(Bundle bundle) {

    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {

    }

    @OnClick({R.id.neighbor_apply_activity_id_04c6, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.neighbor_apply_activity_id_04c6:
                AddressPickerDialog dialog = new AddressPickerDialog();
                dialog.setLoadDataServices(new AddressPickerDialog.LoadSqlAddressDataService());
                dialog.setOnAddressPickedListener(new AddressPickerDialog.OnAddressPickedListener() {
                    @Override
                    public void onAddressPicker(String province, String city, String district) {
                        tvArea.setText(province + "-" + city + "-" + district);
                    }
                });
                // Preselects the picker with the current region when tvArea splits into at least
                // three parts. For example, "A-B-C" passes A, B and C, while a text without two
                // dashes passes no current address.
                String text = tvArea.getText().toString().trim();
                if(!text.isEmpty()){
                    String [] address = text.toString().split("-");
                    if(address.length>=3) dialog.setCurrentAddress(address[0],address[1],address[2]);
                }
                dialog.show(getFragmentManager(), "dialog");
                break;
            case R.id.tv_submit:
                // Checks run in form order and stop at the first failure with a toast naming that
                // field. Each typed field must be non-empty after trimming and contain no emoji;
                // the area only needs to be non-empty.
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    CommonTools.showToast("请输入店主姓名");
                    return;
                }
                if (CommonTools.containsEmoji(name)) {
                    CommonTools.showToast("店主姓名不能包含特殊字符");
                    return;
                }
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    CommonTools.showToast("请输入店主手机号");
                    return;
                }
                if (CommonTools.containsEmoji(phone)) {
                    CommonTools.showToast("店主手机号不能包含特殊字符");
                    return;
                }
                String shopName = etShopName.getText().toString().trim();
                if (TextUtils.isEmpty(shopName)) {
                    CommonTools.showToast("请输入店铺名称");
                    return;
                }
                if (CommonTools.containsEmoji(shopName)) {
                    CommonTools.showToast("店铺名称不能包含特殊字符");
                    return;
                }
                String space = etSpace.getText().toString().trim();
                if (TextUtils.isEmpty(space)) {
                    CommonTools.showToast("请输入店铺面积");
                    return;
                }
                if (CommonTools.containsEmoji(space)) {
                    CommonTools.showToast("店铺面积不能包含特殊字符");
                    return;
                }
                String area = tvArea.getText().toString().trim();
                if (TextUtils.isEmpty(area)) {
                    CommonTools.showToast("请选择地址");
                    return;
                }
                String address = etAddress.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    CommonTools.showToast("请填写店铺详细地址");
                    return;
                }
                if (CommonTools.containsEmoji(address)) {
                    CommonTools.showToast("店铺地址不能包含特殊字符");
                    return;
                }
                NeighborRequestModel request = new NeighborRequestModel();
                // With fewer than three '-' parts, the region fields are left unset on the
                // request; with more, only the first three are used. The third part goes into
                // township.
                String[] location = area.split("-");
                if(location.length>=3){
                    request.province = location[0];
                    request.city = location[1];
                    request.township = location[2];
                }
                request.street = address;
                request.linkmanName = name;
                request.mobilePhone = phone;
                request.storeName = shopName;
                request.storeSize = space;
                request.sourceType = 2;

                // A new service is created for each submit with applyListener, and the waiting
                // view is shown right after the request is sent.
                ApplyNeighborService applyService = new ApplyNeighborService(applyListener);
                applyService.sendRequest(request);
                mWaitingView.display();
                break;
            default:
                break;
        }
    }

    private TextWatcher tvWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Selected means all six inputs are non-empty after trimming. It only changes the
            // button's look: onClick validates again and never reads this state.
            if (!TextUtils.isEmpty(etName.getText().toString().trim())
                    && !TextUtils.isEmpty(etPhone.getText().toString().trim())
                    && !TextUtils.isEmpty(etShopName.getText().toString().trim())
                    && !TextUtils.isEmpty(etSpace.getText().toString().trim())
                    && !TextUtils.isEmpty(etAddress.getText().toString().trim())
                    && !TextUtils.isEmpty(tvArea.getText().toString().trim())
                    )

                tvSubmit.setSelected(true);
            else
                tvSubmit.setSelected(false);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    ApplyNeighborService.ApplyNeighborListener applyListener = new ApplyNeighborService.ApplyNeighborListener() {

        @Override
        public void onSuccess() {
            mWaitingView.hide();
            // On success the app moves on to EnrollSuccessActivity through ActivityManager.
            ActivityManager.getInstance().junmpTo(
                    EnrollSuccessActivity.class, false, null);
        }

        @Override
        public void onFail(String msg) {
            mWaitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    /**
     * Back presses go through ActivityManager instead of the default handling, after hiding the
     * keyboard.
     */
    @Override
    public void onBackPressed() {
        CommonTools.hideInputMethod(this, etName);
        ActivityManager.getInstance().back();
    }
}
