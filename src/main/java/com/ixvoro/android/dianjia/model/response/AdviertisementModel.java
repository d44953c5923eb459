/*
 * Wraps the list of AdviertisementChildModel advertisements.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class AdviertisementModel {
  public  List<AdviertisementChildModel> advertises;
}
