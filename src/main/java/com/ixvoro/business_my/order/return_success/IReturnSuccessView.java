/*
 * Empty view contract; the success page needs no callbacks from its presenter.
 */
package com.ixvoro.business_my.order.return_success;

public interface IReturnSuccessView {
}
