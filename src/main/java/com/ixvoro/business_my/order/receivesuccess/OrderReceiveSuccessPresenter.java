/*
 * Empty presenter that supplies the presenter type the receive-success page requires.
 */
package com.ixvoro.business_my.order.receivesuccess;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;

public class OrderReceiveSuccessPresenter extends BasePresenter<Object> {
}
