/*
 * Reads and writes address rows through the greenDAO DAO for one entity class: distinct province,
 * city and district lists, a paged full read, a delete-all, and an asynchronous batch insert that
 * reports through SaveCallback. Queries are built against AddressTableDao's columns, so results
 * are meaningful only for the entity behind that table. Each instance opens its own async session,
 * so the listener set by insertList applies only to inserts made through that instance.
 */
package app.address.db;

import android.database.Cursor;
import android.util.Log;

import com.ixvoro.reslibrary.AddressTable;
import com.ixvoro.reslibrary.bin.AddressTableDao;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class AddressDbTool {

    private org.greenrobot.greendao.AbstractDao dao;
    private org.greenrobot.greendao.async.AsyncSession batchWriter;
    private Class entityClass;

    public AddressDbTool(Class entityClass) {
        this.entityClass = entityClass;
        // Both the DAO and a new async session come from the manager's shared session, and the
        // session is opened even when only reads follow.
        this.dao = AddressDbManager.getInstance().getAddressDao().getDao(entityClass);
        this.batchWriter = AddressDbManager.getInstance().getAddressDao().startAsyncSession();
    }

    /**
     * Query cities by province.
     */
    public List<String> queryCitiesByProvince(String province) {
        QueryBuilder<AddressTable> query = this.dao.queryBuilder();
        query.where(AddressTableDao.Properties.Province.eq(province));
        List<AddressTable> results = query.list();

        // Cities are kept in order of first appearance and each appears once. For example, rows
        // with cities A, B, A yield [A, B]. The contains check scans the list, so the cost grows
        // with the square of the row count.
        List<String> cities = new LinkedList<>();
        if (results != null) {
            for (AddressTable result : results) {
                if (!cities.contains(result.getCity())) {
                    cities.add(result.getCity());
                }
            }
        }
        return cities;
    }

    public List<String> queryProvinces() {
        // GROUP BY returns one row per distinct province value. The table name is written
        // literally, while the column name comes from the generated property.
        String sql = "SELECT " + AddressTableDao.Properties.Province.columnName
                + " FROM ADDRESS_TABLE GROUP BY "
                + AddressTableDao.Properties.Province.columnName + ";";
        Cursor cursor = this.dao.getDatabase().rawQuery(sql, null);

        List<String> results = new LinkedList<>();
        while (cursor.moveToNext()) {
            String province = cursor.getString(cursor.getColumnIndex(AddressTableDao.Properties.Province.columnName));
            results.add(province);
        }

        cursor.close();

        return results;
    }

    /**
     * Query districts by city.
     */
    public List<String> queryDistrictsByCity(String city) {
        QueryBuilder<AddressTable> query = this.dao.queryBuilder();
        query.where(AddressTableDao.Properties.City.eq(city));
        List<AddressTable> results = query.list();

        // Same first-seen, no-duplicate rule as for cities, applied to districts across all rows
        // with the given city.
        List<String> districts = new LinkedList<>();
        if (results != null) {
            for (AddressTable result : results) {
                if (!districts.contains(result.getDistrict())) {
                    districts.add(result.getDistrict());
                }
            }
        }
        return districts;
    }

    /**
     * Support paging query.
     *
     * @param pageSize Page size, 1000 when not positive
     * @param filters  Query filter
     * @return Page result
     */
    public List queryPage(int pageSize, WhereCondition... filters) {
        List result = new ArrayList();
        int limit = pageSize > 0 ? pageSize : 1000;
        QueryBuilder<AddressTable> query = this.dao.queryBuilder();
        query.limit(limit);

        // Set query condition
        if (filters.length == 1) {
            query.where(filters[0]);
        } else if (filters.length > 1) {
            query.where(filters[0], Arrays.copyOfRange(filters, 1, filters.length));
        }

        // Query page data
        long totalCount = dao.count();
        // The page count comes from dao.count(), the total row count without the filters, rounded
        // up. For example, 2500 rows with limit 1000 give 3 pages at offsets 0, 1000 and 2000.
        // With filters, later pages may come back empty and add nothing.
        long pageCount = totalCount % limit == 0 ? totalCount / limit : totalCount / limit + 1;
        for (long pageIndex = 0; pageIndex < pageCount; pageIndex++) {
            // The same builder is reused: only the offset changes, and build() makes a new query
            // for each page.
            query.offset((int) (pageIndex * limit));
            List pageList = query.build().list();
            result.addAll(pageList);
        }

        for (Object entity : result) {
            // Detaching removes each loaded entity from the DAO's identity scope, so later queries
            // load new instances instead of returning these same objects.
            dao.detach(entity);
        }

        return result;
    }

    /**
     * Insert entities in batch; nothing is inserted if any entity's PK is already set.
     */
    public void insertList(List dataSets, SaveCallback callback) {
        // An empty or null list reports failure straight away, without touching the async session.
        if (dataSets == null || dataSets.isEmpty()) {
            if (callback != null) {
                callback.onSaved(false);
            }
            return;
        }

        // Deny update operation.
        for (Object object : dataSets) {
            // If any element already has an id, the whole list is rejected before anything is
            // queued. Only an error is logged, and the callback is never called.
            if (hasPrimaryKey(object)) {
                Log.e("DatabaseTool", "entity's PK is not Null, Please confirm!");
                return;
            }
        }

        // DidFinishSave callback.
        if (callback != null) {
            // The listener fires for every operation this session completes. A failed operation of
            // any type reports false, while a successful one of another type only logs.
            this.batchWriter.setListener(new org.greenrobot.greendao.async.AsyncOperationListener() {
                @Override
                public void onAsyncOperationCompleted(org.greenrobot.greendao.async.AsyncOperation operation) {
                    if ((operation.getType() == org.greenrobot.greendao.async.AsyncOperation.OperationType.InsertInTxIterable
                            || operation.getType() == org.greenrobot.greendao.async.AsyncOperation.OperationType.InsertInTxArray)
                            && operation.isCompletedSucessfully()) {
                        // Saved success.
                        callback.onSaved(true);
                    } else if (!operation.isCompletedSucessfully()) {
                        // Saved failed.
                        callback.onSaved(false);
                    } else {
                        // Unknown status.
                        Log.e("DatabaseTool", "unknown status");
                    }
                }
            });
        }

        // Batch insert
        this.batchWriter.insertInTx(this.entityClass, dataSets);
    }

    /**
     * Delete all data.
     */
    public void clearAll() {
        // Deletes every row of the DAO's table, with no filter.
        dao.deleteAll();
    }

    /**
     * Check entity's PK is null or not.
     */
    private boolean hasPrimaryKey(Object object) {
        // Only AddressTable instances are checked; any other object counts as having no key and so
        // never blocks an insert.
        if (object instanceof AddressTable) {
            AddressTable table = (AddressTable) object;
            return table.getId() != null;
        } else {
            return false;
        }
    }
}
