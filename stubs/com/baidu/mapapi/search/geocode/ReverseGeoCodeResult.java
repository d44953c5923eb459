// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.geocode.ReverseGeoCodeResult). The stand-in GeoCoder
// does no reverse look-up, so none is ever made.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    private ReverseGeoCodeResult() {
    }
}
