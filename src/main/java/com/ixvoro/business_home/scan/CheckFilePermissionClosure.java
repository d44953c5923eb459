package com.ixvoro.business_home.scan;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the woven body of ScanSearchActivity.checkFilePermission: state[0] is the activity,
 * then the method's arguments, then the join point.
 */
public class CheckFilePermissionClosure extends AroundClosure {
    public CheckFilePermissionClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ScanSearchActivity.checkFilePermission_aroundBody0((ScanSearchActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
