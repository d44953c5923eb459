/*
 * Subclass of BaseDaoImpl tied to one entity class, given once to the constructor. The list and
 * query methods drop the class parameter and call the class-taking superclass versions with the
 * stored clazz. The single-value insert, delete and update are not redeclared, so callers reach
 * the inherited ones directly.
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

public class ModulDao<T> extends BaseDaoImpl<T> {

    /**
     * Set only by the constructor and passed to every superclass call; it must be the class of T.
     */
    Class<T> clazz;                    //操作的实体的类对象

    public ModulDao(Class<T> clazz) {
        // Stored as given; a null class is forwarded to each superclass call.
        this.clazz = clazz;
    }

    /*******单条数据操作********/


    public void querySingle(final OnQuerySingleListener<T> onQuerySingleListener, WhereCondition... condition) {
        super.querySingle(clazz, onQuerySingleListener, condition);
    }

    /*******多条数据操作********/

    /**
     * 多条存数据
     */
    public void insert(List<T> value, final OnInsertListener onInsertListener) {
        super.insert(clazz, value, onInsertListener);
    }

    /**
     * 多条删除数据
     */
    public void delete(List<T> value, final OnDeleteListener onDeleteListener) {
        super.delete(clazz, value, onDeleteListener);
    }

    /**
     * 修改多条数据
     */
    public void update(List<T> value, final OnUpdateListener onUpdateListener) {
        super.update(clazz, value, onUpdateListener);
    }

    /**
     * 查询数据
     */
    public void query(final OnQueryListener<T> onQueryListener, WhereCondition... condition) {
        super.query(clazz, onQueryListener, condition);
    }

    public void queryAll(final OnQueryListener<T> onQueryListener) {
        // Goes to the inherited queryAll rather than this class's query, so it follows whatever
        // the superclass does for queryAll.
        super.queryAll(clazz, onQueryListener);
    }
}
