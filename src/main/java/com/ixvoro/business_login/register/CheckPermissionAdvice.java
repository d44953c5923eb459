/*
 * Wraps a captured state array and, when run, calls RegisterThirdActivity.checkPermissionBody with
 * the activity from slot 0 and the join point from slot 1, always returning null.
 */
package com.ixvoro.business_login.register;

public class CheckPermissionAdvice extends org.aspectj.runtime.internal.AroundClosure {

    public CheckPermissionAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RegisterThirdActivity.checkPermissionBody((RegisterThirdActivity) state[0],
                (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }
}
