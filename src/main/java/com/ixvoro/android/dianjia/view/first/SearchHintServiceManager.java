/*
 * Keeps one shared list of search hints fetched for the current user's area and picks one at
 * random to send to MainActivity as darkText. getSearchHintData starts the request, and its
 * callbacks replace or clear the stored list before calling random. random updates the public
 * jumpKey and darkText fields, which other code can read directly from the single instance.
 */
package com.ixvoro.android.dianjia.view.first;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.model.response.SearchHintModel;
import com.ixvoro.android.dianjia.model.response.SearchHintResponse;
import com.ixvoro.android.dianjia.model.response.UserModel;
import com.ixvoro.android.dianjia.service.GetSearchHintService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;

import java.util.HashMap;
import java.util.List;

public class SearchHintServiceManager {
    public String jumpKey = "";
    public String darkText = "";
    private List<SearchHintModel> modleList;
    private static volatile SearchHintServiceManager mInstance = null;

    /**
     * Double-checked locking on a volatile field, so concurrent first calls still create only one
     * instance.
     */
    public static SearchHintServiceManager getInstance() {
        if (mInstance == null) {
            synchronized (SearchHintServiceManager.class) {
                if (mInstance == null)
                    mInstance = new SearchHintServiceManager();
            }
        }
        return mInstance;
    }

    /**
     * No request is sent when no UserModel is stored, and then neither callback runs.
     */
    public void getSearchHintData(int switch_area){
        GetSearchHintService hintService = new GetSearchHintService(new GetSearchHintService.GetSearchHintListener() {
            @Override
            public void onSuccess(SearchHintResponse model) {
                // An empty or missing response list clears the stored hints and both fields;
                // random then sends an empty darkText.
                if (model != null && (!CommonTools.isListEmpty(model.list))) {
                    modleList = model.list;
                } else {
                    if (!CommonTools.isListEmpty(modleList)) {
                        modleList.clear();
                    }
                    jumpKey = "";
                    darkText = "";
                }
                random();
            }

            @Override
            public void onFail(String msg) {
                // A failure clears the hints only when switch_area is non-zero; with 0, the
                // previous hint and fields stay as they were.
                if (switch_area != 0) {
                    if (!CommonTools.isListEmpty(modleList)) {
                        modleList.clear();
                    }
                    jumpKey = "";
                    darkText = "";
                    random();
                }
            }
        });
        UserModel userModel = Config.getInstance().getUserModel();
        if (userModel != null) {
            hintService.sendRequest(userModel.areaId);
        }
    }

    public void random(){

        HashMap<String, Object> hashMap = new HashMap<>();
        if (CommonTools.isListEmpty(modleList)) {
            hashMap.put("darkText", "");
            ActivityManager.getInstance().sendMessage(MainActivity.class, hashMap);
        } else {
            // The position falls in the range 0 to size - 1; for example, with 3 hints and
            // Math.random() giving 0.7, 0.7 * 3 = 2.1 truncates to 2.
            int positin = (int) (Math.random() * modleList.size());
            SearchHintModel searchHintModel = modleList.get(positin);
            // If the chosen hint lacks a jumpKey or a darkText, nothing is sent and the previous
            // jumpKey and darkText stay.
            if (!StringUtil.isEmpty(searchHintModel.jumpKey) && (!StringUtil.isEmpty(searchHintModel.darkText))) {
                jumpKey = searchHintModel.jumpKey;
                darkText = searchHintModel.darkText;
                hashMap.put("darkText", darkText);
                ActivityManager.getInstance().sendMessage(MainActivity.class, hashMap);
            }
        }
    }
}
