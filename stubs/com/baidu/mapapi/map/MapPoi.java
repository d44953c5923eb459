// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MapPoi): a point of interest on the map. The stand-in map
// shows none, so none is ever tapped.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapPoi {
    private final LatLng position;

    MapPoi(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }
}
