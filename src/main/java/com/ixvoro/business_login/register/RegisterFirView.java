package com.ixvoro.business_login.register;

import java.util.List;

/**
 * View contract for the first registration step. The second replaceLocalImages overload takes
 * the uploaded URLs for the gage and the store cob pictures as separate lists.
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

    void replaceLocalImages(List<String> gageUrls, List<String> storeCobUrls);

    String getBusinessCobImage();

    String getStoreCobImage();

    String getStoreGageImage();

    void setStreet(String street);

    void setLocation(String permissionAddress, String permissionLocation);

    void popStreetSelectionDialog(List<String> streetDisplayNameList);

}
