/*
 * Declares the three navigation actions the return success page hands off.
 */
package com.ixvoro.business_my.order.return_success;

public interface IReturnSuccessPresenter {
    void checkBack(String where,String orderCode);
    void onBackHome();
    void onSeeReturnOrder(String orderCode ,String returnCode);
}
