/*
 * Service projects split into a pinned list and a general list.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class LifeServiceModel {

    public List<LifeModel> pinnedList;
    public List<LifeModel> list;
}
