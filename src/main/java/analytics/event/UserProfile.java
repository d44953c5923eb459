/*
 * Supplies the user id and JSON traits that ZhugeTracker.identifyUser sends.
 */
package analytics.event;

import org.json.JSONObject;

public interface UserProfile {

    String getUid();

    JSONObject getTraits();
}
