/*
 * Request carrying a bill code and express company code for a phone lookup.
 */
package com.ixvoro.android.dianjia.neighbor.model;

public class QureyPhoneRequestModel {
    public String billCode;

    public String expressCompanyCode;

}
