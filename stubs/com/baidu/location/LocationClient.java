// Stand-in for the Baidu location SDK (com.baidu.location.LocationClient). Baidu's positioning service is not
// rebuilt: each start() asks the platform's LocationManager for its last known fix (GPS first, then network) and
// reports it once on the main thread, as TypeGpsLocation or TypeNetWorkLocation (coordinates as the platform gives
// them, not converted to Baidu's); with no fix or no permission it reports TypeCriteriaException. There is no
// periodic re-scan.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        started = true;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = locate();
                for (BDAbstractLocationListener listener : listeners) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    private BDLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String[] providers = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
        int[] types = {BDLocation.TypeGpsLocation, BDLocation.TypeNetWorkLocation};
        for (int i = 0; manager != null && i < providers.length; i++) {
            Location fix;
            try {
                fix = manager.getLastKnownLocation(providers[i]);
            } catch (SecurityException | IllegalArgumentException e) {
                fix = null;
            }
            if (fix != null) {
                return new BDLocation(types[i], fix.getLatitude(), fix.getLongitude(), fix.getAccuracy(), fix.getBearing());
            }
        }
        return new BDLocation(BDLocation.TypeCriteriaException, 0, 0, 0, 0);
    }
}
