/*
 * Sign record for an in-store visuals activity, with a picture list and the sign date as a long.
 */
package com.ixvoro.reslibrary.req;

import com.ixvoro.reslibrary.resp.ExhibitImgModel;

import java.util.List;

public class SignReq {
  public long signId;
  public long inStoreVisualsActiveId;
  public List<ExhibitImgModel> picList;
  public long signDate;
}
