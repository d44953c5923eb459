/*
 * Shows the search page's hot words, fetched from a service, beside the locally stored search
 * history, and records new keywords into that history. initView hides the hot and history
 * sections, starts the hot-words request and shows a waiting view. The service listener then
 * reveals the hot words if any came back, fills the history rows and, on success, shows the input
 * method after 300 ms. The history list lives in Config and is read and written by
 * saveKeyWordsToLocal, the clear dialog and each HistoryHolder click. The two hosts,
 * HotAndHistoryWordActivity and TextSearchActivity, are told apart by instanceof checks.
 */
package com.ixvoro.android.dianjia.view.product.search;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.service.HotWordsService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.EnumBuriedPoint;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.widget.ChangeScrollView;
import com.ixvoro.android.dianjia.widget.DJAlertDialog;
import com.ixvoro.android.dianjia.widget.FlowLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.LinkedList;
import java.util.List;

public class HotAndHistoryWordFragment extends Fragment {
    @Bind(R.id.flowlayout)
    FlowLayout hotWordsLayout;
    @Bind(R.id.clear_history_btn)
    TextView clearHistoryBtn;
    @Bind(R.id.history_layout)
    LinearLayout historyLayout;
    @Bind(R.id.hot_layout)
    LinearLayout hotLayout;
    @Bind(R.id.hot_and_history_all_layout)
    LinearLayout Layout;
    @Bind(R.id.history_linearLayout)
    LinearLayout historyLinearLayout;
    @Bind(R.id.short_line)
    View shortLine;
    @Bind(R.id.long_line)
    View longLine;
    @Bind(R.id.scrlllView)
    ChangeScrollView mScrollView;

