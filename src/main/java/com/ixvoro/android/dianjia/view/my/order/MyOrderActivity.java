/*
 * Shows the user's orders as three swipeable tabs (all, completed, to comment) in a ViewPager. Tab
 * taps and page swipes both set the matching tab text and underline as selected. On every resume a
 * service reports whether new advice notices exist, which toggles the comment badge. Opening the
 * comment tab sends a mark-read request. The invoice entry fetches invoice info and then either
 * opens the invoice flow or shows a dialog. Messages from elsewhere (order updates, evaluations,
 * WeChat pay results) are forwarded to the tab fragments.
 */
package com.ixvoro.android.dianjia.view.my.order;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.InvoiceInfoModel;
import com.ixvoro.android.dianjia.service.CheckNewAdviceOrdersService;
import com.ixvoro.android.dianjia.service.GetInvoiceInfoService;
import com.ixvoro.android.dianjia.service.SetAdviceMsgReadService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.PayManager;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.view.my.EditInvoiceActivity;
import com.ixvoro.android.dianjia.view.my.InvoiceInfoDetailsActivity;
import com.ixvoro.android.dianjia.view.my.order.invoice.InvoiceRecordsActivity;
import com.ixvoro.android.dianjia.view.my.order.invoice.InvoiceStepOneActivity;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的订单页面
 */

