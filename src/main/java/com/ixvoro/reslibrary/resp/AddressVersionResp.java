/*
 * Carries an address-data version number with a description and a URL.
 */
package com.ixvoro.reslibrary.resp;

public class AddressVersionResp
{
    public int addressVersion;
    public String description;
    public String addressUrl;
}
