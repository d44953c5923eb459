/*
 * Presenter base that holds its Activity only weakly, so payment work stops once that Activity is
 * collected or finishing.
 */
package com.ixvoro.msgbus.business.pay;

import android.app.Activity;

import java.lang.ref.WeakReference;

public abstract class ActivityPresenter implements PayStartable {

    public WeakReference<Activity> activityRef;
    @Override
    public void startPayment() {
        if(isActivityGone()){
            return;
        }

    }
     boolean isActivityGone(){
        return activityRef.get()==null||activityRef.get().isFinishing();
    }
}
