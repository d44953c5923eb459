/*
 * Inflates the layout set through setContentView via data binding and keeps the generated binding
 * in a field for subclasses.
 */
package com.ixvoro.android.kit.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * 开启 DataBindingUtil 功能
 */
public class BindingFragment<T extends ViewDataBinding> extends BestFragment {

    protected T binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        try {
            if (getLayoutId() > 0) {
                binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            }
        } catch (Exception e) {
            log(e);
        }
        // When binding is null, because no layout id was set or inflation threw or produced
        // nothing, the base class inflates the plain layout instead.
        return binding != null ? binding.getRoot() : super.onCreateView(inflater, container, savedInstanceState);
    }

}
