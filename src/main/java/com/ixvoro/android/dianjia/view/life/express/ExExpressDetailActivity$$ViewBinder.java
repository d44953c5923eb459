package com.ixvoro.android.dianjia.view.life.express;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ExExpressDetailActivity$$ViewBinder<T extends ExExpressDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131231043, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131231043, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131231049, "field 'mWaitingTvCode'");
    target.mWaitingTvCode = finder.castView(view, 2131231049, "field 'mWaitingTvCode'");
    view = finder.findRequiredView(source, 2131231053, "field 'mWaitingTvTime'");
    target.mWaitingTvTime = finder.castView(view, 2131231053, "field 'mWaitingTvTime'");
    view = finder.findRequiredView(source, 2131231050, "field 'mWaitingTvName'");
    target.mWaitingTvName = finder.castView(view, 2131231050, "field 'mWaitingTvName'");
    view = finder.findRequiredView(source, 2131231051, "field 'mWaitingTvPhone'");
    target.mWaitingTvPhone = finder.castView(view, 2131231051, "field 'mWaitingTvPhone'");
    view = finder.findRequiredView(source, 2131231052, "field 'mWaitingTvStatus'");
    target.mWaitingTvStatus = finder.castView(view, 2131231052, "field 'mWaitingTvStatus'");
    view = finder.findRequiredView(source, 2131231048, "field 'mWaitingLayout'");
    target.mWaitingLayout = finder.castView(view, 2131231048, "field 'mWaitingLayout'");
    view = finder.findRequiredView(source, 2131231020, "field 'mBlockTvCode'");
    target.mBlockTvCode = finder.castView(view, 2131231020, "field 'mBlockTvCode'");
    view = finder.findRequiredView(source, 2131231025, "field 'mBlockTvTime'");
    target.mBlockTvTime = finder.castView(view, 2131231025, "field 'mBlockTvTime'");
    view = finder.findRequiredView(source, 2131231022, "field 'mBlockTvName'");
    target.mBlockTvName = finder.castView(view, 2131231022, "field 'mBlockTvName'");
    view = finder.findRequiredView(source, 2131231023, "field 'mBlockTvPhone'");
    target.mBlockTvPhone = finder.castView(view, 2131231023, "field 'mBlockTvPhone'");
    view = finder.findRequiredView(source, 2131231024, "field 'mBlockTvStatus'");
    target.mBlockTvStatus = finder.castView(view, 2131231024, "field 'mBlockTvStatus'");
    view = finder.findRequiredView(source, 2131231021, "field 'mBlockTvDays'");
    target.mBlockTvDays = finder.castView(view, 2131231021, "field 'mBlockTvDays'");
    view = finder.findRequiredView(source, 2131231019, "field 'mBlockLayout'");
    target.mBlockLayout = finder.castView(view, 2131231019, "field 'mBlockLayout'");
    view = finder.findRequiredView(source, 2131231028, "field 'mRefuseTvCode'");
    target.mRefuseTvCode = finder.castView(view, 2131231028, "field 'mRefuseTvCode'");
    view = finder.findRequiredView(source, 2131231029, "field 'mRefuseTvInTime'");
    target.mRefuseTvInTime = finder.castView(view, 2131231029, "field 'mRefuseTvInTime'");
    view = finder.findRequiredView(source, 2131231034, "field 'mRefuseTvUpdateTime'");
    target.mRefuseTvUpdateTime = finder.castView(view, 2131231034, "field 'mRefuseTvUpdateTime'");
    view = finder.findRequiredView(source, 2131231030, "field 'mRefuseTvName'");
    target.mRefuseTvName = finder.castView(view, 2131231030, "field 'mRefuseTvName'");
    view = finder.findRequiredView(source, 2131231031, "field 'mRefuseTvPhone'");
    target.mRefuseTvPhone = finder.castView(view, 2131231031, "field 'mRefuseTvPhone'");
    view = finder.findRequiredView(source, 2131231033, "field 'mRefuseTvStatus'");
    target.mRefuseTvStatus = finder.castView(view, 2131231033, "field 'mRefuseTvStatus'");
    view = finder.findRequiredView(source, 2131231032, "field 'mRefuseTvReason'");
    target.mRefuseTvReason = finder.castView(view, 2131231032, "field 'mRefuseTvReason'");
    view = finder.findRequiredView(source, 2131231027, "field 'mRefuseLayout'");
    target.mRefuseLayout = finder.castView(view, 2131231027, "field 'mRefuseLayout'");
    view = finder.findRequiredView(source, 2131231036, "field 'mTokenTvCode'");
    target.mTokenTvCode = finder.castView(view, 2131231036, "field 'mTokenTvCode'");
    view = finder.findRequiredView(source, 2131231037, "field 'mTokenTvInTime'");
    target.mTokenTvInTime = finder.castView(view, 2131231037, "field 'mTokenTvInTime'");
    view = finder.findRequiredView(source, 2131231042, "field 'mTokenTvUpdateTime'");
    target.mTokenTvUpdateTime = finder.castView(view, 2131231042, "field 'mTokenTvUpdateTime'");
    view = finder.findRequiredView(source, 2131231038, "field 'mTokenTvName'");
    target.mTokenTvName = finder.castView(view, 2131231038, "field 'mTokenTvName'");
    view = finder.findRequiredView(source, 2131231039, "field 'mTokenTvPhone'");
    target.mTokenTvPhone = finder.castView(view, 2131231039, "field 'mTokenTvPhone'");
    view = finder.findRequiredView(source, 2131231040, "field 'mTokenTvStatus'");
    target.mTokenTvStatus = finder.castView(view, 2131231040, "field 'mTokenTvStatus'");
    view = finder.findRequiredView(source, 2131231041, "field 'mTokenTvType'");
    target.mTokenTvType = finder.castView(view, 2131231041, "field 'mTokenTvType'");
    view = finder.findRequiredView(source, 2131231035, "field 'mTokenLayout'");
    target.mTokenLayout = finder.castView(view, 2131231035, "field 'mTokenLayout'");
    view = finder.findRequiredView(source, 2131231044, "field 'mTvMsg' and method 'onClick'");
    target.mTvMsg = finder.castView(view, 2131231044, "field 'mTvMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131231045, "field 'mTvRefuse' and method 'onClick'");
    target.mTvRefuse = finder.castView(view, 2131231045, "field 'mTvRefuse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131231046, "field 'mTvTake' and method 'onClick'");
    target.mTvTake = finder.castView(view, 2131231046, "field 'mTvTake'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131231047, "field 'mTvToken' and method 'onClick'");
    target.mTvToken = finder.castView(view, 2131231047, "field 'mTvToken'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131231026, "field 'BottomBar'");
    target.BottomBar = finder.castView(view, 2131231026, "field 'BottomBar'");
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
