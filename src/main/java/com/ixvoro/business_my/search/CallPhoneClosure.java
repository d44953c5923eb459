/*
 * Wraps a pending phone call so the permission advice can run it later; state holds the activity,
 * the order and the join point, and run passes them to doCall.
 */
package com.ixvoro.business_my.search;

import com.ixvoro.reslibrary.resp.OrderVOResp;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CallPhoneClosure extends AroundClosure {

    public CallPhoneClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The casts below need the state slots in exactly that order.
        Object[] state = new Object[]{this.state[0], this.state[1], this.state[2]};
        OrderSearchResultActivity.doCall((OrderSearchResultActivity) state[0],
                (OrderVOResp) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
