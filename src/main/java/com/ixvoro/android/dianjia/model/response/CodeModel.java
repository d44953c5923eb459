/*
 * A name and value pair of strings.
 */
package com.ixvoro.android.dianjia.model.response;

public class CodeModel {
    public String name;
    public String value;
}
