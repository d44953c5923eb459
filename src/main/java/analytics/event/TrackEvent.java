/*
 * Supplies the event name and JSON properties that ZhugeTracker.track reads.
 */
package analytics.event;

import org.json.JSONObject;

public interface TrackEvent {

    String getEventName();

    JSONObject getParams();
}
