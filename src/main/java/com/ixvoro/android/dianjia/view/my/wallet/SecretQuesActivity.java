/*
 * Shows a pull-to-refresh list of security questions fetched from a service and lets the user pick
 * one to hand back to StartBalanceTradeStepTwoActivity. Views are bound in onCreate, and onStart
 * wires the listeners, shows the waiting view and sends the request. Both that request and a
 * header pull end in getSecurityAnswersListener, which rebuilds the adapter from the returned
 * list. currentIndex, set through onReceiveBundle, marks the question already chosen and is passed
 * to the adapter. Picking a different question sends its id and text as a message and goes back.
 */
package com.ixvoro.android.dianjia.view.my.wallet;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.SecurityAnswersModel;
import com.ixvoro.android.dianjia.model.response.SecurityQuestionModel;
import com.ixvoro.android.dianjia.service.GetSecurityAnswersService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.HashMap;
import java.util.List;

/**
 * @Description: 密保问题
 */
@Deprecated
public class SecretQuesActivity extends BaseActivity {
    private String TAG = this.getClass().getSimpleName();

    @Bind(R.id.toolbar_question)
    Toolbar toolbar;
    @Bind(R.id.lv_questions)
    ListView lvQuestions;
    @Bind(R.id.refresh_layout_question)
    PullToRefreshLayout refreshLayout;
    private SerectQuestionAdapter adapter;
    /**
     * Id of the question already selected, read as the "currentIndex" long in onReceiveBundle. It
     * stays 0 if no bundle arrives.
     */
    private long currentIndex;
    private WaitingView waitingView;

    private List<SecurityQuestionModel> questions;

    /**
     * Both outcomes end the header refresh and hide the waiting view, so the pull indicator and
     * spinner stop whether the request succeeds or fails.
     */
    GetSecurityAnswersService.GetSecurityAnswersListener getSecurityAnswersListener = new GetSecurityAnswersService.GetSecurityAnswersListener() {
        @Override
        public void onSuccess(SecurityAnswersModel model) {
            refreshLayout.onHeaderRefreshComplete();
            waitingView.hide();
            questions = model.list;
            // Each successful load builds a new adapter that captures the currentIndex value at
            // that moment, rather than updating the previous adapter.
            adapter = new SerectQuestionAdapter(SecretQuesActivity.this,questions,currentIndex);
            lvQuestions.setAdapter(adapter);
        }

        @Override
        public void onFail(String msg) {
            refreshLayout.onHeaderRefreshComplete();
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secret_question);
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Because setup runs in onStart, listeners are set again and a fresh request is sent each
        // time the activity starts. The null check in initView keeps one WaitingView across those
        // calls.
        initView();
        initData();
    }

    private void initView() {
        if (waitingView == null) {
            waitingView = new WaitingView(this);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityManager.getInstance().back();
            }
        });
        lvQuestions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The position indexes the list from the last successful load. Before a load the
                // list view shows no rows, so no click can reach this line.
                SecurityQuestionModel model = questions.get(position);
                // Tapping the question already selected does nothing and the screen stays open.
                // Example: with currentIndex 3, the row whose id is 3 is ignored, while the row
                // with id 5 sends 5 and its question text, then goes back.
                if(currentIndex != model.id){
                    HashMap<String,Object> params = new HashMap<>();
                    params.put("currentIndex",model.id);
                    params.put("currentQuestion",model.securityQuestion);
                    ActivityManager.getInstance().sendMessage(StartBalanceTradeStepTwoActivity.class,params);
                    ActivityManager.getInstance().back();
                }
            }
        });
        // Only header pulls refresh; the footer callback below is empty.
        refreshLayout.setFooterRefresh(false);
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onFooterRefresh(View pullToRefreshView) {

            }

            @Override
            public void onHeaderRefresh(View pullToRefreshView) {
                initData();
            }
        });
        waitingView.display();
    }

    private void initData(){
        GetSecurityAnswersService getService = new GetSecurityAnswersService(getSecurityAnswersListener);
        getService.sendRequest();
    }

    @Override
    public void onBackPressed() {
        // Back goes through ActivityManager instead of the default handling.
        ActivityManager.getInstance().back();
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        // A null bundle leaves currentIndex at its previous value.
        if(null != bundle){
            currentIndex = bundle.getLong("currentIndex");
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {

    }
}
