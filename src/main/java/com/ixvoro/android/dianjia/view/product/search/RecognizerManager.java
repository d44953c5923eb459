/*
 * Wraps a speech-recognition EventManager created under the name asr, sending start, stop and
 * cancel commands whose optional parameters are serialized as JSON. The static isInited flag lets
 * only one instance create an engine until release resets it; an instance built meanwhile keeps
 * asr null, and its methods do nothing.
 */
package com.ixvoro.android.dianjia.view.product.search;

import android.content.Context;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;

import java.util.Map;

import org.json.JSONObject;

public class RecognizerManager {
    private static volatile boolean isInited = false;
    private EventManager asr;
    private EventListener eventListener;

    public RecognizerManager(Context context, EventListener eventListener) {
        if (!isInited) {
            isInited = true;
            this.eventListener = eventListener;
            asr = EventManagerFactory.create(context, "asr");
            asr.registerListener(eventListener); //  EventListener 中 onEvent方法
        }
    }

    public void start(Map<String, Object> params) {
        if (isInited && asr != null) {
            String json = "{}";
            if (params != null) {
                // A map becomes a JSON object string, and null params send an empty object.
                json = new JSONObject(params).toString();
            }
            asr.send("asr.start", json, null, 0, 0);
        }
    }

    public void stop(Map<String, Object> params) {
        if (isInited && asr != null) {
            String json = "{}";
            if (params != null) {
                json = new JSONObject(params).toString();
            }
            asr.send("asr.stop", json, null, 0, 0);
        }
    }

    public void cancel() {
        if (isInited && asr != null) {
            asr.send("asr.cancel", "{}", null, 0, 0);
        }
    }


    public void release() {
        if (asr != null) {
            // Cancels any running recognition and unregisters the listener before dropping the
            // engine, so a later constructor can create a new one.
            cancel();
            asr.unregisterListener(eventListener);
            asr = null;
            isInited = false;
        }
    }

}
