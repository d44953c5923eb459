/*
 * Process-wide singleton that wires the logging pipeline together: init opens the Room database
 * and starts LogThread, addLog hands records to that thread, initUploader creates the LogUploader
 * and stores the credential provider, and flush runs one upload. init must come before addLog, and
 * initUploader before flush; calls made too early are logged and dropped. It also caches the
 * latest STS credentials for the uploader.
 */
package zaltelor.manager;

import com.aliyun.sls.android.sdk.SLSLog;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import androidx.room.Room;

import zaltelor.manager.sts.StsCallback;
import zaltelor.manager.sts.StsProvider;
import zaltelor.manager.thread.LogThread;

import com.ixvoro.android.zaltelor.core.db.ZalteLorDB;
import com.ixvoro.android.zaltelor.core.model.StsCredentials;

public class ZalteLorManager {

    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully
     * constructed instance.
     */
    private volatile static ZalteLorManager instance = null;
    private StsCredentials stsCredentials;
    /**
     * Passed to the DAO on each upload as the row batch size.
     */
    private int batchSize = 200;

    private ZalteLorDB database;

    //定义日志本地保存时间 单位毫秒
    private int flushInterval = 1000 * 60 * 5;
    private boolean enabled = true;
    private LogThread logThread;

    private LogUploader uploader;
    private StsProvider stsProvider;

    private ZalteLorManager() {

    }

    public static ZalteLorManager getInstance() {
        if (instance == null) {
            synchronized (ZalteLorManager.class) {
                if (instance == null) {
                    instance = new ZalteLorManager();
                }
            }
        }
        return instance;
    }


    StsCredentials getStsCredentials() {
        return stsCredentials;
    }

    public int getBatchSize() {
        return batchSize;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * flush操作 立即触发下一次刷新动作
     */
    public void flush() {
        if (uploader == null) {
            LogUtil.debug(BS_LOG_MANAGER_TAG, "uploader not init");
            return;
        }
        uploader.upload();
    }

    /**
     * 初始化
     *
     * @param context context
     */
    public void init(Context context) {
        database = Room.databaseBuilder(context,
                ZalteLorDB.class, "ZalteLorDB").build();

        LogUtil.debug(BS_LOG_MANAGER_TAG, "init start bLogThread");
        // Uses the interval current at this moment; later setFlushInterval calls reach the thread
        // through setInterval.
        logThread = new LogThread(flushInterval);
        logThread.start();

    }


    public void setAliLogEnabled(boolean sdkDebugEnabled) {
        if (sdkDebugEnabled) {
            SLSLog.enableLog();
        }else{
            SLSLog.disableLog();
        }

    }
    public void initUploader(String project, String aligoStore, StsProvider stsProvider) {
        uploader = new LogUploader();
        uploader.setTarget(project, aligoStore);
        this.stsProvider = stsProvider;
    }

    /**
     * 定时任务时间间隔设置，默认5分钟 单位毫秒
     *
     * @param flushInterval 定时任务时间间隔
     */
    public void setFlushInterval(int flushInterval) {
        this.flushInterval = flushInterval;
        // Before init there is no thread yet, so the value is only stored and used when init
        // creates it.
        if(logThread!=null){
            logThread.setInterval(this.flushInterval);
        }
    }

    public ZalteLorDB getDatabase() {
        return database;
    }

    //------------------------------异步方法----------------------------------------------

    public void addLog(LogRecord record) {
        // The thread's handler is created inside its run method, so right after init it can still
        // be null and the record is dropped.
        if (logThread == null) {
            Log.e(BS_LOG_MANAGER_TAG, "zalteLorThread is null,can't add log,log may lost");
            return;
        }
        if (logThread.getHandler() == null) {
            Log.e(BS_LOG_MANAGER_TAG, "zalteLorThread.handler is null,can't add log,log may lost");
            return;
        }
        Message message = new Message();
        message.what = LogThread.ADD_SINGLE;
        message.obj = record;
        logThread.getHandler().sendMessage(message);
    }

    static final String BS_LOG_MANAGER_TAG = "ZalteLorManager";


    //-----请求新的凭证-----------------
    void requestCredentials(StsCallback callback) {
        // Without a provider the callback is never invoked, so an upload waiting for credentials
        // does not go on.
        if(stsProvider!=null){
            stsProvider.requestCredentials(new StsCallback() {
                @Override
                public void onSuccess(StsCredentials credentials) {
                    // Cached before the callback runs so the next upload can reuse it until
                    // outTime() reports it as expired.
                    stsCredentials = credentials;
                    if(callback!=null){
                        callback.onSuccess(credentials);
                    }
                }

                @Override
                public void onFailure(String errorMsg) {
                    if(callback!=null){
                        callback.onFailure(errorMsg);
                    }
                }
            });
        }
    }

    public void setDebug(boolean isDebug) {
        LogUtil.setDebug(isDebug);
    }
}
