/*
 * Sets up the whole process when the app starts and serves as a process-wide holder that other
 * code reaches through the static getInstance or getAppContext. onCreate stores the instance,
 * updates the stored version flags through Config, starts analytics, loads hot-fix patches, and
 * configures scanning and deep-link handling. Config reads its preferences through getAppContext,
 * so the instance has to be set before any Config call. Under memory pressure it releases Glide's
 * image caches.
 */
package com.ixvoro.android.dianjia;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.alipay.euler.andfix.patch.PatchManager;
import com.ixvoro.android.bscan.core.BScan;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.view.linkedme.MiddleDataActivity;
import com.bumptech.glide.Glide;
import com.microquation.linkedme.android.LinkedME;
import com.tendcloud.tenddata.TCAgent;

import java.io.IOException;
import java.util.Map;

public class BaseApplication extends MultiDexApplication {


    @Override
    public void onCreate() {
        super.onCreate();
        // This assignment must come first, because Config's constructor calls getAppContext(),
        // which returns null until the instance is set.
        instance = this;
        initConfig();//初始化配置文件
        TCAgent.init(this);
        mPatchManager = new PatchManager(this);
        mPatchManager.init(CommonTools.getInstance().getVersionName());
        // Patches are loaded before initPatchCode runs, so a patch version reset only affects
        // later checks, not this launch.
        mPatchManager.loadPatch();
        initPatchCode();
        BScan.init(getApplicationContext());
        BScan.TRY_SPEED = false;

        LinkedME.getInstance(this);
        LinkedME.getInstance().setImmediate(false);
        LinkedME.getInstance().setHandleActivity(MiddleDataActivity.class.getName());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * When the installed version code differs from the stored one, the stored patch version goes
     * back to 0 and the new code is recorded. For example, stored 5 and installed 6 store patch
     * version 0 and apk code 6.
     */
    public void initPatchCode() {
        if (CommonTools.getInstance().getVersionCode() != Config.getInstance().getApkVersionCode()) {
            Config.getInstance().setPatchVersion(0);
            Config.getInstance().setApkVersionCode(CommonTools.getInstance().getVersionCode());
        }
    }

    static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    private PatchManager mPatchManager;

    public void clearPatch() {
        mPatchManager.removeAllPatch();
    }

    public void addPatch(String path) {
        try {

            // Every existing patch is removed first, so only the newly added patch stays
            // registered. An IOException is only printed.
            clearPatch();
            mPatchManager.addPatch(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //获取全局context;
    public static Context getAppContext() {
        return instance != null ? instance.getApplicationContext() : null;
    }


    /**
     * When the stored version code differs from the installed one, the new code is stored and the
     * first-start flag is set, so the first-launch screen shows once per version.
     */
    private void initConfig() {
        //验证app版本有无更新,如果有更新，则弹出第一次启动界面
        if (Config.getInstance().getVersionCode() == -1
                || Config.getInstance().getVersionCode() != CommonTools.getInstance().getVersionCode()) {
            Config.getInstance().setVersionCode(CommonTools.getInstance().getVersionCode());
            Config.getInstance().setIsFirstStartAppState(true);
        }
    }


    private int index;

    private int count;

    private Map params = null;

    public Map getParams_2() {
        return params;
    }

    //清空参数，仅清空一次
    public void clearParams() {

        // The map is set to null after clearing, so a second call does nothing.
        if (params != null) {
            params.clear();
            params = null;
        }

    }


    public void setIndex(int i) {
        index = i;
    }

    public int getIndex() {
        return index;
    }


    public void setJumpCount(int i) {
        count = i;
    }

    public int getJumpCount() {
        return count;
    }


    private int tempLable;

    public void setTempLable(int i) {
        tempLable = i;
    }

    public int getTempLable() {
        return tempLable;
    }


    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // When the UI is hidden, the whole in-memory cache is cleared. At every level the level is
        // still passed on to Glide's own trimming.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory();
        }
        Glide.get(this).trimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
    }
}
