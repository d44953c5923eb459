/*
 * Declares asynchronous create, read, update and delete operations for one entity type T. Each
 * operation reports its outcome through a listener instead of a return value. Insert, delete and
 * update each come in a single-object form and a list form. The list forms and the queries also
 * take the entity class, and the queries accept optional where conditions.
 */
package com.ixvoro.android.dianjia.neighbor.greendao;

import com.ixvoro.android.dianjia.neighbor.greendao.Interface.OnDeleteListener;
import com.ixvoro.android.dianjia.neighbor.greendao.Interface.OnInsertListener;
import com.ixvoro.android.dianjia.neighbor.greendao.Interface.OnQueryListener;
import com.ixvoro.android.dianjia.neighbor.greendao.Interface.OnQuerySingleListener;
import com.ixvoro.android.dianjia.neighbor.greendao.Interface.OnUpdateListener;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * 基础dao,对于实体的增删改查提取出一个基础dao，在这里面声明一下
 * 公用操作，类型就是实体的类型
 */
public interface BaseDao<T> {
    void insert(T o, OnInsertListener onInsertListener);


    void delete(T o, OnDeleteListener onDeleteListener);

    void update(T o, OnUpdateListener onUpdateListener);


    void querySingle(Class<T> clazz, OnQuerySingleListener<T> onQuerySingleListener, WhereCondition... whereConditions);

    void insert(Class<T> clazz, List<T> list, OnInsertListener onInsertListener);

    void delete(Class<T> clazz, List<T> list, OnDeleteListener onDeleteListener);

    void update(Class<T> clazz, List<T> list, OnUpdateListener onUpdateListener);

    void query(Class<T> clazz, OnQueryListener<T> onQueryListener, WhereCondition... wheres);

    void queryAll(Class<T> clazz, OnQueryListener<T> onQueryListener);
}
