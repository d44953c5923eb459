package com.ixvoro.android.dianjia.view.product.search;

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
    View view;
    // findRequiredView throws when the layout lacks the view, so every field below is non-null
    // once bind returns.
    view = finder.findRequiredView(source, 2131231196, "field 'editText'");
    target.editText = finder.castView(view, 2131231196, "field 'editText'");
    view = finder.findRequiredView(source, 2131231198, "field 'searchIV'");
    target.searchIV = finder.castView(view, 2131231198, "field 'searchIV'");
    view = finder.findRequiredView(source, 2131231195, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131231195, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131231197, "field 'clearTextIV'");
    target.clearTextIV = finder.castView(view, 2131231197, "field 'clearTextIV'");
    view = finder.findRequiredView(source, 2131231199, "field 'searchTV'");
    target.searchTV = finder.castView(view, 2131231199, "field 'searchTV'");
    view = finder.findRequiredView(source, 2131231194, "field 'recyclerviewHot'");
    target.recyclerviewHot = finder.castView(view, 2131231194, "field 'recyclerviewHot'");
    view = finder.findRequiredView(source, 2131231192, "field 'frameSpeech'");
    target.frameSpeech = finder.castView(view, 2131231192, "field 'frameSpeech'");
    view = finder.findRequiredView(source, 2131231200, "field 'tvSpeech'");
    target.tvSpeech = finder.castView(view, 2131231200, "field 'tvSpeech'");
    view = finder.findRequiredView(source, 2131231193, "field 'llSpeech'");
    target.llSpeech = finder.castView(view, 2131231193, "field 'llSpeech'");
  }

  @Override
  public void unbind(T target) {
    // Clears every bound field. Code that touches these views after unbind sees null.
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
