/*
 * Drives MsgHomeView: init asks the view to set itself up, loadMessages fetches the category list
 * and passes it to showMessages, and markRead clears unread marks for one type. markRead does two
 * independent things. It starts a request for the total unread count and sends the result to the
 * /app/main route as msgNum. It also edits the view's current list right away and redraws it,
 * without waiting for that request.
 */
package com.ixvoro.business_home.message;

import android.os.Bundle;

import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;
import app.network.callback.NetworkSubscriber;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.MessageListResp;
import com.ixvoro.reslibrary.resp.MessageResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;

import okhttp3.ResponseBody;

import java.util.List;

import org.json.JSONObject;

public class MsgHomePresenter extends BasePresenter<MsgHomeView> {

    public void init() {
        // Skips setup when no view is attached.
        if (!isViewBind()) return;
        getView().initView();
    }

    public void loadMessages(){
        showLoading();
        RxRequest.from(ServiceManager.getDefaultInstance().getDefaultService().getMessageList())
                .subscribeIoMain(new NetworkSubscriber<MessageListResp, NetworkFailure>() {

                    @Override
                    public void onFailure(NetworkFailure failure) {
                        hideLoading();
                        AppUtils.showBottomToast(failure.detail);
                    }

                    @Override
                    public void onSuccess(MessageListResp messageListResp) {
                        // A response that arrives after the view is detached is dropped before it
                        // touches the view.
                        if(!isViewBind()) return;
                        hideLoading();
                        getView().showMessages(messageListResp.noticeList);
                    }
                });
    }

    public void markRead(int type){
        //消息已读
        RxRequest.from(ServiceManager.getDefaultInstance().getDefaultService().getUnreadCount())
                .subscribeIoMain(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
                    @Override
                    public void onSuccess(ResponseBody body) {
                        try {
                            String result = body.string();
                            // optInt yields 0 when the key is missing or not numeric; a body that
                            // is not JSON throws and is caught below, so nothing is delivered.
                            int unreadCount = new JSONObject(result).optInt("unreadCount");
                            Bundle bundle = new Bundle();
                            bundle.putInt("msgNum", unreadCount);
                            ActivityStack.getInstance().deliverMessageToRoute("/app/main", bundle);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(NetworkFailure failure) {

                    }
                });

       // Entries are changed in place in the adapter's own list. For type 1, every entry with type
       // 1 gets hasNew and newNoticeCount set to 0, and showMessages then redraws the rows.
       List<MessageResp> messages = getView().getMessages();
       if(!AppUtils.isListEmpty(messages)){
           for(MessageResp m: messages){
               if(m.type == type){
                   m.hasNew = 0;
                   m.newNoticeCount = 0;
               }
           }
       }
       getView().showMessages(messages);
    }
}
