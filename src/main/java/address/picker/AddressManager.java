/*
 * Keeps the downloaded address table in step with the server and holds small province and city
 * name lists. checkVersion() sends the local version, and VersionCallback compares it with the
 * server's. When the server's is higher, AddressDownloadCallback fetches a download URL,
 * ParseFunction turns the file into rows through parseAddressFile(), and SaveCallback replaces the
 * repository contents and stores the new version. When it is not higher, or the response is null,
 * AddressRepository.loadProvinces() runs instead. The callbacks are inner classes that reach the
 * manager through the chain of references each one keeps.
 */
package address.picker;

import app.log.AppLogger;
import app.network.client.BaseObserver;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.settings.AppSettings;
import app.util.GsonUtils;

import android.text.TextUtils;

import com.ixvoro.reslibrary.AddressTable;
import com.ixvoro.reslibrary.resp.AddressResp;
import com.ixvoro.reslibrary.resp.AddressVersionResp;
import com.ixvoro.reslibrary.resp.CityResp;
import com.ixvoro.reslibrary.resp.DistrictResp;
import com.ixvoro.reslibrary.resp.ProvinceResp;
import com.ixvoro.reslibrary.resp.TownshipResp;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddressManager {
    /**
     * Version this process believes it holds. It is read from AppSettings once, when the singleton
     * is created, and raised by SaveCallback after a successful save.
     */
    int addressVersion = AppSettings.getInstance().getAddressVersion();
    /**
     * Province name → city names, filled only through putCities(). The parser's local cityMap is a
     * different map.
     */
    private HashMap<String, List<String>> cityMap;
    private List<String> provinces;

    private AddressManager() {
    }

    public static AddressManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public List<String> getProvinces() {
        return provinces;
    }

    /**
     * Keeps the caller's list reference as it is; passing null clears it.
     */
    public void setProvinces(List<String> provinces) {
        if (this.provinces == null) {
            this.provinces = new ArrayList<>();
        }
        this.provinces = provinces;
    }

    /**
     * Creates the map on first use. Putting the same province again replaces its earlier city
     * list.
     */
    public void putCities(String province, List<String> cities) {
        if (cityMap == null) {
            cityMap = new HashMap<>();
        }

        cityMap.put(province, cities);
    }

    /**
     * Returns null both before any putCities() call and for a province that was never put.
     */
    public List<String> getCities(String province) {
        if (cityMap == null) {
            return null;
        }

        return cityMap.get(province);
    }

    public void checkVersion() {
        HashMap<String, Object> map = new HashMap<>();
        // The request carries the local version, and VersionCallback compares the answer against
        // manager.addressVersion.
        map.put("addressVersion", addressVersion);

        RxRequest.subscribeIoMain(
                ServiceManager.getDefaultInstance().getDefaultService().checkAddressVersion(map)
        ).subscribe(new VersionCallback(this));
    }

    /**
     * Turns the downloaded JSON into flat AddressTable rows in three passes: provinces with
     * cities, then cities with districts, then districts with townships. Each pass expands the
     * rows of the one before. Returns null for empty text, for a response without provinces, or on
     * any exception. The finally block closes the body on every path.
     */
    private List<AddressTable> parseAddressFile(ResponseBody responseBody) {
        try {
            InputStream is = responseBody.byteStream();

            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            StringBuilder sb = new StringBuilder();
            String line;
            // readLine() drops line breaks, so the lines are joined with nothing between them
            // before parsing.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }

            String jsonData = sb.toString();
            if (TextUtils.isEmpty(jsonData)) {
                return null;
            }

            AddressResp addressResp = GsonUtils.fromJson(jsonData, AddressResp.class);
            if (addressResp == null || addressResp.provinces == null || addressResp.provinces.isEmpty()) {
                return null;
            }

            //包含省信息的集合
            List<AddressTable> provinceInfoList = new ArrayList<>();
            //包含省市信息的集合
            HashMap<String, HashMap<String, List<DistrictResp>>> provinceMap = new HashMap<>();
            for (int i = 0; i < addressResp.provinces.size(); i++) {
                ProvinceResp provinceResp = addressResp.provinces.get(i);
                // For duplicate province names, the first occurrence wins; later ones are skipped
                // together with all their cities.
                if (provinceMap.containsKey(provinceResp.provinceName)) {
                    continue;
                }
                // Codes are filled with the names themselves, here and for cities, districts and
                // townships below.
                String provinceCode = provinceResp.provinceName;

                HashMap<String, List<DistrictResp>> cityMap = new HashMap<>();
                if (provinceResp.citys == null || provinceResp.citys.isEmpty()) {
                    // A province without cities still yields one row, with an empty city and city
                    // code.
                    provinceInfoList.add(createProvinceCityTable(provinceResp.provinceName, provinceCode, "", ""));
                } else {
                    for (int index = 0; index < provinceResp.citys.size(); index++) {
                        CityResp cityResp = provinceResp.citys.get(index);
                        // Within one province, a repeated city name keeps the first entry's
                        // district list.
                        if (cityMap.containsKey(cityResp.cityName)) {
                            continue;
                        }
                        //城市编号
                        String cityCode = cityResp.cityName;
                        cityMap.put(cityResp.cityName, cityResp.areas);

                        AddressTable provinceInfo = createProvinceCityTable(provinceResp.provinceName, provinceCode, cityResp.cityName, cityCode);

                        provinceInfoList.add(provinceInfo);
                    }
                }

                provinceMap.put(provinceResp.provinceName, cityMap);
            }

            if (provinceMap.isEmpty()) {
                return null;
            }

            //包含市区信息的集合
            List<AddressTable> cityInfoList = new ArrayList<>();
            //包含区域信息的集合
            HashMap<String, HashMap<String, List<TownshipResp>>> cityMap = new HashMap<>();
            // This loop fills the local cityMap declared above, which hides the field of the same
            // name, so putCities()/getCities() never see it.
            for (int i = 0; i < provinceInfoList.size(); i++) {
                AddressTable addressInfo = provinceInfoList.get(i);
                if (provinceMap.containsKey(addressInfo.getProvince())) {
                    HashMap<String, List<DistrictResp>> tmpCityMap = provinceMap.get(addressInfo.getProvince());
                    // Rows without a city, or whose city is not in the map, pass through as
                    // province-only rows.
                    if (tmpCityMap.isEmpty() || !tmpCityMap.containsKey(addressInfo.getCity())) {
                        AddressTable provinceCityInfo = createProvinceCityTable(addressInfo.getProvince(), addressInfo.getProvinceCode(), "", "");
                        cityInfoList.add(provinceCityInfo);
                        continue;
                    }
                    List<DistrictResp> areaCodeList = tmpCityMap.get(addressInfo.getCity());

                    HashMap<String, List<TownshipResp>> areaMap = new HashMap<>();
                    if (areaCodeList == null || areaCodeList.isEmpty()) {
                        //所有区域为空时，插入一条数据
                        AddressTable provinceCityInfo = createDistrictTable(addressInfo, "", "");

                        cityInfoList.add(provinceCityInfo);
                    } else {
                        for (int index = 0; index < areaCodeList.size(); index++) {
                            DistrictResp districtResp = areaCodeList.get(index);
                            // Repeated district names within a city are skipped, keeping the first
                            // entry's townships.
                            if (areaMap.containsKey(districtResp.areaName)) {
                                continue;
                            }
                            String areaCode = districtResp.areaName;
                            areaMap.put(districtResp.areaName, districtResp.townships);

                            AddressTable cityInfo = createDistrictTable(addressInfo, districtResp.areaName, areaCode);

                            cityInfoList.add(cityInfo);
                        }
                    }

                    // Keyed by province and city name, so same-named cities under different
                    // provinces keep their own districts.
                    cityMap.put(addressInfo.getProvince() + "|" + addressInfo.getCity(), areaMap);
                }
            }

            //释放内存
            provinceInfoList.clear();
            provinceMap.clear();

            //包含乡镇信息的集合
            List<AddressTable> areaInfoList = new ArrayList<>();
            for (AddressTable addressInfo : cityInfoList) {
                // Province-only rows from the earlier passes are carried over unchanged.
                if (TextUtils.isEmpty(addressInfo.getCityCode())) {
                    AddressTable provinceCityInfo = createProvinceCityTable(addressInfo.getProvince(), addressInfo.getProvinceCode(), "", "");
                    areaInfoList.add(provinceCityInfo);
                } else {
                    if (cityMap.containsKey(addressInfo.getProvince() + "|" + addressInfo.getCity())) {
                        HashMap<String, List<TownshipResp>> tmpAreaMap = cityMap.get(addressInfo.getProvince() + "|" + addressInfo.getCity());
                        // A city with no districts, or a row whose district is not in the map,
                        // keeps a single row with an empty district and district code.
                        if (tmpAreaMap.isEmpty()) {
                            areaInfoList.add(createDistrictTable(addressInfo, "", ""));
                            continue;
                        }
                        if (!tmpAreaMap.containsKey(addressInfo.getDistrict())) {
                            areaInfoList.add(createDistrictTable(addressInfo, "", ""));
                            continue;
                        }

                        List<TownshipResp> villageList = tmpAreaMap.get(addressInfo.getDistrict());

                        // A district without townships becomes one row. Otherwise each township
                        // gets its own row, and repeated township names are not removed.
                        if (villageList == null || villageList.isEmpty()) {
                            AddressTable cityInfo = createDistrictTable(addressInfo, addressInfo.getDistrict(), addressInfo.getDistrictCode());
                            areaInfoList.add(cityInfo);
                        } else {
                            for (int index = 0; index < villageList.size(); index++) {
                                TownshipResp townshipResp = villageList.get(index);
                                String villageCode = townshipResp.townshipName;

                                AddressTable areaInfo = createDistrictTable(addressInfo, addressInfo.getDistrict(), addressInfo.getDistrictCode());
                                areaInfo.setTownship(townshipResp.townshipName);
                                areaInfo.setTownshipCode(villageCode);
                                areaInfoList.add(areaInfo);
                            }
                        }
                    }
                }
            }

            // Worked example: input [P, Q], where P → city C → district D with townships T1 and
            // T2, and Q has no cities. The rows come out as (P, C, D, T1), (P, C, D, T2), (Q).
            return areaInfoList;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            responseBody.close();
        }

        return null;
    }

    /**
     * Row with province and city fields only; district and township are not set here.
     */
    private AddressTable createProvinceCityTable(String province, String provinceCode, String city, String cityCode) {
        AddressTable table = new AddressTable();
        table.setProvince(province);
        table.setProvinceCode(provinceCode);
        table.setCity(city);
        table.setCityCode(cityCode);
        return table;
    }

    /**
     * Copies the province and city fields from an existing row and sets the given district. The
     * township is left for the caller.
     */
    private AddressTable createDistrictTable(AddressTable addressInfo, String district, String districtCode) {
        AddressTable table = new AddressTable();
        table.setProvince(addressInfo.getProvince());
        table.setProvinceCode(addressInfo.getProvinceCode());
        table.setCity(addressInfo.getCity());
        table.setCityCode(addressInfo.getCityCode());
        table.setDistrict(district);
        table.setDistrictCode(districtCode);
        return table;
    }

    /**
     * The JVM initialises this holder, and so creates the single AddressManager, on the first
     * getInstance() call.
     */
    private static class InstanceHolder {
        private static final AddressManager INSTANCE = new AddressManager();
    }

    class VersionCallback extends BaseObserver<AddressVersionResp> {
        final AddressManager manager;

        VersionCallback(AddressManager manager) {
            this.manager = manager;
        }

        @Override
        public void onSuccess(AddressVersionResp versionResp) {
            if (versionResp != null) {
                // Downloads only for a strictly higher server version. An equal or lower one falls
                // back to loading provinces from the repository.
                if (versionResp.addressVersion > manager.addressVersion) {
                    RxRequest.subscribeIoMain(
                            ServiceManager.getDefaultInstance().getDefaultService().getAddressUrl()
                    ).subscribe(new AddressDownloadCallback(this, versionResp));
                } else {
                    AddressRepository.getInstance().loadProvinces();
                }
            } else {
                AddressRepository.getInstance().loadProvinces();
            }
        }

        @Override
        public void onFailure(Throwable throwable) {
            // The failure is only logged; this path does not call loadProvinces().
            AppLogger.logError("获取地址表版本号：" + throwable.getMessage());
        }
    }

    class AddressDownloadCallback extends BaseObserver<HashMap<String, Object>> {
        final VersionCallback versionCallback;
        final AddressVersionResp resp;

        AddressDownloadCallback(VersionCallback versionCallback, AddressVersionResp resp) {
            this.versionCallback = versionCallback;
            this.resp = resp;
        }

        @Override
        public void onSuccess(HashMap<String, Object> objectMap) {
            // Without a url entry the update stops quietly. The stored version stays unchanged, so
            // the next checkVersion() tries again.
            if (objectMap == null || !objectMap.containsKey("url")) {
                return;
            }

            // By the types the two accept, ParseFunction maps the downloaded ResponseBody to rows
            // and SaveCallback receives that List.
            RxRequest.subscribeIoMain(
                    ServiceManager.getDefaultInstance().getDefaultService().downloadFile((String) objectMap.get("url"))
            ).mapSubscribe(new ParseFunction(this), new SaveCallback(this));
        }

        @Override
        public void onFailure(Throwable throwable) {
            AppLogger.logError("获取地址表下载地址：" + throwable.getMessage());
        }
    }

    /**
     * Bridges the Rx mapping step to the manager's private parser, reached through the download
     * and version callbacks it was built from.
     */
    class ParseFunction implements Function<ResponseBody, List<AddressTable>> {
        final AddressDownloadCallback downloadCallback;

        ParseFunction(AddressDownloadCallback downloadCallback) {
            this.downloadCallback = downloadCallback;
        }

        @Override
        public List<AddressTable> apply(ResponseBody responseBody) {
            return downloadCallback.versionCallback.manager.parseAddressFile(responseBody);
        }
    }

    class SaveCallback extends BaseObserver<List<AddressTable>> {
        final AddressDownloadCallback downloadCallback;

        SaveCallback(AddressDownloadCallback downloadCallback) {
            this.downloadCallback = downloadCallback;
        }

        @Override
        public void onSuccess(List<AddressTable> addressInfoList) {
            // Clearing first means no rows from the previous table remain next to the new ones.
            AddressRepository.getInstance().clearAddresses();
            AddressRepository.getInstance().saveAddresses(addressInfoList);
            // The version moves forward, in memory and in AppSettings, only after saveAddresses()
            // returns. If this line is not reached, the old version stays and the next check
            // downloads again.
            downloadCallback.versionCallback.manager.addressVersion = downloadCallback.resp.addressVersion;
            AppSettings.getInstance().setAddressVersion(downloadCallback.versionCallback.manager.addressVersion);
        }

        @Override
        public void onFailure(Throwable throwable) {
            AppLogger.logError("下载地址表：" + throwable.getMessage());
        }
    }
}
