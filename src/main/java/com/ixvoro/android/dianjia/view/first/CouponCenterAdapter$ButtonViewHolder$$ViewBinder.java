/*
 * Binds the single text view of the button row into a ButtonViewHolder and routes its clicks,
 * through a debouncing listener, to goToMyBenefit; unbind clears that one field.
 */
package com.ixvoro.android.dianjia.view.first;

import com.ixvoro.android.dianjia.R;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CouponCenterAdapter$ButtonViewHolder$$ViewBinder<T extends CouponCenterAdapter.ButtonViewHolder> implements ButterKnife.ViewBinder<T>  {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Throws if the layout lacks tv_my_benefit, since that view is required for both the field
        // and the click handler.
        view = (View) finder.findRequiredView(source, R.id.tv_my_benefit, "field 'tvMyBenefit' and method 'goToMyBenefit'");
        target.tvMyBenefit = (TextView) finder.castView(view, R.id.tv_my_benefit, "field 'tvMyBenefit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.goToMyBenefit();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvMyBenefit = null;
    }
}
