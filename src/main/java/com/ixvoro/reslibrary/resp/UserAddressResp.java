package com.ixvoro.reslibrary.resp;

public class UserAddressResp {

    private static final long serialVersionUID = -1L;

    public long id; //地址主键id
    public long memberId; //用户id
    public String street; //街道地址
    public String houseNumber; //门牌号
    public String township; //乡镇
    public String province; //省级
    public String city; //市级
    public String county; //县级
    public String receiver; //收货人
    /**
     * Mobile and landline are kept apart, and either may be null.
     */
    public String mobilePhone; //联系人手机号
    public String telephone; //座机号
    /**
     * Int version, the same kind of field ReturnOrderReviewResp carries.
     */
    public int version;
}