    /**
     * Root of the inflated layout, kept so the callbacks can look views up by id again when a
     * bound field is null.
     */
    private View mRootView;
    private WaitingView waitingView;
    //设置键盘隐藏标记
    private boolean isHideKeyBoard;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.hot_and_history_fragment, container, false);
        // Fills the @Bind fields from the new root; they stay set until onDestroyView unbinds
        // them.
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView uses the bound fields, so it must run after onCreateView has bound them.
        initView(view);
    }

    /**
     * 初始化数据
     */
    private void initView(View view) {
        waitingView = new WaitingView(view.getContext());
        hotWordsLayout.setBackgroundRes(R.drawable.hotwords_itme_values_bg);
        hotWordsLayout.setTextColorRes(R.color.hotwords_text_color);
        //保存搜索关键字到本地
        hotWordsLayout.setKeywordListener(new FlowLayout.KeyWordListener() {
            @Override
            public void onResult(String keyWord) {
                // Each keyword the hot-word layout reports is pushed to the front of the stored
                // history.
                saveKeyWordsToLocal(keyWord);
            }
        });

        Layout.setOnClickListener(onClickListener);
        clearHistoryBtn.setOnClickListener(onClickListener);
        // All three sections start hidden, and the callbacks reveal only those with content, so an
        // empty hot-word result leaves the hot section hidden.
        hotLayout.setVisibility(View.GONE);
        hotWordsLayout.setVisibility(View.GONE);
        historyLayout.setVisibility(View.GONE);

        // The request is asynchronous; history and keyboard handling continue in
        // hotWordsServiceListener.
        getHotWordsRequest();

        mScrollView.setOnScrllChangeListener(new ChangeScrollView.OnScrllChangeListener() {

            @Override
            public void onScrllChange(int l, int t, int oldl, int oldt) {
                // Scrolling hides the keyboard only after setIsHideKeyBoard(true) and only when
                // the host is HotAndHistoryWordActivity.
                if (isHideKeyBoard && getActivity() != null && getActivity() instanceof HotAndHistoryWordActivity) {
                    HotAndHistoryWordActivity activity = (HotAndHistoryWordActivity) getActivity();
                    activity.setHideKeyboard();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which is why the callbacks re-find views through
        // mRootView before using them.
        ButterKnife.unbind(this);
    }


    /**
     * 请求热搜词
     */
    private void getHotWordsRequest() {
        // A new service is built on each call, and every one reports to the shared
        // hotWordsServiceListener.
        HotWordsService hotWordsService = new HotWordsService(hotWordsServiceListener);
        hotWordsService.sendRequest();
        // The waiting view is hidden again in both onSuccess and onFail.
        waitingView.display();
    }

    /**
     * 显示历史搜索的keyWord
     */
    private void showHistoryWords() {
        // A null or empty history shows longLine instead of shortLine and leaves the history
        // section hidden.
        List<String> hotWords = Config.getInstance().getSearchHistoryWords();
        if (hotWords != null && hotWords.size() > 0) {
            // Bound fields may already be null after onDestroyView, so they are looked up again
            // from mRootView before use.
            if (historyLayout == null) {
                historyLayout = (LinearLayout) mRootView.findViewById(R.id.history_layout);
            }
            if (shortLine == null) {
                shortLine = mRootView.findViewById(R.id.short_line);
            }
            if (longLine == null) {
                longLine = mRootView.findViewById(R.id.long_line);
            }
            historyLayout.setVisibility(View.VISIBLE);
            shortLine.setVisibility(View.VISIBLE);
            longLine.setVisibility(View.GONE);

            // One row per stored word, appended in list order, so the most recent word at index 0
            // appears first.
            for (int i = 0; i < hotWords.size(); i++) {
                HistoryHolder holder = new HistoryHolder();
                holder.setInfo(hotWords.get(i));
                if (historyLinearLayout == null) {
                    historyLinearLayout = (LinearLayout) mRootView.findViewById(R.id.history_linearLayout);
                }
                historyLinearLayout.addView(holder.parentView);
            }
        } else {
            if (shortLine == null) {
                shortLine = mRootView.findViewById(R.id.short_line);
            }
            if (longLine == null) {
                longLine = mRootView.findViewById(R.id.long_line);
            }
            shortLine.setVisibility(View.GONE);
            longLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 将关键字保存到本地(放在最前面),最多保留20条
     */
    private void saveKeyWordsToLocal(String keyWord) {
        List<String> hotWords = Config.getInstance().getSearchHistoryWords();
        int hostWordsNum = 20;
        // For the first keyword ever, a fresh LinkedList holding only that word is stored.
        if (hotWords == null) {
            hotWords = new LinkedList<String>();
            hotWords.add(keyWord);
            Config.getInstance().setSearchHistoryWords(hotWords);
        } else {
            // A repeated word is moved to the front instead of being duplicated, so the size stays
            // the same; for example [b, a, c] plus a becomes [a, b, c].
            if (hotWords.contains(keyWord)) {
                hotWords.remove(keyWord);
                hotWords.add(0, keyWord);
                Config.getInstance().setSearchHistoryWords(hotWords);
            } else {
                // A new word goes to the front; with 20 already stored the list reaches 21, and
                // subList(0, 20) keeps the first 20, dropping the oldest word at the end.
                hotWords.add(0, keyWord);
                if (hotWords.size() > hostWordsNum) {
                    Config.getInstance().setSearchHistoryWords(hotWords.subList(0, hostWordsNum));
                } else {
                    Config.getInstance().setSearchHistoryWords(hotWords);
                }
            }
        }
    }

    /**
     * Shared by the outer layout and the clear button; any click hides the input method of
     * whichever search activity hosts the fragment.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.clear_history_btn) {
                // With no stored history, a toast is shown instead of the confirmation dialog.
                if (Config.getInstance().getSearchHistoryWords() == null || Config.getInstance().getSearchHistoryWords().size() == 0) {
                    CommonTools.showToast("您还没有热搜词纪录");
                    return;
                }
                DJAlertDialog.make(getActivity(), "删除历史搜索词", "确定删除全部历史记录？").setListener(dialogSelectListener).show();
            }

            //隐藏输入法
            if (getActivity() != null && getActivity() instanceof TextSearchActivity){
                ((TextSearchActivity) getActivity()).hideInputMethod();
            }

            if (getActivity() != null && getActivity() instanceof HotAndHistoryWordActivity){
                ((HotAndHistoryWordActivity) getActivity()).hideInputMethod();
            }
        }
    };

    /**
     * Runs when the clear dialog is confirmed: empties the list Config returned, removes the row
     * views and swaps the short divider for the long one.
     */
    private DJAlertDialog.DialogSelectListener dialogSelectListener = new DJAlertDialog.DialogSelectListener() {
        @Override
        public void onSureClick() {
            List<String> hotWords = Config.getInstance().getSearchHistoryWords();
            if (hotWords != null) {
                hotWords.clear();
                historyLinearLayout.removeAllViews();
            }
            historyLayout.setVisibility(View.GONE);
            shortLine.setVisibility(View.GONE);
            longLine.setVisibility(View.VISIBLE);
        }

        @Override
        public void onCancelClick() {

        }

    };
    
    /**
     * 热搜词Listener
     */
    private HotWordsService.HotWordsServiceListener hotWordsServiceListener = new HotWordsService.HotWordsServiceListener() {
        @Override
        public void onSuccess(final List<String> list) {
            // The waiting view is hidden before the attachment check, so it goes away even when
            // nothing else is updated.
            waitingView.hide();
            // A null activity means the fragment is detached, and then the page is left as it is.
            if (getActivity() != null) {

                if (!CommonTools.isListEmpty(list)) {
                    if (hotLayout == null) {
                        hotLayout = (LinearLayout) mRootView.findViewById(R.id.hot_layout);
                    }
                    if (hotWordsLayout == null) {
                        hotWordsLayout = (FlowLayout) mRootView.findViewById(R.id.flowlayout);
                    }
                    hotLayout.setVisibility(View.VISIBLE);
                    hotWordsLayout.setVisibility(View.VISIBLE);

                    // channel stays empty unless the host is HotAndHistoryWordActivity, whose
                    // channel is passed to the flow layout with the words.
                    String channel = "";
                    if (getActivity() instanceof HotAndHistoryWordActivity) {
                        channel = ((HotAndHistoryWordActivity) getActivity()).channel;
                    }

                    hotWordsLayout.setInfo(list, channel);
                }

                // History is shown whether or not any hot words came back.
                showHistoryWords();

                //延迟一段时间显示软键盘
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The host is checked again when the runnable fires, since the fragment
                        // may be detached by then; HotAndHistoryWordActivity also receives the
                        // hot-word list through setmKeys.
                        if (getActivity() instanceof HotAndHistoryWordActivity){
                            ((HotAndHistoryWordActivity) getActivity()).showInputMethod();
                            //将联想过滤的词传入
                            ((HotAndHistoryWordActivity) getActivity()).setmKeys(list);
                        }else if ((getActivity() instanceof TextSearchActivity)){
                            ((TextSearchActivity) getActivity()).showInputMethod();
                        }
                    }
                }, 300);
            }
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            // On failure the message is toasted and the history is still shown, but no delayed
            // keyboard display is scheduled.
            if (getActivity() != null) {
                CommonTools.showToast(msg);
                showHistoryWords();
            }
        }
    };

    /**
     * One history-word row: inflates item_history_keyword against historyLinearLayout without
     * attaching it, binds its views, and opens a text search for its word when tapped.
     */
    class HistoryHolder {
        @Bind(R.id.layout)
        LinearLayout layout;
        @Bind(R.id.text)
        TextView text;

        public View parentView = null;
        private String word;

        HistoryHolder() {
            if (historyLinearLayout == null) {
                historyLinearLayout = (LinearLayout) mRootView.findViewById(R.id.history_linearLayout);
            }
            // attachToRoot is false because showHistoryWords adds parentView itself.
            parentView = LayoutInflater.from(getActivity()).inflate(R.layout.item_history_keyword, historyLinearLayout, false);
            ButterKnife.bind(this, parentView);
            parentView.setOnClickListener(onClickListener);
        }

        public void setInfo(String word) {
            // The click handler reads word, so a row clicked before setInfo would search with
            // null.
            this.word = word;
            text.setText(word);
        }

        private View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bundle carries the keyword, the history source tag and, for
                // HotAndHistoryWordActivity, its channel, and is handed to TextSearchActivity
                // through ActivityManager.
                Bundle bundle = new Bundle();
                bundle.putString("keyWord", word);
                bundle.putString("sourcePage", EnumBuriedPoint.SERCH_HISTORY.source);

                if (getActivity() instanceof HotAndHistoryWordActivity) {
                    bundle.putString("channel", ((HotAndHistoryWordActivity) getActivity()).channel);
                }

                ActivityManager.getInstance().back();
                ActivityManager.getInstance().finishFirst(TextSearchActivity.class);
                ActivityManager.getInstance().junmpTo(TextSearchActivity.class, false, bundle);
                // The tapped word is moved to the front of the stored history, as
                // saveKeyWordsToLocal does, but only if it is still present.
                List<String> hotWords = Config.getInstance().getSearchHistoryWords();
                if (hotWords != null && hotWords.contains(word)) {
                    hotWords.remove(word);
                    hotWords.add(0, word);
                    Config.getInstance().setSearchHistoryWords(hotWords);
                }
            }
        };
    }
    /**
     * 设置键盘是否隐藏
     */
    public void setIsHideKeyBoard (boolean isHide){
        // Read by the scroll listener set in initView.
        isHideKeyBoard = isHide;
    }
}
