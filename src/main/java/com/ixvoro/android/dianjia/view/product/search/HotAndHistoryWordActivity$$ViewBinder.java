/*
 * ButterKnife binder that fills the activity's annotated view fields from the inflated layout and
 * clears them again. `bind` must run before any of those fields are used. `unbind` drops the
 * references after that.
 */
package com.ixvoro.android.dianjia.view.product.search;

import com.ixvoro.android.dianjia.R;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class HotAndHistoryWordActivity$$ViewBinder<T extends HotAndHistoryWordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reused `View` local carries each lookup into the cast that follows it. Each
    // `findRequiredView` call gets a description string that names the target field, so a failed
    // lookup reports which field could not be bound.
    View view;
    // Each pair looks up the view by resource id in `source` and casts it to the field's declared
    // type. A view missing from the layout makes binding fail at this step rather than leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.edit_text, "field 'editText'");
    target.editText = finder.castView(view, R.id.edit_text, "field 'editText'");
    view = finder.findRequiredView(source, R.id.search_icon, "field 'searchIV'");
    target.searchIV = finder.castView(view, R.id.search_icon, "field 'searchIV'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.clear_text, "field 'clearTextIV'");
    target.clearTextIV = finder.castView(view, R.id.clear_text, "field 'clearTextIV'");
    view = finder.findRequiredView(source, R.id.search, "field 'searchTV'");
    target.searchTV = finder.castView(view, R.id.search, "field 'searchTV'");
    view = finder.findRequiredView(source, R.id.recyclerview_hot, "field 'recyclerviewHot'");
    target.recyclerviewHot = finder.castView(view, R.id.recyclerview_hot, "field 'recyclerviewHot'");
    view = finder.findRequiredView(source, R.id.frame_speech, "field 'frameSpeech'");
    target.frameSpeech = finder.castView(view, R.id.frame_speech, "field 'frameSpeech'");
    view = finder.findRequiredView(source, R.id.tv_speech, "field 'tvSpeech'");
    target.tvSpeech = finder.castView(view, R.id.tv_speech, "field 'tvSpeech'");
    view = finder.findRequiredView(source, R.id.ll_speech, "field 'llSpeech'");
    target.llSpeech = finder.castView(view, R.id.ll_speech, "field 'llSpeech'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that `bind` set, so the activity no longer holds the view references.
    target.editText = null;
    target.searchIV = null;
    target.toolbar = null;
    target.clearTextIV = null;
    target.searchTV = null;
    target.recyclerviewHot = null;
    target.frameSpeech = null;
    target.tvSpeech = null;
    target.llSpeech = null;
  }
}
