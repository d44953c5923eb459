/*
 * Defers OrderDetailsActivity.checkPermission until the around-advice calls run, carrying the
 * activity and the join point in its state.
 */
package com.ixvoro.business_my.order.detail;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CheckPermissionClosure extends AroundClosure {
  public CheckPermissionClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    OrderDetailsActivity.checkPermission((OrderDetailsActivity) state[0], (JoinPoint) state[1]);
    // Always returns null, since the wrapped body returns nothing.
    return null;
  }
}
