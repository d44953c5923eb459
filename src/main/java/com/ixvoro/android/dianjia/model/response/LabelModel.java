package com.ixvoro.android.dianjia.model.response;

/**
 * One evaluation label: its text and the index the server knows it by.
 */
public class LabelModel {

    public String labelName;
    public int index;
}
