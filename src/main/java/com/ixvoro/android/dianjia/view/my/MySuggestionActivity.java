/*
 * Collects a free-text suggestion and keeps a remaining-character counter and the submit view's
 * selected state in step with the text. It sends non-empty, emoji-free text through
 * SuggestionFeedBackService. onCreate sets the layout and binds the views, then initView attaches
 * the watcher. From then on, the submit view's selected flag is the gate that onClick checks.
 * feedListener hides the waiting view and then either jumps to FeedBackSuccessActivity or shows
 * the failure message. onResume reports a page event to the Zhuge analytics SDK.
 */
package com.ixvoro.android.dianjia.view.my;

import com.ixvoro.business_my.feedback.feedback_success.FeedBackSuccessActivity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.service.SuggestionFeedBackService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.HashMap;

import org.json.JSONObject;

public class MySuggestionActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_comment)
    EditText etComment;
    @Bind(R.id.tv_text_count)
    TextView tvTextCount;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;

    private WaitingView waitingView;

    /**
     * Runs on every edit of the comment box. It refreshes the counter and the submit state
     * together.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The counter uses the raw, untrimmed length, so 10 typed characters show "245". Three
            // spaces show "252", even though checkState still treats the text as empty.
            int len = s.toString().length();
            tvTextCount.setText((255 - len) + "");
            // checkState is true when the trimmed text is empty, so the submit view is deselected
            // then. Any non-blank text selects it.
            if (checkState()) {
                tvSubmit.setSelected(false);
            } else {
                tvSubmit.setSelected(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_suggestion_layout);
        // Binding must come before initView, because initView dereferences the bound toolbar,
        // comment box and counter.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        waitingView = new WaitingView(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
        etComment.addTextChangedListener(textWatcher);
        // The watcher fires only on changes, so the initial value is set here to match 255 minus
        // an empty text.
        tvTextCount.setText("255");
    }

    /**
     * True when the comment is blank after trimming. This is the inverse of "submit allowed".
     */
    private boolean checkState() {
        return StringUtil.isEmpty(etComment.getText().toString().trim());
    }

    @OnClick(R.id.tv_submit)
    public void onClick() {
        // The selected flag set by the watcher is the only gate, so taps while it is cleared do
        // nothing.
        if (tvSubmit.isSelected()) {
            String suggest = etComment.getText().toString().trim();
            // Emoji text is rejected locally with a toast and no request is sent.
            if (CommonTools.containsEmoji(suggest)) {
                CommonTools.showToast("意见不能包含特殊字符");
            } else {
                // A fresh service is built per accepted tap, reporting to feedListener. The
                // waiting view is shown right after the request is issued.
                SuggestionFeedBackService feedService = new SuggestionFeedBackService(feedListener);
                feedService.sendRequest(suggest);
                waitingView.display();
            }
        }
    }

    /**
     * Both outcomes hide the waiting view first, so the overlay never stays up after a reply.
     */
    SuggestionFeedBackService.SuggestionFeedBackListener feedListener = new SuggestionFeedBackService.SuggestionFeedBackListener() {
        @Override
        public void onSuccess() {
            waitingView.hide();
            ActivityManager.getInstance().junmpTo(FeedBackSuccessActivity.class, false, null);
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    @Override
    public void onReceiveBundle(Bundle bundle) {

    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {

    }

    /**
     * A back press runs both the platform's default handling and ActivityManager.back.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityManager.getInstance().back();
    }


    /**
     * Fires the tracking event each time the screen returns to the foreground, not just on first
     * open. It carries an empty properties object.
     */
    @Override
    public void onResume() {
        super.onResume();
        JSONObject eventObject = new JSONObject();
        ZhugeSDK.getInstance().track(getApplicationContext(), "意见反馈", eventObject);
    }
}
