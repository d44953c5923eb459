/*
 * Holds one address row: a Long id and name and code pairs for province, city, district and
 * township, with a full constructor, getters and setters. The fields are plain values with no
 * checks, so any of them may be null, id included.
 */
package com.ixvoro.reslibrary;

/**
 * Entity of table "ADDRESS_TABLE" (AddressTableDao): one row per township, or per the last level
 * that has no children.
 */
public class AddressTable {

    /**
     * Boxed, so a row can exist with no id set.
     */
    private Long id;
    private String province;
    private String provinceCode;
    private String city;
    private String cityCode;
    private String district;
    private String districtCode;
    private String township;
    private String townshipCode;

    /**
     * Leaves every field null.
     */
    public AddressTable() {
    }

    /**
     * Arguments follow the field order, each name followed by its code; all are Strings, so
     * swapping a name and a code still compiles.
     */
    public AddressTable(Long id, String province, String provinceCode, String city, String cityCode,
                        String district, String districtCode, String township, String townshipCode) {
        this.id = id;
        this.province = province;
        this.provinceCode = provinceCode;
        this.city = city;
        this.cityCode = cityCode;
        this.district = district;
        this.districtCode = districtCode;
        this.township = township;
        this.townshipCode = townshipCode;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getTownship() {
        return township;
    }

    public void setTownship(String township) {
        this.township = township;
    }

    public String getTownshipCode() {
        return townshipCode;
    }

    public void setTownshipCode(String townshipCode) {
        this.townshipCode = townshipCode;
    }
}
