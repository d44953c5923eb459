package com.ixvoro.msgbus.framework.mvp;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * MVP fragment: the presenter is made and bound each time the view is created, before the
 * subclass's onViewCreated goes on, and unbound when the view goes away.
 */
public abstract class AbstractFragment<V, P extends BasePresenter<V>> extends Fragment {

    protected P mPresenter;

    protected abstract P createPresenter();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = createPresenter();
        mPresenter.bindView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.unbindView();
    }
}
