/*
 * Lets the user type a comment on a headline and submit it through HeadlineCommentPresenter.
 * onCreate inflates the layout, binds the annotated views with ButterKnife and only then calls
 * mPresenter.init(). Bundle extras give the title shown above the input and the headline id kept
 * by the presenter. The submit view's selected state serves as its enabled flag: it tracks whether
 * the input holds any characters, and the presenter reads the trimmed text back through
 * getContent.
 */
package com.ixvoro.business_home.headline;

import app.drawable2.LayoutRes2;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.page.ActivityStack;

import java.util.Locale;
import app.drawable2.ResourceIds;

@Route(path = "/home/headline/comment")
public class HeadlineCommentActivity extends AbstractView<HeadlineCommentView, HeadlineCommentPresenter> implements HeadlineCommentView {

    @BindView(ResourceIds.toolbar)
    Toolbar toolbar;

    @BindView(ResourceIds.activity_headline_comment_tv_title)
    TextView tvTitle;
    @BindView(ResourceIds.activity_headline_comment_et_input)
    EditText etInput;
    @BindView(ResourceIds.activity_headline_comment_tv_size)
    TextView tvSize;
    @BindView(ResourceIds.activity_headline_comment_tv_submit)
    TextView tvSubmit;

    @Override
    public void initView() {
        toolbar.setTitle("头条留言");
        // Back navigation closes whatever activity is on top of ActivityStack.
        toolbar.setNavigationOnClickListener(v -> ActivityStack.getInstance().finishTop());

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                int length;
                // TextUtils.isEmpty covers both null and zero-length text, so both give a length
                // of 0.
                if(!TextUtils.isEmpty(charSequence)) length = charSequence.length();
                else length = 0;
                // The counter shows the raw length against 110, for example 5 characters show
                // "5/110"; this method only displays the limit and does not check it.
                tvSize.setText(String.format(Locale.CHINA,"%d/110", length));

                // Length counts every character, so input made only of spaces still selects submit
                // even though getContent trims it to an empty string.
                if(length > 0) {
                    tvSubmit.setSelected(true);
                }else {
                    tvSubmit.setSelected(false);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        tvSubmit.setOnClickListener(v -> {
            // Clicks do nothing while submit is unselected, that is, while the input is empty.
            if(tvSubmit.isSelected()) {
                mPresenter.submit();
            }
        });
    }

    @Override
    public String getContent() {
        // The presenter gets the text with leading and trailing whitespace removed.
        return etInput.getText().toString().trim();
    }

    @Override
    protected HeadlineCommentPresenter createPresenter() {
        return new HeadlineCommentPresenter();
    }

    @Override
    protected void onBundleReceive(Bundle bundle) {
        // A null bundle is ignored, and each key is optional and handled on its own.
        if (bundle == null) return;

        if(bundle.containsKey("title")) {
            tvTitle.setText(bundle.getString("title"));
        }

        if(bundle.containsKey("headlineId")) {
            mPresenter.setHeadlineId(bundle.getLong("headlineId"));
        }
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( LayoutRes2.activity_headline_comment);
        // Binding happens before mPresenter.init() so the annotated view fields are already set
        // when the presenter starts.
        ButterKnife.bind(this);
        mPresenter.init();
    }
}
