/*
 * A delivery contact address with ids, phones, address parts and version, made Serializable so it
 * can be stored or passed whole.
 */
package com.ixvoro.android.dianjia.model.response;

import java.io.Serializable;

public class AddressModel implements Serializable {
    /**
     * Fixed UID, so Java does not derive one from the class shape.
     */
    private static final long serialVersionUID = -1L;
    public long id;
    public long memberId;
    public String city;
    public String county;
    public String province;
    public String receiver;
    public String street;
    public String telephone;
    public String mobilePhone;
    public int version;



    public String township;
}
