/*
 * Holds one process-wide IdentityModel and fills it with device identifiers on demand.
 */
package com.ixvoro.android.dianjia.service;

import com.ixvoro.android.dianjia.BaseApplication;
import com.ixvoro.android.dianjia.model.response.IdentityModel;
import com.ixvoro.android.dianjia.util.CommonTools;

public class IdentityInfoService {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance
     * without taking the lock on every call.
     */
    private static volatile IdentityInfoService sInstance;
    private IdentityModel mIdentity = new IdentityModel();

    public static IdentityInfoService getInstance() {
        if (sInstance == null) {
            synchronized (IdentityInfoService.class) {
                if (sInstance == null) {
                    sInstance = new IdentityInfoService();
                }
            }
        }
        return sInstance;
    }

    private IdentityInfoService() {
    }

    /**
     * Refreshes the fields of the single shared model and returns that same object each time, so
     * callers holding an earlier result see the new values. IMEI and IMSI become empty strings
     * when unavailable, while uuid and macAddress are stored exactly as returned.
     */
    public IdentityModel create() {
        mIdentity.uuid = CommonTools.getUUID(BaseApplication.getAppContext());
        mIdentity.macAddress = CommonTools.getMacAddressNew();
        mIdentity.imei = CommonTools.getPhoneIMEI(BaseApplication.getAppContext());

        if (mIdentity.imei == null) {
            mIdentity.imei = "";
        }

        mIdentity.imsi = CommonTools.getPhoneIMSI(BaseApplication.getAppContext());
        if (mIdentity.imsi == null) {
            mIdentity.imsi = "";
        }
        return mIdentity;
    }
}
