/*
 * Looks up the picture viewer's pager and its three text views by resource id in the given source
 * and stores them in the activity's fields. Unbind clears those fields again. Each lookup uses
 * findRequiredView, so a layout missing any of these ids fails during bind instead of leaving a
 * null field.
 */
package com.ixvoro.android.dianjia.view.my.exhibition;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class ExhibitionPicViewerActivity$$ViewBinder<T extends ExhibitionPicViewerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.vpImgs, "field 'vpImgs'");
        // castView converts the found view to the field's declared type, and the field description
        // is only used in the error message when that fails.
        target.vpImgs = finder.castView(view, R.id.vpImgs, "field 'vpImgs'");
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tvIndex, "field 'tvIndex'");
        target.tvIndex = finder.castView(view, R.id.tvIndex, "field 'tvIndex'");
        view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
        target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to the views once they are unbound.
        target.vpImgs = null;
        target.tvName = null;
        target.tvIndex = null;
        target.tvCount = null;
    }
}
