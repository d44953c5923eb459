/*
 * Shows the stored network-monitor records for one URL, filtered by a date range and sorted by a
 * chosen column and direction. initViews wires the views, the adapter and the filter pickers, then
 * starts the first load. Each load runs the database query on a new background thread and posts
 * the result back through handler. On the main thread records is replaced and updateRunnable
 * pushes it into the adapter and the count label. The picker dialogs only rewrite the filter
 * labels; a new query runs only when the search view is clicked.
 */
package com.ixvoro.android.netmonitor.view;

import monitor.net.app.core.Drawables;
import monitor.net.app.core.Ids;
import monitor.net.app.core.Layouts;
import app.net.db.NetMonitorDatabase;
import app.net.model.NetMonitorModel;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.List;

/**
 * 网络监测一页查询
 */
public class NetMonitorListActivity extends Activity {

    RecyclerView recordList;

    TextView sizeText;

    TextView searchText;

    private TextView timeFromText;

    private TextView timeToText;

    private TextView orderByText;

    private TextView sortingText;

    NetMonitorRecordAdapter adapter;

    Handler handler;

    /**
     * URL whose records are listed; read once from the intent extras and passed unchanged to every
     * query.
     */
    String url;

    /**
     * Latest query result, replaced as a whole. The adapter receives this same list in
     * updateRunnable, so click positions index into the rows being displayed.
     */
    List<NetMonitorModel> records;

    /**
     * Column names offered by the order-by picker; the chosen string is copied into orderByText
     * and reaches queryRecords as-is.
     */
    static final String[] orderByOptions = new String[]{
        "requestTime", "requestLength", "responseLength", "costTime"
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_netmonitor_list);

        // The launching intent must carry extras; its "url" string becomes the filter for every
        // query on this screen.
        url = getIntent().getExtras().getString("url");

        //初始化view
        initViews();
    }

    private void initViews() {
        recordList = findViewById(Ids.lv_record_url);
        sizeText = findViewById(Ids.tv_size);
        searchText = findViewById(Ids.tv_search);

        timeFromText = findViewById(Ids.tv_time_from);
        timeToText = findViewById(Ids.tv_time_to);
        orderByText = findViewById(Ids.tv_order_by);
        sortingText = findViewById(Ids.tv_sorting);

        // One shared listener serves all four filter labels and dispatches on the clicked view's
        // id.
        timeFromText.setOnClickListener(clickListener);
        timeToText.setOnClickListener(clickListener);
        orderByText.setOnClickListener(clickListener);
        sortingText.setOnClickListener(clickListener);

        // Clicking the search label re-runs the query with whatever the four filter labels
        // currently show.
        searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRecords();
            }
        });

        //RecyclerView 布局，垂直线性变化
        RecyclerView.LayoutManager manager = new LinearLayoutManager(this);
        ((LinearLayoutManager) manager).setOrientation(RecyclerView.VERTICAL);
        recordList.setLayoutManager(manager);

        //adapter刷新Item
        adapter = new NetMonitorRecordAdapter(this);

        //设置每个Item中间的分割线
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(Drawables.view_recycler_netmonitor));
        recordList.addItemDecoration(decoration);

        recordList.setAdapter(adapter);

        // Created on the main thread during onCreate, so runnables posted from the loader thread
        // run on the main thread; it has to exist before loadRecords below uses it.
        handler = new Handler();

        // The first load uses the filter texts the layout starts with, since nothing has been
        // picked yet.
        loadRecords();

        //设置点击事件
        adapter.setOnItemClickListener(new NetMonitorHomeAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                // The clicked record travels as a Serializable under the key "data" for the detail
                // screen to read.
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", records.get(position));

                Intent intent = new Intent(NetMonitorListActivity.this, NetMonitorDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    public void loadRecords() {
        // Each call starts a fresh thread; overlapping loads each post their result, and whichever
        // is posted last is what stays on screen.
        new Thread(loadRunnable).start();
    }

    /**
     * Runs off the main thread: reads the four filter labels, queries the database, then hands the
     * list to the main thread through handler.
     */
    Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            //查询数据
            final List<NetMonitorModel> result = NetMonitorDatabase.getInstance().queryRecords(
                timeFromText.getText().toString(),
                timeToText.getText().toString(),
                url,
                orderByText.getText().toString(),
                sortingText.getText().toString());

            //刷新
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Assigned inside the posted runnable, so records only changes on the main
                    // thread and in step with the adapter.
                    records = result;
                    updateRunnable.run();
                }
            });
        }
    };

    Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            // Updates the total-count label; for example, a result of 12 records shows the label
            // prefix followed by 12.
            adapter.setRecords(records);
            sizeText.setText("总条数：" + records.size());
        }
    };

    /**
     * Each branch opens a picker that only rewrites its own label; the query itself waits for the
     * search click.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.N)
        public void onClick(View v) {
            if (v.getId() == Ids.tv_time_from) {
                // The date picker opens on the current date.
                Calendar c = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(NetMonitorListActivity.this,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            // DatePicker months are zero-based, so month index 2 with day 5 writes
                            // year-3-5; the parts are not zero-padded.
                            timeFromText.setText(year + "-" + (month + 1) + "-" + dayOfMonth );
                        }
                    },
                    c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                dialog.show();
            } else if (v.getId() == Ids.tv_time_to) {
                Calendar c = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(NetMonitorListActivity.this,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            timeToText.setText(year + "-" + (month + 1) + "-" + dayOfMonth );
                        }
                    },
                    c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                dialog.show();
            } else if (v.getId() == Ids.tv_order_by) {
                // Lists orderByOptions; the tapped index selects the string copied into
                // orderByText.
                AlertDialog.Builder builder = new AlertDialog.Builder(NetMonitorListActivity.this);

                builder.setItems(orderByOptions, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        orderByText.setText(orderByOptions[which]);
                        dialog.dismiss();
                    }
                });

                AlertDialog dialog = builder.create();
                dialog.show();
            } else if (v.getId() == Ids.tv_sorting) {
                // Ascending and descending labels; the chosen label text is what queryRecords
                // receives as the sort direction.
                final String[] sortingOptions = new String[]{
                    "升序", "降序"
                };

                AlertDialog.Builder builder = new AlertDialog.Builder(NetMonitorListActivity.this);

                builder.setItems(sortingOptions, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sortingText.setText(sortingOptions[which]);
                        dialog.dismiss();
                    }
                });

                AlertDialog dialog = builder.create();
                dialog.show();
            }
        }
    };
}
