/*
 * Entity holding one phone number, stored by ConstractInfoDao as the single nullable PHONE_NUMBER
 * column.
 */
package com.ixvoro.android.dianjia.neighbor.greendao.model;

public class ConstractInfo {

    private String phoneNumber;

    public ConstractInfo(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public ConstractInfo() {
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
