/*
 * One entry of a recording flow, with a type code and text.
 */
package com.ixvoro.android.dianjia.model.response;

public class RecordingItemModel {
    public String text;
    public int type; // 1: success; 2: failure; 3: recording dialog;

    /**
     * Leaves type at 0, which is none of the listed codes.
     */
    public RecordingItemModel() {

    }

    /**
     * Sets only type; text stays null.
     */
    public RecordingItemModel(int type) {
        super();
        this.type = type;
    }
}
