/*
 * Builds the DAO for one session: it clones the master's registered config, gives the clone an
 * identity scope of the requested type, and registers the DAO for AddressTable. Cloning keeps each
 * session's entity cache separate from other sessions.
 */
package com.ixvoro.reslibrary.bin;

import com.ixvoro.reslibrary.AddressTable;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import java.util.Map;

public class AddressTableSession extends AbstractDaoSession {

    private final org.greenrobot.greendao.internal.DaoConfig daoConfig;

    private final AddressTableDao addressTableDao;

    public AddressTableSession(org.greenrobot.greendao.database.Database db, IdentityScopeType type,
                               Map<Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>, org.greenrobot.greendao.internal.DaoConfig> daoConfigMap) {
        super(db);

        daoConfig = daoConfigMap.get(AddressTableDao.class).clone();
        daoConfig.initIdentityScope(type);

        addressTableDao = new AddressTableDao(daoConfig, this);

        registerDao(AddressTable.class, addressTableDao);
    }

}
