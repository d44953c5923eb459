package com.ixvoro.business_my.account.neighbor.enroll_success;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EnrollSuccessActivity$AjcClosure1
  extends AroundClosure
{
  public EnrollSuccessActivity$AjcClosure1(Object[] state)
  {
    super(state);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // Index 0 is the activity and index 1 the join point, matching the array built in
    // checkPermission; the args argument is not used.
    EnrollSuccessActivity.checkPermission_aroundBody0((EnrollSuccessActivity)state[0], (JoinPoint)state[1]);
    // The woven method returns void, so there is no value to pass back.
    return null;
  }
}
