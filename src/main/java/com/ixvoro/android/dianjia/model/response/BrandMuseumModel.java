/*
 * Gathers the home banners, inner activities and brands of one brand area, with a remark, a
 * version, the shelf mode and two ids.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class BrandMuseumModel {
  public  List<BrandActivityHomeModel> newBannerList;
 public    List<BrandActivityInnerModel> brandActivityInnerList;
  public  List<BrandSmallModel> brandList;
    public String remark;//友情提示
   public int version;
    public int putWay;//上下架方式: 1自动上下架 2手动上下架
    public long  areaId;//首页分区表id
   public long museumId;

}
