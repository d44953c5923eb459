/*
 * Runs the text search screen. The user can type a keyword, use the hint from `SearchHintManager`
 * when the box is empty, tap a saved history word or a hot word, or hold the speech button to
 * search by voice. The activity is the view side of `TextSearchPresenter`. It only passes taps,
 * touches and keyboard actions on to the presenter. The presenter calls back through the
 * `display*` methods to draw history, hot words and each stage of voice recording. The voice panel
 * is the RecyclerView `rv` with `mAdapter`. `moveLock`, `isSoftKeyBoardShow`, `delayHandler` and
 * `cancelRunnable` carry the recording state between the touch listener, the keyboard watcher and
 * those callbacks.
 */
package com.ixvoro.business_category.search;

import analytics.event.ZhugeTracker;
import analytics.event.PageName;
import app.analytics.event.PlainTitleEvent;
import app.util.GsonUtils;
import app.util.AppUtils;
import app.settings.AppSettings;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_category.BusinessCategoryIds;
import com.ixvoro.business_category.BusinessCategoryLayouts;
import com.ixvoro.business_category.DimensionResources;
import com.ixvoro.business_category.DrawableResourceIds;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.reslibrary.resp.H5PageBasicData;
import com.ixvoro.reslibrary.resp.HotSearchItemResp;
import com.ixvoro.toolbox.search.AudioSearchAdapter;
import com.ixvoro.toolbox.search.DianjiaScrollView;
import com.ixvoro.toolbox.search.FlowLayout;
import com.ixvoro.toolbox.search.KeyboardWatcher;
import com.ixvoro.toolbox.search.ViewProvider;
import com.ixvoro.toolbox.permission.aop.PermissionRequired;
import com.ixvoro.toolbox.permission.aop.PermissionAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.ixvoro.msgbus.business.SearchHintManager;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.business_category.DrawableResources;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers this screen with ARouter under "/category/search", so other modules open it by path
 * rather than by class.
 */
@Route(path = "/category/search")
public class TextSearchActivity extends AbstractView<TextSearchView, TextSearchPresenter> implements TextSearchView {

    @BindView(BusinessCategoryIds.activity_text_search_toolbar)
    Toolbar toolbar;
    @BindView(BusinessCategoryIds.activity_text_search_et_input)
    EditText etInput;
    @BindView(BusinessCategoryIds.activity_text_search_iv_clear)
    ImageView ivClear;
    @BindView(BusinessCategoryIds.activity_text_search_tv_search)
    TextView tvSearch;
    @BindView(BusinessCategoryIds.activity_text_search_dsv)
    DianjiaScrollView dSv;
    @BindView(BusinessCategoryIds.activity_text_search_rv)
    RecyclerView rv;
    @BindView(BusinessCategoryIds.activity_text_search_ll_history_label)
    LinearLayout llHistoryLabel;
    @BindView(BusinessCategoryIds.activity_text_search_ll_history)
    LinearLayout llHistorys;
    @BindView(BusinessCategoryIds.activity_text_search_tv_clear)
    TextView tvClear;
    @BindView(BusinessCategoryIds.activity_text_search_ll_hot)
    LinearLayout llHotLabel;
    @BindView(BusinessCategoryIds.activity_text_search_fl)
    FlowLayout flHots;

    /**
     * Channel from the launch extras. It is kept here and also handed to the presenter in
     * `onBundleReceive`.
     */
    private String channel;
    private AudioSearchAdapter mAdapter;
    /**
     * True while the finger on the speech button is more than 100px above it, which means the
     * release will cancel. It is reset on every press-down.
     */
    private boolean moveLock;
    /**
     * Follows the keyboard watcher's shown/hidden events. The permission body only starts
     * recording while this is true.
     */
    private boolean isSoftKeyBoardShow;

    /**
     * `delayHandler` posts `cancelRunnable` 3 seconds after a voice failure or timeout, so the
     * panel clears itself. A new press on the speech button removes the pending post first.
     */
    private Handler delayHandler;
    private Runnable cancelRunnable;

