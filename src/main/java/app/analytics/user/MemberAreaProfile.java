/*
 * Exposes a member response as a user profile, giving the member's id as the user id and the
 * member's area name as its one trait.
 */
package app.analytics.user;

import analytics.event.UserProfile;

import com.ixvoro.reslibrary.resp.MemberInfoResp;

import org.json.JSONObject;

public class MemberAreaProfile implements UserProfile {
    private MemberInfoResp member;
    public MemberAreaProfile(MemberInfoResp member) {
        this.member = member;
    }

    @Override
    public JSONObject getTraits() {
        JSONObject params = new JSONObject();
        try {
            // member is not null-checked here, so a null member ends in the catch and an empty
            // traits object.
            params.put("店群", member.areaName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    @Override
    public String getUid() {
        // Without a member the uid is the empty string; otherwise the numeric id is converted with
        // String.valueOf.
        if (member != null) {
            return String.valueOf(member.id);
        }
        return "";
    }
}
