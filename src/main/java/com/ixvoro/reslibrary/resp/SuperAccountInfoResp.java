/*
 * Wraps a list of SuperAccountAreaResp area nodes, each carrying a parent id and a leaf flag.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class SuperAccountInfoResp {
    public List<SuperAccountAreaResp> list;
}
