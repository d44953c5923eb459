/*
 * One service project with a code, name, int enable flag and base id.
 */
package com.ixvoro.android.dianjia.model.response;

public class LifeModel {

    public String code;
    public String projectName;
    public int enable;

    public int baseProjectId;
}
