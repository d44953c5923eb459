/*
 * Three WheelViews of equal width in a horizontal row, chained by change listeners: a province
 * change refills the city wheel, and that refills the district wheel. onLoaded, also reached
 * through onAddressDataGot, stores the province list, fills the province wheel, cascades down, and
 * then tells the data-loaded listener. Each lower wheel takes its names from the province tree
 * when it holds a non-empty list there, else from the children listener, else from the changed
 * listener, else shows none. The name arrays are the record of what each wheel shows, and both the
 * getters and setCurrentAddress read them.
 */
package com.selvator.addresspicker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.widget.addresspicker.listener.AddressListener;
import app.widget.addresspicker.model.City;
import app.widget.addresspicker.model.District;
import app.widget.addresspicker.model.Province;

import com.selvator.addresspicker.interfaces.OnAddressDataServiceListener;
import com.selvator.addresspicker.wheelview.OnWheelChangedListener;
import com.selvator.addresspicker.wheelview.WheelView;
import com.selvator.addresspicker.wheelview.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Province, city and district wheels side by side. It is given the province tree when it is
 * loaded; a province's cities and a city's districts come from the tree where it holds them, else
 * from the address-changed listener.
 */
public class ChineseAddressPicker extends LinearLayout implements OnAddressDataServiceListener, AddressListener {

    /**
     * Called after onLoaded has filled all three wheels.
     */
    public interface OnDataLoaded {
        void onLoaded();
    }

    private final WheelView provinceWheel;
    private final WheelView cityWheel;
    private final WheelView districtWheel;
    private List<Province> provinces = new ArrayList<>();
    private String[] provinceNames = new String[0];
    private String[] cityNames = new String[0];
    private String[] districtNames = new String[0];
    private com.selvator.addresspicker.interfaces.OnAddressChangedListener changedListener;
    /**
     * Asked before changedListener whenever the tree has no cities or districts for the selection;
     * the two setOnAddressChangedListener overloads set one each.
     */
    private addresspicker.listener.OnAddressChangedListener childrenListener;
    private OnDataLoaded dataLoadedListener;

    public ChineseAddressPicker(Context context) {
        this(context, null);
    }

    public ChineseAddressPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        provinceWheel = addWheel(context);
        cityWheel = addWheel(context);
        districtWheel = addWheel(context);
        provinceWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateCities();
            }
        });
        cityWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDistricts();
            }
        });
    }

    private WheelView addWheel(Context context) {
        WheelView wheel = new WheelView(context);
        // Width 0 with weight 1 splits the row into equal thirds.
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    public void setVisibleRowNumber(int rows) {
        provinceWheel.setVisibleItems(rows);
        cityWheel.setVisibleItems(rows);
        districtWheel.setVisibleItems(rows);
    }

    public void setOnAddressChangedListener(com.selvator.addresspicker.interfaces.OnAddressChangedListener listener) {
        changedListener = listener;
    }

    public void setOnAddressChangedListener(addresspicker.listener.OnAddressChangedListener listener) {
        childrenListener = listener;
    }

    public void setOnDataLoadedListener(OnDataLoaded listener) {
        dataLoadedListener = listener;
    }

    @Override
    public void onAddressDataGot(List<Province> provinceList) {
        onLoaded(provinceList);
    }

    @Override
    public void onLoaded(List<Province> provinceList) {
        provinces = provinceList;
        provinceNames = new String[provinceList.size()];
        for (int i = 0; i < provinceNames.length; i++) {
            provinceNames[i] = provinceList.get(i).getName();
        }
        // setViewAdapter resets the wheel to index 0 without telling its listeners, so
        // updateCities has to be called here directly.
        provinceWheel.setViewAdapter(new ArrayWheelAdapter<>(getContext(), provinceNames));
        updateCities();
        if (dataLoadedListener != null) {
            dataLoadedListener.onLoaded();
        }
    }

    private void updateCities() {
        String province = getProviceName();
        // The province wheel's index is valid in the tree because provinceNames was built from
        // this same list.
        List<City> cities = provinces.isEmpty() ? null : provinces.get(provinceWheel.getCurrentItem()).getCities();
        if (cities != null && !cities.isEmpty()) {
            cityNames = new String[cities.size()];
            for (int i = 0; i < cityNames.length; i++) {
                cityNames[i] = cities.get(i).getName();
            }
        } else if (childrenListener != null && province != null) {
            cityNames = childrenListener.getCities(province);
        } else if (changedListener != null && province != null) {
            cityNames = changedListener.onProvinceChanged(province);
        } else {
            cityNames = new String[0];
        }
        // The new adapter silently resets the city wheel to its first city, hence the direct
        // updateDistricts call.
        cityWheel.setViewAdapter(new ArrayWheelAdapter<>(getContext(), cityNames));
        updateDistricts();
    }

    private void updateDistricts() {
        String city = getCityName();
        List<District> districts = null;
        List<City> cities = provinces.isEmpty() ? null : provinces.get(provinceWheel.getCurrentItem()).getCities();
        // City names taken from a listener may outnumber the tree's cities, so the tree is used
        // only when the city index fits.
        if (cities != null && cityWheel.getCurrentItem() < cities.size()) {
            districts = cities.get(cityWheel.getCurrentItem()).getDistricts();
        }
        if (districts != null && !districts.isEmpty()) {
            districtNames = new String[districts.size()];
            for (int i = 0; i < districtNames.length; i++) {
                districtNames[i] = districts.get(i).getName();
            }
        } else if (childrenListener != null && city != null) {
            districtNames = childrenListener.getDistricts(city);
        } else if (changedListener != null && city != null) {
            districtNames = changedListener.onCityChanged(city);
        } else {
            districtNames = new String[0];
        }
        districtWheel.setViewAdapter(new ArrayWheelAdapter<>(getContext(), districtNames));
    }

    /**
     * Selects the named province, then city, then district; a name not found leaves that wheel
     * and the ones after it as they are.
     */
    public void setCurrentAddress(String province, String city, String district) {
        // Each setCurrentItem cascades through the listeners, so cityNames is refreshed before the
        // city is looked up. If the province is already selected there is no cascade, and the
        // current lists are searched.
        int index = indexOf(provinceNames, province);
        if (index < 0) {
            return;
        }
        provinceWheel.setCurrentItem(index);
        index = indexOf(cityNames, city);
        if (index < 0) {
            return;
        }
        cityWheel.setCurrentItem(index);
        index = indexOf(districtNames, district);
        if (index >= 0) {
            districtWheel.setCurrentItem(index);
        }
    }

    private static int indexOf(String[] names, String name) {
        // A null name matches nothing and gives -1.
        for (int i = 0; name != null && i < names.length; i++) {
            if (name.equals(names[i])) {
                return i;
            }
        }
        return -1;
    }

    public String getProviceName() {
        // null while the wheel is empty; otherwise the name at the wheel's index, which
        // setCurrentItem keeps in range.
        return provinceNames.length > 0 ? provinceNames[provinceWheel.getCurrentItem()] : null;
    }

    public String getCityName() {
        return cityNames.length > 0 ? cityNames[cityWheel.getCurrentItem()] : null;
    }

    public String getDistrictName() {
        return districtNames.length > 0 ? districtNames[districtWheel.getCurrentItem()] : null;
    }
}
