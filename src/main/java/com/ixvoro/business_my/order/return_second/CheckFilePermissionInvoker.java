/*
 * An AspectJ around-closure: run ignores its arguments and calls
 * ReturnSecondActivity.checkFilePermission_aroundBody0 with the activity and join point stored in
 * state, then returns null.
 */
package com.ixvoro.business_my.order.return_second;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CheckFilePermissionInvoker extends AroundClosure {

    public CheckFilePermissionInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ReturnSecondActivity.checkFilePermission_aroundBody0((ReturnSecondActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
