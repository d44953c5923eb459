package com.ixvoro.business_login.register;

import java.util.List;

/**
 * View contract for the first registration step. The second replaceLocalImages overload takes
 * cache paths and local URLs as separate lists.
 */
public interface RegisterFirView {
    void initView();

    void layoutPersonal();

    void layoutBusiness();

    void layoutStore();

    String getName();

    String getPhone();

    String getStreet();

    String getLocation();

    String getBusinessName();

    String getStoreName();

    String getRoomNum();

    void replaceLocalImages(List<String> localImages);

    void replaceLocalImages(List<String> cachePaths, List<String> localUrls);

    String getBusinessCobImage();

    String getStoreCobImage();

    String getStoreGageImage();

    void setStreet(String street);

    void setLocation(String permissionAddress, String permissionLocation);

    void popStreetSelectionDialog(List<String> streetDisplayNameList);

}
