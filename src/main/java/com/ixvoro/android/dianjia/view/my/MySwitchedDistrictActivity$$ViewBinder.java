/*
 * Binds the district switcher's search box, toolbar, current-district label, list, content and
 * empty containers, clear icon, selected row and divider to the activity's fields. Taps on the
 * clear icon go through a debouncing listener to clearContent. unbind nulls all nine fields that
 * bind set.
 */
package com.ixvoro.android.dianjia.view.my;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;

public class MySwitchedDistrictActivity$$ViewBinder<T extends MySwitchedDistrictActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search_tool, "field 'etSearchTool'");
    target.etSearchTool = finder.castView(view, R.id.et_search_tool, "field 'etSearchTool'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_current_district, "field 'tvCurrentDistrict'");
    target.tvCurrentDistrict = finder.castView(view, R.id.tv_current_district, "field 'tvCurrentDistrict'");
    view = finder.findRequiredView(source, R.id.lv_districts, "field 'lvDistricts'");
    target.lvDistricts = finder.castView(view, R.id.lv_districts, "field 'lvDistricts'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    // The clear icon serves as both a field and a click target, so its description names the
    // method as well.
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'clearContent'");
    target.ivClear = finder.castView(view, R.id.iv_clear, "field 'ivClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.clearContent();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_selected, "field 'llSelected'");
    target.llSelected = finder.castView(view, R.id.ll_selected, "field 'llSelected'");
    // The divider is stored as a plain View, so no cast step is needed.
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.vDivider = view;
  }

  @Override public void unbind(T target) {
    target.etSearchTool = null;
    target.toolbar = null;
    target.tvCurrentDistrict = null;
    target.lvDistricts = null;
    target.llContent = null;
    target.llEmpty = null;
    target.ivClear = null;
    target.llSelected = null;
    target.vDivider = null;
  }
}
