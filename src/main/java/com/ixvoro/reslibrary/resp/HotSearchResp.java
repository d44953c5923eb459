/*
 * Wraps the list of hot search words.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class HotSearchResp {
    public List<HotSearchItemResp> list;
}
