/*
 * Runs an annotated method only after the runtime permissions named in its PermissionRequired
 * annotation are granted. One instance is built in the static initializer and handed out by
 * getInstance and aspectOf. The four advice entry points all delegate to checkPermission. That
 * method reads the annotation from the intercepted method, takes a Context from the Activity or
 * Fragment the call runs on, and hands the permissions and a callback to a PermissionRequester. On
 * a grant the original call proceeds; a denial is reported to the static monitor with the resource
 * id at the matching index, or -1.
 */
package com.ixvoro.toolbox.permission.aop;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ixvoro.toolbox.permission.PermissionCallback;
import com.ixvoro.toolbox.permission.PermissionRequester;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

public class PermissionAspect {

    public static PermissionAspect instance = null;
    /**
     * Holds whatever init threw, so getInstance can pass it on as the cause rather than failing on
     * a bare null.
     */
    private static Throwable initError;

    static {
        try {
            init();
        } catch (Throwable t) {
            initError = t;
        }
    }

    private static void init() {
        instance = new PermissionAspect();
    }

    public static PermissionAspect getInstance() {
        if (instance == null) {
            // Reached only when the static init failed; the stored error travels as the cause.
            throw new NoAspectBoundException("com.ixvoro.toolbox.permission.aop.PermissionAspect", initError);
        }
        return instance;
    }

    /**
     * The woven call sites name the instance getter and the advice by these names.
     */
    public static PermissionAspect aspectOf() {
        return getInstance();
    }

    public void aroundCheckPermission(ProceedingJoinPoint joinPoint) {
        checkPermission(joinPoint);
    }

    public void aroundPermission(ProceedingJoinPoint joinPoint) {
        checkPermission(joinPoint);
    }

    public void aroundPermissionCheck(ProceedingJoinPoint joinPoint) {
        checkPermission(joinPoint);
    }

    public void requestPermission(ProceedingJoinPoint joinPoint) {
        checkPermission(joinPoint);
    }

    public void checkPermission(ProceedingJoinPoint joinPoint) {
        try {
            MethodSignature signature = (MethodSignature) joinPoint.getSignature();
            final Method method = signature.getMethod();

            // getAnnotation sees the annotation only because PermissionRequired has RUNTIME
            // retention. A method without it makes this null, the failure lands in the catch
            // below, and the method never runs.
            PermissionRequired permissionRequired = method.getAnnotation(PermissionRequired.class);
            String[] permissions = permissionRequired.permission();

            final int[] rationales = permissionRequired.rationales();
            final int[] rejects = permissionRequired.rejects();

            // The list keeps the order of permission(), so indexOf gives the position used to look
            // up rationales and rejects.
            final List permissionList = Arrays.asList(permissions);

            Object target = joinPoint.getThis();
            // Stays null when the intercepted object is neither an Activity nor an androidx
            // Fragment; a Fragment that is not attached also gives null from getContext.
            Context context = null;
            if(target instanceof Activity){
                context = (Activity)target;
            }else if(target instanceof Fragment){
                context = ((Fragment)target).getContext();
            }

            PermissionRequester requester = PermissionRequester.create(context);
            requester.setPermissions(permissions);

            requester.setCallback(new PermissionCallback() {
                @Override
                public void onAllGranted() {
                    try {
                        // The original method runs only here, after every permission is granted;
                        // its return value is dropped and anything it throws is only printed.
                        joinPoint.proceed();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDenied(String permission) {

                    int index = permissionList.indexOf(permission);
                    // Example: with permission {A, B} and rationales {r1}, denying B gives index
                    // 1; the check 1 > 1 fails, so -1 is reported.
                    int rationale = -1;
                    if(rationales.length > index)
                        rationale = rationales[index];
                    if(PermissionRequester.getMonitor() != null)
                        PermissionRequester.getMonitor().onPermissionDenied(permission,rationale);
                }

                @Override
                public void onPermanentlyDenied(String permission) {

                    int index = permissionList.indexOf(permission);
                    // Same index lookup as for rationales, so a rejects array shorter than
                    // permission yields -1 for the later entries.
                    int rejectId = -1;
                    if(rejects.length > index)
                        rejectId = rejects[index];
                    // The monitors answer a permanent refusal through onPermissionGranted (e.g. a
                    // hint to change it in the app settings).
                    if(PermissionRequester.getMonitor() != null)
                        PermissionRequester.getMonitor().onPermissionGranted(permission,rejectId);
                }
            });

            requester.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
