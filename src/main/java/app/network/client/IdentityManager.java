/*
 * Keeps one process-wide identity object for request headers. It fills device identifiers lazily
 * on each getIdentity call and refreshes location from saved settings. RetrofitClient serialises
 * it into a header on every request.
 */
package app.network.client;

import com.ixvoro.reslibrary.BaseApplication;
import com.ixvoro.reslibrary.req.IdentityReq;

import java.util.HashMap;

import app.settings.AppSettings;
import app.util.AppUtils;

/**
 * Used in request head.
 */
public class IdentityManager {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile IdentityManager INSTANCE;
    private IdentityReq identity;

    private IdentityManager() {
        this.identity = new IdentityReq();
    }

    public static IdentityManager getInstance() {
        if (INSTANCE == null) {
            synchronized (IdentityManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new IdentityManager();
                }
            }
        }
        return INSTANCE;
    }

    public IdentityReq getIdentity() {
        // Each identifier is fetched only while it is still null, so once found it is reused. uuid
        // and macAddress stay null if lookup gives null and are tried again on the next call. imei
        // and imsi fall back to an empty string and are never looked up again.
        if (identity.uuid == null) {
            identity.uuid = AppUtils.getDeviceUuid(BaseApplication.getInstance());
        }
        if (identity.macAddress == null) {
            identity.macAddress = AppUtils.getMacAddress();
        }
        if (identity.imei == null) {
            identity.imei = AppUtils.getDeviceId(BaseApplication.getInstance());
        }
        if (identity.imei == null) {
            identity.imei = "";
        }
        if (identity.imsi == null) {
            identity.imsi = AppUtils.getSubscriberId(BaseApplication.getInstance());
        }
        if (identity.imsi == null) {
            identity.imsi = "";
        }
        // Update location if it's not null.
        HashMap<String, String> lastLocation = AppSettings.getInstance().getDeviceLocation();
        if (lastLocation != null) {
            identity.lat = lastLocation.get("lat");
            identity.lng = lastLocation.get("lng");
        }
        return identity;
    }
}
