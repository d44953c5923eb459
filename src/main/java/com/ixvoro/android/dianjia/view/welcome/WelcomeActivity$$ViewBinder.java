/*
 * Binds WelcomeActivity's logo image view by its id, throwing if the layout lacks it, and unbind
 * nulls the field so the activity no longer holds the view.
 */
package com.ixvoro.android.dianjia.view.welcome;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.activity_welcome_image, "field 'activityWelcomeImage'");
        target.activityWelcomeImage = finder.castView(view, R.id.activity_welcome_image, "field 'activityWelcomeImage'");
    }

    @Override
    public void unbind(T target) {
        target.activityWelcomeImage = null;
    }
}
