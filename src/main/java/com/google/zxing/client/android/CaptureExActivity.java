package com.google.zxing.client.android;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import java.util.HashMap;
import java.util.LinkedList;

import de.greenrobot.event.EventBus;

/**
 * Scans express bill codes one after another; "完成" posts {"express": codes} for the express
 * entry screen to send. Its answer {"result": "success"/"failed", "message"} closes this screen
 * and asks the entry screen to reload ({"refresh"}), or keeps the codes for another try.
 */
public class CaptureExActivity extends CaptureActivity {

    protected final LinkedList<String> codes = new LinkedList<String>();

    // Decoding pauses after each code read and starts again a second later, so a code held in
    // front of the camera is not read (and beeped) on every frame.
    protected final Runnable resume = new Runnable() {
        @Override
        public void run() {
            restartDecoding();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        panel.addView(done);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void handleDecode(String code) {
        pauseDecoding();
        statusView.postDelayed(resume, 1000L);
        if (!codes.contains(code)) {
            codes.add(code);
        }
        statusView.setText("已扫描" + codes.size() + "个: " + code);
    }

    protected void submit() {
        if (codes.isEmpty()) {
            finish();
            return;
        }
        pauseDecoding();
        statusView.removeCallbacks(resume);
        HashMap<String, Object> event = new HashMap<String, Object>();
        event.put("express", new LinkedList<String>(codes));
        EventBus.getDefault().post(event);
    }

    public void onEventMainThread(HashMap<String, Object> event) {
        if (!event.containsKey("result")) {
            return;
        }
        if ("success".equals(event.get("result"))) {
            Object message = event.get("message");
            Toast.makeText(this, message != null ? message.toString() : "录入成功", Toast.LENGTH_SHORT).show();
            HashMap<String, Object> refresh = new HashMap<String, Object>();
            refresh.put("refresh", true);
            EventBus.getDefault().post(refresh);
            finish();
        } else {
            Toast.makeText(this, "录入失败", Toast.LENGTH_SHORT).show();
            restartDecoding();
        }
    }
}
