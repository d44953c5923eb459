/*
 * Shows why a picture submitted for an activity task sign-up failed review, and lets the user go
 * back and submit another. The incoming bundle supplies the active and join ids, and these trigger
 * a preview request. On success the listener sizes the picture grid and fills in the review
 * comment and tip text. It marks the submit text selected unless activeStatus is 3 or 4. Tapping
 * submit while it is selected leaves this screen and opens PicPreviewActivity with the same ids
 * and a comeFrom marker.
 */
package com.ixvoro.android.dianjia.view.my.exhibition;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.PicPreviewModel;
import com.ixvoro.android.dianjia.service.GetExhibitPreviewService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.ixvoro.android.dianjia.widget.pictureview.PicRecyclerView;

import java.util.HashMap;

/**
 * Des:活动任务报名图片审核失败,再来一张页面
 */
public class PicPreviewFailActivity extends BaseActivity {

    @Bind(R.id.toolBar)
    Toolbar toolBar;
    @Bind(R.id.tvSuggestion)
    TextView tvSuggestion;
    @Bind(R.id.rvPictures)
    PicRecyclerView rvPictures;
    @Bind(R.id.tvTip)
    TextView tvTip;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    private WaitingView waitingView;
    /**
     * Stays -1 when the bundle lacks activeId, and -1 is then sent in the request as it is;
     * mJoinId behaves the same way.
     */
    private long mActiveId = -1;
    private long mJoinId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_preview_fail);
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        waitingView = new WaitingView(this);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });

    }

    /**
     * Only a non-null bundle starts the request, and it is sent even if neither id key is present.
     */
    @Override
    public void onReceiveBundle(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey("activeId"))
                mActiveId = bundle.getLong("activeId");
            if (bundle.containsKey("joinId"))
                mJoinId = bundle.getLong("joinId");
            getNetData();
        }
    }

    private void getNetData() {
        // The waiting view shown here is hidden by the listener on both success and failure.
        GetExhibitPreviewService getPreviewService = new GetExhibitPreviewService(getPreviewListener);
        getPreviewService.sendRequest(mActiveId, mJoinId);
        waitingView.display();
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> hashMap) {

    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    /**
     * tvToolBar is routed here but has no case, so tapping it does nothing.
     */
    @OnClick({R.id.tvToolBar, R.id.tvSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit:
                // Selection is the gate the listener sets, so taps before data arrives, after a
                // failed load, or when activeStatus is 3 or 4 do nothing.
                if (tvSubmit.isSelected()) {
                    // This screen is left first, then PicPreviewActivity opens with the same ids
                    // and comeFrom set to previewFail.
                    ActivityManager.getInstance().back();
                    Bundle  bundle = new Bundle();
                    bundle.putLong("activeId", mActiveId);
                    bundle.putLong("joinId", mJoinId);
                    bundle.putString("comeFrom", "previewFail");
                    ActivityManager.getInstance().junmpTo(PicPreviewActivity.class, true, bundle);
                }
                break;
        }
    }


    GetExhibitPreviewService.GetExhibitPreviewListener getPreviewListener= new GetExhibitPreviewService.GetExhibitPreviewListener() {
        @Override
        public void onSuccess(PicPreviewModel model) {
            if (model != null) {
                // three pictures per row, each row 145dp high
                int span = model.picList.size() / 3;
                // Rounds the row count up: 7 pictures give 7 / 3 = 2, and since 2 * 3 < 7 it
                // becomes 3 rows, or 435dp. 6 pictures stay at 2 rows.
                if (span * 3 < model.picList.size()) {
                    span += 1;
                }
                // The cast holds only while rvPictures sits directly inside a LinearLayout in the
                // layout.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rvPictures.getLayoutParams();
                params.height = CommonTools.dpToPx(145 * span);
                rvPictures.setLayoutParams(params);
                rvPictures.setData(PicPreviewFailActivity.this, 2, model.picList);
                tvSuggestion.setText(model.approvalComment);
                tvTip.setText("提示：任务开始之前未通过核验，则任务报名失败");
                // The defaults are set first and then overridden when activeStatus is 3 or 4, so
                // submit ends up selected only for other statuses.
                tvSubmit.setSelected(true);

                if (model.activeStatus == 3|| model.activeStatus == 4) {
                    tvTip.setText("提示：任务已开始，报名失败");
                    tvSubmit.setSelected(false);
                }
            }
            // Runs even for a null model, in which case every view keeps what it showed before.
            waitingView.hide();
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

}
