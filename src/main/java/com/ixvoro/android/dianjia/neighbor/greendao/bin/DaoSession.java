/*
 * Session that owns the single ConstractInfoDao. The constructor takes that DAO's config from the
 * supplied map, clones it, and sets up an identity scope of the requested type on the copy. It
 * then builds the DAO on that copy and registers it for ConstractInfo. clear() empties that
 * identity scope.
 */
package com.ixvoro.android.dianjia.neighbor.greendao.bin;

import com.ixvoro.android.dianjia.neighbor.greendao.model.ConstractInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final ConstractInfoDao constractInfoDao;

    private final DaoConfig constractInfoDaoConfig;

    public DaoSession(org.greenrobot.greendao.database.Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
                              daoConfigMap) {
        super(db);

        // The map must hold an entry for ConstractInfoDao.class, or get returns null and the clone
        // call throws. The scope is set on the clone, not on the map's entry.
        constractInfoDaoConfig = daoConfigMap.get(ConstractInfoDao.class).clone();
        constractInfoDaoConfig.initIdentityScope(type);

        constractInfoDao = new ConstractInfoDao(constractInfoDaoConfig, this);

        registerDao(ConstractInfo.class, constractInfoDao);
    }

    public void clear() {
        // Drops the cached entities held in the identity scope; nothing in the database changes.
        constractInfoDaoConfig.clearIdentityScope();
    }

    public ConstractInfoDao getConstractInfoDao() {
        return constractInfoDao;
    }

}
