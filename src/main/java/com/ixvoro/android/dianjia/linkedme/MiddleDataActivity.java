/*
 * Does all its work in onCreate: the link properties arrive as the "lmLinkProperties" extra, their
 * control parameters choose one of two requests, and finish is called before either reply comes.
 * The replies open pages through ActivityStack routes rather than through this activity, passing
 * the page data as a JSON string in a Bundle.
 */
package com.ixvoro.android.dianjia.linkedme;

import app.network.callback.NetworkSubscriber;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;
import app.util.GsonUtils;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.H5PageBasicData;
import com.ixvoro.reslibrary.resp.HeadlineDetailData;
import com.ixvoro.reslibrary.resp.HeadlineListDetailsResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.NewActivityDecryptResp;
import com.microquation.linkedme.android.LinkedME;
import com.microquation.linkedme.android.util.LinkProperties;

import java.util.HashMap;

/**
 * LinkedME's handler: reads the link's control parameters, starts the matching decode request and
 * closes at once; the replies open the shared activity (shareType 1) or headline (shareType 2).
 */
public class MiddleDataActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turned off here; MainPresenter.consumeLinkedMeImmediate is where it is turned on.
        LinkedME.getInstance().setImmediate(false);
        if (getIntent() != null) {
            LinkProperties linkProperties = getIntent().getParcelableExtra("lmLinkProperties");
            if (linkProperties != null) {
                // getControlParams gives the key/value pairs set on the link; both branches below
                // read only from it.
                HashMap<String, String> paramsHashMap = linkProperties.getControlParams();
                // Both the shareType value and its key must be present; shareType "1" without
                // "activeCode", for example, starts no request and the screen just closes.
                if ("1".equals(paramsHashMap.get("shareType")) && paramsHashMap.containsKey("activeCode")) {
                    HashMap<String, Object> params = new HashMap<>();
                    // The link's activeCode is sent under the name newSubjectActivityCode.
                    params.put("newSubjectActivityCode", paramsHashMap.get("activeCode"));
                    RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getActivityInfoByUrl(params))
                            .subscribe(new NetworkSubscriber<NewActivityDecryptResp, NetworkFailure>() {
                                @Override
                                public void onSuccess(NewActivityDecryptResp response) {
                                    H5PageBasicData data = new H5PageBasicData();
                                    // A null response still opens the H5 route, with url and title
                                    // left unset.
                                    if (response != null) {
                                        data.url = response.newSubjectActivityUrl;
                                        data.title = response.activityName;
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putString("data", GsonUtils.toJson(data));
                                    ActivityStack.getInstance().navigateToRoute("/home/h5", bundle, false);
                                }

                                @Override
                                public void onFailure(NetworkFailure failure) {
                                    showFailure(failure);
                                }
                            });
                } else if ("2".equals(paramsHashMap.get("shareType")) && paramsHashMap.containsKey("headLineId")) {
                    HashMap<String, Object> params = new HashMap<>();
                    // The headline id travels to the decode request as "code".
                    params.put("code", paramsHashMap.get("headLineId"));
                    RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().decodeHeadline(params))
                            .subscribe(new NetworkSubscriber<HeadlineListDetailsResp, NetworkFailure>() {
                                @Override
                                public void onSuccess(HeadlineListDetailsResp response) {
                                    HeadlineDetailData detailData = new HeadlineDetailData();
                                    detailData.headlineId = response.id;
                                    detailData.imgUrl = response.thumbnail;
                                    // The page title is fixed text; the headline's own title goes
                                    // in title.
                                    detailData.titleName = "店加头条";
                                    detailData.title = response.title;
                                    detailData.url = response.h5Url;
                                    Bundle bundle = new Bundle();
                                    // Sent under the key "headline", unlike the "data" key of the
                                    // activity branch.
                                    bundle.putString("headline", GsonUtils.toJson(detailData));
                                    ActivityStack.getInstance().navigateToRoute("/home/headline/detail", bundle, false);
                                }

                                @Override
                                public void onFailure(NetworkFailure failure) {
                                    showFailure(failure);
                                }
                            });
                }
            }
        }
        // Reached on every path, including when no link properties or no matching shareType were
        // found.
        finish();
    }

    /**
     * Static, as it needs only the failure; an empty detail shows no toast at all.
     */
    private static void showFailure(NetworkFailure failure) {
        if (!TextUtils.isEmpty(failure.detail)) {
            AppUtils.showBottomToast(failure.detail);
        }
    }
}
