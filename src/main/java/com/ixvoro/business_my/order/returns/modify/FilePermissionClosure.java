/*
 * Lets AspectJ advice proceed with the file permission check through
 * checkFilePermission_aroundBody2; run ignores its args, always returns null, and needs the
 * activity in state[0] and the JoinPoint in state[1].
 */
package com.ixvoro.business_my.order.returns.modify;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// AspectJ closure that runs the original body of checkFilePermission
public class FilePermissionClosure extends AroundClosure {
  public FilePermissionClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ModifyReturnReasonActivity.checkFilePermission_aroundBody2((ModifyReturnReasonActivity) state[0], (JoinPoint) state[1]);
    return null;
  }
}
