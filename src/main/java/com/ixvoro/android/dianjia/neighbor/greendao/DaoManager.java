package com.ixvoro.android.dianjia.neighbor.greendao;

import com.ixvoro.android.dianjia.BaseApplication;
import com.ixvoro.android.dianjia.neighbor.greendao.bin.DaoMaster;
import com.ixvoro.android.dianjia.neighbor.greendao.bin.DaoSession;

/**
 * Holds the one session of the neighbour contacts database (the phone numbers recorded parcels
 * were sent to), opened on first use.
 */
public class DaoManager {

    private static final String DB_NAME = "neighbor_contacts.db";

    private static DaoManager mInstance;

    public DaoSession daoSession;

    private DaoManager() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(BaseApplication.getAppContext(), DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static synchronized DaoManager getInstance() {
        if (mInstance == null) {
            mInstance = new DaoManager();
        }
        return mInstance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
