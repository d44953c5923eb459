/*
 * Collects a comment for one headline and sends it. onReceiveBundle supplies the headline id for
 * the request and the title to show. A text watcher keeps the "n/110" counter up to date and
 * selects the submit view whenever the box holds any text. onClick acts only while that view is
 * selected and checks the trimmed text for being empty or containing emoji. It then sends the
 * request through CommentAddService and shows a waiting view, which the listener hides before it
 * shows a toast and, on success, goes back.
 */
package com.ixvoro.android.dianjia.view.first;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.request.CommentAddService;
import com.ixvoro.android.dianjia.model.request.HeadLineCommentRequestModel;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.HashMap;

public class HeadLineCommentActivity extends BaseActivity {
    /**
     * Created with the activity so onReceiveBundle can set headlineId at any time; content is
     * filled in only when the comment is submitted.
     */
    private HeadLineCommentRequestModel requestModel = new HeadLineCommentRequestModel();
    @Bind(R.id.toolBar)
    Toolbar toolBar;
    @Bind(R.id.tv_comment_title)
    TextView tvCommentTitle;
    @Bind(R.id.et_comment)
    EditText etComment;
    @Bind(R.id.tv_text_count)
    TextView tvTextCount;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    private WaitingView waitingView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_user_feedback);
        // Must run before initView, which uses toolBar and etComment.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        waitingView = new WaitingView(this);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
        etComment.addTextChangedListener(textWatcher);
    }


    @OnClick(R.id.tv_submit)
    public void onClick() {
        // The selected state comes from the text watcher, so a tap on an empty box does nothing.
        if (tvSubmit.isSelected()) {
            String comment = etComment.getText().toString().trim();
            // The check runs on trimmed text, so a box holding only "   " selects the button
            // (length 3) but is rejected here as empty.
            if (StringUtil.isEmpty(comment)) {
                CommonTools.showToast("留言内容为空，请重新输入");
            } else if (CommonTools.containsEmoji(comment)) {
                CommonTools.showToast("留言不能包含特殊字符");
            } else {
                requestModel.content = comment;
                CommentAddService service = new CommentAddService(listener);
                service.sendRequest(requestModel);
                waitingView.display();
            }
        }
    }

    /**
     * Runs once the request finishes; both outcomes hide the waiting view shown in onClick.
     */
    CommentAddService.CommentAddListener listener = new CommentAddService.CommentAddListener() {
        @Override
        public void onSuccess() {
            waitingView.hide();
            CommonTools.showImgToast("留言成功");
            ActivityManager.getInstance().back();
        }

        @Override
        public void onFail(String errorMsg) {
            waitingView.hide();
            CommonTools.showToast(errorMsg);
        }
    };


    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Counts the raw text, including spaces. For example, "abc" shows "3/110" and selects
            // tvSubmit, and clearing the box shows "0/110" and deselects it.
            int length = s.toString().length();
            tvTextCount.setText(String.valueOf(length) + "/110");
            if (length > 0) {
                tvSubmit.setSelected(true);
            } else {
                tvSubmit.setSelected(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onReceiveBundle(Bundle bundle) {
        // Each key is read only if present; without "headLineId" the request keeps the model's
        // default id.
        if (bundle != null) {
            if (bundle.containsKey("headLineId")) {
                long headlineId = bundle.getLong("headLineId");
                requestModel.headlineId = headlineId;
            }
            if (bundle.containsKey("headLineTitle")) {
                String headlineTitle = bundle.getString("headLineTitle");
                // An empty title leaves the text view as set by the layout.
                if (!TextUtils.isEmpty(headlineTitle)) {
                    tvCommentTitle.setText(headlineTitle);
                }
            }
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> map) {

    }

    /**
     * Back goes through ActivityManager.back, the same as the toolbar's navigation button, instead
     * of the default activity handling.
     */
    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }
}
