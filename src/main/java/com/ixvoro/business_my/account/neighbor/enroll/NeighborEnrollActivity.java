/*
 * Enrollment form whose presenter drives setup, prefill, validation and submission. onCreate binds
 * the views and calls presenter.init, which calls initViews back and then prefills name, phone,
 * area and address. Every getter returns trimmed text, so input made only of whitespace counts as
 * empty. One shared watcher on six fields sets the submit button's selected state from isFormValid
 * after each change. The area is kept as one "province-city-district" string that the picker
 * writes and the presenter splits.
 */
package com.ixvoro.business_my.account.neighbor.enroll;

import address.picker.AddressPickerDialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.page.ActivityStack;

/**
 * 邻里申请.
 */
@Deprecated
@Route(path = "/my/account/enroll")
public class NeighborEnrollActivity extends AbstractView<NeighborEnrollView, NeighborEnrollPresenter>
        implements NeighborEnrollView {
    @BindView(BusinessMyViewIds.toolbar)
    Toolbar toolbar;
    @BindView(BusinessMyViewIds.activity_neighbor_enroll_et_name)
    EditText mEtName;
    @BindView(BusinessMyViewIds.activity_neighbor_enroll_et_phone)
    EditText mEtPhone;
    @BindView(BusinessMyViewIds.activity_neighbor_enroll_et_shop_name)
    EditText mEtShopName;
    @BindView(BusinessMyViewIds.activity_neighbor_enroll_et_space)
    EditText mEtSpace;
    @BindView(BusinessMyViewIds.activity_neighbor_enroll_tv_title_area)
    TextView mTvTitleArea;
    @BindView(BusinessMyViewIds.activity_neighbor_enroll_iv_area)
    ImageView mIvArea;
    @BindView(BusinessMyViewIds.activity_neighbor_enroll_tv_area)
    TextView mTvArea;
    @BindView(BusinessMyViewIds.activity_neighbor_enroll_rl_select_area)
    RelativeLayout mRlSelectArea;
    @BindView(BusinessMyViewIds.activity_neighbor_enroll_et_address)
    EditText mEtAddress;
    @BindView(BusinessMyViewIds.activity_neighbor_enroll_ll_addr_error_tip)
    LinearLayout mLlAddrErrorTip;
    @BindView(BusinessMyViewIds.activity_neighbor_enroll_tv_submit)
    TextView mTvSubmit;

    /**
     * Only onTextChanged acts. It sets the selected state, not enabled, so the button stays
     * clickable on an incomplete form and submit() runs its own checks with toasts.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // isFormValid reads all six fields through the getters on every keystroke, including
            // text set in code during prefill.
            mTvSubmit.setSelected(mPresenter.isFormValid());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void setPhone(String phone) {
        mEtPhone.setText(phone);
    }

    @Override
    public String getSpace() {
        // The trimmed text is what the presenter checks and sends.
        return mEtSpace.getText().toString().trim();
    }

    @Override
    public void setAddress(String address) {
        mEtAddress.setText(address);
    }

    @Override
    public String getAddress() {
        return mEtAddress.getText().toString().trim();
    }

    @Override
    public void setName(String name) {
        mEtName.setText(name);
    }

    @Override
    public String getName() {
        return mEtName.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        return mEtPhone.getText().toString().trim();
    }

    /**
     * This is called by presenter.init, not by onCreate itself, so watchers are attached before
     * the prefill setText calls and those calls also refresh the button.
     */
    @Override
    public void initViews() {
        toolbar.setTitle("邻里报名申请");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.getInstance().finishTop();
            }
        });

        mRlSelectArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onAreaClick();
            }
        });
        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.submit();
            }
        });

        mEtName.addTextChangedListener(textWatcher);
        mEtPhone.addTextChangedListener(textWatcher);
        mEtShopName.addTextChangedListener(textWatcher);
        mEtSpace.addTextChangedListener(textWatcher);
        // mTvArea is watched too, so an area picked through setArea refreshes the submit state
        // just as typing does.
        mTvArea.addTextChangedListener(textWatcher);
        mEtAddress.addTextChangedListener(textWatcher);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_neighbor_enroll);
        ButterKnife.bind(this);

        // init uses the bound fields through initViews and the setters, so it has to follow
        // ButterKnife.bind.
        mPresenter.init();
    }

    @Override
    protected void onBundleReceive(Bundle bundle) {

    }

    @Override
    protected void onMsgReceive(Bundle msgBundle) {

    }

    @Override
    protected NeighborEnrollPresenter createPresenter() {
        return new NeighborEnrollPresenter();
    }

    @Override
    public String getShopName() {
        return mEtShopName.getText().toString().trim();
    }

    /**
     * The picker starts from the given values, which the presenter passes as empty strings when
     * the current area cannot be split into three parts.
     */
    @Override
    public void showAreaPicker(String province, String city, String district) {
        AddressPickerDialog.Builder builder = new AddressPickerDialog.Builder(this);
        builder.setProvince(province);
        builder.setCity(city);
        builder.setDistrict(district);
        builder.setListener(new AddressPickerDialog.OnSelectedListener() {
            @Override
            public void onAddressSelected(String province, String city, String district) {
                // A pick of P, C and D becomes "P-C-D". This is the format that onAreaClick and
                // submit split on "-".
                setArea(String.format("%s-%s-%s", province, city, district));
            }
        });
        builder.show();
    }

    @Override
    public String getArea() {
        return mTvArea.getText().toString().trim();
    }

    @Override
    public void setArea(String area) {
        mTvArea.setText(area);
    }
}
