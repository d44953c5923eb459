/*
 * Search-entry screen that takes a keyword and opens the text search screen. The keyword comes
 * from typed text, the hint service's jump key, or press-and-hold speech recognition through
 * `RecognizerManager`. Touch events on the speech bar start, cancel or stop recording. Recognizer
 * events (`asr.begin`, `asr.partial`, `asr.finish`) record the result and the `isIdentification`
 * flag. The fields `list`, `isSpeaking`, `outside` and `result` are shared by the touch handler,
 * the recognizer listener and the timers, which rebuild the recording panel through
 * `adapter.setmList`. Every successful search goes through `saveKeyWordsToLocal`, which keeps a
 * most-recent-first history capped at 20 entries.
 */
package com.ixvoro.android.dianjia.view.product.search;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.speech.EventListener;
import com.ixvoro.android.dianjia.BaseApplication;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.model.response.HotKeyModel;
import com.ixvoro.android.dianjia.model.response.RecogResult;
import com.ixvoro.android.dianjia.model.response.RecordingItemModel;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.EnumBuriedPoint;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.first.SearchHintServiceManager;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class HotAndHistoryWordActivity extends BaseActivity {
    /**
     * Passed to the history fragment on each `setHotAndHistoryWordFragment`. It is set true by
     * `initView` and by tapping the input, and false by `setHideKeyboard`.
     */
    private boolean isHideKeyBoard;
    private HotAndHistoryWordFragment hotAndHistoryWordFragment;
    @Bind(R.id.edit_text)
    EditText editText;
    @Bind(R.id.search_icon)
    ImageView searchIV;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.clear_text)
    ImageView clearTextIV;
    @Bind(R.id.search)
    TextView searchTV;
    @Bind(R.id.recyclerview_hot)
    RecyclerView recyclerviewHot;
    @Bind(R.id.frame_speech)
    FrameLayout frameSpeech;
    @Bind(R.id.tv_speech)
    LinearLayout tvSpeech;
    @Bind(R.id.ll_speech)
    LinearLayout llSpeech;
    private RecordViewAdapter adapter;
    /**
     * Single backing list for the recording panel: it is cleared and refilled with
     * `RecordingItemModel` rows and the `HotKeyModel` entries before each `adapter.setmList`.
     */
    private List<Object> list = new ArrayList<>();
    /**
     * True while the finger has slid into the cancel zone above the speech bar. It keeps the move
     * handler from rebuilding the panel on every move event.
     */
    private boolean outside = false;
    private RecognizerManager recognizerManager;
    /**
     * True from the press on the speech bar until release or the 10-second timeout. `asr.finish`
     * only finishes recognition itself once this is false.
     */
    private boolean isSpeaking;
    /**
     * Last final recognition text, or empty. `reset` clears it, and `finishIdentify` decides
     * between success and failure by whether it is empty.
     */
    private String result;

    /**
     * Ties the speech bar to the soft keyboard: the bar is only visible while the keyboard is up.
     * Hiding the keyboard also clears the panel and any stale result.
     */
    private SoftKeyBoardListener.OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener = new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
        @Override
        public void keyBoardShow(int height) {
            llSpeech.setVisibility(View.VISIBLE);
        }

        @Override
        public void keyBoardHide(int height) {
            llSpeech.setVisibility(View.GONE);
            reset();
        }
    };

    /**
     * 倒计时计时器
     */
    private CountDownTimer countDownTimer;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 comes from the countdown's `onFinish`. If the user is still holding after
            // 10 seconds, it shows item type 7, cancels recognition, clears `isSpeaking` so the
            // later release just resets, and clears the panel 3 seconds later.
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (isSpeaking) {
                        list.clear();
                        list.add(new RecordingItemModel(7));
                        adapter.setmList(list);
                        recognizerManager.cancel();
                        isSpeaking = false;
                        delayReset();
                    }

                    break;
            }
        }
    };

    /**
     * Holds the delayed `runnable` posted by `delayReset`. A new press removes it, so a pending
     * reset cannot wipe a fresh recording panel.
     */
    private Handler delayHandler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            reset();
        }
    };

    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @SuppressLint({"ClickableViewAccessibility", "RtlHardcoded"})
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (v.getId() == R.id.tv_speech) {
                // `height` is the top edge of the speech bar in window coordinates. Touches more
                // than 100 px above it count as the cancel zone in both MOVE and UP.
                int[] location = new int[2];
                tvSpeech.getLocationInWindow(location);
                int height = location[1];
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // On API 23+ the audio permission is checked at runtime. Without it a
                        // request is made with code 1 (handled in `onRequestPermissionsResult`)
                        // and the press returns false without starting the recognizer.
                        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                            if (ContextCompat.checkSelfPermission(HotAndHistoryWordActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(HotAndHistoryWordActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
                                return false;
                            }
                        }
                        // Order matters here. The pending reset is removed first, then recognition
                        // starts, the panel is shown, `isSpeaking` is set, and the panel is filled
                        // with the idle recording rows.
                        delayHandler.removeCallbacks(runnable);
                        tvSpeech.setBackground(getResources().getDrawable(R.drawable.bg_text_speek_select));
                        recognizerManager.start(null);
                        frameSpeech.setVisibility(View.VISIBLE);
                        isSpeaking = true;
                        initRecordingView();
                        ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "点击语音识别");
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (isSpeaking) {
                            int Y = (int) event.getRawY();
                            // Example: with the bar's top at y=1800, a finger at raw y=1650 is
                            // below the 1700 threshold and switches to item type 2 once. Sliding
                            // back to y=1750 restores the recording view.
                            if (Y < height - 100) {    // 不在范围内显示“松开手指，取消发送”
                                if (!outside) {
                                    list.clear();
                                    list.add(new RecordingItemModel(2));
                                    adapter.setmList(list);
                                    outside = true;
                                }
                            } else {
                                if (outside) {
                                    initRecordingView();
                                    outside = false;
                                }
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // The UP handler resolves to one of three cases. If not speaking (for
                        // example after the timeout), it only resets. If released in the cancel
                        // zone, it resets and cancels. Otherwise it shows item type 5 and stops
                        // recording so a final result can arrive.
                        int upY = (int) event.getRawY();
                        tvSpeech.setBackground(getResources().getDrawable(R.drawable.bg_text_speek));
                        clearCountTimer();
                        if (!isSpeaking) {
                            reset();
                        } else if (upY < height - 100) {
                            reset();
                            recognizerManager.cancel();
                        } else {
                            list.clear();
                            list.add(new RecordingItemModel(5));
                            adapter.setmList(list);
                            stopRecord();
                            // If the recognizer is not between `asr.begin` and `asr.finish`, the
                            // result is already in hand and is finished here. Otherwise
                            // `asr.finish` calls `finishIdentify` later, because `isSpeaking` is
                            // cleared just below.
                            if (!isIdentification) {
                                finishIdentify();
                            }
                        }
                        isSpeaking = false;
                        break;
                    default:
                        break;
                }
            }
            // Returning true consumes the gesture, so MOVE and UP keep arriving for the speech bar
            // after DOWN.
            return true;
        }
    };
    /**
     * True between the recognizer's `asr.begin` and `asr.finish` events. The UP handler uses it to
     * choose whether it or the `asr.finish` event calls `finishIdentify`.
     */
    private boolean isIdentification;

    public String channel;
    private String sourcePage;
    private List<String> keys;
    private List<HotKeyModel> mKeys;

    /**
     * 设置搜索关键字
     */
    public void setmKeys(List<String> keys) {
        // Keeps the raw strings and wraps each in a `HotKeyModel` with its index. For example,
        // ["a","b"] becomes key "a" at position 0 and key "b" at position 1. An empty or null
        // input leaves `mKeys` as an empty list.
        this.keys = keys;
        mKeys = new ArrayList<>();
        if (!CommonTools.isListEmpty(keys)) {
            for (int i = 0; i < keys.size(); i++) {
                HotKeyModel hotKeyModel = new HotKeyModel();
                hotKeyModel.key = keys.get(i);
                hotKeyModel.position = i;
                mKeys.add(hotKeyModel);
            }
        }

    }

    /**
     * Clears the panel 3 seconds later through `runnable`. It is used after a timeout or a failed
     * recognition so the message stays visible briefly.
     */
    private void delayReset() {
        delayHandler.postDelayed(runnable, 3000);
    }


    private void startCountTimer() {
        // 10-second limit with 1-second ticks that only log. It is started on `asr.ready`, and
        // `onFinish` hands off to `handler` message 1 for the timeout path.
        countDownTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.d("语音10秒倒计时", millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                countDownTimer.cancel();
                Message msg = new Message();
                msg.what = 1;
                handler.sendMessage(msg);
            }
        };
        new Thread(new Runnable() {
            @Override
            public void run() {
                countDownTimer.start();
            }
        }).start();
    }

    /**
     * Safe to call before any timer exists. It is called on release, before a text search and in
     * `onPause`.
     */
    private void clearCountTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void initRecordingView() {
        // Rebuilds the panel as item type 1. If keys were set, a type 8 row follows, then the
        // keyword entries.
        list.clear();
        list.add(new RecordingItemModel(1));
        if (!CommonTools.isListEmpty(keys)) {
            list.add(new RecordingItemModel(8));
        }
        if (!CommonTools.isListEmpty(mKeys)) {
            list.addAll(mKeys);
        }
        adapter.setmList(list);
    }

    private void reset() {
        // Returns the screen to idle: the result is cleared, the adapter gets an empty list and
        // the speech frame is hidden. The recognizer itself is left alone.
        result = "";
        adapter.setmList(new ArrayList<>());
        frameSpeech.setVisibility(View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1, the audio permission request from the speech bar, is handled. A
        // denial shows a toast, and the user must press again after granting.
        if (grantResults == null) {
            return;
        }
        if (requestCode == 1) {
            if (grantResults.length > 0) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    CommonTools.showToast("请打开录音权限");
                }
            }
        }
    }

    private void stopRecord() {
        // Insertion-ordered options for the recognizer's stop call. Stopping rather than
        // cancelling lets a final result and `asr.finish` still arrive.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("accept-audio-volume", false);
        params.put("vad", "dnn");
        params.put("pid", 1536);
        recognizerManager.stop(params);
    }

    private void finishIdentify() {
        // Success path. The text is capped at 16 characters, so a 20-character result keeps only
        // its first 16. It is shown as item type 6, and after 1 second the screen leaves for
        // `TextSearchActivity` with the voice-search source and saves the keyword.
        if (!TextUtils.isEmpty(result)) {
            sourcePage = EnumBuriedPoint.VOICE_SEARCH.source;
            if (result.length() > 16) {
                result = result.substring(0, 16);
            }
            list.clear();
            RecordingItemModel itemModel = new RecordingItemModel();
            itemModel.type = 6;
            itemModel.text = result;
            list.add(itemModel);
            adapter.setmList(list);

            // The 1-second delay leaves the recognized text on screen before navigation. This
            // screen is backed out, any existing `TextSearchActivity` is finished first, then a
            // new one opens with the bundle.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Bundle bundle = new Bundle();
                    bundle.putString("keyWord", result);
                    ActivityManager.getInstance().back();
                    ActivityManager.getInstance().finishFirst(TextSearchActivity.class);
                    bundle.putString("sourcePage", sourcePage);
                    bundle.putString("channel", channel);
                    ActivityManager.getInstance().junmpTo(TextSearchActivity.class, false, bundle);
                    saveKeyWordsToLocal(result);
                    reset();
                    llSpeech.setVisibility(View.GONE);
                }
            }, 1000);
            ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "语音识别成功");

        } else {
            // Failure path for an empty result. It shows item type 3, plus the type 8 row and
            // keywords when present, then clears the panel after 3 seconds.
            list.clear();
            list.add(new RecordingItemModel(3));
            if (!CommonTools.isListEmpty(mKeys)) {
                list.add(new RecordingItemModel(8));
                list.addAll(mKeys);
            }
            adapter.setmList(list);
            delayReset();
        }

    }

    /**
     * 语音识别事件监听
     */
    private EventListener myListener = new EventListener() {
        @Override
        public void onEvent(String name, String params, byte[] data, int offset, int length) {
            // Recognizer callbacks keyed by event name. Any name not listed is ignored.
            switch (name) {

                case "asr.begin":
                    isIdentification = true;
                    break;

                case "asr.ready":
                    // The 10-second countdown starts only once the recognizer reports ready, not
                    // on the press itself.
                    startCountTimer();
                    break;

                case "asr.partial":
                    RecogResult recogResult = RecogResult.parseJson(params);
                    // Only final results update `result`, and a missing or empty first candidate
                    // stores "". Partial results are ignored.
                    if (recogResult.isFinalResult()) {
                        if (recogResult.getResultsRecognition() != null && !TextUtils.isEmpty(recogResult.getResultsRecognition()[0])) {
                            result = recogResult.getResultsRecognition()[0];
                        } else {
                            result = "";
                        }
                    }
                    break;

                case "asr.finish":
                    // If the finger is still down, recording continues and the UP handler finishes
                    // recognition instead. Either way `isIdentification` is cleared so a later UP
                    // handles it.
                    if (!isSpeaking) {
                        finishIdentify();
                    }
                    isIdentification = false;
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_and_history_word);
        // Fields are bound before the recognizer and `initView`, since both use the bound views.
        ButterKnife.bind(this);
        //语音实例
        recognizerManager = new RecognizerManager(this, myListener);
        initView();
        SoftKeyBoardListener.setListener(this, onSoftKeyBoardChangeListener);

        adapter = new RecordViewAdapter(this);
        // The panel list never scrolls vertically, so its rows are laid out in place.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerviewHot.setLayoutManager(layoutManager);
        recyclerviewHot.setAdapter(adapter);
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        // Nothing is set up unless the bundle carries `hasHotAndHistoryWord`. With it, an optional
        // keyword is prefilled and focused, an optional channel is kept, and the history fragment
        // is attached.
        if (bundle != null && bundle.containsKey("hasHotAndHistoryWord")) {
            if (bundle.containsKey("keyWord")) {
                editText.setText(bundle.getString("keyWord"));
                editText.requestFocus();
            }
            if (bundle.containsKey("channel")) {
                channel = bundle.getString("channel");
            }

            setHotAndHistoryWordFragment();
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {
        hideInputMethod();
    }

    /**
     * 设置fragment
     */
    private void setHotAndHistoryWordFragment() {
        FragmentManager fragmentManager = this.getFragmentManager();
        // The fragment instance is created once and reused across calls. Each call replaces the
        // frame content and passes the current keyboard flag.
        if (hotAndHistoryWordFragment == null) {
            hotAndHistoryWordFragment = new HotAndHistoryWordFragment();
        }
        hotAndHistoryWordFragment.setIsHideKeyBoard(isHideKeyBoard);
        fragmentManager.beginTransaction().replace(R.id.frame_layout, hotAndHistoryWordFragment, "HotAndHistoryFragment").commit();
    }

    /**
     * 初始化控件
     */
    @SuppressLint({"ClickableViewAccessibility", "RtlHardcoded"})
    private void initView() {
        tvSpeech.setOnTouchListener(onTouchListener);
        //清除文字
        clearTextIV.setOnClickListener(onClickListener);
        //搜索
        searchTV.setOnClickListener(onClickListener);
        //返回
        toolbar.setNavigationOnClickListener(onClickListener);
        //textWatcher
        editText.addTextChangedListener(textWatcher);
        //input输入框
        editText.setOnClickListener(onClickListener);
        //editText action 监听
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean flag = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyword is the trimmed text, or the hint service's `jumpKey` when
                    // nothing is typed. For example, "  " with a jump key "x" searches "x", and
                    // with no jump key an empty keyword reaches `textSearchRequest`, which shows a
                    // toast.
                    String keyWord = "";
                    String jumpKey = SearchHintServiceManager.getInstance().jumpKey;
                    String text = editText.getText().toString().trim();
                    if (!StringUtil.isEmpty(text)) {
                        keyWord = text;
                    } else if (!StringUtil.isEmpty(jumpKey)) {
                        keyWord = jumpKey;
                    }
                    sourcePage = EnumBuriedPoint.SEARCH_BOX.source;
                    textSearchRequest(keyWord);
                    flag = true;
                }
                return flag;
            }
        });
        // Set after the listeners are attached. The fragment receives this value on its first
        // `setHotAndHistoryWordFragment`.
        isHideKeyBoard = true;
    }

    /**
     * editText监听
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String input = s.toString();

            // On the first non-empty input the leading search drawable is removed and the clear
            // icon shown. Emptied text hides the clear icon again; the search drawable only comes
            // back through the clear button.
            if (!input.isEmpty() && clearTextIV.getVisibility() == View.GONE) {
                editText.setCompoundDrawables(null, null, null, null);
                clearTextIV.setVisibility(View.VISIBLE);
            }

            if (StringUtil.isEmpty(input)) {
                clearTextIV.setVisibility(View.GONE);
            }
        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // 清除文字
                case R.id.clear_text:
                    // Clearing also restores the search icon that `afterTextChanged` removed.
                    editText.setText(null);
                    Drawable searchIcon = getResources().getDrawable(R.mipmap.icon_search);
                    editText.setCompoundDrawablesWithIntrinsicBounds(searchIcon, null, null, null);
                    clearTextIV.setVisibility(View.GONE);
                    break;
                // input输入框
                case R.id.edit_text:
                    // Tapping the input tells an attached fragment that the keyboard is in use
                    // again.
                    isHideKeyBoard = true;
                    if (hotAndHistoryWordFragment != null) {
                        hotAndHistoryWordFragment.setIsHideKeyBoard(isHideKeyBoard);
                    }
                    break;
                // 搜索
                case R.id.search:
                    String keyWord = "";
                    String jumpKey = SearchHintServiceManager.getInstance().jumpKey;
                    String text = editText.getText().toString().trim();
                    if (!StringUtil.isEmpty(text)) {
                        keyWord = text;
                    } else if (!StringUtil.isEmpty(jumpKey)) {
                        keyWord = jumpKey;
                    }
                    sourcePage = EnumBuriedPoint.SEARCH_BOX.source;
                    textSearchRequest(keyWord);
                    break;
                // 返回
                default:
                    // Any other registered click, in practice the toolbar's navigation button,
                    // goes back and hides the keyboard.
                    ActivityManager.getInstance().back();
                    hideInputMethod();
                    break;
            }

        }
    };

    /**
     * 搜索请求
     */
    private void textSearchRequest(String keyWord) {
        // An empty keyword only shows a toast. Otherwise the countdown and recognition are stopped
        // before navigating, so no voice result can fire after the screen leaves.
        if (StringUtil.isEmpty(keyWord)) {
            CommonTools.showToast("请输入关键字");
        } else {
            clearCountTimer();
            recognizerManager.cancel();
            Bundle bundle = new Bundle();
            bundle.putString("keyWord", keyWord);
            ActivityManager.getInstance().back();
            ActivityManager.getInstance().finishFirst(TextSearchActivity.class);
            bundle.putString("sourcePage", sourcePage);
            bundle.putString("channel", channel);
            ActivityManager.getInstance().junmpTo(TextSearchActivity.class, false, bundle);

            saveKeyWordsToLocal(keyWord);
        }
    }

    /**
     * 更新历史记录存储
     */
    private void saveKeyWordsToLocal(String keyWord) {
        // A null stored history starts a new single-entry list. A repeat keyword is moved to the
        // front with the size unchanged. A new keyword is prepended, and 21 entries are cut to the
        // first 20, dropping the oldest.
        List<String> list = Config.getInstance().getSearchHistoryWords();
        if (null == list) { //历史记录原来为空的时候
            list = new LinkedList<>();
            list.add(keyWord);
            Config.getInstance().setSearchHistoryWords(list);
        } else {
            //包含需要添加到最前的关键词
            if (list.contains(keyWord)) {
                list.remove(keyWord);
                list.add(0, keyWord);
                Config.getInstance().setSearchHistoryWords(list);

            } else { //不包含需要添加到最前的关键词
                list.add(0, keyWord);
                if (list.size() > 20) {
                    Config.getInstance().setSearchHistoryWords(list.subList(0, 20));
                } else {
                    Config.getInstance().setSearchHistoryWords(list);
                }
            }
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideInputMethod() {
        // Uses the input's window token, so it works whichever view holds focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 显示键盘
     */
    public void showInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }


    /**
     * The keyboard is hidden in every case, but the flag and fragment are updated only once the
     * fragment exists.
     */
    public void setHideKeyboard() {
        hideInputMethod();
        if (hotAndHistoryWordFragment != null) {
            isHideKeyBoard = false;
            hotAndHistoryWordFragment.setIsHideKeyBoard(isHideKeyBoard);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The hint is refreshed on every resume from the hint service, falling back to the fixed
        // text when it has none.
        String hint = SearchHintServiceManager.getInstance().darkText;
        if (!StringUtil.isEmpty(hint)) {
            editText.setHint(hint);
        } else {
            editText.setHint("搜索你想要的商品");
        }
    }

    @Override
    public void onBackPressed() {
        // Back is routed through `ActivityManager` without calling the superclass.
        ActivityManager.getInstance().back();
    }

    @Override
    public void onPause() {
        // Leaving the screen hides the keyboard, stops the countdown and cancels any recognition
        // in progress.
        super.onPause();
        hideInputMethod();
        clearCountTimer();
        recognizerManager.cancel();
    }

    @Override
    protected void onDestroy() {
        // The recognizer is released only here. It is created once in `onCreate` and must not be
        // used afterwards.
        super.onDestroy();
        recognizerManager.release();
    }

}
