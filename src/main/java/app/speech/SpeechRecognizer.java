/*
 * Drives speech recognition through a Baidu speech SDK event manager created for asr. Start, stop
 * and cancel each send one named event with JSON parameters. A static flag allows only one
 * initialised recognizer at a time, and release clears it so another can be created.
 */
package app.speech;

import android.content.Context;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;

import java.util.Map;

import org.json.JSONObject;

public class SpeechRecognizer {

    private EventManager eventManager;
    private EventListener listener;
    private static volatile boolean inited = false;

    public SpeechRecognizer(Context context, EventListener listener) {
        // When another recognizer is already initialised, this one keeps a null event manager, so
        // all its methods return at once.
        if (inited) {
            return;
        }
        inited = true;
        this.listener = listener;
        eventManager = EventManagerFactory.create(context, "asr");
        eventManager.registerListener(listener);
    }

    public void startRecognition(Map<String, Object> params) {
        if (!inited || eventManager == null) {
            return;
        }

        String event;
        String json;
        if (null != params) {
            // Params become a JSON object string; null params send an empty object instead.
            json = new JSONObject(params).toString();
        } else {
            json = "{}";
        }

        event = "asr.start";
        eventManager.send(event, json, null, 0, 0);
    }

    public void stopRecognition(Map<String, Object> params) {
        if (!inited || eventManager == null) {
            return;
        }

        String event;
        String json;
        if (null != params) {
            json = new JSONObject(params).toString();
        } else {
            json = "{}";
        }

        event = "asr.stop";
        eventManager.send(event, json, null, 0, 0);
    }

    public void cancelRecognition() {
        if (!inited || eventManager == null) {
            return;
        }

        String event = "asr.cancel";
        eventManager.send(event, "{}", null, 0, 0);
    }

    public void release() {
        if (eventManager == null) {
            return;
        }

        // Cancel is sent first because it returns early once the event manager is null or the flag
        // is cleared. Unregistering afterwards detaches the listener from the manager.
        cancelRecognition();
        eventManager.unregisterListener(listener);
        inited = false;
        eventManager = null;
    }
}
