// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MyLocationConfiguration): how the user's position is shown.
// The stand-in map uses only the icon.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    public enum LocationMode {
        NORMAL, FOLLOWING, COMPASS
    }

    final BitmapDescriptor icon;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor icon,
                                   int accuracyCircleFillColor, int accuracyCircleStrokeColor) {
        this.icon = icon;
    }
}
