/*
 * Builds a user profile from a JSON string, parsed once in the constructor, and reports the user's
 * area name as a trait and the member id as the uid.
 */
package app.analytics.user;

import analytics.event.UserProfile;
import app.util.GsonUtils;

import com.ixvoro.reslibrary.resp.UserResp;

import org.json.JSONObject;

public class UserAreaProfile implements UserProfile {
    private UserResp user;

    public UserAreaProfile(String userJson) {
        // Parsing happens once here; later calls only read the parsed object.
        this.user = GsonUtils.fromJson(userJson, UserResp.class);
    }

    @Override
    public JSONObject getTraits() {
        JSONObject params = new JSONObject();
        // When parsing gave no user, traits are an empty object and the uid is the empty string,
        // so neither method throws on a missing user.
        if (user == null) {
            return params;
        }

        try {
            params.put("店群", user.areaName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    @Override
    public String getUid() {
        if (user != null) {
            // The uid comes from memberId rather than any other id field of the user.
            return String.valueOf(user.memberId);
        }
        return "";
    }
}
