/*
 * Order search screen with a keyword box and a list of past searches. onCreate binds the views and
 * hands this SearchHistoryView to SearchPresenter. initView, displayHistory, hideKeyboard and
 * popClearHistoryDialog are the view callbacks. Searches go to the presenter together with a
 * source label: the search box or a history row. History is read as a JSON string list from
 * AppSettings and rebuilt as rows on every displayHistory call.
 */
package com.ixvoro.business_my.search;

import app.util.AppUtils;
import app.util.GsonUtils;
import app.settings.AppSettings;
import analytics.event.PageName;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.toolbox.search.AudioSearchAdapter;
import com.ixvoro.toolbox.search.DianjiaScrollView;

import java.util.List;

@Route(path = "/my/search")
public class OrderSearchActivity extends AbstractView<SearchHistoryView, SearchPresenter> implements SearchHistoryView {
    @BindView(BusinessMyViewIds.activity_text_search_toolbar)
    Toolbar toolbar;
    @BindView(BusinessMyViewIds.activity_text_search_et_input)
    EditText etInput;
    @BindView(BusinessMyViewIds.activity_text_search_iv_clear)
    ImageView ivClear;
    @BindView(BusinessMyViewIds.activity_text_search_tv_search)
    TextView tvSearch;
    @BindView(BusinessMyViewIds.activity_text_search_dsv)
    DianjiaScrollView dSv;
    @BindView(BusinessMyViewIds.activity_text_search_rv)
    RecyclerView rv;
    @BindView(BusinessMyViewIds.activity_text_search_ll_history_label)
    LinearLayout llHistoryLabel;
    @BindView(BusinessMyViewIds.activity_text_search_ll_history)
    LinearLayout llHistorys;
    @BindView(BusinessMyViewIds.activity_text_search_tv_clear)
    TextView tvClear;

    @Override
    protected void onMsgReceive(Bundle bundle) {
        
    }

    @Override
    protected void onBundleReceive(Bundle bundle) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_order_search);
        ButterKnife.bind(this);
        // The view callbacks read the bound fields, so binding has to happen before the presenter
        // receives this view.
        mPresenter.init(this);

    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public void displayHistory() {
        // The label is hidden first and shown again only once at least one row is added. An absent
        // or empty stored JSON therefore leaves both the rows and the label hidden.
        llHistoryLabel.setVisibility(View.GONE);
        String json = AppSettings.getInstance().getOrderSearchHistory();
        // Rows are rebuilt from scratch each time, in stored list order, so repeated calls never
        // duplicate them.
        llHistorys.removeAllViews();
        if (!TextUtils.isEmpty(json)) {
            List<String > historys = GsonUtils.parseList(json, String.class);
            for (String s : historys) {
                HistoryWordVH historyWordVH = new HistoryWordVH(this, llHistorys, mPresenter);
                historyWordVH.bindWord(s);
                llHistorys.addView(historyWordVH.rootView);
                llHistoryLabel.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initView() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden before the top activity is finished.
                hideKeyboard();
                ActivityStack.getInstance().finishTop();
            }
        });

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires afterTextChanged, which hides the clear icon.
                etInput.setText(null);
            }
        });

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed before the check. Empty or whitespace-only input shows a bottom
                // toast asking for a product name or order number; anything else is searched with
                // the search-box label.
                String keyword = etInput.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    if (!TextUtils.isEmpty(keyword)) {
                        mPresenter.keyWordSearch(keyword, PageName.SEARCH_BOX.label);
                    } else {
                        AppUtils.showBottomToast("请输入商品名称/订单号");
                    }
                } else {
                    mPresenter.keyWordSearch(keyword, PageName.SEARCH_BOX.label);
                }
            }
        });

        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.clearHistory();
            }
        });

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Checks the untrimmed text, so input of only spaces keeps the clear icon visible.
                if (editable != null && !TextUtils.isEmpty(editable.toString())) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }
        });

        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the IME search action is handled and consumed, using the same check as the
                // search button. Other actions return false so default handling continues.
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    String keyword = etInput.getText().toString().trim();
                    if (TextUtils.isEmpty(keyword)) {
                        if (!TextUtils.isEmpty(keyword)) {
                            mPresenter.keyWordSearch(keyword, PageName.SEARCH_BOX.label);
                        } else {
                            AppUtils.showBottomToast("请输入商品名称/订单号");
                        }
                    } else {
                        mPresenter.keyWordSearch(keyword, PageName.SEARCH_BOX.label);
                    }
                    return true;
                }
                return false;
            }
        });

        AudioSearchAdapter audioSearchAdapter = new AudioSearchAdapter(this);

        // The result list starts hidden, with a vertical layout manager and an AudioSearchAdapter
        // attached.
        rv.setVisibility(View.GONE);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(audioSearchAdapter);

        // Shows the keyboard 300 ms later through a Handler on the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtils.showKeyboard(OrderSearchActivity.this, etInput);
            }
        }, 300);

    }

    @Override
    public void hideKeyboard() {
        // The null check lets this run safely from onBackPressed or the toolbar when the field is
        // not bound.
        if (etInput != null) {
            AppUtils.hideKeyboard(this, etInput);
        }
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before the default back handling finishes the activity.
        hideKeyboard();
        super.onBackPressed();
    }

    @Override
    public void popClearHistoryDialog() {
        View view = LayoutInflater.from(this).inflate(LayoutIds.view_clear_search_history_dialog, null);
        TextView tvCancel = view.findViewById(BusinessMyViewIds.view_clear_search_history_tv_cancel);
        TextView tvOk = view.findViewById(BusinessMyViewIds.view_clear_search_history_tv_ok);
        // show() returns the dialog that both button listeners capture to dismiss it.
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).show();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Confirming passes null to addOrderSearchHistory, then redraws from whatever JSON
                // is stored afterwards.
                AppSettings.getInstance().addOrderSearchHistory(null);
                displayHistory();
            }
        });
    }

    /**
     * Holder for one history row. Tapping the row searches its displayed word with the history
     * source label.
     */
    static class HistoryWordVH {
        View rootView;
        @BindView(BusinessMyViewIds.view_search_history_word_tv_word) TextView tvWord;

        HistoryWordVH(Context context, ViewGroup parent, SearchPresenter presenter) {
            // Inflated with attachToRoot false so the parent's layout params apply; displayHistory
            // adds rootView itself.
            rootView = LayoutInflater.from(context).inflate(LayoutIds.view_search_history_word_layout, parent, false);
            ButterKnife.bind(this, rootView);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text is read at click time, so the search uses whatever bindWord last
                    // set.
                    presenter.keyWordSearch(tvWord.getText().toString(), PageName.SERCH_HISTORY.label);
                }
            });
        }

        public void bindWord(String word) {
            tvWord.setText(word);
        }
    }
}
