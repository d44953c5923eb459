/*
 * Forwards every insert, delete, update and query call to one BaseDaoImpl held by the wrapper.
 * Single-item methods pass the value alone. List and query methods also pass the entity class.
 * Every method returns void, and outcomes reach the caller only through the listener argument.
 * queryAll is query with no conditions.
 */
package com.ixvoro.android.dianjia.neighbor.greendao.dao;

import com.ixvoro.android.dianjia.neighbor.greendao.BaseDaoImpl;
import com.ixvoro.android.dianjia.neighbor.greendao.Interface.OnDeleteListener;
import com.ixvoro.android.dianjia.neighbor.greendao.Interface.OnInsertListener;
import com.ixvoro.android.dianjia.neighbor.greendao.Interface.OnQueryListener;
import com.ixvoro.android.dianjia.neighbor.greendao.Interface.OnQuerySingleListener;
import com.ixvoro.android.dianjia.neighbor.greendao.Interface.OnUpdateListener;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

public class BaseDaoWrapper {

    /**
     * Raw-typed and created once per wrapper; the generic T of each method is not checked against
     * it.
     */
    private BaseDaoImpl baseDao = new BaseDaoImpl<>();

    /*******单条数据操作********/
    public <T> void insert(T value, final OnInsertListener onInsertListener) {
        // Passes value and listener through unchanged; what is inserted depends on BaseDaoImpl.
        baseDao.insert(value, onInsertListener);
    }

    public <T> void delete(T value, final OnDeleteListener onDeleteListener) {
        baseDao.delete(value, onDeleteListener);
    }

    public <T> void update(T value, final OnUpdateListener onUpdateListener) {
        baseDao.update(value, onUpdateListener);
    }


    /**
     * condition may be empty; the varargs array is forwarded as is.
     */
    public <T> void querySingle(Class<T> clazz, final OnQuerySingleListener<T> onQuerySingleListener, WhereCondition... condition) {
        baseDao.querySingle(clazz, onQuerySingleListener, condition);
    }

    /*******多条数据操作********/

    /**
     * 多条存数据
     */
    public <T> void insert(Class<T> className, List<T> value, final OnInsertListener onInsertListener) {
        // className tells BaseDaoImpl which entity type the list holds, which an empty list could
        // not show.
        baseDao.insert(className, value, onInsertListener);
    }

    /**
     * 多条删除数据
     */
    public <T> void delete(Class<T> className, List<T> value, final OnDeleteListener onDeleteListener) {
        baseDao.delete(className, value, onDeleteListener);
    }

    /**
     * 修改多条数据
     */
    public <T> void update(Class<T> className, List<T> value, final OnUpdateListener onUpdateListener) {
        baseDao.update(className, value, onUpdateListener);
    }

    /**
     * 查询数据
     */
    public <T> void query(Class<T> className, final OnQueryListener<T> onQueryListener, WhereCondition... condition) {
        baseDao.query(className, onQueryListener, condition);
    }

    public <T> void queryAll(Class<T> className, final OnQueryListener<T> onQueryListener) {
        // Calls query with an empty WhereCondition array, so the result is whatever
        // BaseDaoImpl.query returns with no filter.
        query(className, onQueryListener);
    }
}