    /**
     * `setContentView` must come before `ButterKnife.bind`, so that the bound views exist. Binding
     * comes before `presenter.init`, so the fields are filled before the presenter starts using
     * this view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(BusinessCategoryLayouts.activity_text_search);
        ButterKnife.bind(this);
        mPresenter.init(this);
    }

    @Override
    protected void onBundleReceive(Bundle extras) {
        // With no extras the screen opens with an empty box and no channel.
        if (extras == null) {
            return;
        }

        // A keyword passed in is pre-filled and focused. Filling it also fires the text watcher,
        // if that watcher is already attached, which shows the clear icon.
        if (extras.containsKey("keyWord")) {
            etInput.setText(extras.getString("keyWord"));
            etInput.requestFocus();
        }
        // The one read value is stored in the field and also passed to the presenter.
        if (extras.containsKey("channel")) {
            String channel = this.channel = extras.getString("channel");
            mPresenter.setChannel(channel);
        }
    }

    @Override
    protected void onMsgReceive(Bundle msgBundle) {

    }

    @Override
    protected TextSearchPresenter createPresenter() {
        return new TextSearchPresenter();
    }

    @Override
    public void initView() {
        // Hiding the keyboard also hides the voice panel through `displayRecordCancel`. The shown
        // state gates recording in `checkPermission_aroundBody0`.
        KeyboardWatcher.attach(this).addWatcher(new KeyboardWatcher.KeyboardHeightListener() {
            @Override
            public void onKeyboardShown(int height) {
                isSoftKeyBoardShow = true;
            }

            @Override
            public void onKeyboardHidden(int height) {
                isSoftKeyBoardShow = false;
                displayRecordCancel();
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the activity is popped, so it does not stay open
                // over the previous screen.
                AppUtils.hideKeyboard(TextSearchActivity.this, etInput);
                ActivityStack.getInstance().popActivity();
            }
        });
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text runs `afterTextChanged` with empty text, which hides this
                // clear icon again.
                etInput.setText(null);
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For an empty or blank box there is a fallback. If the hint is a subject jump
                // with a page, that page opens. Otherwise a non-empty jump key is searched. For
                // example, an empty box with jump key "news" searches "news". Typed text always
                // wins over the hint.
                String keyWord = etInput.getText().toString().trim();
                if (TextUtils.isEmpty(keyWord)) {
                    if (SearchHintManager.getInstance().isSubjectJump()) {
                        H5PageBasicData page = SearchHintManager.getInstance().getH5PageData();
                        if (page != null) {
                            mPresenter.newSubjectDisplay(page, PageName.SEARCH_BOX.label);
                            return;
                        }
                    } else {
                        String hintWord = SearchHintManager.getInstance().getJumpKey();
                        if (!TextUtils.isEmpty(hintWord)) {
                            mPresenter.keyWordSearch(hintWord, PageName.SEARCH_BOX.label);
                            return;
                        }
                    }
                    // Reached when a subject jump has no page data, or when there is no jump key.
                    AppUtils.showToast("请输入关键字");
                    return;
                }
                mPresenter.keyWordSearch(keyWord, PageName.SEARCH_BOX.label);
            }
        });
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.clearHistory();
            }
        });
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the box has text.
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }
        });
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key follows the same fallback chain as the search button.
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    //展示搜索结果
                    String keyWord = etInput.getText().toString().trim();
                    if (TextUtils.isEmpty(keyWord)) {
                        if (SearchHintManager.getInstance().isSubjectJump()) {
                            H5PageBasicData page = SearchHintManager.getInstance().getH5PageData();
                            if (page != null) {
                                mPresenter.newSubjectDisplay(page, PageName.SEARCH_BOX.label);
                                return true;
                            }
                        } else {
                            String hintWord = SearchHintManager.getInstance().getJumpKey();
                            if (!TextUtils.isEmpty(hintWord)) {
                                mPresenter.keyWordSearch(hintWord, PageName.SEARCH_BOX.label);
                                return true;
                            }
                        }
                        AppUtils.showToast("请输入关键字");
                        // Returning true consumes the search action even when only the toast is
                        // shown.
                        return true;
                    }
                    mPresenter.keyWordSearch(keyWord, PageName.SEARCH_BOX.label);
                    return true;
                }
                // Other editor actions go back to the default handling.
                return false;
            }
        });
        mAdapter = new AudioSearchAdapter(this);
        // The voice panel stays hidden until `displayRecording` shows it.
        rv.setVisibility(View.GONE);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(mAdapter);
        // Press and hold the speech button to record; sliding more than 100px above it turns the
        // release into a cancel, as the tip shown by continueRecord(true) says.
        findViewById(BusinessCategoryIds.activity_text_search_ll_speech).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Each press starts with a clear cancel zone. The recording itself is begun
                    // through the permission-gated `checkPermission`.
                    case MotionEvent.ACTION_DOWN:
                        moveLock = false;
                        checkPermission();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // `continueRecord` is called only when the finger crosses the -100px line.
                        // For example, moving from y=-50 to -120 flips `moveLock` to true and
                        // calls `continueRecord(true)` once. A later move to -150 calls nothing.
                        // Coming back to -80 flips it to false again.
                        if (moveLock != event.getY() < -100) {
                            moveLock = !moveLock;
                            mPresenter.continueRecord(moveLock);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // A system cancel is treated like a release in the cancel zone, so
                        // recording is cancelled, not stopped and recognised.
                        if (moveLock || event.getAction() == MotionEvent.ACTION_CANCEL) {
                            mPresenter.cancelRecord(true);
                        } else {
                            mPresenter.stopRecord();
                        }
                        break;
                }
                // Consuming every event, including the down event, keeps MOVE and UP coming to
                // this listener.
                return true;
            }
        });
        //300毫秒后自动弹出键盘
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtils.showKeyboard(TextSearchActivity.this, etInput);
            }
        }, 300);

        // Both are created here and read by the recording callbacks and the permission body. They
        // are only usable after `initView` has run.
        delayHandler = new Handler();
        cancelRunnable = new Runnable() {
            @Override
            public void run() {
                displayRecordCancel();
            }
        };

        // The box shows the current hint. That hint is what the empty-box fallback searches or
        // opens.
        etInput.setHint(SearchHintManager.getInstance().getSearchHint());
    }

    /**
     * `RECORD_AUDIO` is requested through `PermissionAspect`. The method builds a join point and
     * hands the aspect a closure over this activity. The actual start-of-recording steps are in
     * `checkPermission_aroundBody0`.
     */
    @PermissionRequired(permission = Manifest.permission.RECORD_AUDIO, rationales = 1012, rejects = 1013)
    private void checkPermission() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        PermissionAspect.aspectOf().checkPermission(
                new CheckPermissionAroundBody(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Static description of `checkPermission`, built once in the static block. `makeJP` pairs it
     * with each call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        Factory factory = new Factory("TextSearchActivity.java", TextSearchActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "checkPermission", "com.ixvoro.business_category.search.TextSearchActivity", "", "", "",
                        "void"), 0);
    }

