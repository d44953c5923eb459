package com.ixvoro.business_my.account.neighbor.enroll_success;

/**
 * 类描述：报名申请提交成功
 */
public interface IEnrollSuccessView {

}
