package com.ixvoro.msgbus.framework.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ixvoro.msgbus.page.BaseActivity;

/**
 * MVP screen: the presenter is made and bound in onCreate, before the subclass sets its content,
 * and unbound in onDestroy.
 */
public abstract class AbstractView<V, P extends BasePresenter<V>> extends BaseActivity {

    public P mPresenter;

    protected abstract P createPresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        mPresenter.bindView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.unbindView();
    }
}
