/*
 * Keeps the promotion type in a request preset to page 1 with 20 per page, plus an integer state,
 * for a UsualBuyView. Setting a promotion type moves the state to 1, and each state change
 * notifies the view while one is bound.
 */
package com.ixvoro.business_home.usualbuy;

import app.cart.dispatch.CartRepository;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.reslibrary.req.UsualBuyReq;

public class UsualBuyPresenter extends BasePresenter<UsualBuyView> {
    private UsualBuyReq usualBuyReq;
    private int state;

    /**
     * The request is built only on the first call; later calls change just the promotion type.
     */
    public void loadPromotType(String promotType) {
        if (usualBuyReq == null) {
            usualBuyReq = new UsualBuyReq();
            usualBuyReq.pageNumber = 1;
            usualBuyReq.objectsPerPage = 20;
        }
        usualBuyReq.promotType = promotType;
        setState(1);
    }

    public String getPromotType() {
        return usualBuyReq.promotType;
    }

    /**
     * Sets up the view and shows the cart total; does nothing when no view is bound.
     */
    public void init() {
        if (!isViewBind()) {
            return;
        }

        getView().initView();
        getView().showCartAmount(CartRepository.getInstance().getTotalAmountText());
    }

    /**
     * The state is kept even with no view bound, but the view is only notified while bound.
     */
    public void setState(int state) {
        this.state = state;
        if (isViewBind()) {
            getView().onStateChanged();
        }
    }

    public int getState() {
        return state;
    }
}
