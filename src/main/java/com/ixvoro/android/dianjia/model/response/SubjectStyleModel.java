/*
 * A style type paired with its sort value.
 */
package com.ixvoro.android.dianjia.model.response;

/**
 * 描述：混合专题
 */
public class SubjectStyleModel {

    public int styleType;
    public int sort;
}
