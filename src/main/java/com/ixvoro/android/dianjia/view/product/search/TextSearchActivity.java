/*
 * Hosts the product search screen: a search field and toolbar on top, and one content area that
 * shows either a hot-and-history-words fragment or a search results fragment. The bundle received
 * by onReceiveBundle picks the first content, while searches typed here pass through
 * textSearchRequest into onReceiveMessage, which either creates the results fragment or forwards
 * the message to it. The results fragment is created once per activity, and its arguments come
 * only from the first request that builds it. Each non-empty typed keyword is also pushed to the
 * front of a search history list kept through Config.
 */
package com.ixvoro.android.dianjia.view.product.search;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.model.response.ActiveRegulation;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class TextSearchActivity extends BaseActivity {

    // 1: category, 2: brand, 3: key word, 4: active
    @Retention(RetentionPolicy.SOURCE)
    public @interface SearchType {
    }

    @Bind(R.id.et_text_search_content)
    EditText editText;

    @Bind(R.id.iv_confirm)
    ImageView searchIV;

    @Bind(R.id.tb_app_bar)
    Toolbar toolbar;

    @Bind(R.id.iv_clear_text)
    ImageView clearTextIV;

    /**
     * Built lazily in showSearchResultListFragment and then reused, so it also tells
     * onReceiveMessage whether results are already showing.
     */
    SearchResultListFragment searchResultListFragment;
    HotAndHistoryWordFragment hotAndHistoryWordFragment;
    /**
     * sourcePage and channel come from the received bundle and are passed to the results fragment
     * when it is first built.
     */
    private String sourcePage;
    private String channel;
    private String categoryIds3Level;
    private String source;
    /*******************
     * 监听区
     **********************************************/
    //搜索框监听器
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    //软键盘监听器
    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // A hardware Enter key arrives as IME_NULL with a KeyEvent for both press and release,
            // so acting only on ACTION_UP runs one search per press.
            if (actionId == EditorInfo.IME_NULL) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    textSearchRequest();
                }
            }
            return true;
        }
    };

    //点击事件监听器
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Confirm runs the typed search, clear currently does nothing, and any other view,
            // which among those in initView is only the toolbar navigation, goes back and hides
            // the keyboard.
            switch (v.getId()) {
                case R.id.iv_confirm:
                    textSearchRequest();
                    break;
                case R.id.iv_clear_text:

                    break;
                default:
                    ActivityManager.getInstance().back();
                    hideInputMethod();
                    break;

            }
        }
    };

    //touch事件事件监听器
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (v.getId()) {
                case R.id.et_text_search_content:
                    switch (event.getAction()) {
                        // Touching the field opens HotAndHistoryWordActivity with the trimmed
                        // current text; down returns false so the field still sees it, while later
                        // events return true and are consumed here.
                        case MotionEvent.ACTION_DOWN: {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("hasHotAndHistoryWord", true);
                            bundle.putString("keyWord", editText.getText().toString().trim());
                            ActivityManager.getInstance().junmpTo(HotAndHistoryWordActivity.class, false, bundle);
                            return false;
                        }
                        case MotionEvent.ACTION_MOVE:
                            return true;
                        case MotionEvent.ACTION_UP:
                            return true;
                        default:
                            return true;
                    }
            }
            return true;
        }
    };

    /*******************
     * 逻辑区
     **********************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, which looks views up in the content,
        // and initView comes last because it uses the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_search);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onReceiveBundle(Bundle params) {
        if (params != null) {
            // Reset for each bundle so a category filter from an earlier bundle does not carry
            // over when this one has none.
            categoryIds3Level = "";
            if (params.containsKey("sourcePage")) {
                sourcePage = params.getString("sourcePage");
            }
            if (params.containsKey("channel")) {
                channel = params.getString("channel");
            }
            if (params.containsKey("categoryIds3Level")) {
                categoryIds3Level = params.getString("categoryIds3Level");
            }
            // Only the first matching key wins, in this order: hot words, category, brand,
            // keyword, then activity; for example, a bundle with both BrandJson and keyWord shows
            // brand results and leaves the text field empty.
            if (params.containsKey("hasHotAndHistoryWord")) {//控制热门词和搜索历史词
                setHotAndHistoryWordFragment();
            } else if (params.containsKey("CategoryJson")) {
                showSearchResultListFragment(params.getString("CategoryJson"), 1);
            } else if (params.containsKey("BrandJson")) {
                showSearchResultListFragment(params.getString("BrandJson"), 2);
            } else if (params.containsKey("keyWord")) {
                showSearchResultListFragment(params.getString("keyWord"), 3);
                // Writes to editText, so the views must already be bound.
                editText.setText(params.getString("keyWord"));
            } else if (params.containsKey("active") && params.containsKey("activeType")) {
                // The activity id and type are packed into JSON here and unpacked again by
                // showSearchResultListFragment for type 4.
                ActiveRegulation param = new ActiveRegulation();
                param.regulationId = params.getLong("active");
                param.activeType = params.getString("activeType");
                String json = JsonUtil.toJson(param);
                showSearchResultListFragment(json, 4);

            }

        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {
        // The keyboard is hidden for every message, including the keyword searches typed on this
        // screen.
        hideInputMethod();
        if (params != null) {
            // A keyword only creates results when none exist yet; once the fragment exists,
            // keywords and other messages are forwarded to it, and with no fragment and no keyword
            // the message is dropped.
            if (params.containsKey("actualAmount") && searchResultListFragment != null) {//预加载——购物车金额变化时刷新
                searchResultListFragment.receiveMessage(params, 2);
            } else if (params.containsKey("keyWord") && searchResultListFragment == null) {
                //概念词——搜索
                String keyWord = (String) params.get("keyWord");
                showSearchResultListFragment(keyWord, 3);
                editText.setText(keyWord);
            } else if (searchResultListFragment != null) {
                searchResultListFragment.receiveMessage(params, 2);
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Navigation back goes through ActivityManager rather than the default Activity handling.
        ActivityManager.getInstance().back();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps the keyboard from staying up after the screen leaves the foreground.
        hideInputMethod();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /*******************
     * 功能区
     **********************************************/

    private void setHotAndHistoryWordFragment() {

        FragmentManager fragmentManager = getFragmentManager();

        // Reuses the same instance, so showing it again keeps the fragment's own state.
        if (hotAndHistoryWordFragment == null)
            hotAndHistoryWordFragment = new HotAndHistoryWordFragment();

        // replace swaps out whatever fills fl_search_content, such as the results fragment, and
        // the change is not added to the back stack.
        fragmentManager.beginTransaction().replace(R.id.fl_search_content, hotAndHistoryWordFragment, "HotAndHistoryFragment").commit();
    }

    /**
     * 显示搜索结果fragment
     */
    public void showSearchResultListFragment(String value, @SearchType int type) {
        FragmentManager fragmentManager = getFragmentManager();
        // Arguments are filled only when the fragment is first built; later calls ignore value and
        // type and simply show the existing fragment again, so a first brand search fixes its
        // arguments for the rest of this activity.
        if (searchResultListFragment == null) {
            searchResultListFragment = new SearchResultListFragment();
            Bundle bundle = new Bundle();

            if (type == 1) {
                bundle.putString("CategoryJson", value);
                // Source and third-level category ids are only added for category searches, and
                // only when non-empty.
                if (!StringUtil.isEmpty(source))
                    bundle.putString("source", source);
                if (!StringUtil.isEmpty(categoryIds3Level))
                    bundle.putString("categoryIds3Level", categoryIds3Level);
            } else if (type == 2) {
                bundle.putString("BrandJson", value);
            } else if (type == 3) {
                bundle.putString("kewWord", value);
            } else if (type == 4) {
                // If the JSON cannot be parsed, the error is printed and the fragment still opens
                // without the active keys.
                try {
                    ActiveRegulation regulation = JsonUtil.fromJson(value, ActiveRegulation.class);
                    bundle.putLong("active", regulation.regulationId);
                    bundle.putString("activeType", regulation.activeType);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Source page and arguments are set before the commit, while the fragment is still
            // detached.
            searchResultListFragment.setSourcePage(channel, sourcePage);
            searchResultListFragment.setArguments(bundle);
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // commit schedules the swap rather than running it at once.
        fragmentTransaction.replace(R.id.fl_search_content, searchResultListFragment, "SearchResultListFragment").commit();

    }

    private void initView() {

        // The clear icon, confirm icon and toolbar navigation share one click listener that tells
        // them apart by view id.
        clearTextIV.setOnClickListener(onClickListener);
        searchIV.setOnClickListener(onClickListener);
        toolbar.setNavigationOnClickListener(onClickListener);
        editText.setOnEditorActionListener(onEditorActionListener);
        editText.setOnTouchListener(onTouchListener);
        editText.addTextChangedListener(textWatcher);
        // The search action on the soft keyboard runs the search and consumes the event; other
        // actions return false so default handling still applies.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    textSearchRequest();
                    return true;
                }
                return false;
            }
        });
    }


    private void textSearchRequest() {
        // Example: an empty field shows a toast and sends nothing, while "milk" is routed through
        // onReceiveMessage just like an outside message and then saved to history.
        String keyWord = editText.getText().toString();
        if (StringUtil.isEmpty(keyWord))
            CommonTools.showToast("请输入关键字");
        else {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("keyWord", keyWord);
            onReceiveMessage(hashMap);
            saveKeyWordsToLocal(keyWord);
        }
    }

    //本地记录搜索历史
    private void saveKeyWordsToLocal(String keyWord) {
        // Keeps the history newest first and capped at 20: searching b in [a, b, c] gives [b, a,
        // c], a new word goes to the front, and a 21st entry drops the oldest.
        List<String> list = Config.getInstance().getSearchHistoryWords();

        if (list == null) {
            // With no stored history, the new list holds only this keyword.
            list = new LinkedList<>();
            list.add(keyWord);
            Config.getInstance().setSearchHistoryWords(list);
        } else {
            if (list.contains(keyWord)) {
                // Moving a repeat keeps the size unchanged, so this branch needs no trimming.
                list.remove(keyWord);
                list.add(0, keyWord);
                Config.getInstance().setSearchHistoryWords(list);
            } else {
                list.add(0, keyWord);
                if (list.size() > 20) {
                    // subList(0, 20) keeps the 20 newest entries, which sit at the front.
                    Config.getInstance().setSearchHistoryWords(list.subList(0, 20));
                } else {
                    Config.getInstance().setSearchHistoryWords(list);
                }
            }
        }
    }

    public void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the search field's window token, so the field must be attached to a window.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void showInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks for the keyboard to be shown even without an explicit user request on
        // the field.
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }
}
