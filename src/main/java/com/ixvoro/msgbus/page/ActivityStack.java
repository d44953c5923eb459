/*
 * Keeps one process-wide list of live activities, oldest first with the top at the end, which
 * BaseActivity fills on create and empties on destroy. Route strings are resolved to activity
 * classes through ARouter's LogisticsCenter. The pop and clear-top methods then finish activities
 * from the top down until they reach the topmost instance of that class. Bundles can be handed to
 * BaseActivity instances already on the list instead of starting new ones, and the navigate and
 * open variants all end in navigateToRoute.
 */
package com.ixvoro.msgbus.page;

import com.alibaba.android.arouter.core.LogisticsCenter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.ixvoro.msgbus.business.verify.VerifyStarter;
import com.ixvoro.reslibrary.BaseApplication;

import java.util.LinkedList;

public class ActivityStack {
    /**
     * getLast is the top entry; finishTop only calls finish on it, so it stays listed until remove
     * runs.
     */
    private LinkedList<AppCompatActivity> activities;

    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this class, and JVM class
     * initialization makes that happen once.
     */
    private static class InstanceHolder {
        private final static ActivityStack INSTANCE = new ActivityStack();
    }

    public static ActivityStack getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void push(AppCompatActivity activity) {
        // No duplicate check, so pushing the same activity twice leaves two entries.
        if (activities == null) activities = new LinkedList<>();
        activities.add(activity);
    }

    public void addActivity(AppCompatActivity activity) {
        push(activity);
    }

    public void removeActivity(AppCompatActivity activity) {
        remove(activity);
    }

    public void remove(AppCompatActivity activity) {
        // LinkedList.remove(Object) drops only the first equal entry; an activity not on the list
        // is ignored.
        if (activities != null && !activities.isEmpty() && activities.contains(activity)) {
            activities.remove(activity);
        }
    }

    public void finishUntilRoute(String targetRoute) {
        if (activities != null && !activities.isEmpty()) {
            Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build(targetRoute);
            // completion fills in the postcard's destination class from the route table so it can
            // be matched against the stack.
            LogisticsCenter.completion(postcard);
            // If no instance of the route's class is on the list, activity is null and no top ever
            // equals it, so the loop finishes and removes every activity.
            AppCompatActivity activity = findActivity(postcard.getDestination());
            while (true) {
                AppCompatActivity top = activities.removeLast();
                // Example: [A, B, C] with B as target finishes C, puts B back and leaves [A, B].
                if (top.equals(activity)) {
                    activities.add(top);
                    return;
                } else {
                    top.finish();
                }
                if (activities.isEmpty()) {
                    return;
                }
            }
        }
    }

    private ActivityStack() {
        if (activities == null) activities = new LinkedList<>();
    }

    /**
     * Scans from the top down and matches the exact class, so it returns the topmost instance; a
     * subclass does not match, and null means none.
     */
    private AppCompatActivity findActivity(Class<?> aClass) {
        for (int i = activities.size() - 1; i > -1; i--) {
            if (activities.get(i).getClass().equals(aClass)) {
                return activities.get(i);
            }
        }
        return null;
    }

    public void popToRoute(String route, boolean clearTop) {
        if (activities != null && !activities.isEmpty()) {
            Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build(route);
            LogisticsCenter.completion(postcard);
            AppCompatActivity activity = findActivity(postcard.getDestination());
            // Unlike finishUntilRoute, a target with no instance on the list leaves the stack
            // untouched.
            if (activity == null) return;
            while (true) {
                AppCompatActivity top = activities.removeLast();
                if (!clearTop) {
                    if (top.equals(activity)) {
                        activities.add(top);
                        return;
                    } else {
                        top.finish();
                    }
                } else {
                    // With clearTop the target is finished too: from [A, B, C] with B as target,
                    // clearTop false leaves [A, B] and clearTop true leaves [A].
                    top.finish();
                    if (top.equals(activity)) {
                        return;
                    }
                }
                if (activities.isEmpty()) {
                    return;
                }
            }
        }
    }

