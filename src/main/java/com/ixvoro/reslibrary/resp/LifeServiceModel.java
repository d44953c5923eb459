/*
 * Life services, split into a pinned list and the remaining list.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class LifeServiceModel {

    public List<ServiceModel> pinnedList;
    public List<ServiceModel> list;
}
