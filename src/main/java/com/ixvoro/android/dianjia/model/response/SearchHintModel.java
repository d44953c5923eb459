/*
 * One search hint with its jump key.
 */
package com.ixvoro.android.dianjia.model.response;

public class SearchHintModel {
    public String darkText;
    public String jumpKey;
}
