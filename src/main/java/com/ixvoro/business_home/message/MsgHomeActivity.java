/*
 * Shows the message home list. On create it binds the views and lets the presenter call back into
 * initView, and on every resume the presenter reloads the list and passes it back through
 * showMessages. The adapter is built once and afterwards only has its list swapped. A bundle
 * carrying sourcePage records an analytics event. A hasRead message makes the presenter clear the
 * unread marks for that message type.
 */
package com.ixvoro.business_home.message;

import analytics.event.ZhugeTracker;
import app.analytics.event.SourceEvent;
import app.drawable2.LayoutRes2;
import app.drawable2.ResourceIds;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.MessageResp;

import java.util.List;

@Route(path = "/home/message/home")
public class MsgHomeActivity extends AbstractView<MsgHomeView, MsgHomePresenter> implements MsgHomeView {

    @BindView(ResourceIds.toolbar)
    Toolbar toolbar;
    @BindView(ResourceIds.activity_msg_home_rv)
    RecyclerView rv;
    /**
     * Null until the first showMessages call, so getMessages returns null until then.
     */
    private MsgHomeAdapter adapter;

    @Override
    public List<MessageResp> getMessages() {
        if (adapter != null) {
            return adapter.getMessages();
        }
        return null;
    }

    @Override
    public void showMessages(List<MessageResp> messages) {
        // The first result installs a new adapter on the list; later results only replace its
        // data, so the view keeps one adapter.
        if(adapter == null){
            adapter = new MsgHomeAdapter(messages);
            rv.setAdapter(adapter);
        }else{
            adapter.setMessages(messages);
        }
    }

    @Override
    public void initView() {
        toolbar.setTitle("我的消息");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {//返回

            @Override
            public void onClick(View v) {
                ActivityStack.getInstance().finishTop();
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void onBundleReceive(Bundle bundle) {
        if(bundle == null) return;
        // An event is recorded only when the caller passed sourcePage, pairing that source with
        // this page's title.
        if(bundle.containsKey("sourcePage")){
            ZhugeTracker zhugeTracker = ZhugeTracker.create(this);
            zhugeTracker.setEventParams(new SourceEvent(bundle.getString("sourcePage"), "我的消息"));
            zhugeTracker.track();
        }
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {
        if(bundle != null && bundle.containsKey("hasRead")){
            // The int under hasRead is the message type whose unread marks get cleared; the
            // benefit screen sends 1.
            mPresenter.markRead(bundle.getInt("hasRead"));
        }
    }

    @Override
    protected MsgHomePresenter createPresenter() {
        return new MsgHomePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.activity_msg_home);
        // Binding has to come before mPresenter.init, because init calls initView, which uses
        // toolbar and rv.
        ButterKnife.bind(this);
        mPresenter.init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume fetches fresh counts each time the user comes back to this
        // screen.
        mPresenter.loadMessages();
    }
}
