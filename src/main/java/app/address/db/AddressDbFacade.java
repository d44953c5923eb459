/*
 * Static entry points for the address database. Each call builds a fresh AddressDbTool for the
 * given entity class and passes one read, insert or clear to it, so no tool or async session is
 * kept between calls.
 */
package app.address.db;

import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

public class AddressDbFacade {

    public static <T> void insertList(List<T> dataSets, SaveCallback callback) {
        if (dataSets == null || dataSets.isEmpty()) {
            return;
        }
        // The DAO is chosen from the runtime class of the first element. A null or empty list
        // returns before this point, so the callback is not invoked in that case.
        AddressDbTool dbTool = new AddressDbTool(dataSets.get(0).getClass());
        dbTool.insertList(dataSets, callback);
    }

    public static <T> List<String> queryProvinces(Class<T> entityClass) {
        AddressDbTool dbTool = new AddressDbTool(entityClass);
        return dbTool.queryProvinces();
    }

    public static <T> List<String> queryCities(Class<T> entityClass, String province) {
        AddressDbTool dbTool = new AddressDbTool(entityClass);
        return dbTool.queryCitiesByProvince(province);
    }

    public static <T> List<String> queryDistricts(Class<T> entityClass, String city) {
        AddressDbTool dbTool = new AddressDbTool(entityClass);
        return dbTool.queryDistrictsByCity(city);
    }

    public static <T> List<T> queryAll(Class<T> entityClass, WhereCondition... conditions) {
        AddressDbTool dbTool = new AddressDbTool(entityClass);
        // A page size of -1 falls back to 1000 rows per page, and every page is read, so all
        // matching rows come back in one list.
        return dbTool.queryPage(-1, conditions);
    }

    public static <T> void clearAll(Class<T> entityClass) {
        AddressDbTool dbTool = new AddressDbTool(entityClass);
        dbTool.clearAll();
    }
}
