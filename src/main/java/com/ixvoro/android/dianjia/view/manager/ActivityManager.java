/*
 * Keeps one process-wide stack of live activities, with the oldest first and the current screen
 * last, and offers navigation over it. Screens join through addActivity and leave through
 * removeActivity. back, finishTo, finishToActivity, finishFirst, junmpTo and tokenExpire pop
 * entries from the top, finish them, and keep the list in step with what they finish. sendMessage
 * and setMessage pass maps to tracked screens through the onReceiveMessage callbacks of
 * BaseActivity or ReactBaseActivity. Every method that changes the list is synchronized on the
 * single instance.
 */
package com.ixvoro.android.dianjia.view.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixvoro.android.dianjia.BaseApplication;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.view.user.login.LoginActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * 界面管理类
 *
 */
public class ActivityManager {

    /**
     * Declared volatile so that, with the double-checked locking in getInstance, other threads
     * only see a fully built instance.
     */
    private static volatile ActivityManager mInstance = null;
    /**
     * Index 0 is the bottom of the stack and getLast is the screen currently on top.
     */
    private LinkedList<Activity> mActivityList = null;

    private ActivityManager() {
        mActivityList = new LinkedList<Activity>();
    }

    public static ActivityManager getInstance() {
        // The first check avoids taking the lock once the instance exists. The second check,
        // inside the lock, stops two threads that both saw null from each creating an instance.
        if (mInstance == null) {
            synchronized (ActivityManager.class) {
                if (mInstance == null) {
                    mInstance = new ActivityManager();
                }
            }
        }
        return mInstance;
    }

