/*
 * Feedback page that collects a free-text comment, shows how many characters remain, and hands
 * submission and closing to FeedBackPresenter. The presenter reads the page back through
 * getComment and isSubmitEnabled. The submit button's selected state works as the enabled flag,
 * and the text watcher sets it from the presenter's hasComment. ButterKnife binds the views in
 * onCreate before initViews installs the listeners. A customer-service button opens a browser page
 * after a confirmation dialog.
 */
package com.ixvoro.business_my.feedback;

import analytics.event.ZhugeTracker;
import app.analytics.event.PlainTitleEvent;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.reslibrary.widget.AlertDialog;
import com.ixvoro.business_my.BusinessMyViewIds;

@Route(path = "/my/feedback/feedback")
public class FeedBackActivity extends AbstractView<FeedBackView, FeedBackPresenter> implements FeedBackView {

    @BindView(BusinessMyViewIds.toolbar)
    Toolbar toolbar;
    @BindView(BusinessMyViewIds.activity_feed_back_et_comment)
    EditText mEtComment;
    @BindView(BusinessMyViewIds.activity_feed_back_tv_text_count)
    TextView mTvTextCount;
    @BindView(BusinessMyViewIds.activity_feed_back_ll_parent)
    LinearLayout mLlParent;
    @BindView(BusinessMyViewIds.activity_feed_back_tv_submit)
    TextView mTvSubmit;
    @BindView(BusinessMyViewIds.activity_feed_back_tv_customer)
    TextView mTvCustomer;

    @Override
    public String getComment() {
        // Trimmed, so input made only of whitespace counts as empty for hasComment and submit.
        return mEtComment.getText().toString().trim();
    }

    @Override
    public boolean isSubmitEnabled() {
        // Selected state is the enabled flag; only the text watcher in initViews sets it.
        return mTvSubmit.isSelected();
    }

    @Override
    protected FeedBackPresenter createPresenter() {
        return new FeedBackPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_feed_back);
        // Must run before initViews, which uses the bound fields.
        ButterKnife.bind(this);
        initViews();
    }

    public void initViews(){

        toolbar.setTitle("意见反馈");
        // Shows the full count of 255 before anything is typed.
        mTvTextCount.setText(String.valueOf(255));

        // The toolbar arrow and system back both close the page through the presenter's
        // onDestroyPage.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 结束当前页面Page
                mPresenter.onDestroyPage();
            }
        });

        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.submit();
            }
        });

        mEtComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The remaining count uses the untrimmed length, so typing "ab " shows 255 - 3 =
                // 252.
                int len = s.toString().length();
                // 字数统计
                mTvTextCount.setText(255 - len + "");
                // Re-checked on every change, so the button is deselected again once the text is
                // cleared or only spaces remain.
                mTvSubmit.setSelected(mPresenter.hasComment());
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        mTvCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm opens the page in an app that handles ACTION_VIEW; cancel does nothing.
                new AlertDialog(FeedBackActivity.this,
                        "手机将打开浏览器页面，打开后您可与客服进行在线沟通",
                        "取消",
                        "确认",
                        new AlertDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("https://tb.53kf.com/code/client/YOUR_CLIENT_ID/1"));
                                startActivity(intent);
                            }

                            @Override
                            public void onCancel() {}
                        }).show();
            }
        });
    }

    @Override
    protected void onBundleReceive(Bundle bundle) {}

    @Override
    protected void onMsgReceive(Bundle msg) {}

    @Override
    protected void onResume() {
        super.onResume();
        // Tracks a page-view event titled with the page name on every resume, not only the first
        // time the page is shown.
        ZhugeTracker tracker = ZhugeTracker.create(this);
        tracker.setEventParams(new PlainTitleEvent("意见反馈"));
        tracker.track();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling without calling super; the presenter closes the page.
        mPresenter.onDestroyPage();
    }

}
