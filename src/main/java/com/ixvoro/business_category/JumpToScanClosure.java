/*
 * When run, calls CategoryFragment.jumpToScan_aroundBody0 with the fragment and join point held at
 * state indexes 0 and 1, then returns null.
 */
package com.ixvoro.business_category;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Woven around-advice closure for CategoryFragment.jumpToScan
public class JumpToScanClosure extends AroundClosure {

    public JumpToScanClosure(Object[] v) {
        super(v);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CategoryFragment.jumpToScan_aroundBody0((CategoryFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
