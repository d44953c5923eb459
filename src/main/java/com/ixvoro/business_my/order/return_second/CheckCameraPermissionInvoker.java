/*
 * An AspectJ around-closure: run ignores its arguments and calls
 * ReturnSecondActivity.checkCameraPermission_aroundBody2 with the activity and join point stored
 * in state, then returns null.
 */
package com.ixvoro.business_my.order.return_second;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CheckCameraPermissionInvoker extends AroundClosure {

    public CheckCameraPermissionInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ReturnSecondActivity.checkCameraPermission_aroundBody2((ReturnSecondActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
