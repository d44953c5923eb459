/*
 * Finds the required tv_type and tv_hint text views under the source view, stores them in the
 * header holder's tvType and tvHint fields, and clears both in unbind.
 */
package com.ixvoro.android.dianjia.view.product.search;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class TextSearchListAdapter$ActiveHeaderViewHolder$$ViewBinder<T extends TextSearchListAdapter.ActiveHeaderViewHolder> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The quoted field name only labels the error raised when the id is missing or the view
		// has another type.
		view = (View) finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
		target.tvType = (TextView) finder.castView(view, R.id.tv_type, "field 'tvType'");
		view = (View) finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
		target.tvHint = (TextView) finder.castView(view, R.id.tv_hint, "field 'tvHint'");
	}

	@Override
	public void unbind(T target) {
		target.tvType = null;
		target.tvHint = null;
	}
}
