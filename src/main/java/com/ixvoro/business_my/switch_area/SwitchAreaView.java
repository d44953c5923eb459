package com.ixvoro.business_my.switch_area;

import com.ixvoro.msgbus.framework.rv_base.CellsProvider;

/**
 * Adds to the cell callbacks a way for the presenter to show or hide the current-area row.
 */
public interface SwitchAreaView extends CellsProvider {

    void setVisibility(int visibility);
}
