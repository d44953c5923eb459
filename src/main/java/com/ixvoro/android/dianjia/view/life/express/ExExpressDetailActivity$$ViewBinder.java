package com.ixvoro.android.dianjia.view.life.express;

import com.ixvoro.android.dianjia.R;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ExExpressDetailActivity$$ViewBinder<T extends ExExpressDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.waiting_code, "field 'mWaitingTvCode'");
    target.mWaitingTvCode = finder.castView(view, R.id.waiting_code, "field 'mWaitingTvCode'");
    view = finder.findRequiredView(source, R.id.waiting_time, "field 'mWaitingTvTime'");
    target.mWaitingTvTime = finder.castView(view, R.id.waiting_time, "field 'mWaitingTvTime'");
    view = finder.findRequiredView(source, R.id.waiting_name, "field 'mWaitingTvName'");
    target.mWaitingTvName = finder.castView(view, R.id.waiting_name, "field 'mWaitingTvName'");
    view = finder.findRequiredView(source, R.id.waiting_phone, "field 'mWaitingTvPhone'");
    target.mWaitingTvPhone = finder.castView(view, R.id.waiting_phone, "field 'mWaitingTvPhone'");
    view = finder.findRequiredView(source, R.id.waiting_status, "field 'mWaitingTvStatus'");
    target.mWaitingTvStatus = finder.castView(view, R.id.waiting_status, "field 'mWaitingTvStatus'");
    view = finder.findRequiredView(source, R.id.waitinglayout, "field 'mWaitingLayout'");
    target.mWaitingLayout = finder.castView(view, R.id.waitinglayout, "field 'mWaitingLayout'");
    view = finder.findRequiredView(source, R.id.block_code, "field 'mBlockTvCode'");
    target.mBlockTvCode = finder.castView(view, R.id.block_code, "field 'mBlockTvCode'");
    view = finder.findRequiredView(source, R.id.block_time, "field 'mBlockTvTime'");
    target.mBlockTvTime = finder.castView(view, R.id.block_time, "field 'mBlockTvTime'");
    view = finder.findRequiredView(source, R.id.block_name, "field 'mBlockTvName'");
    target.mBlockTvName = finder.castView(view, R.id.block_name, "field 'mBlockTvName'");
    view = finder.findRequiredView(source, R.id.block_phone, "field 'mBlockTvPhone'");
    target.mBlockTvPhone = finder.castView(view, R.id.block_phone, "field 'mBlockTvPhone'");
    view = finder.findRequiredView(source, R.id.block_status, "field 'mBlockTvStatus'");
    target.mBlockTvStatus = finder.castView(view, R.id.block_status, "field 'mBlockTvStatus'");
    view = finder.findRequiredView(source, R.id.block_days, "field 'mBlockTvDays'");
    target.mBlockTvDays = finder.castView(view, R.id.block_days, "field 'mBlockTvDays'");
    view = finder.findRequiredView(source, R.id.blocklayout, "field 'mBlockLayout'");
    target.mBlockLayout = finder.castView(view, R.id.blocklayout, "field 'mBlockLayout'");
    view = finder.findRequiredView(source, R.id.refuse_code, "field 'mRefuseTvCode'");
    target.mRefuseTvCode = finder.castView(view, R.id.refuse_code, "field 'mRefuseTvCode'");
    view = finder.findRequiredView(source, R.id.refuse_intime, "field 'mRefuseTvInTime'");
    target.mRefuseTvInTime = finder.castView(view, R.id.refuse_intime, "field 'mRefuseTvInTime'");
    view = finder.findRequiredView(source, R.id.refuse_update_time, "field 'mRefuseTvUpdateTime'");
    target.mRefuseTvUpdateTime = finder.castView(view, R.id.refuse_update_time, "field 'mRefuseTvUpdateTime'");
    view = finder.findRequiredView(source, R.id.refuse_name, "field 'mRefuseTvName'");
    target.mRefuseTvName = finder.castView(view, R.id.refuse_name, "field 'mRefuseTvName'");
    view = finder.findRequiredView(source, R.id.refuse_phone, "field 'mRefuseTvPhone'");
    target.mRefuseTvPhone = finder.castView(view, R.id.refuse_phone, "field 'mRefuseTvPhone'");
    view = finder.findRequiredView(source, R.id.refuse_status, "field 'mRefuseTvStatus'");
    target.mRefuseTvStatus = finder.castView(view, R.id.refuse_status, "field 'mRefuseTvStatus'");
    view = finder.findRequiredView(source, R.id.refuse_reason, "field 'mRefuseTvReason'");
    target.mRefuseTvReason = finder.castView(view, R.id.refuse_reason, "field 'mRefuseTvReason'");
    view = finder.findRequiredView(source, R.id.refuselayout, "field 'mRefuseLayout'");
    target.mRefuseLayout = finder.castView(view, R.id.refuselayout, "field 'mRefuseLayout'");
    view = finder.findRequiredView(source, R.id.token_code, "field 'mTokenTvCode'");
    target.mTokenTvCode = finder.castView(view, R.id.token_code, "field 'mTokenTvCode'");
    view = finder.findRequiredView(source, R.id.token_intime, "field 'mTokenTvInTime'");
    target.mTokenTvInTime = finder.castView(view, R.id.token_intime, "field 'mTokenTvInTime'");
    view = finder.findRequiredView(source, R.id.token_update_time, "field 'mTokenTvUpdateTime'");
    target.mTokenTvUpdateTime = finder.castView(view, R.id.token_update_time, "field 'mTokenTvUpdateTime'");
    view = finder.findRequiredView(source, R.id.token_name, "field 'mTokenTvName'");
    target.mTokenTvName = finder.castView(view, R.id.token_name, "field 'mTokenTvName'");
    view = finder.findRequiredView(source, R.id.token_phone, "field 'mTokenTvPhone'");
    target.mTokenTvPhone = finder.castView(view, R.id.token_phone, "field 'mTokenTvPhone'");
    view = finder.findRequiredView(source, R.id.token_status, "field 'mTokenTvStatus'");
    target.mTokenTvStatus = finder.castView(view, R.id.token_status, "field 'mTokenTvStatus'");
    view = finder.findRequiredView(source, R.id.token_type, "field 'mTokenTvType'");
    target.mTokenTvType = finder.castView(view, R.id.token_type, "field 'mTokenTvType'");
    view = finder.findRequiredView(source, R.id.tokenlayout, "field 'mTokenLayout'");
    target.mTokenLayout = finder.castView(view, R.id.tokenlayout, "field 'mTokenLayout'");
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'mTvMsg' and method 'onClick'");
    target.mTvMsg = finder.castView(view, R.id.tv_msg, "field 'mTvMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_refuse, "field 'mTvRefuse' and method 'onClick'");
    target.mTvRefuse = finder.castView(view, R.id.tv_refuse, "field 'mTvRefuse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_take, "field 'mTvTake' and method 'onClick'");
    target.mTvTake = finder.castView(view, R.id.tv_take, "field 'mTvTake'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_token, "field 'mTvToken' and method 'onClick'");
    target.mTvToken = finder.castView(view, R.id.tv_token, "field 'mTvToken'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_bar, "field 'BottomBar'");
    target.BottomBar = finder.castView(view, R.id.bottom_bar, "field 'BottomBar'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mWaitingTvCode = null;
    target.mWaitingTvTime = null;
    target.mWaitingTvName = null;
    target.mWaitingTvPhone = null;
    target.mWaitingTvStatus = null;
    target.mWaitingLayout = null;
    target.mBlockTvCode = null;
    target.mBlockTvTime = null;
    target.mBlockTvName = null;
    target.mBlockTvPhone = null;
    target.mBlockTvStatus = null;
    target.mBlockTvDays = null;
    target.mBlockLayout = null;
    target.mRefuseTvCode = null;
    target.mRefuseTvInTime = null;
    target.mRefuseTvUpdateTime = null;
    target.mRefuseTvName = null;
    target.mRefuseTvPhone = null;
    target.mRefuseTvStatus = null;
    target.mRefuseTvReason = null;
    target.mRefuseLayout = null;
    target.mTokenTvCode = null;
    target.mTokenTvInTime = null;
    target.mTokenTvUpdateTime = null;
    target.mTokenTvName = null;
    target.mTokenTvPhone = null;
    target.mTokenTvStatus = null;
    target.mTokenTvType = null;
    target.mTokenLayout = null;
    target.mTvMsg = null;
    target.mTvRefuse = null;
    target.mTvTake = null;
    target.mTvToken = null;
    target.BottomBar = null;
  }
}
