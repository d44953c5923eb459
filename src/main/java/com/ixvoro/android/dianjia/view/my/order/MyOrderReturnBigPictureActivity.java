/*
 * Shows one image full screen from a path passed in the start bundle, and closes when the image or
 * the layout around it is tapped. An optional delete button sends the path as a deletePath message
 * to one of three screens, chosen by tag, and then closes, so the calling screen can drop that
 * image from its own list. Views are bound in onCreate before listeners are attached, and the
 * bundle arrives later through onReceiveBundle.
 */
package com.ixvoro.android.dianjia.view.my.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.util.image.ImageTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.view.my.EditInvoiceActivity;

import java.util.HashMap;

/**
 * 查看大图
 */
public class MyOrderReturnBigPictureActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.layout)
    LinearLayout layout;
    @Bind(R.id.tv_delete)
    TextView tvDelete;

    /**
     * Routing key read from the bundle. It stays 0 when the key is absent, and 0 sends deletes to
     * the return second step.
     */
    private int tag;
    private String file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_big_picture);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        layout.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        image.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {

    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        // The button is made visible first and then hidden by either flag. goneDeleteBtn hides it
        // whatever its value, while canDelete hides it only when it is false.
        if (bundle != null) {
            file = bundle.getString("path");
            ImageTools.display(this, file, image);
            tvDelete.setVisibility(View.VISIBLE);
            if (bundle.containsKey("canDelete")) {
                if (!bundle.getBoolean("canDelete")) {
                    tvDelete.setVisibility(View.GONE);
                }
            }
            if (bundle.containsKey("tag")) {
                tag = bundle.getInt("tag");
            }
            if (bundle.containsKey("goneDeleteBtn")) {
                tvDelete.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                HashMap<String, Object> params = new HashMap<>();
                params.put("deletePath", file);
                //tag决定删除消息发往哪个页面：2 编辑发票，3 修改退货原因，其余为退货第二步
                if (tag == 2) {
                    ActivityManager.getInstance().sendMessage(EditInvoiceActivity.class, params);
                } else if (tag == 3) {
                    ActivityManager.getInstance().sendMessage(ModifyReturnReasonActivity.class, params);
                } else {
                    ActivityManager.getInstance().sendMessage(MyOrderReturnSecondActivity.class, params);
                }
                // Closes straight after sending, so the viewer never stays open on a path whose
                // removal was already requested.
                ActivityManager.getInstance().back();
                break;
            case R.id.layout:
            case R.id.image:
                ActivityManager.getInstance().back();
                break;
        }
    }
}
