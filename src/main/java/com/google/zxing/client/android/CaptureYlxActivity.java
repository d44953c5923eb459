package com.google.zxing.client.android;

import android.os.Bundle;
import android.widget.Toast;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.zxing.client.android.util.JsonUtil;
import com.google.zxing.client.android.util.StringUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Scans the seal codes of an order (extras: "code" the order guid, "name" the member, "bind" a
 * new binding or an edit of "bindCodes", a JSON list, "isFromDetail" whether the order detail
 * screen asked). Only codes that StringUtil.checkBindCode accepts are kept. "完成" posts the
 * codes under "ylxDetail" (to the detail screen) or "ylx" (to the order list); the answer
 * {"ylxResult": "success"} closes this screen and asks for a reload ({"ylxRefresh"}), a "fail"
 * shows why.
 */
public class CaptureYlxActivity extends CaptureExActivity {

    private boolean fromDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            fromDetail = extras.getBoolean("isFromDetail", false);
            String bindCodes = extras.getString("bindCodes");
            if (!extras.getBoolean("bind", true) && !StringUtil.isEmpty(bindCodes)) {
                try {
                    List<String> list = JsonUtil.fromJson(bindCodes, new TypeReference<List<String>>() {
                    });
                    if (list != null) {
                        codes.addAll(list);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            statusView.setText(extras.getString("name", "") + " 已有" + codes.size() + "个封签码");
        }
    }

    @Override
    protected void handleDecode(String code) {
        if (!StringUtil.checkBindCode(code)) {
            statusView.setText("封签码不正确: " + code);
            pauseDecoding();
            statusView.postDelayed(resume, 1000L);
            return;
        }
        super.handleDecode(code);
    }

    @Override
    protected void submit() {
        pauseDecoding();
        statusView.removeCallbacks(resume);
        HashMap<String, Object> event = new HashMap<String, Object>();
        event.put(fromDetail ? "ylxDetail" : "ylx", new LinkedList<String>(codes));
        EventBus.getDefault().post(event);
    }

    @Override
    public void onEventMainThread(HashMap<String, Object> event) {
        if (!event.containsKey("ylxResult")) {
            return;
        }
        if ("success".equals(event.get("ylxResult"))) {
            HashMap<String, Object> refresh = new HashMap<String, Object>();
            refresh.put("ylxRefresh", true);
            EventBus.getDefault().post(refresh);
            finish();
        } else {
            Object failMsg = event.get("failMsg");
            Toast.makeText(this, failMsg != null ? failMsg.toString() : "封签码" + event.get("expressBill") + "绑定失败", Toast.LENGTH_SHORT).show();
            restartDecoding();
        }
    }
}
