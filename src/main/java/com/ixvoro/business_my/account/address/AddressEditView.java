/*
 * Contract that AddressEditPresenter drives. Its getters return the current form text; its
 * callbacks show a loaded address, the street picker, a chosen street, a picked location and save
 * success.
 */
package com.ixvoro.business_my.account.address;

import com.ixvoro.reslibrary.resp.UserAddressResp;

import java.util.List;

public interface AddressEditView {

    String getStreet();

    String getTownship();

    String getPhone();

    String getTelephone();

    String getName();

    String getHouseNumber();

    String getCity();

    void onSaveSuccess();

    void showAddress(UserAddressResp userAddressResp);

    void popStreetSelectionDialog(List<String> items);

    /**
     * The fallback township list that streetLocate uses when the presenter has none.
     */
    List<String> getStreetList();

    void setStreet(String value);

    void setLocation(String name, String address);

}
