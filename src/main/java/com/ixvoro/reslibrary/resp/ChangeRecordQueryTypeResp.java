/*
 * Wraps the list of QueryTypeResp entries.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class ChangeRecordQueryTypeResp {

    public List<QueryTypeResp> list;
}
