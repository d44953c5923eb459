/*
 * Drives the search entry screen: it loads hot search words, runs voice input through a
 * SpeechRecognizer, and turns a chosen word into navigation to the search result route. Recognizer
 * events, a countdown thread and the view share voice state: isAudioRecord marks an active
 * recording, audioWord holds the recognized text, and countDownGeneration tells stale countdowns
 * to stop. init must run before recordVoice, stopRecord, cancelRecord or releaseRecord, because it
 * creates the recognizer and the thread pool they use.
 */
package com.ixvoro.business_category.search;

import analytics.event.PageName;
import app.log.AppLogger;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.speech.SpeechRecognizer;
import app.util.AppUtils;
import app.util.GsonUtils;
import app.settings.AppSettings;
import app.network.callback.NetworkSubscriber;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.speech.EventListener;
import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.H5PageBasicData;
import com.ixvoro.reslibrary.resp.HotSearchItemResp;
import com.ixvoro.reslibrary.resp.HotSearchResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.RecordResultResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TextSearchPresenter extends BasePresenter<TextSearchView> {

    /**
     * Last final recognition result; parseAudio trims it to 16 characters and cancelRecord clears
     * it to empty.
     */
    private String audioWord;
    private SpeechRecognizer mAudioRecognizer;
    /**
     * Volatile because the countdown loop reads it on a pool thread while other code writes it.
     */
    private volatile boolean isAudioRecord;
    /**
     * Each startCountDown raises this; a countdown whose captured value no longer matches stops
     * looping and shows no timeout.
     */
    private volatile int countDownGeneration;
    /**
     * True from the asr.begin event until asr.finish; while it is true, stopRecord leaves parsing
     * to the finish event.
     */
    private boolean isIdentifyAudio;
    private ExecutorService cachedPool;
    /**
     * Null until loadHotWords runs, then an empty list until a successful response replaces it.
     */
    private List<HotSearchItemResp> hotWords;
    private String channel;

    /**
     * Fetches hot words and either shows them or hides the hot word area; a failure only hides the
     * loading indicator and keeps the empty list.
     */
    private void loadHotWords() {
        if (!isViewBind()) {
            return;
        }

        hotWords = new ArrayList<>();

        showLoading();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getHotSearchWords())
                .subscribe(new NetworkSubscriber<HotSearchResp, NetworkFailure>() {

                    @Override
                    public void onFailure(NetworkFailure failure) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(HotSearchResp resp) {
                        hideLoading();
                        if (!isViewBind()) {
                            return;
                        }

                        if (resp == null || AppUtils.isListEmpty(resp.list)) {
                            getView().hideHotWordsView();
                        } else {
                            // Hot word ids are 1-based positions in the list
                            for (HotSearchItemResp item : resp.list) {
                                item.hotWordsId = resp.list.indexOf(item) + 1;
                            }
                            hotWords = resp.list;
                            getView().displayHotWords(resp.list);
                        }
                    }
                });
    }

    /**
     * Shows the recognized text and searches for it one second later, or, when nothing was
     * recognized, shows the failure state with the hot words as suggestions. A 20-character result
     * is cut to its first 16 characters before display and search.
     */
    private void parseAudio() {
        if (!isViewBind()) {
            return;
        }

        if (!TextUtils.isEmpty(audioWord)) {
            // Keep at most 16 characters of the recognized text
            if (audioWord.length() > 16) {
                audioWord = audioWord.substring(0, 16);
            }
            getView().displayRecordSuccess(audioWord);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isViewBind() || TextUtils.isEmpty(audioWord)) {
                        return;
                    }

                    // audioWord is read when the runnable fires, not when it is posted. A cancel
                    // in between clears it, and then no search runs.
                    keyWordSearch(audioWord, PageName.VOICE_SEARCH.label);
                }
            }, 1000L);
        } else {
            List<String> words = new ArrayList<>();
            for (HotSearchItemResp item : hotWords) {
                words.add(item.hotWords);
            }
            getView().displayRecordFail(words);
        }
    }

    /**
     * Runs a background countdown of up to 10 one-second sleeps that ends early once recording
     * stops or a newer countdown starts. Example: a first recording captures generation 1; a
     * restart raises the counter to 2, so the first loop exits at its next check and its posted
     * block shows nothing.
     */
    private void startCountDown() {
        if (!isViewBind()) {
            return;
        }

        // Recording times out after 10 seconds unless it stops earlier
        final int generation = ++countDownGeneration;
        cachedPool.execute(new Runnable() {
            @Override
            public void run() {
                int secondsLeft = 10;
                while (secondsLeft > 0 && isAudioRecord && generation == countDownGeneration) {
                    try {
                        Thread.sleep(1000);
                        secondsLeft--;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // View and recognizer calls are posted to the main looper because this code runs
                // on a pool thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isViewBind()) {
                            return;
                        }

                        // Checked again because recording may have stopped or restarted between
                        // the loop ending and this block running; only a countdown that ran out
                        // while still current reports the timeout.
                        if (isAudioRecord && generation == countDownGeneration) {
                            getView().displayRecordTimeout();
                            isAudioRecord = false;
                            mAudioRecognizer.cancelRecognition();
                        }
                    }
                });
            }
        });
    }

    /**
     * Returns true and shows the cancelled state when no recording is active afterwards; returns
     * false and changes nothing while recording continues and needCancelRec is false. Clearing
     * audioWord makes a pending delayed search from parseAudio do nothing.
     */
    public boolean cancelRecord(boolean needCancelRec) {
        if (needCancelRec) {
            mAudioRecognizer.cancelRecognition();
            isAudioRecord = false;
        }

        if (isAudioRecord) {
            return false;
        } else {
            audioWord = "";
            getView().displayRecordCancel();
            return true;
        }
    }

    public void clearHistory() {
        if (TextUtils.isEmpty(AppSettings.getInstance().getSearchHistory())) {
            AppUtils.showBottomToast("您还没有热搜词纪录");
        } else {
            getView().popClearHistoryDialog();
        }
    }

    /**
     * Ignored unless a recording is active: true shows the cancel hint, false shows the recording
     * state again with the hot words.
     */
    public void continueRecord(boolean cancelRecord) {
        if (!isViewBind()) {
            return;
        }

        if (!isAudioRecord) {
            return;
        }
        if (cancelRecord) {
            getView().displayRecordCancelTip();
        } else {
            List<String> words = new ArrayList<>();
            for (HotSearchItemResp item : hotWords) {
                words.add(item.hotWords);
            }
            getView().displayRecording(words);
        }
    }

    /**
     * A position past the end or an empty list is ignored. jumpType 1 searches the word, 2 opens
     * its activity page, and any other value does nothing.
     */
    public void hotWordsAction(int pos) {
        if (AppUtils.isListEmpty(hotWords) || pos > hotWords.size() - 1) {
            return;
        }
        HotSearchItemResp item = hotWords.get(pos);

        switch (item.jumpType) {
            case 1:
                keyWordSearch(item.hotWords, PageName.HOT_SEARCH_WORD.label);
                break;
            case 2:
                H5PageBasicData h5PageBasicData = new H5PageBasicData();
                h5PageBasicData.title = item.activityName;
                h5PageBasicData.url = item.newSubjectActivityUrl;
                newSubjectDisplay(h5PageBasicData, PageName.HOT_SEARCH_WORD.label);
                break;
        }
    }

    /**
     * Shows the view, starts loading hot words and shows history, then creates the recognizer and
     * the cached thread pool that startCountDown uses.
     */
    public void init(Context context) {
        if (!isViewBind()) {
            return;
        }

        getView().initView();
        loadHotWords();
        getView().displayHistory();

        mAudioRecognizer = new SpeechRecognizer(context,
                new EventListener() {

                    @Override
                    public void onEvent(String name, String params, byte[] data, int offset, int length) {

                        // Maps recognizer event names to local codes; unknown names stay -1 and
                        // fall to the default branch.
                        int eventType = -1;
                        switch (name) {
                            case "asr.ready":
                                eventType = 0;
                                break;
                            case "asr.partial":
                                eventType = 1;
                                break;
                            case "asr.finish":
                                eventType = 2;
                                break;
                            case "asr.begin":
                                eventType = 3;
                                break;
                        }
                        switch (eventType) {
                            case 0:
                                // Recording counts as active only once the recognizer reports
                                // ready, not when recordVoice is called.
                                isAudioRecord = true;
                                startCountDown();
                                break;
                            case 1:
                                // Only final results update audioWord, taking the first candidate;
                                // partial results are ignored.
                                RecordResultResp recordResp = GsonUtils.fromJson(params, RecordResultResp.class);
                                if (recordResp.result_type.equals("final_result")) {
                                    if (!AppUtils.isListEmpty(recordResp.results_recognition)) {
                                        audioWord = recordResp.results_recognition.get(0);
                                    }
                                }
                                break;
                            case 2:
                                // If stopRecord already ran, parsing happens here; if recording is
                                // still active, a later stopRecord call parses after its delay,
                                // because isIdentifyAudio is then false.
                                if (!isAudioRecord) {
                                    parseAudio();
                                }
                                isIdentifyAudio = false;
                                break;
                            case 3:
                                isIdentifyAudio = true;
                                break;

                            default:
                                break;
                        }
                    }
                });

        cachedPool = Executors.newCachedThreadPool();
    }

    /**
     * Closes the current page before navigating; the keyword, sourcePage and channel keys match
     * what TextSearchResultActivity reads in onBundleReceive, and the word is then added to search
     * history.
     */
    public void keyWordSearch(String keyWord, String source) {
        ActivityStack.getInstance().finishTop();
        Bundle data = new Bundle();
        data.putString("keyword", keyWord);
        data.putString("sourcePage", source);
        data.putString("channel", channel);
        AppLogger.logInfoWithTag("搜索请求", "搜索词 " + keyWord + " 跳转搜索结果页请求");
        ActivityStack.getInstance().navigateToRoute("/category/search/result", data, true);
        AppSettings.getInstance().addSearchHistory(keyWord);
    }

    /**
     * Null page data does nothing; otherwise the data is sent as JSON under the data key.
     */
    public void newSubjectDisplay(H5PageBasicData h5PageBasicData, String source) {
        if (h5PageBasicData == null) {
            return;
        }
        ActivityStack.getInstance().finishTop();
        Bundle data = new Bundle();
        String dataJson = GsonUtils.toJson(h5PageBasicData);
        data.putString("data", dataJson);
        ActivityStack.getInstance().navigateToRoute("/home/h5", data, false);
    }

    /**
     * Shows the recording state at once; isAudioRecord only becomes true when asr.ready arrives.
     */
    public void recordVoice() {
        if (!isViewBind()) {
            return;
        }

        mAudioRecognizer.startRecognition(null);
        List<String> words = new ArrayList<>();
        for (HotSearchItemResp item : hotWords) {
            words.add(item.hotWords);
        }
        getView().displayRecording(words);
    }

    public void releaseRecord() {
        mAudioRecognizer.release();
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * When recording was active and no recognition is in progress, parsing is posted 500 ms later
     * for the result already received; otherwise the asr.finish event parses. isAudioRecord is
     * cleared before stopping so that the finish event takes its parse path.
     */
    public void stopRecord() {
        if (isAudioRecord && !isIdentifyAudio) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    parseAudio();
                }
            }, 500L);
        }
        isAudioRecord = false;
        Map<String, Object> params = new HashMap<>();
        params.put("accept-audio-volume", false);
        params.put("vad", "dnn");
        params.put("pid", 1536);
        mAudioRecognizer.stopRecognition(params);
    }
}
