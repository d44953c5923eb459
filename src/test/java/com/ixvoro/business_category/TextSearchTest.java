/*
 * Drives the search-entry screen: hot words, saved history, searching a typed or an empty word,
 * and voice search. Each case is checked through the intent the screen starts next or the toast it
 * shows. Before each test the server is reset, a member logs in, AppSettings gets
 * addSearchHistory(null), the hint manager is reset, and the recognizer's static inited flag is
 * set to false. The file also holds helpers SearchResultTest uses. open() routes as the app does
 * and builds the started activity, STARTED records it, destroyStarted() tears each one down after
 * a test, and nextStarted() waits for the next started intent.
 */
package com.ixvoro.business_category;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.host.AppTest;
import com.ixvoro.business_category.search.TextSearchActivity;
import com.ixvoro.msgbus.business.SearchHintManager;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.toolbox.permission.PermissionProxyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.config.IdRes;
import app.settings.AppSettings;
import app.speech.SpeechRecognizer;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The search screen /category/search: hot words and history, a typed word, an empty word (the
 * hint's word, else a request for one) and voice search through the Baidu speech stand-in.
 */
public class TextSearchTest extends AppTest {

    @Before
    public void member() throws Exception {
        StandInServer.reset();
        login("13800000001");
        // The history tests expect to find only the words they add themselves after this call.
        AppSettings.getInstance().addSearchHistory(null);
        // Hints start unloaded, so an empty search first asks for a word.
        SearchHintManager.getInstance().reset();
        // One recognizer at a time: a search screen another test left open (never destroyed) still holds it.
        Field inited = SpeechRecognizer.class.getDeclaredField("inited");
        inited.setAccessible(true);
        // inited is static, so it is set with a null receiver.
        inited.set(null, false);
    }

    @After
    public void leave() {
        destroyStarted();
    }

    @Test
    public void search_showsHotWordsAndHistory_andSearchesTheTypedWord() throws Exception {
        AppSettings.getInstance().addSearchHistory("饼干");
        TextSearchActivity search = open("/category/search", new Bundle());
        ViewGroup hotWords = search.findViewById(R.id.activity_text_search_fl);
        // The hot words arrive from the server, so the test waits for three views before reading
        // 花生油 as the first.
        await(() -> hotWords.getChildCount() == 3);
        assertEquals("花生油", ((TextView) hotWords.getChildAt(0)).getText().toString());
        ViewGroup history = search.findViewById(R.id.activity_text_search_ll_history);
        assertEquals(1, history.getChildCount());

        ((EditText) search.findViewById(R.id.activity_text_search_et_input)).setText("啤酒");
        search.findViewById(R.id.activity_text_search_tv_search).performClick();
        // The search starts the result screen, whose intent carries the typed word as keyword.
        Intent result = nextStarted();
        assertEquals("啤酒", result.getStringExtra("keyword"));
        // History is stored as a JSON array, newest word first: 啤酒 was added after 饼干.
        assertEquals("[\"啤酒\",\"饼干\"]", AppSettings.getInstance().getSearchHistory());
    }

    @Test
    public void clearingTheHistory_removesItsWords() throws Exception {
        AppSettings.getInstance().addSearchHistory("饼干");
        TextSearchActivity search = open("/category/search", new Bundle());
        ViewGroup history = search.findViewById(R.id.activity_text_search_ll_history);
        assertEquals(1, history.getChildCount());
        search.findViewById(R.id.activity_text_search_tv_clear).performClick();
        // Clearing asks for confirmation in a dialog; its OK button empties the history view.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_clear_search_history_tv_ok).performClick();
        assertEquals(0, history.getChildCount());
    }

    @Test
    public void emptyWord_searchesTheHintsWord_orAsksForAWord() throws Exception {
        TextSearchActivity search = open("/category/search", new Bundle());
        search.findViewById(R.id.activity_text_search_tv_search).performClick();
        // With nothing typed and no hint loaded, no screen is started and the toast asks for a
        // keyword.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("请输入关键字", toastText());

        // The stand-in's hint for every area: 金龙鱼大促, searching 金龙鱼.
        SearchHintManager.getInstance().loadSearchHints();
        await(() -> "金龙鱼大促".equals(SearchHintManager.getInstance().getSearchHint()));
        // Once the hint is loaded, the empty search uses the hint's search word, 金龙鱼, not its
        // shown text.
        search.findViewById(R.id.activity_text_search_tv_search).performClick();
        assertEquals("金龙鱼", nextStarted().getStringExtra("keyword"));
    }

    @Test
    public void voiceSearch_searchesTheRecognisedWords() throws Exception {
        // Set for this test only and cleared in finally, so no later test inherits it.
        System.setProperty("baidu.speech.text", "青岛啤酒");
        try {
            // Granted before the touch, so the permission check that ACTION_DOWN starts succeeds.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
            TextSearchActivity search = open("/category/search", new Bundle());
            keyboardShown(search);
            View speech = search.findViewById(R.id.activity_text_search_ll_speech);
            speech.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
            // The permission check runs in its own screen, which finds RECORD_AUDIO granted.
            STARTED.add(Robolectric.buildActivity(PermissionProxyActivity.class, nextStarted()).setup());
            idleFor(100);
            // Releasing the button ends recording. After 600 ms the recognised words are shown,
            // and after another second the result screen starts with them as keyword.
            speech.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
            idleFor(600);
            TextView heard = search.findViewById(R.id.view_recording_tv_result);
            assertEquals("青岛啤酒", heard.getText().toString());
            idleFor(1000);
            assertEquals("青岛啤酒", nextStarted().getStringExtra("keyword"));
        } finally {
            System.clearProperty("baidu.speech.text");
        }
    }

    /** Navigates as the app does and starts the screen the router opened. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(String route, Bundle extras) throws Exception {
        // navigateToRoute starts an activity. Its intent is taken back from the application
        // shadow, and the named class is built and set up with it, so the screen gets the routed
        // extras.
        ActivityStack.getInstance().navigateToRoute(route, extras, false);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The cast is unchecked: if the routed class doesn't match the caller's type, the caller's
        // assignment throws ClassCastException.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Registered so destroyStarted tears it down.
        STARTED.add(controller);
        return controller.get();
    }

    /** Screens started by open(); they are destroyed after each test as leaving them does. */
    static final List<ActivityController<?>> STARTED = new ArrayList<>();

    static void destroyStarted() {
        // Runs newest first, so a screen is destroyed before the one that opened it; the list is
        // emptied afterwards.
        for (int i = STARTED.size() - 1; i >= 0; i--) {
            STARTED.get(i).pause().stop().destroy();
        }
        STARTED.clear();
    }

    static Intent nextStarted() throws Exception {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda hand out the intent it polled. Each poll consumes
        // an intent, so the one that ended the wait is the one returned.
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // The app's toast has a custom layout, so its text is read from the message view in that
        // layout.
        return ((TextView) toast.getView().findViewById(IdRes.view_custom_toast_layout_tv_msg)).getText().toString();
    }

    private static MotionEvent touch(int action) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, at point (10, 10), with no meta state.
        return MotionEvent.obtain(now, now, action, 10, 10, 0);
    }

    /**
     * The soft keyboard is up. (The screen's keyboard watcher reads the window's visible frame, which stays empty under
     * Robolectric, so the flag it keeps is set as the watcher would.)
     */
    private static void keyboardShown(TextSearchActivity search) throws Exception {
        Field shown = TextSearchActivity.class.getDeclaredField("isSoftKeyBoardShow");
        shown.setAccessible(true);
        shown.set(search, true);
    }
}
