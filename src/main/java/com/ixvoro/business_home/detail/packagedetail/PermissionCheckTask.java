/*
 * Closure whose run ignores its args and calls PackageDetailActivity.checkPermission_aroundBody0.
 * It passes the three captured state values, cast in order to the activity, a String and the
 * JoinPoint, and always returns null.
 */
package com.ixvoro.business_home.detail.packagedetail;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PermissionCheckTask extends AroundClosure {
    public PermissionCheckTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PackageDetailActivity.checkPermission_aroundBody0((PackageDetailActivity)state[0], (String)state[1], ((JoinPoint)state[2]));
        return null;
    }
}
