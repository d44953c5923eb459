// Stand-in for Baidu speech recognition (com.baidu.speech.EventManagerFactory). Speech recognition is not rebuilt:
// the "asr" manager made here hears, instead of a microphone, the text given in the system property
// baidu.speech.text (set by a test or on the start command line). On "asr.start" it reports, on the main thread,
// asr.ready, then for a non-empty text asr.begin, one final asr.partial result holding the text, asr.end and
// asr.finish, as a recogniser does when the user says the text and falls silent; with no text it reports
// asr.finish with an error. "asr.stop" lets the result come; "asr.cancel" drops what is still to come.
package com.baidu.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventManagerFactory {
    /** The system property holding what the user "says". */
    public static final String SPOKEN_TEXT_PROPERTY = "baidu.speech.text";

    private EventManagerFactory() {
    }

    public static EventManager create(Context context, String name) {
        return new Recognizer();
    }

    private static class Recognizer implements EventManager {
        private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
        private final Handler main = new Handler(Looper.getMainLooper());
        /** Counts recognitions; events of one that was cancelled are dropped. */
        private int session;

        @Override
        public void registerListener(EventListener listener) {
            listeners.add(listener);
        }

        @Override
        public void unregisterListener(EventListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void send(String name, String params, byte[] data, int offset, int length) {
            if ("asr.start".equals(name)) {
                final int id = ++session;
                String text = System.getProperty(SPOKEN_TEXT_PROPERTY, "");
                post(id, "asr.ready", "{}");
                if (text.isEmpty()) {
                    post(id, "asr.finish", "{\"error\":1,\"desc\":\"no speech heard\"}");
                } else {
                    post(id, "asr.begin", "{}");
                    post(id, "asr.partial", finalResult(text));
                    post(id, "asr.end", "{}");
                    post(id, "asr.finish", "{\"error\":0}");
                }
            } else if ("asr.cancel".equals(name)) {
                session++;
            }
        }

        private void post(final int id, final String event, final String json) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (id != session) {
                        return;
                    }
                    for (EventListener listener : listeners) {
                        listener.onEvent(event, json, null, 0, 0);
                    }
                }
            });
        }

        private static String finalResult(String text) {
            try {
                JSONObject result = new JSONObject();
                result.put("result_type", "final_result");
                result.put("results_recognition", new JSONArray().put(text));
                return result.toString();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
