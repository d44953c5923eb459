package addresspicker.listener;

/**
 * Supplies the picker's child lists when its selection changes: the cities of the selected
 * province, then the districts of the selected city.
 */
public interface OnAddressChangedListener {
    String[] getCities(String selectedProvince);

    String[] getDistricts(String selectedCity);
}
