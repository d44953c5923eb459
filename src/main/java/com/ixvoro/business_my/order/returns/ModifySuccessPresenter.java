/*
 * Empty presenter that fills the base result page's presenter type.
 */
package com.ixvoro.business_my.order.returns;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;

public class ModifySuccessPresenter  extends BasePresenter<Object> {
}
