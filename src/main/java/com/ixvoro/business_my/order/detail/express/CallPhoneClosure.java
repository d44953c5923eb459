/*
 * Carries the activity, the phone number and a join point so the permission aspect can later run
 * OrderExpressActivity.callPhoneBody.
 */
package com.ixvoro.business_my.order.detail.express;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CallPhoneClosure extends AroundClosure {
  public CallPhoneClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // The slot order matches the array built in OrderExpressActivity.call.
    OrderExpressActivity.callPhoneBody((OrderExpressActivity) state[0], (String) state[1], (JoinPoint) state[2]);
    return null;
  }
}
