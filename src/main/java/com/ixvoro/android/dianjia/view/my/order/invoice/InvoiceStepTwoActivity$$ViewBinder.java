/*
 * Binds the second invoice step screen's views to the activity's fields and sends clicks from
 * seventeen views to the activity's single onClick method. unbind clears those fields afterwards.
 * bind looks up each id under source with findRequiredView, casts the view to the field's declared
 * type and stores it on target. Views that also take clicks get a DebouncingOnClickListener that
 * forwards to target.onClick, so the activity tells the clicked view apart only by its id. unbind
 * nulls each field that bind assigned. It does not touch the listeners or the click-only views,
 * which never had a field.
 */
package com.ixvoro.android.dianjia.view.my.order.invoice;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;

/**
 * The type parameter lets one binder serve the activity and any subclass of it. The binder writes
 * the fields directly, so they must stay at least package-visible in the activity.
 */
public class InvoiceStepTwoActivity$$ViewBinder<T extends InvoiceStepTwoActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * The activity calls ButterKnife.bind(this) right after setContentView, so every id below must
	 * exist in that layout when this runs.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// A single local is reused for each lookup. Every pair of statements finds a view and then
		// either stores it in a field, attaches a click listener, or both.
		View view;
		// The description string only appears in the exception that findRequiredView throws when
		// the id is absent. A renamed layout id fails here at bind time, not later at first use.
		view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
		// castView checks the found view against the field type, here Toolbar. A layout that puts
		// another widget type under this id fails at bind time with the same description.
		target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
		view = finder.findRequiredView(source, R.id.s_iv_normal_selector, "field 'mIvNormalSelector'");
		target.mIvNormalSelector = finder.castView(view, R.id.s_iv_normal_selector, "field 'mIvNormalSelector'");
		view = finder.findRequiredView(source, R.id.s_iv_special_selector, "field 'mIvSpecialSelector'");
		target.mIvSpecialSelector = finder.castView(view, R.id.s_iv_special_selector, "field 'mIvSpecialSelector'");
		view = finder.findRequiredView(source, R.id.iv_personal_selector, "field 'mIvPersonalSelector'");
		target.mIvPersonalSelector = finder.castView(view, R.id.iv_personal_selector, "field 'mIvPersonalSelector'");
		view = finder.findRequiredView(source, R.id.iv_unit_selector, "field 'mIvUnitSelector'");
		target.mIvUnitSelector = finder.castView(view, R.id.iv_unit_selector, "field 'mIvUnitSelector'");
		view = finder.findRequiredView(source, R.id.head_layout, "field 'mHeadLayout'");
		target.mHeadLayout = finder.castView(view, R.id.head_layout, "field 'mHeadLayout'");
		view = finder.findRequiredView(source, R.id.unit_et_name, "field 'mUnitEtName'");
		target.mUnitEtName = finder.castView(view, R.id.unit_et_name, "field 'mUnitEtName'");
		view = finder.findRequiredView(source, R.id.unit_et_tax_id, "field 'mUnitEtTaxId'");
		target.mUnitEtTaxId = finder.castView(view, R.id.unit_et_tax_id, "field 'mUnitEtTaxId'");
		view = finder.findRequiredView(source, R.id.unit_layout, "field 'mUnitLayout'");
		target.mUnitLayout = finder.castView(view, R.id.unit_layout, "field 'mUnitLayout'");
		view = finder.findRequiredView(source, R.id.personal_et_name, "field 'mPersonalEtName'");
		target.mPersonalEtName = finder.castView(view, R.id.personal_et_name, "field 'mPersonalEtName'");
		view = finder.findRequiredView(source, R.id.personal_layout, "field 'mPersonalLayout'");
		target.mPersonalLayout = finder.castView(view, R.id.personal_layout, "field 'mPersonalLayout'");
		view = finder.findRequiredView(source, R.id.iv_detail_selector, "field 'mIvDetailSelector'");
		target.mIvDetailSelector = finder.castView(view, R.id.iv_detail_selector, "field 'mIvDetailSelector'");
		view = finder.findRequiredView(source, R.id.iv_food_selector, "field 'mIvFoodSelector'");
		target.mIvFoodSelector = finder.castView(view, R.id.iv_food_selector, "field 'mIvFoodSelector'");
		view = finder.findRequiredView(source, R.id.iv_drink_selector, "field 'mIvDrinkSelector'");
		target.mIvDrinkSelector = finder.castView(view, R.id.iv_drink_selector, "field 'mIvDrinkSelector'");
		view = finder.findRequiredView(source, R.id.iv_wine_selector, "field 'mIvWineSelector'");
		target.mIvWineSelector = finder.castView(view, R.id.iv_wine_selector, "field 'mIvWineSelector'");
		view = finder.findRequiredView(source, R.id.iv_daily_selector, "field 'mIvDailySelector'");
		target.mIvDailySelector = finder.castView(view, R.id.iv_daily_selector, "field 'mIvDailySelector'");
		view = finder.findRequiredView(source, R.id.content_layout, "field 'mContentLayout'");
		target.mContentLayout = finder.castView(view, R.id.content_layout, "field 'mContentLayout'");
		view = finder.findRequiredView(source, R.id.special_et_name, "field 'mSpecialEtName'");
		target.mSpecialEtName = finder.castView(view, R.id.special_et_name, "field 'mSpecialEtName'");
		view = finder.findRequiredView(source, R.id.special_et_tax_id, "field 'mSpecialEtTaxId'");
		target.mSpecialEtTaxId = finder.castView(view, R.id.special_et_tax_id, "field 'mSpecialEtTaxId'");
		view = finder.findRequiredView(source, R.id.special_tv_inc_location, "field 'mSpecialTvIncLocation'");
		target.mSpecialTvIncLocation = finder.castView(view, R.id.special_tv_inc_location, "field 'mSpecialTvIncLocation'");
		view = finder.findRequiredView(source, R.id.special_et_inc_detail_address, "field 'mSpecialEtIncDetailAddress'");
		target.mSpecialEtIncDetailAddress = finder.castView(view, R.id.special_et_inc_detail_address, "field 'mSpecialEtIncDetailAddress'");
		view = finder.findRequiredView(source, R.id.special_et_phone, "field 'mSpecialEtPhone'");
		target.mSpecialEtPhone = finder.castView(view, R.id.special_et_phone, "field 'mSpecialEtPhone'");
		view = finder.findRequiredView(source, R.id.special_et_bank_name, "field 'mSpecialEtBankName'");
		target.mSpecialEtBankName = finder.castView(view, R.id.special_et_bank_name, "field 'mSpecialEtBankName'");
		view = finder.findRequiredView(source, R.id.special_et_account, "field 'mSpecialEtAccount'");
		target.mSpecialEtAccount = finder.castView(view, R.id.special_et_account, "field 'mSpecialEtAccount'");
		view = finder.findRequiredView(source, R.id.special_iv_detail_selector, "field 'mIvSpecialDetailSelector'");
		target.mIvSpecialDetailSelector = finder.castView(view, R.id.special_iv_detail_selector, "field 'mIvSpecialDetailSelector'");
		// For views that carry both a field and a click handler, the description names both, so a
		// missing view reports every use of the id.
		view = finder.findRequiredView(source, R.id.special_tax_img_layout, "field 'mSpecialTaxImgLayout' and method 'onClick'");
		target.mSpecialTaxImgLayout = finder.castView(view, R.id.special_tax_img_layout, "field 'mSpecialTaxImgLayout'");
		// The debouncing listener keeps a quick double tap from calling target.onClick twice for
		// one gesture. That matters for handlers here that start another screen or open a dialog.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// Every listener calls the same target.onClick. The activity's switch on
				// view.getId() is the only thing that decides what a tap does.
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.iv_tax_img, "field 'mIvTaxImg' and method 'onClick'");
		target.mIvTaxImg = finder.castView(view, R.id.iv_tax_img, "field 'mIvTaxImg'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.special_normal_img_layout, "field 'mSpecialNormalImgLayout' and method 'onClick'");
		target.mSpecialNormalImgLayout = finder.castView(view, R.id.special_normal_img_layout, "field 'mSpecialNormalImgLayout'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.iv_normal_img, "field 'mIvNormalImg' and method 'onClick'");
		target.mIvNormalImg = finder.castView(view, R.id.iv_normal_img, "field 'mIvNormalImg'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.special_layout, "field 'mSpecialLayout'");
		target.mSpecialLayout = finder.castView(view, R.id.special_layout, "field 'mSpecialLayout'");
		view = finder.findRequiredView(source, R.id.tv_amount, "field 'mTvAmount'");
		target.mTvAmount = finder.castView(view, R.id.tv_amount, "field 'mTvAmount'");
		// tv_next is both stored, so the activity can toggle its selected state, and clickable, as
		// the submit action.
		view = finder.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
		target.mTvNext = finder.castView(view, R.id.tv_next, "field 'mTvNext'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// From here on, views are bound only for clicks. The activity never reads them, so they
		// get no field and unbind has nothing to clear for them.
		view = finder.findRequiredView(source, R.id.next_step_two, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// normal_invoice_layout and special_invoice_layout are the two invoice type rows. The
		// activity keeps their selector icons in sync through mIvNormalSelector and
		// mIvSpecialSelector.
		view = finder.findRequiredView(source, R.id.normal_invoice_layout, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.special_invoice_layout, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.head_personal_layout, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.head_unit_layout, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// The five content rows all route to onClick. The activity then selects exactly one of the
		// five matching selector icons.
		view = finder.findRequiredView(source, R.id.content_detail_layout, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.content_food_layout, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.content_drink_layout, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.content_wine_layout, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.content_daily_layout, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.special_inc_location_layout, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.special_detail_layout, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}
	/**
	 * unbind nulls each of the 32 fields assigned in bind. Later access through these fields then
	 * sees null instead of a detached view.
	 */
	@Override
	public void unbind(T target) {
		target.toolbar = null;
		target.mIvNormalSelector = null;
		target.mIvSpecialSelector = null;
		target.mIvPersonalSelector = null;
		target.mIvUnitSelector = null;
		target.mHeadLayout = null;
		target.mUnitEtName = null;
		target.mUnitEtTaxId = null;
		target.mUnitLayout = null;
		target.mPersonalEtName = null;
		target.mPersonalLayout = null;
		target.mIvDetailSelector = null;
		target.mIvFoodSelector = null;
		target.mIvDrinkSelector = null;
		target.mIvWineSelector = null;
		target.mIvDailySelector = null;
		target.mContentLayout = null;
		target.mSpecialEtName = null;
		target.mSpecialEtTaxId = null;
		target.mSpecialTvIncLocation = null;
		target.mSpecialEtIncDetailAddress = null;
		target.mSpecialEtPhone = null;
		target.mSpecialEtBankName = null;
		target.mSpecialEtAccount = null;
		target.mIvSpecialDetailSelector = null;
		target.mSpecialTaxImgLayout = null;
		target.mIvTaxImg = null;
		target.mSpecialNormalImgLayout = null;
		target.mIvNormalImg = null;
		target.mSpecialLayout = null;
		target.mTvAmount = null;
		target.mTvNext = null;
	}
}