public class MyOrderActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback,View.OnClickListener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.viewpager)
    ViewPager viewPager;

    @Bind(R.id.tv_all)
    TextView tvAll;

    @Bind(R.id.line_all)
    View allLine;

    @Bind(R.id.tv_complete)
    TextView tvComplete;

    @Bind(R.id.line_complete)
    View completeLine;

    @Bind(R.id.tv_comment)
    TextView tvComment;

    @Bind(R.id.line_comment)
    View commentLine;

    @Bind(R.id.img_comment_new)
    View commentNew;

    @Bind(R.id.ll_invoice)
    LinearLayout invoiceLayout;

    @Bind(R.id.ll_invoice_rec)
    LinearLayout invoiceRecLayout;

    /**
     * Holds the pages in index order: 0 all, 1 completed, 2 comment. findRestoredPage and the tab
     * switch statements use the same indices.
     */
    private ArrayList<android.support.v4.app.Fragment> fragmentList;

    private MyOrderAllFragment myOrderAllFragment;
    private MyOrderCompleteFragment myOrderCompleteFragment;
    private MyOrderCommentFragment myOrderCommentFragment;

    /**
     * Shown while the invoice info request runs and hidden on every outcome of getInvoiceListener.
     */
    private WaitingView waitingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);

        // Must run before initView, which dereferences the bound views.
        ButterKnife.bind(this);

        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, not only in onCreate, so the badge is refreshed after returning
        // from another screen.
        checkNew();

        JSONObject eventObject = new JSONObject();
        // Analytics page event sent with no properties.
        ZhugeSDK.getInstance().track(getApplicationContext(), "我的订单", eventObject);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PayManager.getInstance().cleanConnect();
    }

    private void checkNew() {
        CheckNewAdviceOrdersService checkService = new CheckNewAdviceOrdersService(checkListener);
        checkService.sendRequest();
    }

    private void initView() {
        waitingView = new WaitingView(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });

        fragmentList = new ArrayList<android.support.v4.app.Fragment>();
        // FragmentPagerAdapter tags its fragments "android:switcher:<viewId>:<position>", and
        // after recreation it reattaches the restored ones instead of calling getItem. Reusing
        // them keeps these fields pointing at the fragments actually on screen. Fresh instances
        // would never be attached.
        Fragment restored = findRestoredPage(0);
        // A null lookup fails instanceof, so a new fragment is created.
        myOrderAllFragment = restored instanceof MyOrderAllFragment ? (MyOrderAllFragment) restored : new MyOrderAllFragment();
        restored = findRestoredPage(1);
        myOrderCompleteFragment = restored instanceof MyOrderCompleteFragment ? (MyOrderCompleteFragment) restored : new MyOrderCompleteFragment();
        restored = findRestoredPage(2);
        myOrderCommentFragment = restored instanceof MyOrderCommentFragment ? (MyOrderCommentFragment) restored : new MyOrderCommentFragment();
        fragmentList.add(myOrderAllFragment);
        fragmentList.add(myOrderCompleteFragment);
        fragmentList.add(myOrderCommentFragment);

        initViewPager();

        tvAll.setOnClickListener(this);
        tvComplete.setOnClickListener(this);
        tvComment.setOnClickListener(this);

        invoiceLayout.setOnClickListener(this);
        invoiceRecLayout.setOnClickListener(this);
    }

    private Fragment findRestoredPage(int position) {
        // For example, position 1 yields "android:switcher:" + the viewpager id + ":1".
        return getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    @Override
    public void onReceiveBundle(Bundle params) {

    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {
        // Each key is checked on its own, so a message carrying several keys runs every matching
        // branch.
        if(null!=params) {
            if(params.containsKey("orderCode")) {
                // Order updates go only to the all-orders tab, while evaluation changes go to all
                // three tabs.
                myOrderAllFragment.refresh(params);
            }
            if(params.containsKey("evaluation")) {
                myOrderAllFragment.refreshEvaluation(params);
                myOrderCompleteFragment.refreshEvaluation(params);
                myOrderCommentFragment.refreshEvaluation(params);
            }
            if(params.containsKey("continue")) {
                if(null!=myOrderAllFragment) {
                    myOrderAllFragment.setBlockRepate(false);
                }
            }
            // Only pay results tagged for the order list are handled here; other wxpay sources are
            // ignored.
            if(params.containsKey("wxpay")&&"OrderList".equals(params.get("wxpay"))) {
                if(params.containsKey("payResult")) {
                    String resp = (String) params.get("payResult");
                    // "success" lets the all-orders fragment handle the response and tracks a
                    // payment success. "fail" and "cancel" both track a failure and show a toast.
                    // Any other value does nothing.
                    if ("success".equals(resp)) {
                        if(null!=myOrderAllFragment) {
                            myOrderAllFragment.wxpayResp(params);
                        }

                        ZhugeSDK.getInstance().track(getApplicationContext(), "付款成功");
                    } else if ("fail".equals(resp) || "cancel".equals(resp)) {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("具体原因", "微信支付失败");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ZhugeSDK.getInstance().track(getApplicationContext(), "付款失败", object);

                        CommonTools.showToast("支付失败");
                    }
                }
            }
        }
    }


    /**
     * Serves pages straight from the shared fragment list, so the page count equals the list size
     * (three here).
     */
    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<android.support.v4.app.Fragment> list;

        public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<android.support.v4.app.Fragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {

            return list.get(position);
        }
    }

    public void initViewPager() {
        getIntent();

        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));

        // The listener below is added after setCurrentItem(0), so page 0's highlight is set by
        // hand here rather than through onPageSelected.
        allLine.setSelected(true);
        completeLine.setSelected(false);
        commentLine.setSelected(false);
        tvAll.setSelected(true);
        tvComplete.setSelected(false);
        tvComment.setSelected(false);

        // With three pages, a limit of 2 keeps every page alive from any position, so the tab
        // fragments are not destroyed when swiping.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }


            @Override
            public void onPageSelected(int position) {

                // Highlights the text and underline of the selected tab only. Reaching the comment
                // page also asks the server to mark advice messages as read.
                switch (position) {
                    case 0:
                        allLine.setSelected(true);
                        completeLine.setSelected(false);
                        commentLine.setSelected(false);
                        tvAll.setSelected(true);
                        tvComplete.setSelected(false);
                        tvComment.setSelected(false);
                        break;
                    case 1:
                        allLine.setSelected(false);
                        completeLine.setSelected(true);
                        commentLine.setSelected(false);
                        tvAll.setSelected(false);
                        tvComplete.setSelected(true);
                        tvComment.setSelected(false);
                        break;
                    case 2:
                        allLine.setSelected(false);
                        completeLine.setSelected(false);
                        commentLine.setSelected(true);
                        tvAll.setSelected(false);
                        tvComplete.setSelected(false);
                        tvComment.setSelected(true);
                        SetAdviceMsgReadService setService = new SetAdviceMsgReadService(setListener);
                        setService.sendRequest();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        // Tab taps switch the page and set the same selection states as onPageSelected. The
        // invoice entry starts a request, and the invoice records entry navigates directly.
        switch (v.getId()) {
            case R.id.tv_all:
                viewPager.setCurrentItem(0);
                allLine.setSelected(true);
                completeLine.setSelected(false);
                commentLine.setSelected(false);
                tvAll.setSelected(true);
                tvComplete.setSelected(false);
                tvComment.setSelected(false);
                break;
            case R.id.tv_complete:
                viewPager.setCurrentItem(1);
                allLine.setSelected(false);
                completeLine.setSelected(true);
                commentLine.setSelected(false);
                tvAll.setSelected(false);
                tvComplete.setSelected(true);
                tvComment.setSelected(false);
                break;
            case R.id.tv_comment:
                viewPager.setCurrentItem(2);
                allLine.setSelected(false);
                completeLine.setSelected(false);
                commentLine.setSelected(true);
                tvAll.setSelected(false);
                tvComplete.setSelected(false);
                tvComment.setSelected(true);

                SetAdviceMsgReadService setService = new SetAdviceMsgReadService(setListener);
                setService.sendRequest();
                break;
            case R.id.ll_invoice:
                // Blocks the screen until getInvoiceListener hides the waiting view.
                waitingView.display();
                GetInvoiceInfoService getInvoiceService = new GetInvoiceInfoService(getInvoiceListener);
                getInvoiceService.sendRequest();
                break;
            case R.id.ll_invoice_rec:
                ActivityManager.getInstance().junmpTo(InvoiceRecordsActivity.class, false, null);
                break;
        }
    }

    /**
     * Routes on the invoice info. If invoiceTitleId > 0 and status 1, it opens the invoice
     * application with no dialog. Status 0 shows an "under review" dialog, and status 2 or any
     * other value shows a "not approved" dialog. If invoiceTitleId ≤ 0, it prompts the user to
     * fill in invoice info first. A null model just hides the waiting view.
     */
    GetInvoiceInfoService.GetInvoiceInfoListener getInvoiceListener = new GetInvoiceInfoService.GetInvoiceInfoListener() {

        @Override
        public void onSuccess(final InvoiceInfoModel model ) {
            if(null==model) {
                waitingView.hide();
            } else {
                String title = "";
                String confirm = "";
                // A positive invoiceTitleId means invoice info already exists. For example, id 5
                // with status 0 gives "发票信息审核中" / "去查看".
                if(model.invoiceTitleId>0) {
                    if(model.status==0) {
                        title = "发票信息审核中";
                        confirm = "去查看";
                    } else if(2==model.status) {
                        title = "发票信息未通过审核";
                        confirm = "去查看";
                    } else if(1==model.status) {//审核通过，可以去提交发票申请了
                        ActivityManager.getInstance().junmpTo(InvoiceStepOneActivity.class, false, null);
                        waitingView.hide();
                        return;
                    } else {
                        title = "发票信息未通过审核";
                        confirm = "去查看";
                    }
                } else {
                    title = "发票基本信息通过审核后才能开发票，请先填写发票信息";
                    confirm = "去填写";
                }

                waitingView.hide();
                final AlertDialog dialog = new AlertDialog(MyOrderActivity.this, title, "取消", confirm, new AlertDialog.AlertDialogListener() {
                    @Override
                    public void onSure() {

                        // For ints, < 1 is the same as the ≤ 0 branch above, so the fill-in prompt
                        // leads to the edit screen and every other prompt leads to the details
                        // screen.
                        if(model.invoiceTitleId<1) {
                            ActivityManager.getInstance().junmpTo(EditInvoiceActivity.class, false, null);
                        } else {
                            ActivityManager.getInstance().junmpTo(InvoiceInfoDetailsActivity.class, false, null);
                        }

                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.show();
            }
        }

        @Override
        public void onFail(String error) {
            waitingView.hide();
            CommonTools.showToast(error);
        }
    };

    /**
     * Status 1 shows the new-comment badge and any other status hides it. On failure the badge
     * keeps its previous state.
     */
    CheckNewAdviceOrdersService.CheckNewAdviceOrdersListener checkListener = new CheckNewAdviceOrdersService.CheckNewAdviceOrdersListener() {
        @Override
        public void onSuccess(int status) {
            if(status==1)//有新的通知
            {
                commentNew.setVisibility(View.VISIBLE);
            } else {
                commentNew.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFail(String error) {

        }
    };

    /**
     * The mark-read result is ignored either way; the badge is only refreshed by the next
     * checkNew.
     */
    SetAdviceMsgReadService.SetAdviceMsgReadListener setListener = new SetAdviceMsgReadService.SetAdviceMsgReadListener() {
        @Override
        public void onSuccess() {

        }

        @Override
        public void onFail(String error) {

        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Request code 3 shows a toast when the first result is not granted. An empty result
        // array, as for an interrupted request, shows nothing. Other codes go to the superclass.
        if(null!=grantResults) {
            switch (requestCode) {
                case 3://打电话权限
                    if (grantResults.length > 0) {
                        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                            CommonTools.showToast("请到应用管理修改百世店加的打电话权限!");
                        }
                    }
                    break;
                default:
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }
}
