/*
 * Wraps the list of headline article entries.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class HeadlinesResp{
    public List<HeadlineListDetailsResp> list;
}
