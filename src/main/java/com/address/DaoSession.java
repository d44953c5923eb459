/*
 * Holds one AddressDao with its own copy of the shared config, so each session keeps a separate
 * identity scope of cached Address objects.
 */
package com.address;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Session of the older address database.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig addressDaoConfig;
    private final AddressDao addressDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloning keeps this session's identity scope from touching the master's config or other
        // sessions.
        addressDaoConfig = daoConfigMap.get(AddressDao.class).clone();
        addressDaoConfig.initIdentityScope(type);
        addressDao = new AddressDao(addressDaoConfig, this);
        registerDao(Address.class, addressDao);
    }

    public void clear() {
        // Empties the cache, so later reads build fresh Address objects from the database.
        addressDaoConfig.getIdentityScope().clear();
    }

    public AddressDao getAddressDao() {
        return addressDao;
    }
}
