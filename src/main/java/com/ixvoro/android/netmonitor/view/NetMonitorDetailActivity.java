/*
 * Shows one recorded network request as labelled lines. onCreate reads the NetMonitorModel passed
 * under "data" and writes its URL, method, status, times, duration, sizes, addresses and response
 * headers into one TextView.
 */
package com.ixvoro.android.netmonitor.view;

import monitor.net.app.core.Ids;
import monitor.net.app.core.Layouts;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;

import app.net.model.NetMonitorModel;

/**
 * 网络监测单条记录详情: the record the list screen hands over under "data".
 */
public class NetMonitorDetailActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_netmonitor_detail);
        NetMonitorModel model = (NetMonitorModel) getIntent().getSerializableExtra("data");
        // The pattern prints times down to milliseconds; format accepts a Date or a Number of
        // milliseconds.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        TextView detailText = findViewById(Ids.tv_netmonitor_detail);
        // Every field goes into one string, so the screen has a single text view to fill.
        detailText.setText("URL：" + model.url
                + "\n方法：" + model.method
                + "\n状态码：" + model.code
                + "\n请求时间：" + dateFormat.format(model.requestTime)
                + "\n响应时间：" + dateFormat.format(model.responseTime)
                + "\n耗时：" + model.duration
                + "\n请求大小：" + model.requestSize
                + "\n响应大小：" + model.responseSize
                + "\n服务器：" + model.host + " " + model.remoteIp
                + "\n本机：" + model.localIp
                + "\n响应头：\n" + model.responseInfo);
    }
}
