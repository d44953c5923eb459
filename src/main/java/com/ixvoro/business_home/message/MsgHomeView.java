/*
 * The calls MsgHomePresenter makes on its screen: setting it up, reading the current list and
 * showing a list.
 */
package com.ixvoro.business_home.message;

import com.ixvoro.reslibrary.resp.MessageResp;

import java.util.List;

public interface MsgHomeView {

    void initView();

    List<MessageResp> getMessages();

    void showMessages(List<MessageResp> messages);

}
