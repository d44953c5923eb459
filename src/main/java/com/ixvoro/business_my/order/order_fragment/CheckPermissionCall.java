package com.ixvoro.business_my.order.order_fragment;

import com.ixvoro.reslibrary.resp.OrderVOResp;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// AspectJ around-advice closure for OrderFragment.checkPermission
public class CheckPermissionCall extends AroundClosure {
    public CheckPermissionCall(Object[] paramArrayOfObject)
    {
        super(paramArrayOfObject);
    }

    @Override
    public Object run(Object[] paramArrayOfObject)
    {
        // state holds the fragment, the order and the join point, in that order. The argument is
        // not used, and null is returned because the body returns nothing.
        Object[] arrayOfObject = this.state;
        OrderFragment.checkPermission_aroundBody0((OrderFragment)arrayOfObject[0], (OrderVOResp)arrayOfObject[1], (JoinPoint)arrayOfObject[2]);
        return null;
    }
}