    /**
     * Body behind `checkPermission`, reached through the closure.
     */
    static final void checkPermission_aroundBody0(TextSearchActivity activity, JoinPoint joinPoint) {
        // Removing a pending auto-cancel stops a 3-second clear left over from an earlier failure
        // or timeout from wiping the new recording panel.
        activity.delayHandler.removeCallbacks(activity.cancelRunnable);
        // Recording starts only while the keyboard is reported shown. The tracking event is sent
        // either way.
        if (activity.isSoftKeyBoardShow) {
            activity.mPresenter.recordVoice();
        }
        ZhugeTracker tracker = ZhugeTracker.create(activity);
        tracker.setEventParams(new PlainTitleEvent("点击语音识别"));
        tracker.track();
    }

    @Override
    public void displayHistory() {
        // The label is hidden first, so it reappears only if at least one entry is added below.
        llHistoryLabel.setVisibility(View.GONE);
        String histoyJson = AppSettings.getInstance().getSearchHistory();
        // The old rows are removed first, so redrawing after a search or after clearing does not
        // duplicate them.
        llHistorys.removeAllViews();
        if (!TextUtils.isEmpty(histoyJson)) {
            // History is stored as a JSON array of strings in AppSettings.
            List<String> histoys = GsonUtils.parseList(histoyJson, String.class);
            for (String histoy : histoys) {
                HistoryWordVH vh = new HistoryWordVH(this, llHistorys, mPresenter);
                vh.setWord(histoy);
                llHistorys.addView(vh.rootView);
                llHistoryLabel.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void hideHotWordsView() {
        llHotLabel.setVisibility(View.GONE);
    }

    @Override
    public void displayHotWords(final List<HotSearchItemResp> hotSearchItems) {
        flHots.setProvider(new ViewProvider() {
            @Override
            public List<View> provideViews(Context context) {
                List<View> views = new ArrayList<>();
                // The usable row width is the screen width minus 32dp.
                int maxWidth = AppUtils.getScreenWidth() - AppUtils.dpToPx(32f);
                int currentLeft = 0;
                int top = 0;
                // 按行排列热词，放不下时换行
                for (int i = 0; i < hotSearchItems.size(); i++) {
                    TextView tv = new TextView(context);
                    tv.setSingleLine();
                    tv.setEllipsize(TextUtils.TruncateAt.END);
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, AppUtils.dpToPx(25f));
                    lp.topMargin = top;
                    lp.leftMargin = currentLeft;
                    tv.setLayoutParams(lp);
                    tv.setBackgroundResource(DrawableResources.background_hot_words);
                    tv.setPadding(AppUtils.dpToPx(8f), 0, AppUtils.dpToPx(8f), 0);
                    // Highlighted words get the highlight colour. Only the first item, and only if
                    // it is highlighted, also gets the leading icon.
                    if (hotSearchItems.get(i).highlight == 1) {
                        tv.setTextColor(Color.parseColor("#FC8647"));
                        if (i == 0){
                            Drawable drawable= getResources().getDrawable(DrawableResourceIds.hot_words_very_hot);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tv.setCompoundDrawables(drawable, null,null,null);
                            tv.setCompoundDrawablePadding(getResources().getDimensionPixelSize(DimensionResources.size_2dp));
                        }
                    } else {
                        tv.setTextColor(Color.parseColor("#666666"));
                    }
                    tv.setSelected(hotSearchItems.get(i).highlight == 1);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    tv.setGravity(Gravity.CENTER);
                    tv.setText(hotSearchItems.get(i).hotWords);
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tap index is the chip's position in `flHots`, so it lines up
                            // with `hotSearchItems` only while the provider keeps the list order.
                            mPresenter.hotWordsAction(flHots.indexOfView(v));
                        }
                    });
                    views.add(tv);

                    // The chip is measured at its natural width and a fixed 25dp height after the
                    // icon and text are set, so the width includes both.
                    tv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(AppUtils.dpToPx(25f), View.MeasureSpec.EXACTLY));
                    int singleWidth = tv.getMeasuredWidth();
                    // Wrap example with 1dp=3px (so 10dp=30px) and `maxWidth` 1000. Widths 400,
                    // 400 and 300 give left margins 0 and 430, and `currentLeft` 860. The third
                    // chip, since 860+300>1000, goes to a new row at top 105 (75+30) with left 0,
                    // and `currentLeft` becomes 330.
                    if (currentLeft + singleWidth > maxWidth) {
                        int singleHeight = tv.getMeasuredHeight();
                        // The first chip never moves down, even if it is too wide, because it
                        // already sits on row 0.
                        if (i != 0) {
                            top += singleHeight + AppUtils.dpToPx(10f);
                        }
                        if (singleWidth > maxWidth) {
                            lp.rightMargin = 0;
                        }
                        lp.leftMargin = 0;
                        lp.topMargin = top;
                        tv.setLayoutParams(lp);
                        // This is set to 10dp and the chip width is added below, so the next chip
                        // starts one gap to the right of this one.
                        currentLeft = AppUtils.dpToPx(10f);
                    } else {
                        // The trailing gap is counted only for chips that stayed on the current
                        // row.
                        singleWidth += AppUtils.dpToPx(10f);
                    }
                    currentLeft += singleWidth;
                }
                return views;
            }
        });
        // Asks `flHots` to rebuild from the new provider.
        flHots.refreshViews();
    }

    @Override
    public void displayRecordCancelTip() {
        mAdapter.showRecordCancel();
    }

    /**
     * One tappable history row. The inflated `rootView` is what `displayHistory` adds to the list.
     */
    static class HistoryWordVH {

        View rootView;
        @BindView(BusinessCategoryIds.view_search_history_word_tv_word)
        TextView tvWord;

        /**
         * The row is inflated against `parent` for layout params but not attached. The caller adds
         * `rootView` itself.
         */
        HistoryWordVH(Context context, ViewGroup parent, final TextSearchPresenter presenter) {
            rootView = LayoutInflater.from(context).inflate(BusinessCategoryLayouts.view_search_history_word_layout, parent, false);
            ButterKnife.bind(this, rootView);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The search uses the row's current text and the history page label, so it can
                    // be told apart from box searches.
                    presenter.keyWordSearch(tvWord.getText().toString(), PageName.SERCH_HISTORY.label);
                }
            });
        }

        public void setWord(String text) {
            tvWord.setText(text);
        }
    }

    @Override
    public void popClearHistoryDialog() {
        View contentView = LayoutInflater.from(this).inflate(BusinessCategoryLayouts.view_clear_search_history_dialog, null);
        final TextView cancel = contentView.findViewById(BusinessCategoryIds.view_clear_search_history_tv_cancel);
        final TextView confirm = contentView.findViewById(BusinessCategoryIds.view_clear_search_history_tv_ok);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(contentView).show();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // After `addSearchHistory(null)`, `displayHistory` re-reads storage, so the list
                // and label match whatever is now saved.
                AppSettings.getInstance().addSearchHistory(null);
                displayHistory();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before the default back handling, the same as the toolbar's
        // navigation button.
        AppUtils.hideKeyboard(this, etInput);
        super.onBackPressed();
    }

    @Override
    public void displayRecordSuccess(String result) {
        ZhugeTracker tracker = ZhugeTracker.create(this);
        tracker.setEventParams(new PlainTitleEvent("语音识别成功"));
        tracker.track();
        mAdapter.showResult(result);
    }

    @Override
    public void displayRecording(List<String> list) {
        // The panel is made visible here, because it stays hidden from `initView` until recording
        // begins.
        rv.setVisibility(View.VISIBLE);
        mAdapter.showRecording(list);
    }

    @Override
    public void displayRecordCancel() {
        mAdapter.clearItems();
        rv.setVisibility(View.GONE);
    }

    @Override
    public void displayRecordFail(List<String> list) {
        mAdapter.showRecordFail(list);
        // The failure stays visible for 3 seconds, then `cancelRunnable` clears it, unless a new
        // press removes it first.
        delayHandler.postDelayed(cancelRunnable, 3000);
    }

    @Override
    public void displayRecordTimeout() {
        mAdapter.showTimeout();
        // Same 3-second auto-clear as a failure.
        delayHandler.postDelayed(cancelRunnable, 3000);
    }

    public void displayRecordStop() {
        // After release and before a result, the panel shows that recognition is in progress.
        mAdapter.showIdentifying();
    }

    @Override
    protected void onDestroy() {
        // The presenter releases its recorder once the activity is destroyed.
        super.onDestroy();
        mPresenter.releaseRecord();
    }

}
