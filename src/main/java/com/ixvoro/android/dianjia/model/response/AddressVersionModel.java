/*
 * Pairs an address data URL with its version number and description.
 */
package com.ixvoro.android.dianjia.model.response;

public class AddressVersionModel {
    public String addressUrl;
    public int addressVersion;
    public String description;

}
