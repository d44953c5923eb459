/*
 * Closure whose run ignores its arguments and calls OrderFragment.checkPermission_aroundBody0 with
 * the fragment, order and join point held in state slots 0, 1 and 2, always returning null.
 */
package com.ixvoro.business_my.order.order_fragment;

import com.ixvoro.reslibrary.resp.OrderVOResp;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// AspectJ around-advice closure for OrderFragment.checkPermission
public class CheckPermissionCall extends AroundClosure {
    public CheckPermissionCall(Object[] state)
    {
        super(state);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        OrderFragment.checkPermission_aroundBody0((OrderFragment)state[0], (OrderVOResp)state[1], (JoinPoint)state[2]);
        return null;
    }
}
