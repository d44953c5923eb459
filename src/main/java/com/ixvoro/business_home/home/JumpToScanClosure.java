/*
 * Holds the fragment and a join point in its state array; when run, it passes both to
 * FirstPageFragment.jumpToScanBody and returns null.
 */
package com.ixvoro.business_home.home;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class JumpToScanClosure extends AroundClosure {
    public JumpToScanClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FirstPageFragment.jumpToScanBody((FirstPageFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
