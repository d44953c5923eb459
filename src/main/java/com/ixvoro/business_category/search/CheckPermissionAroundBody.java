/*
 * AspectJ around-closure: run calls TextSearchActivity.checkPermission_aroundBody0 with the
 * activity and join point held in state, then returns null.
 */
package com.ixvoro.business_category.search;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CheckPermissionAroundBody extends AroundClosure {
    public CheckPermissionAroundBody(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        TextSearchActivity.checkPermission_aroundBody0((TextSearchActivity) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }
}
