/*
 * Implementations fill the list passed in with cells; nothing is returned.
 */
package com.ixvoro.msgbus.framework.rv_base;

import java.util.List;

public interface CellsProvider {

    void getCells(List<Object> cells);

}
