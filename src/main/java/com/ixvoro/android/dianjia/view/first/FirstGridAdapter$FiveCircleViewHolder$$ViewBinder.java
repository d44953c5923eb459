/*
 * Fills a FirstGridAdapter.FiveCircleViewHolder with three views found by id under the source: an
 * image, a name label and the LinearLayout parent_view. It attaches no click handlers. unbind
 * releases the same three fields.
 */
package com.ixvoro.android.dianjia.view.first;

import com.ixvoro.android.dianjia.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class FirstGridAdapter$FiveCircleViewHolder$$ViewBinder<T extends FirstGridAdapter.FiveCircleViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup throws if its id is missing, so an earlier field may already be set when a
        // later one fails.
        target.ivImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'"), R.id.iv_image, "field 'ivImage'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.parentView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.parent_view, "field 'parentView'"), R.id.parent_view, "field 'parentView'");
    }

    @Override
    public void unbind(T target) {
        target.ivImage = null;
        target.tvName = null;
        target.parentView = null;
    }
}
