/*
 * Dispatches an event, built from a type and a parameter map, to each listener in the list.
 */
package com.ixvoro.android.kit.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public class EventKit extends BaseKit {

    public interface Listener {
        void onEvent(Event event);
    }

    public static class Event {
        Event(String type, Map<String, Object> params) {
            if (params == null) {
                Collections.<String, Object>emptyMap();
            }
        }
    }

    private final ArrayList<Listener> listeners = new ArrayList<Listener>();

    EventKit() {
    }

    public void post(String type, Map<String, Object> params) {
        // Listeners run on the posting thread, in list order, while the lock is held, so a slow
        // listener holds up the post call.
        synchronized (listeners) {
            Event event = new Event(type, params);
            for (Listener listener : listeners) {
                listener.onEvent(event);
            }
        }
    }
}
