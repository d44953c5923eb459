/*
 * Request body for adding a pickup record, built with or without wrongType. The no-argument
 * constructor leaves every field at its default. totalNum, recordNum, expressCompanyCode,
 * expressCompanyId and courierId are never set by a constructor and must be assigned directly.
 */
package com.ixvoro.android.dianjia.neighbor.model;

public class AddRecordRequestModel {


    /**
     * experssOrderKey  Y 临时单号key
     * expressOrderType  Y 0:文本取件  1:手机尾号
     * expressTaskId  Y 取件任务id
     * num  Y 单号
     * phone  Y 手机号
     * wrongType  0:正常  1:错误
     */

    public String experssOrderKey;

    public String expressOrderType;

    public long expressTaskId;

    public String num;

    public String phone;

    public String wrongType;


    public int totalNum;
    public int recordNum;
    public String expressCompanyCode;
    public long expressCompanyId;

    public long courierId;

    /**
     * Leaves wrongType null and all count, company and courier fields at 0 or null.
     */
    public AddRecordRequestModel(String expressOrderKey, String expressOrderType, long expressTaskId, String num, String phone) {
        // The expressOrderKey argument lands in the field spelled experssOrderKey, which is the
        // name the field carries.
        this.experssOrderKey = expressOrderKey;
        this.expressOrderType = expressOrderType;
        this.expressTaskId = expressTaskId;
        this.num = num;
        this.phone = phone;
    }

    /**
     * Same as the five-argument constructor, but also sets wrongType.
     */
    public AddRecordRequestModel(String expressOrderKey, String expressOrderType, long expressTaskId, String num, String phone, String wrongType) {
        this.experssOrderKey = expressOrderKey;
        this.expressOrderType = expressOrderType;
        this.expressTaskId = expressTaskId;
        this.num = num;
        this.phone = phone;
        this.wrongType = wrongType;
    }

    public AddRecordRequestModel() {

    }


}
