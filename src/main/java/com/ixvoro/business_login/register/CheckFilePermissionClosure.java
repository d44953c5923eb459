/*
 * Around closure that runs the file permission check body once the check allows it. Its run method
 * rebuilds that call from the activity, picture view and join point stored in its state array.
 */
package com.ixvoro.business_login.register;

import com.ixvoro.msgbus.business.picture.TakePictureView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// AspectJ 闭包：执行 RegisterFirActivity 中文件权限检查的原方法体
public class CheckFilePermissionClosure extends AroundClosure {

    public CheckFilePermissionClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts assume state holds exactly these three objects in this order. The args passed
        // to run are ignored.
        RegisterFirActivity.checkFilePermissionBody((RegisterFirActivity)state[0],(TakePictureView)state[1],(JoinPoint) state[2]);
        return null;
    }

}
