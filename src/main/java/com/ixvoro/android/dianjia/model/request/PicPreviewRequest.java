/*
 * Sends the images for one in-store display activity entry, named by the activity id and the join
 * id.
 */
package com.ixvoro.android.dianjia.model.request;

import com.ixvoro.android.dianjia.model.response.ExhibitImgModel;

import java.util.List;

public class PicPreviewRequest {

    public long inStoreVisualsActiveId;
    public long joinId;
    public List<ExhibitImgModel> picList;
}
