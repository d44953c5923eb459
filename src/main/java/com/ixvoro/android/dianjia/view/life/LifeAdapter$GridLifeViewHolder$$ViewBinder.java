/*
 * Wires a LifeAdapter grid cell to its layout through ButterKnife. bind looks up the name text
 * view and the icon image view by id and casts each into the holder's fields, and it routes taps
 * on the item_adapter view to selectItem. unbind nulls the two view fields.
 */
package com.ixvoro.android.dianjia.view.life;

import com.ixvoro.android.dianjia.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LifeAdapter$GridLifeViewHolder$$ViewBinder<T extends LifeAdapter.GridLifeViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source, and the quoted text names the
        // target in that failure message.
        view = finder.findRequiredView(source, R.id.tv_life_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_life_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.iv_life_icon, "field 'mIvIcon'");
        target.mIvIcon = finder.castView(view, R.id.iv_life_icon, "field 'mIvIcon'");
        view = finder.findRequiredView(source, R.id.item_adapter, "method 'selectItem'");
        // The debouncing listener collapses a burst of repeated taps into one call, so a double
        // tap does not start two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectItem();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTvName = null;
        target.mIvIcon = null;
    }
}