    public synchronized void addActivity(Activity activity) {
        // The "token" extra defaults to false. When it is true, the screen was opened by
        // tokenExpire, and registering it resets the token state in Config before it is stacked
        // like any other screen.
        boolean tokenData = activity.getIntent().getBooleanExtra("token", false);
        if (tokenData) {
            mActivityList.add(activity);
            Config.getInstance().setTokenState(false);
        } else {
            mActivityList.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        mActivityList.remove(activity);
    }

    /**
     * 判断当前的activity
     */
    public boolean checkCurrentActivity(Class activity) {
        // True only when the top activity's exact class equals the argument, because Class.equals
        // does not match subclasses. It is false for an empty stack.
        return mActivityList.size() > 0 && mActivityList.getLast().getClass().equals(activity);
    }

    public synchronized void back() {
        // Needs at least two entries, so the bottom activity is never popped here. With [A,B] it
        // finishes B and leaves [A].
        if (!mActivityList.isEmpty() && mActivityList.size() > 1) {
            Activity activity = mActivityList.removeLast();
            activity.finish();
        }
    }


    /**
     * 根据class 获取list中的activity
     */
    public synchronized Activity getActivityInList(Class activity) {
        // Scans from the bottom, so when a class appears more than once the oldest instance is
        // returned. Returns null when no entry has exactly that class.
        if (mActivityList != null) {

            for (Activity activityItem : mActivityList) {
                if (activityItem.getClass().equals(activity)) {
                    return activityItem;
                }
            }
            return null;
        }

        return null;
    }

    /**
     * 从栈顶开始查找指定类的activity
     */
    private synchronized Activity getActivityInListEnd(Class activity) {

        if (mActivityList != null) {
            // Walks from the top down, so the newest instance of the class is found first.
            for (int i = mActivityList.size(); i > 0; i--) {
                Activity activityitem = mActivityList.get(i - 1);
                if (activityitem.getClass().equals(activity)) {
                    return activityitem;
                }
            }

            return null;
        }

        return null;

    }

    public synchronized void finishTo(Class activity) {

        if (activity != null) {
            // Finds the oldest instance, then pops and finishes every entry above it and that
            // instance too. With [A,B,C,D] and class B, the stack ends as [A]. Nothing happens if
            // the class is not on the stack.
            Activity temp = getActivityInList(activity);
            if (temp != null) {

                while (mActivityList.size() > 0) {

                    Activity android = mActivityList.removeLast();
                    if (android.equals(temp)) {
                        android.finish();
                        return;
                    } else {
                        android.finish();
                    }
                }
            }
        }

    }

    public synchronized void finishToActivity(Class activity) {

        if (activity != null) {
            Activity temp = getActivityInList(activity);
            if (temp != null) {

                while (mActivityList.size() > 0) {

                    Activity android = mActivityList.removeLast();
                    if (android.equals(temp)) {
                        // The target is appended again after removal, so it stays on top and keeps
                        // running. With [A,B,C,D] and class B, the result is [A,B].
                        mActivityList.add(temp);
                        return;
                    } else {
                        android.finish();
                    }
                }
            }
        }

    }

    /**
     * 栈顶为该类activity时将其关闭
     */
    public synchronized void finishFirst(Class activity) {

        if (activity != null) {
            Activity temp = getActivityInListEnd(activity);
            if (temp != null) {

                // Only the top entry is looked at. It is finished when it is the newest instance
                // of the class; otherwise it is pushed back unchanged. So [A,B,A] with class B
                // leaves the stack as it was.
                Activity android = mActivityList.removeLast();
                if (android.equals(temp)) {
                    android.finish();
                } else {
                    mActivityList.add(android);
                }
            }
        }

    }


    /**
     * 跳转到指定activity；useCacheIfExist为true且栈中已存在时，回退到该activity并传递参数
     */
    public synchronized void junmpTo(Class activity, boolean useCacheIfExist, Bundle bundle) {

        // Does nothing when the class is null or no activity is tracked, because a tracked
        // activity is needed to start the next one.
        if (activity != null && !mActivityList.isEmpty()) {
            if (useCacheIfExist) {
                // With reuse on and an instance present, every entry above the oldest instance is
                // finished. That instance becomes the top again and gets the bundle through
                // onReceiveBundle, instead of a new screen being started.
                Activity temp = getActivityInList(activity);
                if (temp != null) {
                    while (mActivityList.size() > 0) {

                        Activity android = mActivityList.removeLast();
                        if (android.equals(temp)) {
                            mActivityList.add(temp);
                            if (temp instanceof BaseActivity){
                                ((BaseActivity) temp).onReceiveBundle(bundle);
                            }else {
                                ((ReactBaseActivity) temp).onReceiveBundle(bundle);
                            }
                            return;
                        } else {
                            android.finish();
                        }
                    }
                    return;
                }
            }

            // Otherwise a new instance is launched from the current top activity, with the bundle,
            // if any, copied into the intent extras.
            Intent intent = new Intent();
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            intent.setClass(BaseApplication.getInstance().getApplicationContext(), activity);
            mActivityList.getLast().startActivity(intent);
        }

    }


    public void quitApp() {
        // Finishes every tracked activity but does not remove any entries from the list here.
        for (Activity activity : mActivityList) {
            activity.finish();
        }
    }


    /**
     * 发送消息
     */
    public void sendMessage(Class activity, HashMap<String, Object> map) {
        if (mActivityList == null || mActivityList.isEmpty()) {
            return;
        }
        Activity temp = null;
        // Searches from the top, so only the newest instance of the exact class gets the map. If
        // none matches, the message is dropped.
        for (int i = mActivityList.size(); i > 0; i--) {
            temp = mActivityList.get(i - 1);
            if (temp.getClass().equals(activity)) {
                if (temp instanceof BaseActivity){
                    ((BaseActivity) temp).onReceiveMessage(map);
                }else {
                    ((ReactBaseActivity) temp).onReceiveMessage(map);
                }
                return;
            }
        }
    }

    /**
     * 广播消息
     */
    public void setMessage(HashMap<String, Object> map) {
        if (mActivityList != null) {
            // Every tracked activity receives the same map, oldest first.
            for (Activity activity : mActivityList) {
                if (activity instanceof BaseActivity){
                    ((BaseActivity) activity).onReceiveMessage(map);
                }else {
                    ((ReactBaseActivity) activity).onReceiveMessage(map);
                }
            }
        }
    }

    /**
     * Token失效，处理清理所有堆栈上的界面，跳转到登录
     */
    public synchronized void tokenExpire() {

        Activity android = null;
        // Finishes all but the bottom activity. That remaining activity then launches
        // LoginActivity with token=true, the same extra that addActivity checks.
        while (mActivityList.size() > 1) {
            android = mActivityList.removeLast();
            android.finish();
        }

        if (!mActivityList.isEmpty()) {
            Intent intent = new Intent();
            intent.putExtra("token", true);
            intent.setClass(BaseApplication.getInstance().getApplicationContext(), LoginActivity.class);

            mActivityList.getLast().startActivity(intent);
        }
    }

    /**
     * Returns the backing list itself, not a size or a copy, so callers see the live stack and can
     * change it.
     */
    public LinkedList<Activity> getActivityStackSize() {
        return mActivityList;
    }


}
