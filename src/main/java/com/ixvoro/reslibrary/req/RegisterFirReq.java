package com.ixvoro.reslibrary.req;

/**
 * RegisterSecReq extends this, so these fields also belong to the username and password request.
 * type defaults to 0, outside every listed code.
 */
public class RegisterFirReq {

  //10:超市 20:餐饮店 40:酒店 50:便利 66-连锁零售
  // 运营商10-1000 网点10-20 超市21-1000
  public int type;
  //--既批发类型
//    10	门店
//    20	批发部
//    40	仓库
//    50	流通企业
//    60	生产转换企业
//    70	电商企业
//    80	物流企业
//    90	外销出口
  //企业类型
  // 连锁零售企业 物流企业not null
  public String license;
  //主体
  public String name;
  //链接
  public String image;
  //收货人
  public String receiver;
  public String phone;
  public String province;
  public String city;
  public String county;
  public String township;
  public String street;
  //门牌号
  public String houseNumber;
}
