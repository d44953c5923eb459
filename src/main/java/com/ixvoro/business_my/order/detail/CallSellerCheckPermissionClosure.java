/*
 * Holds the activity and a join point so that the around-advice can later invoke
 * OrderDetailsActivity.callSellerCheckPermission through run.
 */
package com.ixvoro.business_my.order.detail;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CallSellerCheckPermissionClosure extends AroundClosure {
  public CallSellerCheckPermissionClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // The slot order is fixed, with the activity first and the join point second. The args passed
    // to run are ignored.
    OrderDetailsActivity.callSellerCheckPermission((OrderDetailsActivity) state[0], (JoinPoint) state[1]);
    return null;
  }
}