    public Class<?> getRouteClass(String route) {
        Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build(route);
        LogisticsCenter.completion(postcard);
       return postcard.getDestination();
    }

    public void navigate(String path, Bundle bundle) {
        // Null or empty paths are ignored; otherwise the route opens with clearTop false.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (activities == null) {
            activities = new LinkedList<>();
        }
        navigateToRoute(path, bundle, false);
    }

    /**
     * 结束除栈底外的所有活动，并带上refreshPhone参数回到登录页
     */
    public synchronized void returnToLogin() {
        while (activities.size() > 1) {
            AppCompatActivity top = activities.removeLast();
            top.finish();
        }
        // Only an empty list returns here. With one bottom entry left, clearTop reuses it and
        // hands it the bundle if it has the login route's class, and otherwise the login route is
        // started.
        if (activities.isEmpty()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("refreshPhone", "");
        navigateToRoute("/login/login", bundle, true);
    }

    /**
     * 结束所有正在使活动
     */
    public void finishAll() {
        synchronized (ActivityStack.class) {
            // Each activity is finished and the list is cleared at once, so the later remove from
            // their onDestroy finds nothing.
            for(AppCompatActivity activity : activities) {
                activity.finish();
            }
            activities.clear();
        }
    }

    /**
     * 结束最顶层的活动
     */
    public void finishTop() {
        if (activities != null && !activities.isEmpty()) {
            // The top entry is not removed here; for a BaseActivity it leaves the list when its
            // onDestroy calls remove.
            activities.getLast().finish();
            BaseApplication.getInstance().getPageSwitchHandler().onPageSwitch();
        }
    }

    /**
     * 根据路由以及bundle中的参数打开活动
     * @param path 路由
     * @param bundle 参数
     * @param clearTop 是否清除已经存在的目标活动之上的所有活动
     */
    public void navigateToRoute(String path, Bundle bundle, boolean clearTop) {
        if (activities == null) {
            activities = new LinkedList<>();
        }
        // The page-switch handler is notified on every call, including when clearTop reuses an
        // existing activity.
        BaseApplication.getInstance().getPageSwitchHandler().onPageSwitch();
        Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path);
        // With clearTop and an existing instance, the activities above the topmost one of the
        // target class are finished. That one is pushed back and gets the bundle through
        // onBundleReceive, and no new activity starts. Example: [Login, Home, Detail] to Home
        // finishes Detail and leaves [Login, Home].
        if (clearTop) {
            LogisticsCenter.completion(postcard);
            Class<?> targetClass = postcard.getDestination();
            if (findActivity(targetClass) != null) {
                while (!activities.isEmpty()) {
                    AppCompatActivity top = activities.removeLast();
                    if (!top.getClass().equals(targetClass)) {
                        top.finish();
                    } else {
                        push(top);
                        if (bundle != null && top instanceof BaseActivity) {
                            ((BaseActivity) top).onBundleReceive(bundle);
                        }
                        break;
                    }
                }
                return;
            }
        }
        // Without clearTop, or when no instance exists, a new activity is started with the bundle
        // as its extras, which a BaseActivity reads in its first onStart.
        if (bundle != null) {
            postcard.with(bundle);
        }
        postcard.navigation();
    }

    /**
     * The other names and arities callers use for navigateToRoute and finishTop.
     */
    public void navigate(String path, Bundle bundle, boolean clearTop) {
        navigateToRoute(path, bundle, clearTop);
    }

    public void navigateToRoute(String path, Bundle bundle) {
        navigateToRoute(path, bundle, false);
    }

    public void navigateToRoute(String path, boolean clearTop) {
        navigateToRoute(path, null, clearTop);
    }

    public void navigateToRouteWithBundle(String path, Bundle bundle, boolean clearTop) {
        navigateToRoute(path, bundle, clearTop);
    }

    public void navigateTo(String path, Bundle bundle, boolean clearTop) {
        navigateToRoute(path, bundle, clearTop);
    }

    public void open(String path, Bundle bundle, boolean clearTop) {
        navigateToRoute(path, bundle, clearTop);
    }

    public void openPage(String path, boolean clearTop) {
        navigateToRoute(path, null, clearTop);
    }

    public void openPageWithBundle(String path, Bundle bundle, boolean clearTop) {
        navigateToRoute(path, bundle, clearTop);
    }

    public void popActivity() {
        finishTop();
    }

    /**
     * 向活动传递bundle
     * @param bundle 参数
     */
    public void deliverMessage(Bundle bundle) {
        if (activities != null && bundle != null) {
            // Null bundles are ignored; every BaseActivity on the list receives the bundle, top
            // first, and other activities are skipped.
            for (int i = activities.size() - 1; i > -1; i--) {
                if (activities.get(i) instanceof BaseActivity) {
                    ((BaseActivity) activities.get(i)).onMsgReceive(bundle);
                }
            }
        }
    }

    /**
     * 给指定活动传递bundle
     * @param targetClass 指定活动
     * @param bundle 参数
     */
    public void deliverMessageTo(Class<?> targetClass, Bundle bundle) {
        if (activities != null && bundle != null) {
            // Matches the exact class, so every instance of it on the list receives the bundle,
            // top first.
            for (int i = activities.size() - 1; i > -1; i--) {
                if (activities.get(i).getClass().equals(targetClass)) {
                    if (activities.get(i) instanceof BaseActivity) {
                        ((BaseActivity) activities.get(i)).onMsgReceive(bundle);
                    }
                }
            }
        }
    }

    public void deliverMessageToRoute(String route, Bundle bundle) {
        if (activities != null && bundle != null) {
            Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build(route);
            LogisticsCenter.completion(postcard);
            // The route is resolved to its destination class and then handled as in
            // deliverMessageTo.
            Class<?> targetClass = postcard.getDestination();
            for (int i = activities.size() - 1; i > -1; i--) {
                if (activities.get(i).getClass().equals(targetClass)) {
                    if (activities.get(i) instanceof BaseActivity) {
                        ((BaseActivity) activities.get(i)).onMsgReceive(bundle);
                    }
                }
            }
        }
    }

    /**
     * 判断最近使用的活动(栈顶)是否是BaseActivity的子类，并调用其verifyIdentity
     * @param starter 参数
     */
    public void verifyTopActivity(VerifyStarter starter) {
        if (activities != null && !activities.isEmpty()) {
            // Only the top activity is asked; if the top is not a BaseActivity, no verification
            // starts.
            if (activities.getLast() instanceof BaseActivity) {
                ((BaseActivity) activities.getLast()).verifyIdentity(starter);
            }
        }
    }

    /**
     * 判断当前的所有活动中是否存在指定活动，并返回指定活动
     * @param clazz 指定活动
     * @return 指定活动
     */
    public synchronized Activity getActivity(Class<?> clazz) {
        if (activities == null) {
            return null;
        }
        // Iterates from the bottom, so with several instances this returns the oldest one, unlike
        // findActivity, which returns the topmost.
        for (Activity activity : activities) {
            if (activity.getClass().equals(clazz)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * 判断最顶部的活动是否是指定活动
     * @param className 指定活动名称
     * @return 最顶部的活动是否是指定活动
     */
    public synchronized boolean isTopActivity(String className) {
        if (activities != null && !activities.isEmpty() && !TextUtils.isEmpty(className)) {
            Activity activity = activities.getLast();
            if (activity == null) {
                return false;
            }
            // A finishing or destroyed top can still be on the list until its onDestroy removes
            // it, so the entry beneath it is checked instead when there is one. Example: [Home,
            // Detail] with Detail finishing makes isTopActivity("Home") true.
            if (activity.isFinishing() || activity.isDestroyed()) {
                if (activities.size() > 1) {
                    activity = activities.get(activities.size() - 2);
                }
            }
            // Compares simple class names, so classes with the same simple name in different
            // packages are not told apart.
            if (className.equals(activity.getClass().getSimpleName())) {
                return true;
            }
        }
        return false;
    }
}
