/*
 * Lets the search presenter hand results and their keyword to the screen.
 */
package com.ixvoro.msgbus.business.locate_search;

import com.ixvoro.reslibrary.resp.LocationResp;

import java.util.List;

public interface LocationSearchView {
    void updateResults(List<LocationResp> list, String keyword);
}
