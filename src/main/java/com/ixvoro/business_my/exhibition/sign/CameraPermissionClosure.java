/*
 * AspectJ closure passed to PermissionAspect by checkCameraPermission. Its run method ignores its
 * argument and calls the activity's real body using the activity, TakePictureView and JoinPoint
 * stored in state at indexes 0, 1 and 2, then returns null because that body is void.
 */
package com.ixvoro.business_my.exhibition.sign;

import com.ixvoro.msgbus.business.picture.TakePictureView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// 检查相机权限
/**
 * {@link PicSignActivity#checkCameraPermission(TakePictureView tpv)}
 */
public class CameraPermissionClosure extends AroundClosure {

    public CameraPermissionClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] state = this.state;
        PicSignActivity.checkCameraPermission_aroundBody0((PicSignActivity) state[0], (TakePictureView) state[1], (JoinPoint) state[2]);
        return null;
    }
}
