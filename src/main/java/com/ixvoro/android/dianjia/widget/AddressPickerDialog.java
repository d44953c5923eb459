/*
 * Shows an address picker in a dialog fragment and returns the chosen province, city and district
 * through OnAddressPickedListener. The caller must supply a LoadAddressDataService with
 * setLoadDataServices before the view is created. onCreateView then wires the picker to that
 * service, starts parsing and attaches the button handlers. City and county lists for later
 * selections come from AddressDBHelper whenever the picker reports a change. A preset address from
 * setCurrentAddress is held in fields and applied only once the picker signals that its data has
 * loaded.
 */
package com.ixvoro.android.dianjia.widget;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ixvoro.android.dianjia.db.AddressDBHelper;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.selvator.addresspicker.R;
import com.selvator.addresspicker.interfaces.OnAddressChangedListener;
import com.selvator.addresspicker.services.LoadAddressDataService;
import com.selvator.addresspicker.widgets.ChineseAddressPicker;

import app.widget.addresspicker.model.City;
import app.widget.addresspicker.model.District;
import app.widget.addresspicker.model.Province;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址选择器
 */
public class AddressPickerDialog extends DialogFragment {

    /**
     * 日志Tag
     */
    public final String TAG = getClass().getSimpleName();

    /**
     * 地址Picker
     */
    private ChineseAddressPicker mPicker;

    /**
     * 取消按钮
     */
    private Button btnCancel;

    /**
     * 确定按钮
     */
    private Button btnConfirm;

    /**
     * 加载地址信息的类
     */
    private LoadAddressDataService mLoadAddressDataService;

    private OnAddressPickedListener mOnAddressPickedListener;

    /**
     * Preset address values, read only in the data-loaded callback and only when mSetAddress is
     * true.
     */
    private String mProvince, mCity, mCounty;

