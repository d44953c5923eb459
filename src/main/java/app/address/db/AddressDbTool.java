package app.address.db;

import android.database.Cursor;
import android.util.Log;

import com.ixvoro.reslibrary.AddressTable;
import com.ixvoro.reslibrary.bin.AddressTableDao;

import f.b.a.l.f_2;
import f.b.a.l.h;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Runs queries and batch inserts for one entity class. Each instance takes its handles from the
 * shared AddressDbManager session.
 */
public class AddressDbTool {

    private f.b.a.a_2 daoSession;
    private f.b.a.h.d_2 batchWriter;
    private Class entityClass;

    public AddressDbTool(Class entityClass) {
        this.entityClass = entityClass;
        this.daoSession = AddressDbManager.getInstance().getAddressDao().a(entityClass);
        this.batchWriter = AddressDbManager.getInstance().getAddressDao().a();
    }

    /**
     * Query cities by province.
     */
    public List<String> queryCitiesByProvince(String province) {
        // Repeated cities are dropped and first-seen order is kept. A null city is kept once like
        // any other value.
        f_2<AddressTable> query = this.daoSession.j();
        query.a(AddressTableDao.Properties.Province.a(province));
        List<AddressTable> results = query.b();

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

    /**
     * GROUP BY yields each province once. The same column name is used to read it back, so
     * getColumnIndex finds it.
     */
    public List<String> queryProvinces() {
        String sql = "SELECT " + AddressTableDao.Properties.Province.e
                + " FROM ADDRESS_TABLE GROUP BY "
                + AddressTableDao.Properties.Province.e + ";";
        Cursor cursor = this.daoSession.e().a(sql, null);

        List<String> results = new LinkedList<>();
        while (cursor.moveToNext()) {
            String province = cursor.getString(cursor.getColumnIndex(AddressTableDao.Properties.Province.e));
            results.add(province);
        }

        cursor.close();

        return results;
    }

    /**
     * Query districts by city.
     */
    public List<String> queryDistrictsByCity(String city) {
        // Repeated districts are dropped and first-seen order is kept, as for cities.
        f_2<AddressTable> query = this.daoSession.j();
        query.a(AddressTableDao.Properties.City.a(city));
        List<AddressTable> results = query.b();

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
    public List queryPage(int pageSize, h... filters) {
        List result = new ArrayList();
        // Any non-positive size falls back to 1000, which is how queryAll's -1 gets paged.
        int limit = pageSize > 0 ? pageSize : 1000;
        f_2<AddressTable> query = this.daoSession.j();
        query.a(limit);

        // Set query condition
        if (filters.length == 1) {
            query.a(filters[0]);
        } else if (filters.length > 1) {
            query.a(filters[0], Arrays.copyOfRange(filters, 1, filters.length));
        }

        // Query page data
        long totalCount = daoSession.b();
        // This is ceiling division: 2500 rows with a limit of 1000 give 3 pages, at offsets 0,
        // 1000 and 2000.
        long pageCount = totalCount % limit == 0 ? totalCount / limit : totalCount / limit + 1;
        for (long pageIndex = 0; pageIndex < pageCount; pageIndex++) {
            query.b((int) (pageIndex * limit));
            List pageList = query.a().c();
            result.addAll(pageList);
        }

        for (Object t : result) {
            daoSession.d(t);
        }

        return result;
    }

    /**
     * Insert entities in batch; nothing is inserted if any entity's PK is already set.
     */
    public void insertList(List dataSets, SaveCallback callback) {
        // Empty input reports false at once. An entity with its key set ends the whole batch
        // before anything is queued, and the callback is not called.
        if (dataSets == null || dataSets.isEmpty()) {
            if (callback != null) {
                callback.onSaved(false);
            }
            return;
        }

        // Deny update operation.
        for (Object object : dataSets) {
            if (hasPrimaryKey(object)) {
                Log.e("DatabaseTool", "entity's PK is not Null, Please confirm!");
                return;
            }
        }

        // DidFinishSave callback.
        if (callback != null) {
            // The listener is registered before the insert is queued, so the result of this batch
            // can reach it.
            this.batchWriter.a(new f.b.a.h.c_2() {
                @Override
                public void a(f.b.a.h.a_2 operation) {
                    // Only the two batch-insert kinds count as success. Any failed operation
                    // reports false, and other successful kinds are only logged.
                    if ((operation.b() == f.b.a.h.a_2.a_3.InsertInTxIterable
                            || operation.b() == f.b.a.h.a_2.a_3.InsertInTxArray)
                            && operation.c()) {
                        // Saved success.
                        callback.onSaved(true);
                    } else if (!operation.c()) {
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
        this.batchWriter.a(this.entityClass, dataSets);
    }

    /**
     * Delete all data.
     */
    public void clearAll() {
        daoSession.c();
    }

    /**
     * Check entity's PK is null or not.
     */
    private boolean hasPrimaryKey(Object object) {
        // Only AddressTable is checked. Entities of other classes never count as having a key.
        if (object instanceof AddressTable) {
            AddressTable helper = (AddressTable) object;
            return helper.getId() != null;
        } else {
            return false;
        }
    }
}
