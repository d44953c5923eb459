/*
 * Lists message categories with their new-item flags. Each resume re-requests the notice list; on
 * success it replaces mNoticeList, goes to the adapter, and the adapter is re-attached to the list
 * view. Other screens send read messages, and each one clears the hasNew flag for one category
 * type in the held list and refreshes the adapter without a network call. Analytics are tracked on
 * resume when a source page was received.
 */
package com.ixvoro.android.dianjia.view.my.message;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.NewNoticeItemModel;
import com.ixvoro.android.dianjia.model.response.NewNoticeModel;
import com.ixvoro.android.dianjia.service.CheckNewNoticeService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyMessageActivity extends BaseActivity {


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_message_items)
    ListView lvMessageItems;

    /**
     * Created once in initView and reused; setData hands it each newly loaded list.
     */
    private MyMessageAdapter adapter;
    /**
     * Null until the first successful response; onReceiveMessage ignores every message until then.
     */
    private List<NewNoticeItemModel> mNoticeList;
    private String sourcePage;
    private WaitingView waitingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message);
        ButterKnife.bind(this);
        // No request is made here; onResume, which always follows onCreate, loads the data.
        initView();
    }


    /**
     * 初始化
     */
    private void initView() {
        waitingView = new WaitingView(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityManager.getInstance().back();
            }
        });
        adapter = new MyMessageAdapter(this);
        lvMessageItems.setOverScrollMode(ListView.OVER_SCROLL_NEVER);
    }


    /**
     * 获取网络数据
     */
    private void getNetData() {
        CheckNewNoticeService checkService = new CheckNewNoticeService(checkListener);
        checkService.sendRequest();
        // The waiting view is hidden again in both callbacks.
        waitingView.display();
    }


    /**
     * 检查标识监听
     */
    CheckNewNoticeService.CheckNewNoticeListener checkListener = new CheckNewNoticeService.CheckNewNoticeListener() {
        @Override
        public void onSuccess(NewNoticeModel model) {
            waitingView.hide();
            // A null model keeps the previous list and adapter contents.
            if (model != null) {
                // Replaces the held list; onReceiveMessage edits the flags of this list.
                mNoticeList = model.noticeList;
                setData();
            }
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };


    /**
     * 设置列表数据
     */
    private void setData() {
        adapter.setMessage(mNoticeList);
        // Sets the adapter again on every load, so the list view redraws with the new data.
        lvMessageItems.setAdapter(adapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Fetches on every resume, so returning from another screen refreshes the flags from the
        // server.
        getNetData();
        if (!StringUtil.isEmpty(sourcePage)) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("来源", sourcePage);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ZhugeSDK.getInstance().track(this.getApplicationContext(), "我的消息", jsonObject);
        }
    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }


    @Override
    public void onReceiveBundle(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey("sourcePage")) {
            sourcePage = bundle.getString("sourcePage");
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {
        // Messages that arrive before the first successful load are dropped.
        if (params == null || mNoticeList == null) {
            return;
        }
        //优惠
        if (params.containsKey("benefitHasRead")) {
            // Each key maps to one type: benefitHasRead to 1, NoticeHasRead to 0, orderHasRead to
            // 2 and lifeHasRead to 3. For example, benefitHasRead true sets hasNew to 0 on every
            // item of type 1, while false changes nothing. The value is cast to boolean, so it
            // must be a Boolean.
            if ((boolean) params.get("benefitHasRead")) {
                for (NewNoticeItemModel model : mNoticeList) {
                    if (model.type == 1) {
                        model.hasNew = 0;
                    }
                }
                // Needed because the items are changed in place, and the list would not redraw
                // otherwise.
                adapter.notifyDataSetChanged();
            }
        }

        //公告
        if (params.containsKey("NoticeHasRead")) {
            // Same rule for type 0 items.
            if ((boolean) params.get("NoticeHasRead")) {
                for (NewNoticeItemModel model : mNoticeList) {
                    if (model.type == 0) {
                        model.hasNew = 0;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }

        //订单
        if (params.containsKey("orderHasRead")) {
            // Same rule for type 2 items.
            if ((boolean) params.get("orderHasRead")) {
                for (NewNoticeItemModel model : mNoticeList) {
                    if (model.type == 2) {
                        model.hasNew = 0;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }

        //生活
        if (params.containsKey("lifeHasRead")) {
            // Same rule for type 3 items.
            if ((boolean) params.get("lifeHasRead")) {
                for (NewNoticeItemModel model : mNoticeList) {
                    if (model.type == 3) {
                        model.hasNew = 0;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

}
