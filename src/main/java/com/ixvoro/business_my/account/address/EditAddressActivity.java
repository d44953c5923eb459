/*
 * Edit-address form. It fills its fields from an address the presenter loads by the id cached in
 * AppSettings, forwards save, location and street taps to AddressEditPresenter, and answers the
 * presenter's reads through trimmed getters. A shared TextWatcher re-runs the presenter's
 * completeness check whenever a watched field changes and sets the save button's selected state
 * from it. Location results arrive as a message bundle and are handed to the presenter.
 * popStreetSelectionDialog shows a picker whose choice is written into the township field, which
 * in turn triggers the watcher.
 */
package com.ixvoro.business_my.account.address;

import address.picker.AddressRepository;
import analytics.event.ZhugeTracker;
import app.analytics.event.SourceEvent;
import app.util.AppUtils;
import app.util.GsonUtils;
import app.settings.AppSettings;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.UserAddressResp;
import com.ixvoro.reslibrary.widget.AlertDialog;
import com.ixvoro.reslibrary.widget.StreetPickerDialog;

import java.util.List;

/**
 * Registered under the route that AccountPresenter.openAddress navigates to.
 */
@Route(path = "/my/account/address")
public class EditAddressActivity
        extends AbstractView<AddressEditView, AddressEditPresenter>
        implements AddressEditView {

    /**
     * city and county come from the loaded address and are the keys for the township lookup in
     * showAddress.
     */
    private String city;
    private String county;
    /**
     * Result of that township lookup, returned by getStreetList; null until showAddress receives
     * an address.
     */
    private List<String> streetOptions;
    /**
     * Parsed from AppSettings in initViews; only its id is used, to ask the presenter for the full
     * record.
     */
    private UserAddressResp addressInfo;

    @BindView(BusinessMyViewIds.toolbar)
    Toolbar toolbar;
    @BindView(BusinessMyViewIds.activity_edit_address_et_name)
    EditText mEtName;
    @BindView(BusinessMyViewIds.ll_receiver)
    LinearLayout mllReceiver;
    @BindView(BusinessMyViewIds.activity_edit_address_et_phone)
    EditText mEtPhone;
    @BindView(BusinessMyViewIds.activity_edit_address_et_fixed_phone)
    EditText mEtFixedPhone;
    @BindView(BusinessMyViewIds.activity_edit_address_tv_poi_name)
    TextView mTvPoiName;
    @BindView(BusinessMyViewIds.activity_edit_address_tv_address)
    TextView mTvAddress;
    @BindView(BusinessMyViewIds.activity_edit_address_ll_select_address)
    LinearLayout mLlSelectAddress;
    @BindView(BusinessMyViewIds.activity_edit_address_tv_new_street)
    TextView mTvNewStreet;
    @BindView(BusinessMyViewIds.activity_edit_address_ll_street_parent)
    LinearLayout mLlStreetParent;
    @BindView(BusinessMyViewIds.activity_edit_address_et_floor)
    EditText mEtFloor;
    @BindView(BusinessMyViewIds.activity_edit_address_btn_save)
    TextView mBtnSave;

    // 任一输入变化时刷新保存按钮状态
    private TextWatcher streetWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The save button's selected state tracks the presenter's completeness check and is
            // recomputed on every change to a watched field, including changes made through
            // setText.
            mBtnSave.setSelected(!mPresenter.isIncomplete());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected AddressEditPresenter createPresenter() {
        return new AddressEditPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_edit_address);
        ButterKnife.bind(this);
        initViews();
    }

    public void initViews() {
        toolbar.setTitle("编辑地址");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation goes through the presenter rather than finishing the activity
                // here.
                mPresenter.onDestroyPage();
            }
        });

        mBtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.submit();
            }
        });

        mLlSelectAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.openLocationPage();
            }
        });

        mTvNewStreet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.streetLocate();
            }
        });

        // The floor field is not watched, so editing only the house number does not re-run the
        // check. The POI, address and township TextViews are watched, so text set by code also
        // counts.
        mEtName.addTextChangedListener(streetWatcher);
        mEtPhone.addTextChangedListener(streetWatcher);
        mEtFixedPhone.addTextChangedListener(streetWatcher);
        mTvNewStreet.addTextChangedListener(streetWatcher);
        mTvPoiName.addTextChangedListener(streetWatcher);
        mTvAddress.addTextChangedListener(streetWatcher);

        // Listeners are attached before the load, so text filled in later by showAddress also
        // refreshes the save button; with no cached address the form starts empty.
        addressInfo = GsonUtils.fromJson(
                AppSettings.getInstance().getAddress(), UserAddressResp.class);
        if (addressInfo != null) {
            mPresenter.loadAddressById(addressInfo.id);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard for each of the four edit fields when the page is paused.
        AppUtils.hideKeyboard(this, mEtFixedPhone);
        AppUtils.hideKeyboard(this, mEtFloor);
        AppUtils.hideKeyboard(this, mEtName);
        AppUtils.hideKeyboard(this, mEtPhone);
    }

    @Override
    public void popStreetSelectionDialog(List<String> streets) {
        StreetPickerDialog dialog = new StreetPickerDialog();
        dialog.setStreets(streets);
        // Shows six rows at a time and preselects the township currently displayed; a pick writes
        // into the township field, which fires the watcher.
        dialog.setVisibleCount(6);
        dialog.selectStreet(getTownship());
        dialog.setOnStreetPickedListener(new StreetPickerDialog.OnStreetPickedListener() {
            @Override
            public void onStreetPicked(String picked) {
                mTvNewStreet.setText(picked);
            }
        });

        dialog.show(getFragmentManager(), "streetSelection");
    }

    @Override
    public void setLocation(String title, String address) {
        // A new location clears the township, so a street matching the new place has to be picked
        // again; the clearing also fires the watcher.
        mTvPoiName.setText(title);
        mTvAddress.setVisibility(View.VISIBLE);
        mTvAddress.setText(address);
        mLlStreetParent.setVisibility(View.VISIBLE);
        mTvAddress.setVisibility(View.VISIBLE);
        mTvNewStreet.setVisibility(View.VISIBLE);
        mTvNewStreet.setText("");
    }

    @Override
    public void setStreet(String street) {
        mTvNewStreet.setVisibility(View.VISIBLE);
        mTvNewStreet.setText(street);
    }

    @Override
    protected void onMsgReceive(Bundle message) {
        // Only the poiFromLocationActivity entry is used, and it is passed to the presenter as a
        // string.
        if (message == null) {
            return;
        }

        if (message.containsKey("poiFromLocationActivity")) {
            mPresenter.setPoiInfo(message.getString("poiFromLocationActivity"));
        }
    }

    @Override
    protected void onBundleReceive(Bundle bundle) {
        if (bundle == null) return;
        // Tracks the edit-address event only when the opener supplied sourcePage, as
        // AccountPresenter.openAddress does.
        if (bundle.containsKey("sourcePage")) {
            // 埋点(编辑收货地址)
            ZhugeTracker tracker = ZhugeTracker.create(this);
            tracker.setEventParams(new SourceEvent(bundle.getString("sourcePage"),
                    "编辑收货地址"));
            tracker.track();
        }
    }

    @Override
    public String getName() {
        return mEtName.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        return mEtPhone.getText().toString().trim();
    }

    @Override
    public String getStreet() {
        // The street is read from the POI title field; getCity below returns the whole combined
        // address line shown under it.
        return mTvPoiName.getText().toString().trim();
    }

    @Override
    public void showAddress(UserAddressResp address) {
        // A null address leaves the form unchanged. The address line joins province, city, county
        // and township with no separator, and the cursor is moved to the end of the name.
        if (address != null) {
            mEtName.setText(address.receiver);
            mEtName.setSelection(mEtName.length());
            mEtPhone.setText(address.mobilePhone);
            mEtFixedPhone.setText(address.telephone);
            mTvPoiName.setText(address.street);
            mTvAddress.setText(address.province + address.city + address.county + address.township);
            mEtFloor.setText(address.houseNumber);
            mTvNewStreet.setText(address.township);

            mLlStreetParent.setVisibility(View.VISIBLE);
            mTvAddress.setVisibility(View.VISIBLE);

            String province = address.province;
            city = address.city;
            county = address.county;

            // Township options are looked up from this address's city and county and later
            // returned by getStreetList.
            streetOptions = AddressRepository.getInstance().getTownships(city, county);
        }
    }

    @Override
    public String getHouseNumber() {
        return mEtFloor.getText().toString().trim();
    }

    @Override
    public String getCity() {
        return mTvAddress.getText().toString().trim();
    }

    @Override
    public String getTownship() {
        return mTvNewStreet.getText().toString().trim();
    }

    @Override
    public List<String> getStreetList() {
        return streetOptions;
    }

    @Override
    public String getTelephone() {
        return mEtFixedPhone.getText().toString().trim();
    }

    @Override
    public void onSaveSuccess() {
        // Confirming closes the top activity; cancelling keeps the page open.
        new AlertDialog(EditAddressActivity.this, "保存成功", "", "确定",
                new AlertDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        ActivityStack.getInstance().finishTop();
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
    }
}
