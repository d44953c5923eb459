/*
 * Typed getters and setters over keys in the preferences file handled by PrefsHelper, reached
 * through one instance created on first use. Most values are stored as given, but some are shaped
 * on the way: the date string is encrypted through AppUtils, the environment JSON is chosen from
 * the flavor tag, device location is kept as a JSON object, and two search histories are kept as
 * JSON lists of at most 20 recent entries. Many setters and a few getters are synchronized on the
 * instance, which only orders calls made through this object.
 */
package app.settings;

import app.config.WebUrls;
import app.util.AppUtils;
import app.util.GsonUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.ixvoro.reslibrary.BaseApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class AppSettings {

    /**
     * Read once, when the singleton is built; every preference call below goes through this
     * context.
     */
    private Context context = BaseApplication.getInstance();

    public static AppSettings getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The JVM initializes this holder on the first getInstance call, and class initialization
     * guarantees the instance is created once.
     */
    private static class SingletonHolder{
        @SuppressLint("StaticFieldLeak")
        static final AppSettings instance = new AppSettings();
    }

    public String getUuid() {
        return PrefsHelper.getStringOrEmpty(context, "key_uuid");
    }

    public String getUser() {
        return PrefsHelper.getStringOrEmpty(context, "user");
    }

    public String getUserPhone() {
        return PrefsHelper.getStringOrEmpty(context, "user_phone");
    }

    public String getPhone() {
        return getUserPhone();
    }

    /**
     * Returns the raw stored string, the same as getUser; nothing is parsed here.
     */
    public String getUserJson() {
        return getUser();
    }

    public boolean isDownloadPermissionRequest() {
        return PrefsHelper.getBoolean(context, "download_permission_request", false);
    }

    /**
     * Unlike the other getters, the caller supplies the value returned when the key is absent.
     */
    public String getFrontLightMode(String defaultValue) {
        return PrefsHelper.getString(context, "preferences_front_light_mode", defaultValue);
    }

    public String getAddress() {
        return PrefsHelper.getStringOrEmpty(context, "address");
    }

    public synchronized void setAdvertisement(String advertisement) {
        PrefsHelper.putString(context, "advertisement", advertisement);
    }

    public String getAdvertisement() { return PrefsHelper.getStringOrEmpty(context, "advertisement"); }

    public synchronized void setClientId(String clientId) {
        PrefsHelper.putString(context, "key_client_id", clientId);
    }

    public boolean isAutoFocus() {
        return PrefsHelper.getBoolean(context, "preferences_auto_focus", true);
    }

    public String getClientId() {
        return PrefsHelper.getStringOrEmpty(context, "key_client_id");
    }

    public String getDateStr(){
        // setDateStr encrypts with this same key, so the two must change together; with nothing
        // stored, the empty default is what gets passed to decryptText.
        return AppUtils.decryptText(PrefsHelper.getString(context, "preferences_date_str", ""), "YOUR_16_CHAR_KEY");
    }

    public synchronized void setFlavorTag(String tag) {
        PrefsHelper.putString(context, "flavor_tag", tag);
    }

    public boolean isDisableBarcodeSceneMode() {
        return PrefsHelper.getBoolean(context, "preferences_disable_barcode_scene_mode", true);
    }

    public boolean isDisableContinuousFocus() {
        return PrefsHelper.getBoolean(context, "preferences_disable_continuous_focus", true);
    }

    public boolean isDisableExposure() {
        return PrefsHelper.getBoolean(context, "preferences_disable_exposure", true);
    }

    public boolean isDisableMetering() {
        return PrefsHelper.getBoolean(context, "preferences_disable_metering", true);
    }

    public synchronized void setUuid(String uuid) {
        PrefsHelper.putString(context, "key_uuid", uuid);
    }

    public synchronized void setUser(String user) {
        PrefsHelper.putString(context, "user", user);
    }

    public synchronized void setUserPhone(String userPhone) {
        PrefsHelper.putString(context, "user_phone", userPhone);
    }
    public boolean isWifiAutoDownload() {
        return PrefsHelper.getBoolean(context, "wifi_auto_download", true);
    }

    /**
     * Resolves the environment JSON from the flavor tag. With nothing stored, Devlop gets the test
     * server and any other tag gets WebUrls.BASE_URL, and the choice is saved. A stored value
     * survives only under Devlop; e.g. a stored test environment under tag Release is replaced by
     * the release JSON and written back on every call.
     */
    public String getEnvironment() {
        String environment = PrefsHelper.getStringOrEmpty(context, "environment");
        if (TextUtils.isEmpty(environment)) {
            // Case-sensitive match against the exact text saved by setFlavorTag.
            if ("Devlop".equals(getFlavorTag())) {
                environment = "{\"env\":\"test\",\"serverUrl\":\"https://apitest.example/\"}";
            } else {
                environment = "{\"env\":\"release\",\"serverUrl\":\"" + WebUrls.BASE_URL + "\"}";
            }
            // Saving here means later Devlop calls take the stored branch and return this value
            // unchanged.
            setEnvironment(environment);
        }
        // 非测试包始终使用正式环境
        else {
            if (!"Devlop".equals(getFlavorTag())) {
                environment = "{\"env\":\"release\",\"serverUrl\":\"" + WebUrls.BASE_URL + "\"}";
                setEnvironment(environment);
            }
        }
        return environment;
    }

    public String getFlavorTag() {
        // Defaults to Release, so a build that never calls setFlavorTag is treated as non-Devlop
        // and always gets the release environment.
        return PrefsHelper.getString(context, "flavor_tag", "Release");
    }

    public String getSearchHistory(){
        return PrefsHelper.getStringOrEmpty(context, "search_history");
    }

    public boolean isInvertScan() {
        return PrefsHelper.getBoolean(context, "preferences_invert_scan", false);
    }

    public boolean isLoginFromTypeIn() {
        return PrefsHelper.getBooleanOrFalse(context, "key_login_from_type_in");
    }
    public synchronized String getNetworkState() {
        return PrefsHelper.getStringOrEmpty(context, "network_state");
    }
    public String getOrderSearchHistory(){
        return PrefsHelper.getStringOrEmpty(context, "order_search_history");
    }
    public synchronized String getPrivateProtocol() {
		return PrefsHelper.getStringOrEmpty(context, "private_protocol");
	}
    public boolean isTokenExpireLock(){
        return PrefsHelper.getBooleanOrFalse(context, "token_expire_lock");
    }

    /**
     * Private so the holder's instance is the only one.
     */
    private AppSettings() {}

    /**
     * Clears only the user and advertisement keys by storing empty strings; uuid, phone, client id
     * and all other keys keep their values.
     */
    public void clearUserInfo() {
        setUser("");
        setAdvertisement("");
    }

    public synchronized void setAddress(String address) {
        PrefsHelper.putString(context, "address", address);
    }
    public synchronized void setTokenExpireLock(boolean tokenExpireLock) {
        PrefsHelper.putBoolean(context, "token_expire_lock", tokenExpireLock);
    }
    public void setDateStr(String dateStr){
        PrefsHelper.putString(context, "preferences_date_str", AppUtils.encryptText(dateStr, "YOUR_16_CHAR_KEY"));
    }
    public synchronized void setNewestApk(String newestApk) {
        PrefsHelper.putString(context, "newest_apk", newestApk);
    }

    /**
     * Keeps a most-recent-first JSON list without duplicates, capped at 20; null clears it. E.g.
     * with [a,b,c] stored, adding b gives [b,a,c], and adding a new value to a full list of 20
     * drops the oldest.
     */
    public synchronized void addSearchHistory(String value){
        if (value == null){
            PrefsHelper.putString(context, "search_history", "");
            return;
        }
        String searchHistory = getSearchHistory();
        List<String> history = new ArrayList<>();
        if (!TextUtils.isEmpty(searchHistory)){
            // An empty stored string skips parsing and starts from the new empty list.
            history = GsonUtils.parseList(searchHistory, String.class);
        }
        // Moving an existing value to the front, rather than adding a second copy, is what keeps
        // the list duplicate-free.
        if (history.contains(value)){
            history.remove(value);
        }
        history.add(0,value);
        // Stored lists hold at most 20, so after insertion the size is at most 21 and subList(0,
        // 20) trims only the oldest entry.
        if (history.size() > 20){
            PrefsHelper.putString(context, "search_history", GsonUtils.toJson(history.subList(0, 20)));
        }else {
            PrefsHelper.putString(context, "search_history", GsonUtils.toJson(history));
        }
    }

    public synchronized void setNetworkState(String state) {
        PrefsHelper.putString(context, "network_state", state);
    }
    /**
     * Same rules as addSearchHistory, applied to the order_search_history key.
     */
    public synchronized void addOrderSearchHistory(String value){
        if (value == null){
            PrefsHelper.putString(context, "order_search_history", "");
            return;
        }
        String searchHistory = getOrderSearchHistory();
        List<String> history = new ArrayList<>();
        if (!TextUtils.isEmpty(searchHistory)){
            history = GsonUtils.parseList(searchHistory, String.class);
        }
        if (history.contains(value)){
            history.remove(value);
        }
        history.add(0,value);
        if (history.size() > 20){
            PrefsHelper.putString(context, "order_search_history", GsonUtils.toJson(history.subList(0, 20)));
        }else {
            PrefsHelper.putString(context, "order_search_history", GsonUtils.toJson(history));
        }
    }
    public synchronized void setPrivateProtocol(String value){
        PrefsHelper.putString(context, "private_protocol", value);
    }
    public int getAddressVersion() {
        return PrefsHelper.getIntOrZero(context, "key_address_version");
    }

    public String getAlipay(){
        return PrefsHelper.getString(context, "alipay","");
    }

    public synchronized void setEnvironment(String environment) {
        PrefsHelper.putString(context, "environment", environment);
    }

    /**
     * Returns a map with lat and lng as strings, or null when the stored text does not parse as a
     * JSON object; a missing field comes back as an empty string from optString.
     */
    public HashMap<String, String> getDeviceLocation(){
        try {
            JSONObject json = new JSONObject(PrefsHelper.getStringOrEmpty(context, "device_location"));
            HashMap<String, String> deviceLocation = new HashMap<>();
            deviceLocation.put("lat", json.optString("lat"));
            deviceLocation.put("lng", json.optString("lng"));
            return  deviceLocation;
        } catch (Exception e) {
        }
        return null;
    }

    public synchronized String getNewestApk() {
        return PrefsHelper.getStringOrEmpty(context, "newest_apk");
    }

    public long getDownloadCurrentLimiting() {
        return PrefsHelper.getLongOrZero(context, "download_current_limiting");
    }

    public int getDownloadLimitingTimes() {
        return PrefsHelper.getIntOrZero(context, "download_limiting_times");
    }

    public synchronized void setAddressVersion(int version) {
        PrefsHelper.putInt(context, "key_address_version", version);
    }

    public void setDownloadPermissionRequest(boolean downloadPermissionRequest) {
        PrefsHelper.putBoolean(context, "download_permission_request", downloadPermissionRequest);
    }
    public synchronized void setLoginFromTypeIn(boolean fromTypeIn) {
        PrefsHelper.putBoolean(context, "key_login_from_type_in", fromTypeIn);
    }

    public synchronized void setAlipay(String alipay){
        PrefsHelper.putString(context, "alipay", alipay);
    }

    public void setDownloadLimitingTimes(int downloadLimitingTimes) {
        PrefsHelper.putInt(context, "download_limiting_times", downloadLimitingTimes);
    }
    public void setWifiAutoDownload(boolean wifiAutoDownload){
        PrefsHelper.putBoolean(context, "wifi_auto_download", wifiAutoDownload);
    }

    /**
     * Stores coordinates as strings, e.g. 31.2 becomes "31.2", to match the optString reads in
     * getDeviceLocation; on a JSON error the trace is printed and nothing is stored.
     */
    public void setDeviceLocation(double lat, double lng){
        try {
            JSONObject json = new JSONObject();
            json.put("lat", String.valueOf(lat));
            json.put("lng", String.valueOf(lng));
            PrefsHelper.putString(context, "device_location", json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void setDownloadCurrentLimiting(long currentLimiting) {
        PrefsHelper.putLong(context, "download_current_limiting", currentLimiting);
    }
}
