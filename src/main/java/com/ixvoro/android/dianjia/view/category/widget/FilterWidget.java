/*
 * Compound view with two toggle filters whose on/off state lives in each TextView's selected flag.
 * All constructors lead into initView, which inflates the layout and binds the views. Each tap
 * flips one filter and reports the current state of both to the ClickListener given through
 * setListener.
 */
package com.ixvoro.android.dianjia.view.category.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;

public class FilterWidget extends LinearLayout {

    @Bind(R.id.filter_tv_show_have)
    TextView filterTvShowHave;
    @Bind(R.id.filter_tv_show_self)
    TextView filterTvShowSelf;
    private ClickListener listener;

    public FilterWidget(Context context) {
        this(context, null);
    }

    public FilterWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        // The layout is inflated without a parent, so its root's own layout params are not
        // applied. The explicit MATCH_PARENT params make it fill this widget.
        View view = LayoutInflater.from(context).inflate(R.layout.filter_widget_layout_01a6, null);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(view, lp);
        ButterKnife.bind(this, view);
    }

    public void setListener(ClickListener clickListener) {
        listener = clickListener;
    }

    @OnClick({R.id.filter_tv_show_have, R.id.filter_tv_show_self})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.filter_tv_show_have:
                // A selected filter goes back to the default color and is deselected, while an
                // unselected one gets the highlight color and is selected.
                if (filterTvShowHave.isSelected()) {
                    filterTvShowHave.setTextColor(Color.parseColor("#333333"));
                    filterTvShowHave.setSelected(false);
                } else {
                    filterTvShowHave.setTextColor(Color.parseColor("#e94746"));
                    filterTvShowHave.setSelected(true);
                }
                // Both flags are sent, not just the one that changed. For example, tapping the
                // unselected first filter while the second is selected reports (true, true). With
                // no listener set, the tap only changes appearance.
                if (listener != null) {
                    listener.onClick(filterTvShowHave.isSelected(), filterTvShowSelf.isSelected());
                }
                break;
            case R.id.filter_tv_show_self:
                if (filterTvShowSelf.isSelected()) {
                    filterTvShowSelf.setTextColor(Color.parseColor("#333333"));
                    filterTvShowSelf.setSelected(false);
                } else {
                    filterTvShowSelf.setTextColor(Color.parseColor("#e94746"));
                    filterTvShowSelf.setSelected(true);
                }
                if (listener != null) {
                    listener.onClick(filterTvShowHave.isSelected(), filterTvShowSelf.isSelected());
                }
                break;
        }
    }

    public interface ClickListener {
        void onClick(boolean filterHave, boolean filterSelf);
    }
}
