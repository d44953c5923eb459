package com.ixvoro.business_home.detail.packagedetail;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PermissionCheckTask extends AroundClosure {
    public PermissionCheckTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        // Reads the array passed at construction, not the argument: [0] activity, [1] string, [2]
        // join point. Always returns null.
        Object[] state2 = this.state;
        PackageDetailActivity.checkPermission_aroundBody0((PackageDetailActivity)state2[0], (String)state2[1], ((JoinPoint)state2[2]));
        return null;
    }
}
