/*
 * Lazily opens one writable address database on first use and exposes a single greenDAO session
 * over it. DbOpenHelper handles schema upgrades by migrating AddressTableDao, with callbacks that
 * drop and recreate every table the generated DAO master knows.
 */
package app.address.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ixvoro.reslibrary.BaseApplication;
import com.ixvoro.reslibrary.bin.AddressTableDao;
import com.ixvoro.reslibrary.bin.AddressTableDaoMaster;
import com.ixvoro.reslibrary.bin.AddressTableSession;

public class AddressDbManager {

    private static class SingletonHolder {
        /**
         * The holder class is loaded on the first getInstance call, so the database opens then, on
         * that caller's thread. The JVM's class initialisation keeps it to one instance.
         */
        private static final AddressDbManager INSTANCE = new AddressDbManager();
    }

    public static AddressDbManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private AddressDbManager() {
        String dbName = "dianjia_address";
        DbOpenHelper openHelper = new DbOpenHelper(BaseApplication.getInstance(), dbName, null);
        // Opening the writable database here runs the helper's create or upgrade steps before the
        // session is made.
        daoMaster = new AddressTableDaoMaster(openHelper.getWritableDatabase());
        daoSession = daoMaster.newSession();
    }

    /**
     * Returns the shared session, not a single DAO; callers pick their DAO from it by entity
     * class.
     */
    public AddressTableSession getAddressDao() {
        return daoSession;
    }

    private AddressTableDaoMaster daoMaster;
    private AddressTableSession daoSession;

    private class DbOpenHelper extends AddressTableDaoMaster.AddressTableOpenHelper {

        public DbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
            // Migrate by recreating all tables
            com.github.yuweiguocn.library.greendao.MigrationHelper.migrate(db, new com.github.yuweiguocn.library.greendao.MigrationHelper.ReCreateAllTableListener() {
                @Override
                public void onCreateAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
                    AddressTableDaoMaster.createAllTables(db, ifNotExists);
                }

                @Override
                public void onDropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
                    AddressTableDaoMaster.dropAllTables(db, ifExists);
                }
            }, AddressTableDao.class);
        }
    }
}
