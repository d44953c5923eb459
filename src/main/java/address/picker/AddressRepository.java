/*
 * Reads and writes address rows through AddressDbFacade. Province lists and per-province city
 * lists are kept in the AddressManager cache; districts and townships are queried on every call.
 * The repository holds no state of its own, so the fresh instance returned by each getInstance
 * call behaves the same as any other. After a batch insert, the province cache is reloaded.
 */
package address.picker;

import com.ixvoro.reslibrary.AddressTable;
import com.ixvoro.reslibrary.bin.AddressTableDao;

import app.address.db.AddressDbFacade;
import app.address.db.SaveCallback;

import java.util.ArrayList;
import java.util.List;

public class AddressRepository {

    private AddressRepository() {}

    /**
     * 创建实例
     */
    public static AddressRepository getInstance() {
        return new AddressRepository();
    }

    public void saveAddresses(List<AddressTable> addressTables) {
        AddressDbFacade.insertList(addressTables, new SaveCallback() {

            @Override
            public void onSaved(boolean success) {
                // Runs whether or not the insert succeeded, so the cache always reflects what the
                // database now returns.
                loadProvinces();
            }
        });
    }

    public void clearAddresses() {
        AddressDbFacade.clearAll(AddressTable.class);
    }

    public List<String> getProvinces() {

        // An empty cached list counts as a miss, so an empty result is queried again on every call
        // rather than being served from cache.
        if (AddressManager.getInstance().getProvinces() != null &&
                !AddressManager.getInstance().getProvinces().isEmpty()) {
            return AddressManager.getInstance().getProvinces();
        }

        return loadProvinces();
    }

    public List<String> getCities(String selectedProvince) {

        if (AddressManager.getInstance().getCities(selectedProvince) != null &&
                !AddressManager.getInstance().getCities(selectedProvince).isEmpty()) {
            return AddressManager.getInstance().getCities(selectedProvince);
        }

        List<String> cities = AddressDbFacade.queryCities(AddressTable.class, selectedProvince);
        // The result is cached even when it is empty, but the emptiness check above ignores such
        // an entry on the next call.
        AddressManager.getInstance().putCities(selectedProvince, cities);
        return cities;
    }

    public List<String> getDistricts(String selectedCity) {

        return AddressDbFacade.queryDistricts(AddressTable.class, selectedCity);
    }

    /**
     * Filtering on both province and city keeps districts apart when two provinces have cities
     * with the same name.
     */
    public List<String> getDistricts(String selectedProvince, String selectedCity) {

        List<AddressTable> addressTables = AddressDbFacade.queryAll(AddressTable.class,
                AddressTableDao.Properties.Province.eq(selectedProvince), AddressTableDao.Properties.City.eq(selectedCity));
        // Repeated districts are dropped and first-seen order is kept, as in getDistricts(city).
        List<String> districts = new ArrayList<>();
        for (AddressTable table : addressTables) {
            if (!districts.contains(table.getDistrict())) {
                districts.add(table.getDistrict());
            }
        }
        return districts;
    }

    public List<String> getTownships(String selectedCity, String selectedDistrict) {

        List<AddressTable> addressTables = AddressDbFacade.queryAll(AddressTable.class,
                AddressTableDao.Properties.City.eq(selectedCity), AddressTableDao.Properties.District.eq(selectedDistrict));
        List<String> townships = new ArrayList<>();
        // One entry is added per matching row, with no de-duplication, so repeated township names
        // stay in the list.
        for (AddressTable table : addressTables) {
            townships.add(table.getTownship());
        }
        return townships;
    }

    public List<String> loadProvinces() {

        List<String> provinces = AddressDbFacade.queryProvinces(AddressTable.class);
        AddressManager.getInstance().setProvinces(provinces);
        // The possibly null query result goes into the cache as is, but callers always receive a
        // list, empty when the query returned null.
        return provinces != null ? provinces : new ArrayList<>();
    }
}
