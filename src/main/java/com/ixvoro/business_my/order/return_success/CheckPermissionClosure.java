package com.ixvoro.business_my.order.return_success;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the woven body of ReturnSuccessActivity.checkPermission: state[0] is the activity,
 * then the method's arguments, then the join point.
 */
public class CheckPermissionClosure extends AroundClosure {
    public CheckPermissionClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ReturnSuccessActivity.checkPermission_aroundBody0((ReturnSuccessActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
