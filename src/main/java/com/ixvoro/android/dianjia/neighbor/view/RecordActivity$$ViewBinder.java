/*
 * Binds the entry screen's views to the fields of a RecordActivity and attaches click handlers to
 * three of them. bind looks up each view by id in the source, casts it to the field's type and
 * stores it on the target. unbind clears those same fields afterwards. For the three clickable
 * views, clicks are routed into the activity's onViewClicked, which branches on the view id.
 */
package com.ixvoro.android.dianjia.neighbor.view;

import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.neighbor.widget.CameraView;
import com.ixvoro.android.dianjia.neighbor.widget.RecordEditLayout;
import com.ixvoro.android.dianjia.neighbor.widget.ScanLine;

/**
 * The type parameter lets one binder serve RecordActivity or any subclass, since it only touches
 * fields and the handler declared on RecordActivity.
 */
public class RecordActivity$$ViewBinder<T extends RecordActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs once per bind, in source order; any missing id stops binding at that point with an
     * exception, leaving later fields unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup, because each view is needed only until it is
        // cast into its field or given a listener.
        View view;
        // findRequiredView throws when the id is absent from the source, and the quoted
        // description names the field in that error; castView throws in the same way when the
        // view's class does not match the field type.
        view = finder.findRequiredView(source, R.id.fragment_life_toolbar, "field 'fragmentLifeToolbar'");
        target.fragmentLifeToolbar = finder.castView(view, R.id.fragment_life_toolbar, "field 'fragmentLifeToolbar'");
        view = finder.findRequiredView(source, R.id.neighbor_record_title, "field 'neighborRecordTitle'");
        target.neighborRecordTitle = finder.castView(view, R.id.neighbor_record_title, "field 'neighborRecordTitle'");
        view = finder.findRequiredView(source, R.id.neighbor_record_person, "field 'neighborRecordPerson'");
        target.neighborRecordPerson = finder.castView(view, R.id.neighbor_record_person, "field 'neighborRecordPerson'");
        view = finder.findRequiredView(source, R.id.neighbor_record_phone, "field 'neighborRecordPhone'");
        target.neighborRecordPhone = finder.castView(view, R.id.neighbor_record_phone, "field 'neighborRecordPhone'");
        view = finder.findRequiredView(source, R.id.record_scan_line, "field 'recordScanLine'");
        target.recordScanLine = finder.castView(view, R.id.record_scan_line, "field 'recordScanLine'");
        // The description names both the field and onViewClicked, so a missing view is reported
        // against both the field and the click handler.
        view = finder.findRequiredView(source, R.id.neighbor_record_phone_error, "field 'neighborRecordPhoneError' and method 'onViewClicked'");
        target.neighborRecordPhoneError = finder.castView(view, R.id.neighbor_record_phone_error, "field 'neighborRecordPhoneError'");
        // The listener ignores rapid repeated taps, then hands the tapped view to onViewClicked,
        // which tells the buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.neighbor_record_code_title, "field 'neighborRecordCodeTitle'");
        target.neighborRecordCodeTitle = finder.castView(view, R.id.neighbor_record_code_title, "field 'neighborRecordCodeTitle'");
        view = finder.findRequiredView(source, R.id.neight_record_editeLayout_code, "field 'neightRecordEditeLayoutCode'");
        target.neightRecordEditeLayoutCode = finder.castView(view, R.id.neight_record_editeLayout_code, "field 'neightRecordEditeLayoutCode'");
        view = finder.findRequiredView(source, R.id.neight_record_editeLayout_phone, "field 'neightRecordEditeLayoutPhone'");
        target.neightRecordEditeLayoutPhone = finder.castView(view, R.id.neight_record_editeLayout_phone, "field 'neightRecordEditeLayoutPhone'");
        view = finder.findRequiredView(source, R.id.neighbor_record_sv, "field 'neighborRecordSv'");
        target.neighborRecordSv = finder.castView(view, R.id.neighbor_record_sv, "field 'neighborRecordSv'");
        view = finder.findRequiredView(source, R.id.neighbor_record_title_ll, "field 'neighborRecordTitleLl'");
        target.neighborRecordTitleLl = finder.castView(view, R.id.neighbor_record_title_ll, "field 'neighborRecordTitleLl'");
        view = finder.findRequiredView(source, R.id.neighbor_record_scan_container, "field 'neighborRecordScanContainer'");
        target.neighborRecordScanContainer = finder.castView(view, R.id.neighbor_record_scan_container, "field 'neighborRecordScanContainer'");
        // Same pattern as the phone error hint: the continue button is stored as a field and also
        // forwards its clicks to onViewClicked.
        view = finder.findRequiredView(source, R.id.neighbor_record_continue, "field 'neighborRecordContinue' and method 'onViewClicked'");
        target.neighborRecordContinue = finder.castView(view, R.id.neighbor_record_continue, "field 'neighborRecordContinue'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.neighbor_record_top_cardView, "field 'neighborRecordTopCardView'");
        target.neighborRecordTopCardView = finder.castView(view, R.id.neighbor_record_top_cardView, "field 'neighborRecordTopCardView'");
        view = finder.findRequiredView(source, R.id.neighbor_record_code_result, "field 'neighborRecordCodeResult'");
        target.neighborRecordCodeResult = finder.castView(view, R.id.neighbor_record_code_result, "field 'neighborRecordCodeResult'");
        // This view is assigned without castView because its field is declared as a plain View, so
        // no cast check is needed.
        view = finder.findRequiredView(source, R.id.neighbor_record_empty_view, "field 'neighborRecordEmptyView'");
        target.neighborRecordEmptyView = view;
        view = finder.findRequiredView(source, R.id.neighbor_record_sv_root_view, "field 'neighborRecordSvRootView'");
        target.neighborRecordSvRootView = finder.castView(view, R.id.neighbor_record_sv_root_view, "field 'neighborRecordSvRootView'");
        view = finder.findRequiredView(source, R.id.neighbor_record_error_good, "field 'neighborRecordErrorGood'");
        target.neighborRecordErrorGood = finder.castView(view, R.id.neighbor_record_error_good, "field 'neighborRecordErrorGood'");
        // The flashlight toggle is the third and last view whose clicks reach onViewClicked.
        view = finder.findRequiredView(source, R.id.neighbor_record_toggle, "field 'neighborRecordToggle' and method 'onViewClicked'");
        target.neighborRecordToggle = finder.castView(view, R.id.neighbor_record_toggle, "field 'neighborRecordToggle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.neighbor_scroll_tip, "field 'neighborScrollTip'");
        target.neighborScrollTip = finder.castView(view, R.id.neighbor_scroll_tip, "field 'neighborScrollTip'");
        // The camera preview widget is bound last; RecordActivity uses it only after
        // ButterKnife.bind returns, so it is set before onCreate touches it.
        view = finder.findRequiredView(source, R.id.camera_view, "field 'cameraView'");
        target.cameraView = finder.castView(view, R.id.camera_view, "field 'cameraView'");
    }

    /**
     * Sets back to null every field that bind assigned, so the target stops referring to its
     * views; listeners already attached to the views are left in place.
     */
    @Override
    public void unbind(T target) {
        target.fragmentLifeToolbar = null;
        target.neighborRecordTitle = null;
        target.neighborRecordPerson = null;
        target.neighborRecordPhone = null;
        target.recordScanLine = null;
        target.neighborRecordPhoneError = null;
        target.neighborRecordCodeTitle = null;
        target.neightRecordEditeLayoutCode = null;
        target.neightRecordEditeLayoutPhone = null;
        target.neighborRecordSv = null;
        target.neighborRecordTitleLl = null;
        target.neighborRecordScanContainer = null;
        target.neighborRecordContinue = null;
        target.neighborRecordTopCardView = null;
        target.neighborRecordCodeResult = null;
        target.neighborRecordEmptyView = null;
        target.neighborRecordSvRootView = null;
        target.neighborRecordErrorGood = null;
        target.neighborRecordToggle = null;
        target.neighborScrollTip = null;
        target.cameraView = null;
    }
}
