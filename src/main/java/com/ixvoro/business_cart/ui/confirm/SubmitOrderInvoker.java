/*
 * Lets AspectJ around advice proceed into ConfirmOrderActivity's submitOrder body: run unpacks the
 * activity, the clicked view and the join point from the state array, in that order, and returns
 * null.
 */
package com.ixvoro.business_cart.ui.confirm;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SubmitOrderInvoker extends AroundClosure {
    public SubmitOrderInvoker(Object[] assist) {
        super(assist);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ConfirmOrderActivity.submitOrder_aroundBody0((ConfirmOrderActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
