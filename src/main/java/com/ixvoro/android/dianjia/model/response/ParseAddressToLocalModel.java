/*
 * A four-level address tree: each province lists cities, each city lists areas, and each area
 * lists townships.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class ParseAddressToLocalModel {
    public List<ParseProvinceModel> provinces;

    /**
     * Top level; its cities are under citys.
     */
    public static class ParseProvinceModel {
        public String provinceName;
        public List<ParseCityModel> citys;
    }

    /**
     * Second level; its areas are under areas.
     */
    public static class ParseCityModel {
        public String cityName;
        public List<ParseCountyModel> areas;
    }

    /**
     * Third level; its townships are under townships.
     */
    public static class ParseCountyModel {
        public String areaName;
        public List<ParseStreetModel> townships;
    }

    /**
     * Leaf level, holding only a name.
     */
    public static class ParseStreetModel {
        public String townshipName;
    }
}
