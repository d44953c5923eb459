/*
 * Shows a paged list of invoice records that the user can pull down to reload from the start or
 * pull up to extend. onCreate binds the views and then wires the toolbar, the refresh callbacks
 * and the adapter in initView. initData then builds one request model that every later request
 * shares, and fires the first load. Each load goes through getNetData, which moves the page number
 * and hands a type code to the service. The listener gets that code back, so it can pick between
 * replacing and appending, end the matching refresh animation, and step the page back when a next
 * page is empty or fails.
 */
package com.ixvoro.android.dianjia.view.my.order.invoice;

import com.ixvoro.android.dianjia.R;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.model.request.GetInvoiceRecordRequestModel;
import com.ixvoro.android.dianjia.model.response.InvoiceModel;
import com.ixvoro.android.dianjia.model.response.InvoiceRecordsModel;
import com.ixvoro.android.dianjia.service.InvoiceRecordListService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class InvoiceRecordsActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    @Bind(R.id.invoice_records_activity_toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_records_list)
    RecyclerView mRvRecordsList;
    @Bind(R.id.invoice_records_activity_refresh_layout)
    PullToRefreshLayout refreshLayout;

    /**
     * Shared by every load: it gets a whole list on a first load or refresh and only the extra
     * rows on a next page.
     */
    private InvoiceRecordAdapter adapter;
    //Invoice record data
    private List<InvoiceModel> mList;
    private WaitingView waitingView;
    /**
     * requestModel is one object reused for every request, so pageNumber carries over from call to
     * call; initData sets it before the first getNetData.
     */
    private InvoiceRecordListService getRecordsService;
    private GetInvoiceRecordRequestModel requestModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invoice_records_activity_layout_0060);
        // ButterKnife.bind must come before initView, which dereferences toolbar, refreshLayout
        // and mRvRecordsList.
        ButterKnife.bind(this);
        // initView must run before initData, because getNetData calls waitingView.display and
        // waitingView is created in initView.
        initView();
        initData();
    }

    /**
     * Initialize the interface
     */
    private void initView() {
        waitingView = new WaitingView(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
        //init pull to refresh container && handle refresh callback
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onFooterRefresh(View view) {
                // Pull-up asks for the following page, which loadData appends.
                getNetData(3);
            }

            @Override
            public void onHeaderRefresh(View view) {
                // Pull-down restarts from page 1, and loadData replaces the list.
                getNetData(2);
            }
        });
        //init recycler view && adapter
        adapter = new InvoiceRecordAdapter(InvoiceRecordsActivity.this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRvRecordsList.setLayoutManager(mLayoutManager);
        mRvRecordsList.setAdapter(adapter);
    }

    /**
     * Initialize the data
     */
    private void initData() {
        // The listener field is initialised when the instance is constructed, so it is already
        // non-null when onCreate reaches this line.
        getRecordsService = new InvoiceRecordListService(getRecordsListener);
        requestModel = new GetInvoiceRecordRequestModel();
        // 20 rows per page. A short page is not treated as the end; only an empty page triggers
        // the last-page toast.
        requestModel.objectsPerPage = 20;
        requestModel.pageNumber = 1;
        getNetData(1);
    }

    /**
     * get net data
     */
    private void getNetData(int type) {
        // type 1: first load, 2: pull-down refresh, 3: load next page
        switch (type) {
            // Types 1 and 2 both reset to the first page; any other type leaves pageNumber
            // unchanged.
            case 1:
            case 2:
                requestModel.pageNumber = 1;
                break;
            case 3:
                // Advanced before sending, so from page 2 this asks for page 3; the listener
                // undoes the step if page 3 comes back empty or fails.
                requestModel.pageNumber += 1;
                break;
        }
        // type goes out with the request and comes back to the listener unchanged.
        getRecordsService.sendRequest(requestModel, type);
        // The waiting view shows on every load, pull-refresh included, and whichever listener
        // callback fires hides it.
        waitingView.display();
    }

    /**
     * Types 1 and 2 replace both mList and the adapter's list; type 3 appends the new page to
     * both.
     */
    private void loadData(List<InvoiceModel> list, int type) {
        switch (type) {
            case 1:
            case 2:
                mList = list;
                adapter.setList(mList);
                break;
            case 3:
                // mList must already hold a list here, set by an earlier type 1 or 2 load.
                mList.addAll(list);
                adapter.addList(list);
                break;
        }
    }


    /**
     * Callbacks from the records service; type is the value getNetData passed to sendRequest.
     */
    InvoiceRecordListService.InvoiceRecordListListener getRecordsListener = new InvoiceRecordListService.InvoiceRecordListListener() {
        @Override
        public void onSuccess(InvoiceRecordsModel model, int type) {
            waitingView.hide();
            switch (type) {
                case 1:
                case 2:
                    refreshLayout.onHeaderRefreshComplete();
                    // An empty first page or refresh hides the whole refresh container, and mList
                    // keeps whatever it held before.
                    if (model.list == null || model.list.isEmpty()) {
                        refreshLayout.setVisibility(View.GONE);
                    } else {
                        refreshLayout.setVisibility(View.VISIBLE);
                        loadData(model.list, type);
                    }
                    break;
                case 3:
                    refreshLayout.onFooterRefreshComplete();
                    // An empty next page steps the page back and shows an "already the last page"
                    // toast.
                    if (model.list == null || model.list.isEmpty()) {
                        // The > 1 guard keeps pageNumber at 1 or above. For example, an empty page
                        // 3 sets it back to 2, so the next pull-up asks for page 3 again.
                        if (requestModel.pageNumber > 1) {
                            requestModel.pageNumber -= 1;
                        }
                        CommonTools.showToast("已经是最后一页了!");
                    } else {
                        loadData(model.list, type);
                        // After the rows are appended, the list scrolls by 70 dp so the start of
                        // the new rows comes into view.
                        mRvRecordsList.scrollBy(0, CommonTools.dpToPx(70));
                    }
                    break;
            }
        }

        @Override
        public void onFail(String msg, int type) {
            waitingView.hide();
            // Every failure shows the service's message as a toast before the refresh animation is
            // ended.
            CommonTools.showToast(msg);
            switch (type) {
                case 1:
                case 2:
                    refreshLayout.onHeaderRefreshComplete();
                    break;
                case 3:
                    // The same step-back as for an empty page, so a retried pull-up asks for the
                    // same page number.
                    if (requestModel.pageNumber > 1) {
                        requestModel.pageNumber -= 1;
                    }
                    refreshLayout.onFooterRefreshComplete();
                    break;
            }
            // mList stays null until a non-empty first load or refresh arrives, so a failure
            // before then hides the list container.
            if (mList == null) {
                refreshLayout.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onReceiveBundle(Bundle bundle) {

    }

    /**
     * handle cancel refresh
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {
        if (null != params) {
            if (params.containsKey("cancelRefresh")) {
                // The value under cancelRefresh must be a boxed Long. It is unboxed into the
                // invoice order id and passed to the adapter.
                long invoiceOrderId = (long) params.get("cancelRefresh");
                // adapter is null until initView has run, so a message arriving before then is
                // ignored.
                if (null != adapter) {
                    adapter.cancelRefresh(invoiceOrderId);
                }
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (grantResults == null) {
            return;
        }
        switch (requestCode) {
            // For request code 3, a denied first permission shows a toast that points to the app
            // settings for the call permission; other codes go to the superclass.
            case 3: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    CommonTools.showToast("请到应用管理修改百世店加的打电话权限!");
                }
                return;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs an analytics event with an empty property object on each resume.
        ZhugeSDK.getInstance().track(getApplicationContext(), "发票记录", new JSONObject());
    }
}
