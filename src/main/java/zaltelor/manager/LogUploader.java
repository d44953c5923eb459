/*
 * Reads stored log rows from the local database, groups them by store and then by user id, and
 * posts each group to Aliyun Log Service. upload() is the entry point: in mode 2, which setTarget
 * selects, it reuses the manager's cached STS credentials or first requests fresh ones, rebuilds
 * the SDK client, and then runs loadAndGroup. Rows are deleted only after the SDK reports their
 * group as posted, so a failed group stays in the database for a later upload.
 */
package zaltelor.manager;

import com.aliyun.sls.android.sdk.core.auth.StsTokenCredentialProvider;

import android.util.Log;

import zaltelor.manager.sts.StsCallback;

import com.ixvoro.android.zaltelor.core.model.StsCredentials;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class LogUploader {


    /**
     * Chooses the send path in upload() and uploadGroup(); it stays -1 until setTarget sets it to
     * 2, and any value other than 1 or 2 makes both log an error and send nothing.
     */
    private int uploadMode = -1;


    // ------阿里云日志字段属性--------------------------------
    private String project;
    private String logStore;

    // ------ 阿里云提供的 SDK 对象--------------------------------

    private com.aliyun.sls.android.sdk.LOGClient logClient;



    /**
     * 从库中加载数据，分组后上传
     */
    private void loadAndGroup() {
        try {

            int batch = ZalteLorManager.getInstance().getBatchSize();

            // Passes the manager's batch size (200 by default) to the DAO query.
            List<com.ixvoro.android.zaltelor.core.db.LogEntity> list = ZalteLorManager.getInstance().getDatabase().logDao().loadLogs(batch);
            if (list == null || list.isEmpty()) {
                LogUtil.info("ZalteLorUploader", "no data list");
                //无数据就不重试了，等待下一次调度时触发判断
                return;
            }
            //返回结果为非空
            LogUtil.info("ZalteLorUploader", "uploadOnce load list size:" + list.size());
            //做上传前的数据分组
            HashMap<String, HashMap<String, ArrayList<com.ixvoro.android.zaltelor.core.db.LogEntity>>> groupHashMap = new HashMap<>();
            //遍历list，将数据按照aligoStore、userId分组
            for (com.ixvoro.android.zaltelor.core.db.LogEntity item : list) {
                // The try wraps each row, so a row that fails to group is logged and skipped while
                // the rest of the batch still uploads.
                try {
                    HashMap<String, ArrayList<com.ixvoro.android.zaltelor.core.db.LogEntity>> secondHashMap;
                    ArrayList<com.ixvoro.android.zaltelor.core.db.LogEntity> logDBItems;
                    //一级分组，按aligoStore分组
                    if (groupHashMap.containsKey(item.store)) {
                        secondHashMap = groupHashMap.get(item.store);
                    } else {
                        secondHashMap = new HashMap<>();
                        groupHashMap.put(item.store, secondHashMap);
                    }
                    //二级分组，按 userId分组
                    if (secondHashMap.containsKey(item.userId)) {
                        logDBItems = secondHashMap.get(item.userId);
                    } else {
                        logDBItems = new ArrayList<>();
                        secondHashMap.put(item.userId, logDBItems);
                    }
                    logDBItems.add(item);

                } catch (Exception e) {
                    LogUtil.error("ZalteLorUploader", "trans data error", e);
                }
            }
            // Reached only when every row failed grouping, since a non-empty list otherwise
            // creates at least one group.
            if (groupHashMap.size() == 0) {
                LogUtil.warn("ZalteLorUploader", "empty groupHashMap");
                return;
            }
            //开始按分组结果上传
            for (String storeItem : groupHashMap.keySet()) {
                HashMap<String, ArrayList<com.ixvoro.android.zaltelor.core.db.LogEntity>> userMap = groupHashMap.get(storeItem);
                //二级
                for (String userId : userMap.keySet()) {
                    // Each store and user pair becomes one request: a batch with stores A and B,
                    // each holding users u1 and u2, gives four uploadGroup calls.
                    uploadGroup(storeItem, userId, userMap.get(userId));
                }
            }
        } catch (Exception e) {
            LogUtil.error("ZalteLorUploader", "uploadOnce fail", e);
        }
    }

    /**
     * Must run before upload(), because it fixes the project used to build the client and switches
     * to mode 2.
     */
    void setTarget(String project, String logStore) {
        this.project = project;
        this.uploadMode = 2;
        this.logStore = logStore;
    }

    /**
     * In mode 2 the upload runs at once when the cached credentials are usable; otherwise it
     * continues later on whatever thread the provider's callback uses, and if the provider never
     * answers, nothing is uploaded.
     */
    void upload() {
        if (uploadMode == 1) {
            loadAndGroup();
        } else if (uploadMode == 2) {
            StsCredentials credentials = ZalteLorManager.getInstance().getStsCredentials();
            // Null covers the first upload, before any credentials are cached; a true outTime()
            // likewise forces a new request before any rows are read.
            if (credentials == null || credentials.outTime()) {
                LogUtil.debug("ZalteLorUploader", "credentials outTime,try request new one");
                //重新获取stsKey
                ZalteLorManager.getInstance().requestCredentials(new StsCallback() {
                    @Override
                    public void onSuccess(StsCredentials newCredentials) {
                        LogUtil.debug("ZalteLorUploader", "request new credentials success");
                        // The client must be rebuilt before loadAndGroup because uploadGroup posts
                        // through logClient; the manager has already cached newCredentials at this
                        // point.
                        initClient(newCredentials);
                        loadAndGroup();
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        LogUtil.error("ZalteLorUploader", "requestNewStsCredentials fail,abort upload. msg:" + errorMsg);
                    }
                });

            } else {
                // The client is rebuilt on every upload, even when the credentials are unchanged.
                initClient(credentials);
                loadAndGroup();
            }
        } else {
            LogUtil.error("ZalteLorUploader", "unknow upload mode");
        }
    }

    /**
     * Wraps the STS token values in the SDK's credential provider and builds a new client for the
     * current project, replacing any previous one.
     */
    private void initClient(StsCredentials credentials) {
        //转换成阿里云使用的凭证
        StsTokenCredentialProvider aliCredentials = new StsTokenCredentialProvider(credentials.AccessKeyId, credentials.AccessKeySecret, credentials.SecurityToken);
        //创建 logClientConfiguration 对象
        com.aliyun.sls.android.sdk.ClientConfiguration logClientConfiguration = new com.aliyun.sls.android.sdk.ClientConfiguration();
        // 15 s connect and socket timeouts, at most 5 concurrent requests, and up to 2 retries for
        // a failed request.
        logClientConfiguration.setConnectionTimeout(15 * 1000);
        logClientConfiguration.setSocketTimeout(15 * 1000);
        logClientConfiguration.setMaxConcurrentRequest(5);
        logClientConfiguration.setMaxErrorRetry(2);
        //创建 LogServiceClient 对象
        logClient = new com.aliyun.sls.android.sdk.LOGClient(project,
                aliCredentials, logClientConfiguration);

    }

    /**
     * 上传同一 aligoStore、同一 userId 的一组日志
     */
    private void uploadGroup(String aligoStore, String userId, List<com.ixvoro.android.zaltelor.core.db.LogEntity> list) {
        // Any exception while building the group, such as a row whose data is not a JSON object,
        // aborts the whole group before sending, so none of its rows are deleted.
        try {
            // 构建日志组，第一个参数为空，第二个参数为 userId
            com.aliyun.sls.android.sdk.model.LogGroup loggroup = new com.aliyun.sls.android.sdk.model.LogGroup("", userId);
            //遍历构建logEvent
            for (com.ixvoro.android.zaltelor.core.db.LogEntity item : list) {
                // Milliseconds become seconds, so a time of 5,500 ms is sent as 5; the int cast
                // holds seconds up to Integer.MAX_VALUE.
                com.aliyun.sls.android.sdk.model.Log logEvent = new com.aliyun.sls.android.sdk.model.Log();
                //LogEvent 里面的时间是 秒级别
                logEvent.PutTime((int) (item.time.getTime() / 1000));
                //转换json 字符串到 键值对
                JSONObject json = new JSONObject(item.data);
                Iterator<String> keys = json.keys();
                if (keys == null) {
                    Log.w("ZalteLorUploader", "can't get data json keys:" + item.data);
                    continue;
                }
                while (keys.hasNext()) {
                    String key = keys.next();
                    logEvent.PutContent(key, json.getString(key));
                }
                loggroup.PutLog(logEvent);
            }

            //根据上传模式区分不同的上传类型
            if (uploadMode == 1) {
                //API 模式使用同步发送 根据返回结果来确认是否需要删除数据
                logClient.postLog(loggroup, aligoStore);
                //删除数据库
                ZalteLorManager.getInstance().getDatabase().logDao().deleteLogs(list);
                LogUtil.debug("ZalteLorUploader", "upload and delete store:" + aligoStore + " userid:" + userId + " count:" + list.size());

            } else if (uploadMode == 2) {
                //使用异步回调
                com.aliyun.sls.android.sdk.request.PostLogRequest request = new com.aliyun.sls.android.sdk.request.PostLogRequest(logStore, aligoStore, loggroup);
                // logStore is the first PostLogRequest argument and the group's store key the
                // second; the callback keeps list, so a success deletes exactly the rows that were
                // sent.
                logClient.asyncPostLog(request, new com.aliyun.sls.android.sdk.core.callback.CompletedCallback<com.aliyun.sls.android.sdk.request.PostLogRequest, com.aliyun.sls.android.sdk.result.PostLogResult>() {
                    @Override
                    public void onSuccess(com.aliyun.sls.android.sdk.request.PostLogRequest requestItem, com.aliyun.sls.android.sdk.result.PostLogResult result) {
                        //删除
                        if (list != null && !list.isEmpty()) {
                            // Deleting only here ties removal to a confirmed post; if the process
                            // ends before this point, the rows remain to be sent again.
                            ZalteLorManager.getInstance().getDatabase().logDao().deleteLogs(list);
                            LogUtil.debug("ZalteLorUploader", "upload and delete store:" + requestItem.mLogStoreName + " userid:" + userId + " count:" + list.size());
                        } else {
                            LogUtil.warn("ZalteLorUploader", "asyncPostLog success,but can't get request data list");
                        }
                    }

                    @Override
                    public void onFailure(com.aliyun.sls.android.sdk.request.PostLogRequest requestItem, com.aliyun.sls.android.sdk.LogException exception) {
                        // The rows stay in the database for a later upload to load again.
                        LogUtil.warn("ZalteLorUploader", "asyncPostLog fail store:" + requestItem.mLogStoreName + " userid:" + userId + " count:" + list.size());
                    }
                });
            } else {
                LogUtil.error("ZalteLorUploader", "uploadList error,unknow upload mode");
            }

        } catch (Exception e) {
            LogUtil.error("ZalteLorUploader", "upload to alilog error", e);
        }
    }
}
