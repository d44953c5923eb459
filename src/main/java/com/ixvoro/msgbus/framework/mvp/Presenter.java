package com.ixvoro.msgbus.framework.mvp;

/**
 * The presenter type the older screens name; it is a BasePresenter.
 */
public abstract class Presenter<V> extends BasePresenter<V> {
}
