/*
 * ButterKnife binder for ContractLikeSearchPopWindow: bind finds the required list view by id and
 * casts it into popWindowContractLv, and unbind sets that field back to null.
 */
package com.ixvoro.android.dianjia.neighbor.widget;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class ContractLikeSearchPopWindow$$ViewBinder<T extends ContractLikeSearchPopWindow>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pop_window_contract_lv, "field 'popWindowContractLv'");
        target.popWindowContractLv = finder.castView(view, R.id.pop_window_contract_lv, "field 'popWindowContractLv'");
    }

    @Override public void unbind(T target) {
        // Dropping the reference lets the list view be collected once the pop-up is no longer
        // used.
        target.popWindowContractLv = null;
    }
}
