/*
 * Wraps a list of normal message entries with no other fields.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class NormalMessageListResp {
    public List<NormalMessageResp> list;
}
