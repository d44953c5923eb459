/*
 * Static helpers around the greenDAO session. They provide a lazily created shared BaseDaoWrapper,
 * the current DaoSession from DaoManager, and callInTx. callInTx runs an Affair's work inside a
 * database transaction on greenDAO's async worker, then hands the result and any error to the
 * Affair on the main thread.
 */
package com.ixvoro.android.dianjia.neighbor.greendao;

import com.ixvoro.android.dianjia.neighbor.greendao.bin.DaoSession;
import com.ixvoro.android.dianjia.neighbor.greendao.dao.BaseDaoWrapper;

import java.util.concurrent.Callable;

import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;
import org.greenrobot.greendao.async.AsyncSession;

public class DaoUtils {
    private static volatile BaseDaoWrapper baseDao;

    /**
     * Uses double-checked locking. Because the field is volatile, the unlocked first check can
     * skip the lock once the wrapper exists, and the second check under the lock stops two threads
     * from both creating one.
     */
    public static BaseDaoWrapper getBaseDao() {
        if (baseDao == null) {
            synchronized (BaseDaoWrapper.class) {
                if (baseDao == null) {
                    baseDao = new BaseDaoWrapper();
                }
            }
        }
        return baseDao;
    }

    public static DaoSession getDaoSession() {
        return DaoManager.getInstance().getDaoSession();
    }

    public static <T> void callInTx(final Affair<T> affair) {
        AsyncSession asyncSession = getDaoSession().startAsyncSession();
        asyncSession.setListenerMainThread(new AsyncOperationListener() {
            @Override
            public void onAsyncOperationCompleted(AsyncOperation operation) {
                // complete receives the operation's result and throwable together, so a single
                // callback handles both success and failure.
                affair.complete((T) operation.getResult(), operation.getThrowable());
            }
        });
        asyncSession.callInTx(new Callable<T>() {
            @Override
            public T call() throws Exception {
                return affair.runAffair();
            }
        });
    }

    /**
     * runAffair runs on the async worker inside the transaction. complete runs afterwards on the
     * main thread.
     */
    public interface Affair<T> {
        T runAffair();

        void complete(T result, Throwable error);
    }
}
