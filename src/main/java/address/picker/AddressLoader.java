/*
 * Builds an in-memory province → city → district tree from AddressRepository's name lists on a
 * background thread, caches it in provinceList, and hands it to the registered AddressListener on
 * the main thread. with() stores the listener and then starts loadAddressTree(). Once the cache
 * holds a list, later calls skip the rebuild and only post the cached list.
 */
package address.picker;

import app.widget.addresspicker.listener.AddressListener;
import app.widget.addresspicker.model.City;
import app.widget.addresspicker.model.District;
import app.widget.addresspicker.model.Province;

import app.util.AppUtils;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public class AddressLoader {
    private static AddressLoader instance;
    /**
     * Each with() call replaces the listener, and the posted runnables read this field when they
     * run.
     */
    private AddressListener callback;
    /**
     * volatile and assigned only after the whole tree is built, so the main-thread runnable and
     * later checks see either the previous list or the finished one.
     */
    private volatile List<Province> provinceList;

    public void with(AddressListener listener) {
        callback = listener;
        //异步加载数据
        loadAddressTree();
    }

    public static AddressLoader getInstance() {
        if (instance == null) {
            synchronized (AddressLoader.class) {
                instance = new AddressLoader();
            }
        }
        return instance;
    }

    //加载数据
    public void loadAddressTree() {
        // A run that found no provinces leaves the cache empty, so the next call rebuilds.
        if (AppUtils.isListEmpty(provinceList)) {
            Executors.newSingleThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    List<String> provinceNames = AddressRepository.getInstance().getProvinces();

                    // Ends without touching the cache or calling the listener.
                    if (provinceNames.isEmpty()) {
                        return;
                    }

                    // Example: provinces [P], P has cities [C], and C has districts [D1, D2]. The
                    // result is one Province holding one City holding two Districts, in repository
                    // order.
                    final List<Province> list = new ArrayList<>();
                    for (String province : provinceNames) {
                        Province provinceInfo = new Province();
                        provinceInfo.setName(province);

                        List<City> cityList = new ArrayList<>();
                        List<String> cityNames = AddressRepository.getInstance().getCities(province);
                        for (String city : cityNames) {
                            City cityInfo = new City();
                            cityInfo.setName(city);
                            List<District> areaList = new ArrayList<>();

                            List<String> districtNames = AddressRepository.getInstance().getDistricts(province, city);
                            for (String district : districtNames) {
                                District areaInfo = new District();
                                areaInfo.setName(district);
                                areaList.add(areaInfo);
                            }

                            cityInfo.setDistricts(areaList);

                            cityList.add(cityInfo);
                        }

                        provinceInfo.setCities(cityList);
                        list.add(provinceInfo);
                    }
                    provinceList = list;

                    // Delivery is posted to the main Looper, so onLoaded runs on the UI thread
                    // even though the tree was built on the worker.
                    if (callback != null) {
                        //在主线程刷新UI
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onLoaded(provinceList);
                            }
                        });
                    }
                }
            });
        } else {
            // Cache hit: the result is still posted rather than called directly, so onLoaded never
            // runs inside the with() call itself.
            if (callback != null) {
                //在主线程刷新UI
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onLoaded(provinceList);
                    }
                });
            }
        }

    }
}
