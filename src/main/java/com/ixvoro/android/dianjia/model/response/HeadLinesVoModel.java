/*
 * Holds a list of headline entries, reusing HeadLineListDetailsModel for each one.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class HeadLinesVoModel {
    public List<HeadLineListDetailsModel>  headLinesModelList;
}
