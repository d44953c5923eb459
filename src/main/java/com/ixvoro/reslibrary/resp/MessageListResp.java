/*
 * Wraps a list of message summary entries under noticeList.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class MessageListResp {
    public List<MessageResp> noticeList;

}
