package com.ixvoro.business_home.detail.businesscertification;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the woven body of BusinessCertificationActivity.checkPermission: state[0] is the activity,
 * then the method's arguments, then the join point.
 */
public class CheckPermissionClosure extends AroundClosure {
    public CheckPermissionClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BusinessCertificationActivity.checkPermission_aroundBody0((BusinessCertificationActivity) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
