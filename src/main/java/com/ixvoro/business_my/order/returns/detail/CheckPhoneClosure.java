/*
 * Closure handed to the permission aspect. When run, it calls the activity's dialog body with the
 * activity and join point kept in state slots 0 and 1, and returns null because that body is void.
 */
package com.ixvoro.business_my.order.returns.detail;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CheckPhoneClosure extends AroundClosure {
    public CheckPhoneClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        Object[] state = this.state;
        OrderReturnDetailActivity.checkPhonePression_aroundBody0((OrderReturnDetailActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
