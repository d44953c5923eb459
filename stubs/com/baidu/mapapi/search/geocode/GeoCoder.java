// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.geocode.GeoCoder). Baidu's geocoding service is not
// rebuilt: geocode() asks the platform's android.location.Geocoder (on the context given to SDKInitializer) for the
// city and address and reports, on the main thread, the first point it finds, or RESULT_NOT_FOUND when it finds
// none or has no backend.
package com.baidu.mapapi.search.geocode;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;

import java.io.IOException;
import java.util.List;

/**
 * geocode returns true even when it reports RESULT_NOT_FOUND at once, and below API 33 the
 * platform lookup runs on the calling thread before it returns. City and address are joined with
 * no separator, so the query depends on how the address text begins.
 */
public class GeoCoder {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        String query = (option.city == null ? "" : option.city) + (option.address == null ? "" : option.address);
        Context context = SDKInitializer.getContext();
        if (context == null || query.isEmpty() || !Geocoder.isPresent()) {
            report(null);
        } else if (Build.VERSION.SDK_INT >= 33) {
            new Geocoder(context).getFromLocationName(query, 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    report(addresses);
                }

                @Override
                public void onError(String errorMessage) {
                    report(null);
                }
            });
        } else {
            List<Address> addresses;
            try {
                addresses = new Geocoder(context).getFromLocationName(query, 1);
            } catch (IOException e) {
                addresses = null;
            }
            report(addresses);
        }
        return true;
    }

    public void destroy() {
        listener = null;
    }

    private void report(List<Address> addresses) {
        Address first = addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        final GeoCodeResult result = new GeoCodeResult(first != null && first.hasLatitude() && first.hasLongitude()
                ? new LatLng(first.getLatitude(), first.getLongitude()) : null);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetGeoCodeResult(result);
                }
            }
        });
    }
}
