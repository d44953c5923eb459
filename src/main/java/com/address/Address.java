/*
 * Entity for one ADDRESS row that AddressDao reads and writes. The id stays null until an insert
 * assigns the row id.
 */
package com.address;

/**
 * One row of the older address table: a street (empty for a county without streets) with its
 * county, city and province names.
 */
public class Address {

    /**
     * Boxed so null can mean not yet stored. AddressDao then binds no id and lets SQLite pick one.
     */
    private Long id;
    private String province;
    private String city;
    private String county;
    private String street;

    public Address() {
    }

    /**
     * The argument order matches the table's column order, which AddressDao.readEntity relies on
     * when it builds an Address from a cursor.
     */
    public Address(Long id, String province, String city, String county, String street) {
        this.id = id;
        this.province = province;
        this.city = city;
        this.county = county;
        this.street = street;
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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }
}
