/*
 * Reads LinkedME link parameters from the "lmLinkProperties" extra, turns off immediate LinkedME
 * handling, and finishes right after starting at most one decrypt request. shareType "1" with an
 * activeCode asks NewActivityDecryptService for an activity page; shareType "2" with a headLineId
 * asks HeadLineStarDecryptService for a headline. Each success listener opens NewSubjectActivity
 * through ActivityManager with the decoded name and URL, plus title and thumbnail for headlines. A
 * failure with a non-empty message shows a toast.
 */
package com.ixvoro.android.dianjia.view.linkedme;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.HeadLineListDetailsModel;
import com.ixvoro.android.dianjia.model.response.NewActivityDecryptModel;
import com.ixvoro.android.dianjia.service.HeadLineStarDecryptService;
import com.ixvoro.android.dianjia.service.NewActivityDecryptService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.first.NewSubjectActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.microquation.linkedme.android.LinkedME;
import com.microquation.linkedme.android.util.LinkProperties;

import java.util.HashMap;

public class MiddleDataActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_middle_data);
        // Switched off here, while InteractUriActivity switches it on for logged-in users.
        LinkedME.getInstance().setImmediate(false);
        if (getIntent() != null) {
            LinkProperties linkProperties = getIntent().getParcelableExtra("lmLinkProperties");
            if (linkProperties != null) {
                HashMap<String, String> paramsHashMap = linkProperties.getControlParams();
                // Any other or missing shareType, or a missing key for the chosen type, sends no
                // request. For example, shareType "1" without activeCode finishes without opening
                // anything.
                if (paramsHashMap.containsKey("shareType")) {
                    if ("1".equals(paramsHashMap.get("shareType")) && paramsHashMap.containsKey("activeCode")) {
                        NewActivityDecryptService service = new NewActivityDecryptService(decryptListener);
                        service.sendRequest(paramsHashMap.get("activeCode"));
                    } else if ("2".equals(paramsHashMap.get("shareType")) && paramsHashMap.containsKey("headLineId")) {
                        HeadLineStarDecryptService service = new HeadLineStarDecryptService(headLineDecryptListener);
                        service.sendRequest(paramsHashMap.get("headLineId"));
                    }
                }
            }
        }
        // Reached on every path, including when the extra or its parameters are absent.
        finish();
    }

    //活动码解密后跳转到活动页
    NewActivityDecryptService.NewActivityDecryptListener decryptListener = new NewActivityDecryptService.NewActivityDecryptListener() {
        @Override
        public void onSuccess(NewActivityDecryptModel response) {
            Bundle bundle = new Bundle();
            // A null response still navigates, with an empty bundle, so NewSubjectActivity opens
            // with no name or url.
            if (response != null) {
                bundle.putString("name", response.activityName);
                bundle.putString("url", response.newSubjectActivityUrl);
            }
            ActivityManager.getInstance().junmpTo(NewSubjectActivity.class, false, bundle);
        }

        @Override
        public void onFail(String message) {
            // An empty message shows no toast.
            if (!StringUtil.isEmpty(message)) {
                CommonTools.showToast(message);
            }
        }
    };


    HeadLineStarDecryptService.HeadLineStarDecryptListener headLineDecryptListener = new HeadLineStarDecryptService.HeadLineStarDecryptListener() {
        @Override
        public void onSuccess(HeadLineListDetailsModel response) {
            Bundle bundle = new Bundle();
            // An empty h5Url leaves "url" out of the bundle. "name" is always the fixed headline
            // label, and "HeadLineType" set to "headline" is a key the activity-link bundle does
            // not carry.
            if (!StringUtil.isEmpty(response.h5Url)) {
                bundle.putString("url", response.h5Url);
            }
            bundle.putString("name", "店加头条");
            bundle.putString("title", response.title);
            bundle.putString("imagUrl", response.thumbnail);
            bundle.putString("HeadLineType", "headline");
            ActivityManager.getInstance().junmpTo(NewSubjectActivity.class, false, bundle);
        }

        @Override
        public void onFail(String message) {
            if (!StringUtil.isEmpty(message)) {
                CommonTools.showToast(message);
            }
        }
    };


}
