/*
 * Persists app and user state in one private SharedPreferences file and exposes it as a lazily
 * created singleton. Simple flags and versions are read straight from preferences on every call.
 * The user, address, login phone, date string and per-user search history are stored as encrypted
 * JSON or text through CommonTools with one fixed key. The user, address, phone, search list and
 * ad model are also cached in fields after the first read, and their setters update both the field
 * and the stored value. Address changes are copied into the user's contact and announced through
 * ActivityManager. clearLocalData resets the caches, the stored user and address, and the ad
 * files.
 */
package com.ixvoro.android.dianjia.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvoro.android.dianjia.BaseApplication;
import com.ixvoro.android.dianjia.model.response.AddressModel;
import com.ixvoro.android.dianjia.model.response.AdviertisementChildModel;
import com.ixvoro.android.dianjia.model.response.UserModel;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.fasterxml.jackson.core.type.TypeReference;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class Config {

    /**
     * Marked volatile so the double-checked locking in getInstance never hands another thread a
     * partly built instance.
     */
    private static volatile Config mInstance = null;
    private SharedPreferences mSharedPreferences = null;

    private UserModel userModel;//用户信息
    private AddressModel addressModel;//地址信息
    private String phone;//登录手机号
    private List<String> searchHistoryWordsList;//历史搜索词
    private Config() {
        // Requires BaseApplication.onCreate to have set its instance, since getAppContext()
        // returns null before then.
        mSharedPreferences = BaseApplication.getAppContext().getSharedPreferences("AppConfig", Context.MODE_PRIVATE);
    }
    public static Config getInstance() {
        if (mInstance == null) {
            synchronized (Config.class) {
                if (mInstance == null) {
                    mInstance = new Config();
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取App的VersionCode
     *
     * @return
     */
    public int getVersionCode() {
        // Returns 0 when the key was never written.
        return mSharedPreferences.getInt("version_code", 0);
    }

    /**
     * 设置App的VersionCode
     */
    public void setVersionCode(int versionCode) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt("version_code", versionCode);
        editor.apply();
    }

    /**
     * 设置是否为第一次启动App状态的标志
     */
    public void setIsFirstStartAppState(boolean isFirst) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("is_first_start_app", isFirst);
        editor.apply();
    }
    /**
     * Returns the cached user if there is one. Otherwise it decrypts the stored "user_info" string
     * and parses it, caching the result so later calls skip the decryption. With no stored value,
     * or on a parse IOException, the result is the current field, which is null at that point.
     */
    public UserModel getUserModel() {
        if (userModel != null) {
            return userModel;
        } else {
            String userInfoString = mSharedPreferences.getString("user_info", null);
            if (userInfoString != null) {
                try {
                    userInfoString = CommonTools.decrypt(userInfoString, "PLACEHOLDER_KEY_");
                    userModel = JsonUtil.fromJson(userInfoString, UserModel.class);
                } catch (IOException e) {
                    return userModel;
                }
            }
            return userModel;
        }
    }
    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
        String userInfoString = JsonUtil.toJson(userModel);
        userInfoString = CommonTools.encrypt(userInfoString, "PLACEHOLDER_KEY_");
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("user_info", userInfoString);
        editor.apply();
        // Only a non-null user also rewrites "address_info", from its contact field.
        if(userModel!=null){
            String addressInfoString = JsonUtil.toJson(userModel.contact);
            addressInfoString=CommonTools.encrypt(addressInfoString,"PLACEHOLDER_KEY_");
            SharedPreferences.Editor addressEditor=mSharedPreferences.edit();
            addressEditor.putString("address_info",addressInfoString);
            addressEditor.apply();
        }


    }
    public AddressModel getAddressModel(){
        if(addressModel!=null){
            return addressModel;
        }else{
            String addressInfoString=mSharedPreferences.getString("address_info", null);
            if(addressInfoString!=null){
                try {
                    addressInfoString= CommonTools.decrypt(addressInfoString,"PLACEHOLDER_KEY_");
                    addressModel= JsonUtil.fromJson(addressInfoString,AddressModel.class);
                } catch (IOException e) {
                    return addressModel;
                }
            }
            return addressModel;
        }
    }
    /**
     * The new address is cached and persisted first. When both the address and the user are
     * present, it becomes the user's contact and setUserModel re-saves both entries. The change
     * event is posted even when the address is null, so listeners also see a cleared address.
     */
    public void setAddressModel(AddressModel addressModel){
        this.addressModel=addressModel;
        String addressInfoString= JsonUtil.toJson(addressModel);
        addressInfoString= CommonTools.encrypt(addressInfoString,"PLACEHOLDER_KEY_");
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("address_info", addressInfoString);
        editor.apply();
        //设置完地址信息之后，要重新设置用户信息内部的地址信息
        if(addressModel!=null&&userModel!=null){
            userModel.contact=addressModel;
            setUserModel(userModel);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("AddressChangeEvent", addressModel);
        ActivityManager.getInstance().setMessage(map);

    }

    public int getAddressVersion(){
        return mSharedPreferences.getInt("address_version",0);
    }
    public void setAddressVersion(int addressVersion){
        SharedPreferences.Editor editor=mSharedPreferences.edit();
        editor.putInt("address_version",addressVersion);
        editor.apply();
    }
    // 获取用户名
    public String getUserLoginPhone() {
        if(phone!=null){
            return phone;
        }else {
            String phoneStrig;
            phoneStrig = mSharedPreferences.getString("user_login_phone", null);
            phone =  CommonTools.decrypt(phoneStrig,"PLACEHOLDER_KEY_");
            return phone;
        }
    }
    // 设置用户名
    public void setUserLoginPhone(String phone) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        this.phone = phone;
        editor.putString("user_login_phone", CommonTools.encrypt(phone, "PLACEHOLDER_KEY_"));
        // Uses a synchronous commit, unlike the other setters, which use apply.
        editor.commit();
    }

    //获取日期信息
    public String getDateString() {
        String phoneStrig;
         phoneStrig = mSharedPreferences.getString("app_start_date", null);
        return CommonTools.decrypt(phoneStrig,"PLACEHOLDER_KEY_");
    }
    // 设置日期信息
    public void setDateString(String phone) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("app_start_date",CommonTools.encrypt(phone,"PLACEHOLDER_KEY_"));
        editor.apply();
    }
    // 清空该用户登录数据
    public void clearLocalData(){
        phone=null;
        userModel=null;
        searchHistoryWordsList=null;
        addressModel=null;
        setUserModel(null);
        setAddressModel(null);
        setIsFirstStartAppState(false);
        clearGuangGao();
    }
    //获取历史搜索词
    public List<String> getSearchHistoryWords(){
        if(searchHistoryWordsList!=null){
            return searchHistoryWordsList;
        }else{
            //按每个用户来区分
            HashMap<String,String> hotwordsMap=getHotwordsMap();
            String phone= getUserLoginPhone();
            if(hotwordsMap.containsKey(phone)){
                try {
                    String strWords=hotwordsMap.get(phone);
                    strWords=CommonTools.decrypt(strWords,"PLACEHOLDER_KEY_");
                    searchHistoryWordsList=JsonUtil.fromJson(strWords,new TypeReference<List<String>>(){});
                } catch (IOException e) {
                    searchHistoryWordsList=new LinkedList<>();
                    return searchHistoryWordsList;
                }
            }
            return searchHistoryWordsList;
        }
    }
    //设置历史搜索词
    public void setSearchHistoryWords(List<String> list){
        this.searchHistoryWordsList=list;
        HashMap<String,String> hotwordsMap=getHotwordsMap();
        String phone= getUserLoginPhone();
        String words= CommonTools.encrypt(JsonUtil.toJson(list),"PLACEHOLDER_KEY_");
        hotwordsMap.put(phone,words);
        SharedPreferences.Editor editor=mSharedPreferences.edit();
        editor.putString("search_history_words",JsonUtil.toJson(hotwordsMap));
        editor.apply();

    }

    /**
     * 获取用户的搜索历史信息
     * @return
     */
    private HashMap<String,String> getHotwordsMap() {
        String mapString=mSharedPreferences.getString("search_history_words",null);
        HashMap<String,String> hashMap=null;
        if(mapString!=null){
            try {
                hashMap=JsonUtil.fromJson(mapString,new TypeReference<HashMap<String,String>>(){});
            } catch (IOException e) {
                hashMap=new HashMap<>();
            }
        }
        if(hashMap==null){
            hashMap=new HashMap<>();
        }
        return hashMap;
    }

    /**
     * A user counts as logged in only when a user model exists and its enable value is non-zero.
     * The second getUserModel call is served from the cache.
     */
    public boolean getLoginState(){
        //必须要保证拥有用户信息才可以说已经登陆了
        return getUserModel()!=null && getUserModel().enable!=0;
    }

    public String getClientId() {
        String clientId=mSharedPreferences.getString("client_id",null);
        return clientId;
    }
    public void setClientId(String clientId){
        SharedPreferences.Editor editor=mSharedPreferences.edit();
        editor.putString("client_id",clientId);
        editor.apply();
    }

    public int getBundleVersion(){
        return mSharedPreferences.getInt("bundle_version",0);
    }
    public void setBundleVersion(int bundleVersion){
        SharedPreferences.Editor editor=mSharedPreferences.edit();
        editor.putInt("bundle_version",bundleVersion);
        editor.apply();
    }

    public int getPatchVersion(){
        return mSharedPreferences.getInt("patch_version",0);
    }

    public void setPatchVersion(int version){
        SharedPreferences.Editor editor=mSharedPreferences.edit();
        editor.putInt("patch_version",version);
        editor.apply();
    }



    public int getApkVersionCode(){
        return mSharedPreferences.getInt("apk_version_code",0);
    }

    public void setApkVersionCode(int version){
        SharedPreferences.Editor editor=mSharedPreferences.edit();
        editor.putInt("apk_version_code",version);
        editor.apply();
    }




    public boolean getLoginType(){
        return mSharedPreferences.getBoolean("login_from_type_in",false);
    }
    public void setLoginFromTypeIn(boolean isLogin){
        SharedPreferences.Editor editor=mSharedPreferences.edit();
        editor.putBoolean("login_from_type_in",isLogin);
        editor.apply();
    }

    public String getUUId(){
        return mSharedPreferences.getString("uuid",null);
    }

    public void setUUId(String uuid){
        SharedPreferences.Editor edit=mSharedPreferences.edit();
        edit.putString("uuid",uuid);
        edit.apply();
    }



    //广告配置信息

    public void setPathUrl(String path){
        SharedPreferences.Editor editor=mSharedPreferences.edit();
        editor.putString("pathUrl", path);
        editor.apply();
    }

    public String getPathUrl(){
        return mSharedPreferences.getString("pathUrl",null);
    }

    private AdviertisementChildModel childModel; //广告信息

    public void setAdviertisementChildModel(AdviertisementChildModel childModel){
        this.childModel=childModel;
        SharedPreferences.Editor editor=mSharedPreferences.edit();
        editor.putString("AdviertisementModel",JsonUtil.toJson(childModel));
        editor.apply();
    }

    /**
     * The parsed ad model is cached. An empty stored string or a parse failure leaves it null.
     */
    public AdviertisementChildModel getAdviertisementChildModel(){
        if(childModel!=null){
            return childModel;
        }
        String jsonModel = mSharedPreferences.getString("AdviertisementModel", null);
        if(!StringUtil.isEmpty(jsonModel)){
            try {
                childModel= JsonUtil.fromJson(jsonModel,AdviertisementChildModel.class);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return childModel;

    }


    public boolean getTokenState(){
        boolean tokeState;
        tokeState= mSharedPreferences.getBoolean("tokenState",false);
        return tokeState;
    }

    public void setTokenState(boolean state){
        SharedPreferences.Editor edit=mSharedPreferences.edit();
        edit.putBoolean("tokenState", state);
        edit.apply();

    }

    /**
     * If the stored path is a directory, only its direct entries are deleted before the path
     * itself. Afterwards the stored path is set to null, which SharedPreferences treats as
     * removing the key, and the ad model is cleared in both the cache and preferences.
     */
    public void clearGuangGao(){
        String path = getPathUrl();
        if(!StringUtil.isEmpty(path)){
            File adFile = new File(path);
            if (adFile != null && adFile.exists()) {
                if (adFile.isDirectory()) {
                    File[] fileList = adFile.listFiles();
                    for (int i = 0; i < fileList.length; i++) {
                        fileList[i].delete();
                    }
                }
                adFile.delete();
            }
        }
        setPathUrl(null);
        setAdviertisementChildModel(null);
    }
}
