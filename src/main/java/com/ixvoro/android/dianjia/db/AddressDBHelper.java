/*
 * Stores and reads a region table of province, city, county and street rows through greenDAO,
 * behind one shared instance. The first getInstance call opens or creates the database, and every
 * later call reuses that session and DAO. Callers fill the table with insertAllAddress, can empty
 * it with clearAddress, and then walk down the levels: provinces, then cities for a province, then
 * counties for a province and city, then streets for a city and county. Each query reads the whole
 * matching row set and pulls the wanted column out in Java, except the province query, which
 * groups in SQL.
 */
package com.ixvoro.android.dianjia.db;

import android.database.Cursor;

import com.address.Address;
import com.address.AddressDao;
import com.address.DaoMaster;
import com.address.DaoSession;
import com.ixvoro.android.dianjia.BaseApplication;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.LinkedList;
import java.util.List;

public class AddressDBHelper {
    private AddressDao mAddressDao;
    /**
     * Volatile so that, under double-checked locking, no thread sees a reference to a helper whose
     * constructor has not finished.
     */
    private static volatile AddressDBHelper mInstance = null;
    private DaoSession mDaoSession;

    /**
     * The outer null check skips the lock once the instance exists. The inner check stops two
     * threads that both passed the outer check from each building a helper.
     */
    public static AddressDBHelper getInstance() {
        if (mInstance == null) {
            synchronized (AddressDBHelper.class) {
                if (mInstance == null) {
                    mInstance = new AddressDBHelper();
                }
            }
        }
        return mInstance;
    }

    private AddressDBHelper() {
        // Opens a database file named "Address" with the application context, so the helper does
        // not hold on to any one screen.
        DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(BaseApplication.getAppContext(), "Address", null);
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDatabase());
        mDaoSession = daoMaster.newSession();
        mAddressDao = mDaoSession.getAddressDao();
    }

    public void insertAllAddress(List<Address> addressList) {
        // Inserts the whole list in one transaction, which is much faster than one transaction per
        // row when loading a full region table.
        mAddressDao.insertInTx(addressList);
    }

    public void clearAddress() {
        mAddressDao.deleteAll();
    }

    public List<String> getProvincesName() {
        // GROUP BY on the province column gives one row per distinct province name. No ORDER BY is
        // given, so the row order is whatever SQLite returns.
        String sql = "SELECT " + AddressDao.Properties.Province.columnName + " FROM " + "ADDRESS GROUP BY " + AddressDao.Properties.Province.columnName + ";";
        Cursor c = mDaoSession.getDatabase().rawQuery(sql, null);
        List<String> provinces = new LinkedList<>();
        while (c.moveToNext()) {
            provinces.add(c.getString(c.getColumnIndex(AddressDao.Properties.Province.columnName)));
        }
        // Closes the cursor once every row has been copied out, so the cursor is not left open.
        c.close();
        return provinces;
    }

    public List<String> getCitiesByProvinceName(String provinceName) {
        QueryBuilder<Address> qb = mAddressDao.queryBuilder();
        qb.where(AddressDao.Properties.Province.eq(provinceName));
        List<Address> list = qb.list();
        List<String> cities = new LinkedList<>();
        if (list != null) {
            for (Address address : list) {
                // Removes repeated cities while keeping the order they were first met. For
                // example, rows of cities A, A, B give [A, B]. contains scans the list each time,
                // so the cost grows with rows times distinct cities.
                if (!cities.contains(address.getCity())) {
                    cities.add(address.getCity());
                }
            }
        }
        return cities;
    }

    /**
     * Matches on province and city name, so same-named cities in different provinces keep their
     * own counties.
     */
    public List<String> getCountysByCityName(String provinceName, String cityName) {
        QueryBuilder<Address> qb = mAddressDao.queryBuilder();
        qb.where(AddressDao.Properties.Province.eq(provinceName))
                .where(AddressDao.Properties.City.eq(cityName));
        List<Address> list = qb.list();
        List<String> countys = new LinkedList<>();
        if (list != null) {
            for (Address address : list) {
                if (!countys.contains(address.getCounty())) {
                    countys.add(address.getCounty());
                }
            }
        }
        return countys;
    }

    /**
     * Only city and county are matched here; province is not. Every matching row adds its street,
     * so repeated street names are kept.
     */
    public List<String> getStreetsByCityNameAndCountyName(String cityName, String countyName) {
        QueryBuilder<Address> qb = mAddressDao.queryBuilder();
        qb.where(AddressDao.Properties.City.eq(cityName))
                .where(AddressDao.Properties.County.eq(countyName));
        List<Address> list = qb.list();
        List<String> streets = new LinkedList<>();
        if (list != null) {
            for (Address address : list) {
                streets.add(address.getStreet());
            }
        }
        return streets;
    }
}
