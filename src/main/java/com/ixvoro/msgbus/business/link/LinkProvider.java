/*
 * Source of the LinkModel that LinkDispatcher routes on; null means unavailable.
 */
package com.ixvoro.msgbus.business.link;

import com.ixvoro.reslibrary.resp.LinkModel;

public interface LinkProvider {
    LinkModel toLinkModel();
}
