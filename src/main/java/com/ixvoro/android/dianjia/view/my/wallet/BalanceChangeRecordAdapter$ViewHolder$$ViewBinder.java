/*
 * Binds the six TextViews of one balance record row into the ViewHolder's fields by id, and each
 * of these views is required. unbind sets the same fields back to null. The ViewHolder constructor
 * calls bind through ButterKnife before it adds its click listeners, so tvCheckTrader is already
 * filled by then.
 */
package com.ixvoro.android.dianjia.view.my.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class BalanceChangeRecordAdapter$ViewHolder$$ViewBinder<T extends BalanceChangeRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView stops binding with this description if the item layout lacks the id, so
        // no field is left null without notice.
        view = finder.findRequiredView(source, R.id.tv_record_title, "field 'tvRecordTitle'");
        target.tvRecordTitle = finder.castView(view, R.id.tv_record_title, "field 'tvRecordTitle'");
        view = finder.findRequiredView(source, R.id.tv_record_serial_num, "field 'tvRecordSerialNum'");
        target.tvRecordSerialNum = finder.castView(view, R.id.tv_record_serial_num, "field 'tvRecordSerialNum'");
        view = finder.findRequiredView(source, R.id.tv_trade_time, "field 'tvTradeTime'");
        target.tvTradeTime = finder.castView(view, R.id.tv_trade_time, "field 'tvTradeTime'");
        view = finder.findRequiredView(source, R.id.tv_trade_state, "field 'tvTradeState'");
        target.tvTradeState = finder.castView(view, R.id.tv_trade_state, "field 'tvTradeState'");
        view = finder.findRequiredView(source, R.id.tv_trade_amount, "field 'tvTradeAmount'");
        target.tvTradeAmount = finder.castView(view, R.id.tv_trade_amount, "field 'tvTradeAmount'");
        view = finder.findRequiredView(source, R.id.tv_check_trader, "field 'tvCheckTrader'");
        target.tvCheckTrader = finder.castView(view, R.id.tv_check_trader, "field 'tvCheckTrader'");
    }

    /**
     * Only these six views are cleared; the holder's orderCode field is not touched.
     */
    @Override public void unbind(T target) {
        target.tvRecordTitle = null;
        target.tvRecordSerialNum = null;
        target.tvTradeTime = null;
        target.tvTradeState = null;
        target.tvTradeAmount = null;
        target.tvCheckTrader = null;
    }
}
