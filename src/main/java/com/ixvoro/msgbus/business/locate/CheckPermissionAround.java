/*
 * Around-advice closure that runs the checkPermission body of LocationActivity, with the activity
 * taken from state[0] and the join point from state[1].
 */
package com.ixvoro.msgbus.business.locate;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 运行 LocationActivity 中被织入的 checkPermission 方法体
 */
public class CheckPermissionAround extends AroundClosure {
    public CheckPermissionAround(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LocationActivity.checkPermission_aroundBody0((LocationActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
