/*
 * One sign entry: its activity and sign ids, a sign date stored as a long, and a list of
 * ExhibitImgModel pictures.
 */
package com.ixvoro.android.dianjia.model.request;

import com.ixvoro.android.dianjia.model.response.ExhibitImgModel;

import java.util.List;

public class SignRecordModel {

    public long inStoreVisualsActiveId;
    public long signId;
    public long signDate;
    public List<ExhibitImgModel> picList;


}
