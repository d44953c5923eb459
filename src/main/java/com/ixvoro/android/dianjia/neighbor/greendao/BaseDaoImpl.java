/*
 * Implements BaseDao on top of the greenDAO session that DaoManager holds. Each method starts its
 * own AsyncSession, registers a completion listener that greenDAO calls on the main thread, and
 * only then enqueues the work. Results therefore reach the caller on the UI thread after the
 * database work has run off it. Write methods accept a null listener and then register none; the
 * query methods call theirs without a check. Queries build a QueryBuilder from the entity class
 * and any conditions, and pass on the result, or null on failure.
 */
package com.ixvoro.android.dianjia.neighbor.greendao;

import com.ixvoro.android.dianjia.neighbor.greendao.Interface.OnDeleteListener;
import com.ixvoro.android.dianjia.neighbor.greendao.Interface.OnInsertListener;
import com.ixvoro.android.dianjia.neighbor.greendao.Interface.OnQueryListener;
import com.ixvoro.android.dianjia.neighbor.greendao.Interface.OnQuerySingleListener;
import com.ixvoro.android.dianjia.neighbor.greendao.Interface.OnUpdateListener;
import com.ixvoro.android.dianjia.neighbor.greendao.bin.DaoSession;

import java.util.List;

import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;
import org.greenrobot.greendao.async.AsyncSession;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * 我们知道所有实体对于数据库的操作基本都一样BaseDaoImpl就是把共同的方法提取出来
 * 对基础dao中声明的方法做具体实现
 */
public class BaseDaoImpl<T> implements BaseDao<T> {
    /**
     * Taken once from DaoManager at construction, and this object keeps using that session for all
     * its calls.
     */
    private DaoSession daoSession;

