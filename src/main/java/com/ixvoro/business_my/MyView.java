/*
 * Extends CellsProvider with the callbacks MyPresenter uses to toggle the header layout, swap the
 * background and redraw the list.
 */
package com.ixvoro.business_my;

import com.ixvoro.msgbus.framework.rv_base.CellsProvider;

public interface MyView extends CellsProvider {

    void setPersonalCenterVisibility(int visible);

    void notifyAdapterChanged();

    void setBackground(String type);
}
