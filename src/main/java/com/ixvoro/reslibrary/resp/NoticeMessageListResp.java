/*
 * Wraps a list of notice message entries with no other fields.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class NoticeMessageListResp {

    public List<NoticeMessageResp>list;
}