    public BaseDaoImpl() {
        daoSession = DaoManager.getInstance().daoSession;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public void insert(T o, final OnInsertListener onInsertListener) {
        // A fresh AsyncSession per call keeps this call's listener apart from others. The listener
        // is set before the operation is enqueued so its completion cannot be missed.
        AsyncSession asyncSession = daoSession.startAsyncSession();
        if (onInsertListener != null) {
            asyncSession.setListenerMainThread(new AsyncOperationListener() {
                @Override
                public void onAsyncOperationCompleted(AsyncOperation operation) {
                    // On success the listener gets true. On failure the throwable's stack trace is
                    // printed and the listener gets false.
                    if (operation.isCompletedSucessfully()) {
                        onInsertListener.onInsertListener(true);
                    } else {
                        operation.getThrowable().printStackTrace();
                        onInsertListener.onInsertListener(false);
                    }
                }
            });
        }
        // Uses insertOrReplace, so an entity whose key already exists overwrites the stored row
        // instead of failing.
        asyncSession.insertOrReplace(o);
    }


    public void delete(T o, final OnDeleteListener onDeleteListener) {
        AsyncSession asyncSession = daoSession.startAsyncSession();
        if (onDeleteListener != null) {
            asyncSession.setListenerMainThread(new AsyncOperationListener() {
                @Override
                public void onAsyncOperationCompleted(AsyncOperation operation) {
                    if (operation.isCompletedSucessfully()) {
                        onDeleteListener.onDeleteListener(true);
                    } else {
                        // Unlike the single insert, a failure here is not printed; the listener
                        // only receives false.
                        onDeleteListener.onDeleteListener(false);
                    }
                }
            });
        }
        asyncSession.delete(o);
    }

    public void update(T o, final OnUpdateListener onUpdateListener) {
        AsyncSession asyncSession = daoSession.startAsyncSession();
        if (onUpdateListener != null) {
            asyncSession.setListenerMainThread(new AsyncOperationListener() {
                @Override
                public void onAsyncOperationCompleted(AsyncOperation operation) {
                    if (operation.isCompletedSucessfully()) {
                        onUpdateListener.onUpdateListener(true);
                    } else {
                        onUpdateListener.onUpdateListener(false);
                    }
                }
            });
        }
        asyncSession.update(o);
    }

    /**
     * onQuerySingleListener must not be null, because it is called on completion without a check.
     */
    public void querySingle(Class<T> clazz, final OnQuerySingleListener<T> onQuerySingleListener, WhereCondition... whereConditions) {

        AsyncSession asyncSession = daoSession.startAsyncSession();
        asyncSession.setListenerMainThread(new AsyncOperationListener() {
            @Override
            public void onAsyncOperationCompleted(AsyncOperation operation) {
                if (operation.isCompletedSucessfully()) {
                    // On success, the unique match is passed on, or null when nothing matches. A
                    // failure, such as more than one matching row, also passes null. The caller
                    // therefore cannot tell "no match" from an error.
                    onQuerySingleListener.onQuerySingleListener((T) operation.getResult());
                } else {
                    onQuerySingleListener.onQuerySingleListener(null);
                }
            }
        });
        QueryBuilder queryBuilder = daoSession.queryBuilder(clazz);
        // Null or empty conditions leave the builder unfiltered, so every row is considered.
        if (whereConditions != null && whereConditions.length != 0) {
            // With several conditions, the first one is passed as the leading condition and the
            // whole array is passed again as the extras. For conditions a and b, the query becomes
            // a AND a AND b, which matches the same rows as a AND b.
            if (whereConditions.length > 1) {
                queryBuilder.where(whereConditions[0], whereConditions);
            } else {
                queryBuilder.where(whereConditions[0]);
            }
        }
        asyncSession.queryUnique(queryBuilder.build());
    }

    public void insert(Class<T> clazz, List<T> list, final OnInsertListener onInsertListener) {
        AsyncSession asyncSession = daoSession.startAsyncSession();
        if (onInsertListener != null) {
            asyncSession.setListenerMainThread(new AsyncOperationListener() {
                @Override
                public void onAsyncOperationCompleted(AsyncOperation operation) {
                    if (operation.isCompletedSucessfully()) {
                        onInsertListener.onInsertListener(true);
                    } else {
                        onInsertListener.onInsertListener(false);
                    }
                }
            });
        }
        // The whole list is written in one transaction, replacing rows whose keys already exist;
        // the class selects which DAO is used.
        asyncSession.insertOrReplaceInTx(clazz, list);
    }

    public void delete(Class<T> clazz, List<T> list, final OnDeleteListener onDeleteListener) {
        AsyncSession asyncSession = daoSession.startAsyncSession();
        if (onDeleteListener != null) {
            asyncSession.setListenerMainThread(new AsyncOperationListener() {
                @Override
                public void onAsyncOperationCompleted(AsyncOperation operation) {
                    if (operation.isCompletedSucessfully()) {
                        onDeleteListener.onDeleteListener(true);
                    } else {
                        onDeleteListener.onDeleteListener(false);
                    }
                }
            });
        }
        // Deletes every listed entity within one transaction.
        asyncSession.deleteInTx(clazz, list);
    }

    public void update(Class<T> clazz, List<T> list, final OnUpdateListener onUpdateListener) {
        AsyncSession asyncSession = daoSession.startAsyncSession();
        if (onUpdateListener != null) {
            asyncSession.setListenerMainThread(new AsyncOperationListener() {
                @Override
                public void onAsyncOperationCompleted(AsyncOperation operation) {
                    if (operation.isCompletedSucessfully()) {
                        onUpdateListener.onUpdateListener(true);
                    } else {
                        onUpdateListener.onUpdateListener(false);
                    }
                }
            });
        }
        // Updates every listed entity within one transaction.
        asyncSession.updateInTx(clazz, list);
    }

    public void query(Class<T> clazz, final OnQueryListener<T> onQueryListener, WhereCondition... wheres) {
        AsyncSession asyncSession = daoSession.startAsyncSession();
        asyncSession.setListenerMainThread(new AsyncOperationListener() {
            @Override
            public void onAsyncOperationCompleted(AsyncOperation operation) {
                if (operation.isCompletedSucessfully()) {
                    // On success the listener gets the list of matching rows. On failure it gets
                    // null rather than an empty list, so null means the query failed.
                    onQueryListener.onQueryListener((List<T>) operation.getResult());
                } else {
                    onQueryListener.onQueryListener(null);
                }
            }
        });
        QueryBuilder queryBuilder = daoSession.queryBuilder(clazz);
        if (wheres != null && wheres.length != 0) {
            if (wheres.length > 1) {
                queryBuilder.where(wheres[0], wheres);
            } else {
                queryBuilder.where(wheres[0]);
            }
        }
        asyncSession.queryList(queryBuilder.build());
    }


    /**
     * Calls query with no conditions, so the varargs array is empty and every row of the class is
     * returned.
     */
    public void queryAll(Class<T> clazz, final OnQueryListener<T> onQueryListener) {
        query(clazz, onQueryListener);
    }
}
