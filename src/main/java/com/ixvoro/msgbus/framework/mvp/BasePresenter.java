/*
 * Base presenter that holds its view only through a WeakReference. Binding an activity or fragment
 * also derives a tag and creates a LoadingView. Callers check isViewBind before getView, since the
 * reference can be cleared or collected.
 */
package com.ixvoro.msgbus.framework.mvp;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ixvoro.msgbus.page.BaseActivity;
import com.ixvoro.reslibrary.widget.LoadingView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BasePresenter<T> {

    protected Reference<T> mViewRef;

    protected String mTag;
    protected LoadingView mLoading;

    private void createLoading(Context context) {
        mLoading = new LoadingView(context);
    }

    public void bindView(BaseActivity activity) {
        if(activity == null) {
            return;
        }

        try{
            // The suffix is stripped for the tag, so AliyunH5VerifyActivity gives AliyunH5Verify.
            mTag = activity.getClass().getSimpleName().replace("Activity", "");
        }catch (Exception e){
            mTag = getClass().getSimpleName();
        }
        mViewRef = new WeakReference<>((T) activity);
        createLoading(activity);
    }
    public void bindView(Fragment fragment) {
        if(fragment == null) {
            return;
        }
        try{
            mTag = fragment.getClass().getSimpleName().replace("Fragment", "");
        }catch (Exception e){
            mTag = getClass().getSimpleName();
        }
        mViewRef = new WeakReference<>((T) fragment);
        createLoading(fragment.getContext());
    }
    /**
     * Unlike the other overloads, this one sets neither mTag nor mLoading.
     */
    public void bindView(T view) {
        mViewRef = new WeakReference<>(view);
    }

    protected T getView() {
        // Returns null once the view has been garbage-collected; mViewRef is null before any bind
        // and after unbindView.
        return mViewRef.get();
    }

    public void hideLoading() {
        if(isViewBind()){
            mLoading.dismiss();
        }else{
            // With no bound view, the loading view is dropped and this presenter releases its
            // reference.
            mLoading = null;
        }
    }

    public boolean isViewBind() {
        return mViewRef != null && mViewRef.get() != null;
    }

    public void showLoading() {
        if(isViewBind()){
            mLoading.show();
        }else{
            mLoading = null;
        }
    }

    public void unbindView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }
}
