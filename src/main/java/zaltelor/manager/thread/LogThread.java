/*
 * Single background thread with its own Looper that writes log records into the database one
 * message at a time and schedules uploads. The manager posts messages to its handler; each handled
 * message converts records to entities, inserts them, then calls scheduleFlush, which keeps at
 * most one LogFlushTimer pending. Because the timer is created on this thread, its onFinish and
 * the flush it triggers run here as well.
 */
package zaltelor.manager.thread;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import zaltelor.manager.ZalteLorManager;
import zaltelor.manager.LogRecord;
import zaltelor.manager.LogUtil;

import com.ixvoro.android.zaltelor.core.db.LogConverter;
import com.ixvoro.android.zaltelor.core.db.LogEntity;

import java.util.List;

public class LogThread extends Thread {
    public final static int ADD_SINGLE = 1;

    public final static int ADD_BATCH = 2;

    /**
     * Stays null until run() has prepared the looper, so callers must check it before sending.
     */
    private Handler handler = null;
    private LogFlushTimer flushTimer;
    private int interval = 0;

    public LogThread(int flushInterval) {
        super();
        this.interval = flushInterval;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg == null) {
                    return;
                }

                if (msg.what == ADD_SINGLE) {
                    //处理插入单条日志
                    handleAddSingle(msg);
                } else if (msg.what == ADD_BATCH) {
                    //处理插入一批日志
                    handleAddList(msg);
                } else {
                    LogUtil.warn("BLogThread", "unknow msg typo");
                }
            }
        };
        Looper.loop();
    }

    private void handleAddSingle(@NonNull Message msg) {
        Object obj = msg.obj;
        if (obj != null) {
            LogRecord record = (LogRecord) msg.obj;
            LogEntity entity = LogConverter.toEntity(record);
            ZalteLorManager.getInstance().getDatabase().logDao().insertLogs(new LogEntity[]{entity});
            LogUtil.debug("BLogThread", "addSingle,item:" + entity.data);
            scheduleFlush();
        } else {
            LogUtil.debug("BLogThread", "addSingle fail,empty msg obj");
        }
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public Handler getHandler() {
        return handler;
    }

    private void handleAddList(@NonNull Message msg) {
        List records = (List) msg.obj;
        if (records != null && !records.isEmpty()) {
            List<LogEntity> entities = LogConverter.toEntities(records);
            ZalteLorManager.getInstance().getDatabase().logDao().insertLogList(entities);
            LogUtil.debug("BLogThread", "addList,num:" + entities.size());
            scheduleFlush();
        } else {
            LogUtil.debug("BLogThread", "addList fail,empty msg obj");
        }
    }

    private synchronized void scheduleFlush() {

        if (!ZalteLorManager.getInstance().isEnabled()) {
            return;
        }

        // A timer still counting means the new rows will go out when it fires, so the countdown is
        // not restarted: with a 300000 ms interval, inserts at 0 s and 60 s are both uploaded at
        // 300 s.
        if (flushTimer != null && !flushTimer.finished) {
            return;
        }

        //重置定时器
        flushTimer = new LogFlushTimer(interval, 10 * 1000);
        flushTimer.start();
        LogUtil.debug("BLogThread", "create new countTimer");
    }
}
