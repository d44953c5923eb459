/*
 * Screening entry with an id, express name, selection flag and untyped data.
 */
package com.ixvoro.android.dianjia.neighbor.model;

import java.util.List;

public class ScreenModel {
    public long id;
    public String expressName;
    public boolean select;
    public List<Object> listData;
}
