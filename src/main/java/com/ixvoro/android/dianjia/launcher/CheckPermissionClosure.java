package com.ixvoro.android.dianjia.launcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the woven body of WelcomeActivity.checkPermission: state[0] is the activity, state[1] the
 * join point.
 */
public class CheckPermissionClosure extends AroundClosure {
    public CheckPermissionClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        WelcomeActivity.checkPermission_aroundBody0((WelcomeActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