    private boolean mSetAddress = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_address_picker, container);
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        // initViews must run first because initData uses mPicker and both buttons.
        initViews(contentView);
        initData();
        return contentView;
    }

    /**
     * 初始化
     */
    private void initData() {
        // If no service was set, the NullPointerException from the first line is caught and the
        // method returns before the click and data-loaded listeners are attached.
        try {
            // The picker receives parsed data from the service, so it is registered before parsing
            // starts at the end of this block.
            mLoadAddressDataService.setOnAddressDataServiceListener(mPicker);
            mPicker.setOnAddressChangedListener(new OnAddressChangedListener() {
                @Override
                public String[] onProvinceChanged(String provinceName) {
                    List<String> citys = AddressDBHelper.getInstance().getCitiesByProvinceName(provinceName);
                    // Sizing the array to the list lets toArray fill it in place; an empty list
                    // yields an empty array.
                    String[] arry = new String[citys.size()];
                    return citys.toArray(arry);
                }

                @Override
                public String[] onCityChanged(String cityName) {
                    // The county lookup needs both names, so the province comes from the picker's
                    // current selection rather than from a callback argument.
                    List<String> countys = AddressDBHelper.getInstance().getCountysByCityName(mPicker.getProviceName(), cityName);
                    String[] arry = new String[countys.size()];
                    return countys.toArray(arry);
                }
            });
            mLoadAddressDataService.startToParseData();
        } catch (NullPointerException e) {
            e.printStackTrace();
            return;
        }

        // One listener serves both buttons and tells them apart by view id.
        View.OnClickListener onListener
                = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == btnCancel.getId()) {
                    AddressPickerDialog.this.dismiss();
                } else if (v.getId() == btnConfirm.getId()) {
                    // If any part is unset, the dialog stays open and shows a toast instead of
                    // reporting a partial address.
                    if (mPicker.getProviceName() != null && mPicker.getCityName() != null && mPicker.getDistrictName() != null) {
                        if (mOnAddressPickedListener != null) {
                            mOnAddressPickedListener.onAddressPicker(mPicker.getProviceName(), mPicker.getCityName(), mPicker.getDistrictName());
                        }
                        AddressPickerDialog.this.dismiss();
                    } else {
                        CommonTools.showToast("加载地址出错");
                    }
                }
            }
        };
        // Applying the preset here rather than in setCurrentAddress makes it wait until the
        // picker's lists exist; without a preset nothing is selected here.
        mPicker.setOnDataLoadedListener(new ChineseAddressPicker.OnDataLoaded() {
            @Override
            public void onLoaded() {
                if (mSetAddress) {
                    mPicker.setCurrentAddress(mProvince, mCity, mCounty);
                }
            }
        });
        btnConfirm.setOnClickListener(onListener);
        btnCancel.setOnClickListener(onListener);
    }

    /**
     * Must be called before the dialog is shown, since onCreateView reads this field.
     */
    public void setLoadDataServices(LoadAddressDataService dataServices) {
        mLoadAddressDataService = dataServices;
    }

    /**
     * 初始化控件
     *
     * @param view
     */
    private void initViews(View view) {
        mPicker = (ChineseAddressPicker) view.findViewById(R.id.main_picker);
        btnCancel = (Button) view.findViewById(R.id.btnCancel);
        btnConfirm = (Button) view.findViewById(R.id.btnConfirm);
    }

    public void setOnAddressPickedListener(OnAddressPickedListener onAddressPickedListener) {
        mOnAddressPickedListener = onAddressPickedListener;
    }

    /**
     * Only records the address; it takes effect when the picker later reports that its data has
     * loaded, so call this before showing the dialog.
     */
    public void setCurrentAddress(String province, String city, String district) {
        this.mSetAddress = true;
        this.mCity = city;
        this.mProvince = province;
        this.mCounty = district;
    }

    public interface OnAddressPickedListener {
        void onAddressPicker(String proviceName, String cityName, String districtName);
    }

    /**
     * 加载地址信息的实现类
     */
    public static class LoadSqlAddressDataService extends LoadAddressDataService {

        /**
         * Builds the initial tree, where every province gets a name but only the first (index 0)
         * gets its cities and each city's districts. For provinces ["A","B"] the result holds two
         * Province objects: A with cities filled in and B with none. Lists for the other provinces
         * come later from the dialog's onProvinceChanged.
         */
        @Override
        public List<Province> readProvince() {
            List<String> provinces = AddressDBHelper.getInstance().getProvincesName();
            List<Province> provinceBeans = new ArrayList<>();
            Province province = null;
            String strProvince = null;
            List<City> cities = null;
            City city = null;
            String strCity = null;
            List<String> countys = null;
            List<District> countys_attr = null;
            for (int i = 0; i < provinces.size(); i++) {
                strProvince = provinces.get(i);
                province = new Province();
                province.setName(strProvince);
                // Later provinces are added with names only, which skips the city and county
                // queries for them.
                if (i > 0) {
                    provinceBeans.add(province);
                } else {
                    //第一个省份
                    cities = new ArrayList<>();
                    provinceBeans.add(province);
                    List<String> tmpCities = AddressDBHelper.getInstance().getCitiesByProvinceName(strProvince);
                    for (int j = 0; j < tmpCities.size(); j++) {
                        strCity = tmpCities.get(j);
                        city = new City();
                        city.setName(strCity);

                        //设置区县
                        countys = AddressDBHelper.getInstance().getCountysByCityName(strProvince, strCity);
                        // A new list is made for each city so that City objects do not share
                        // districts.
                        countys_attr = new ArrayList<>();
                        for (int k = 0; k < countys.size(); k++) {
                            District district = new District();
                            district.setName(countys.get(k));
                            countys_attr.add(district);
                        }
                        city.setDistricts(countys_attr);
                        cities.add(city);
                    }
                    province.setCities(cities);
                }
            }

            return provinceBeans;
        }
    }
}
