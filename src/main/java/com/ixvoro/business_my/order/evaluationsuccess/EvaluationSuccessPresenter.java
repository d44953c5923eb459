/*
 * Empty presenter; the result page loads no data.
 */
package com.ixvoro.business_my.order.evaluationsuccess;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;

public class EvaluationSuccessPresenter extends BasePresenter<Object> {
}
