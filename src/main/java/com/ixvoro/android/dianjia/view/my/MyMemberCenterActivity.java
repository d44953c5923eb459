/*
 * Shows the member's current level and lets them ask to switch between the ordinary and the
 * pioneer level. onCreate binds the views and starts fetching the level model. Both the fetch
 * result and the apply result are stored and go through setViewState, which redraws the badge, the
 * introduction image, the apply button and the refusal reason. A tap on apply opens a confirmation
 * dialog only when a model has arrived and its buttonEnable is 1, and confirming requests the
 * opposite levelType. The waiting view is shown before each request and hidden in both callbacks.
 */
package com.ixvoro.android.dianjia.view.my;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.MemberLevelModel;
import com.ixvoro.android.dianjia.service.ApplyChangeLevelService;
import com.ixvoro.android.dianjia.service.GetIntroduceMemberLevelService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.image.ImageTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 我的会员等级页面：
 */
public class MyMemberCenterActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * 会员等级
     */
    @Bind(R.id.iv_member_level)
    ImageView ivMemberLevel;
    /**
     * 会员介绍
     */
    @Bind(R.id.iv_member_introduce)
    ImageView ivMemberIntroduce;

    /**
     * 拒绝原因背景框
     */
    @Bind(R.id.remark_layout)
    LinearLayout remarkLayout;

    /**
     * 拒绝原因
     */
    @Bind(R.id.tv_remark)
    TextView tvRemark;

    /**
     * 申请更改会员等级
     */
    @Bind(R.id.tv_apply)
    TextView tvApply;


    /**
     * Latest model from either service. It stays null until the first success, and while it is
     * null a tap on apply does nothing.
     */
    private MemberLevelModel memberLevelModel;

    private WaitingView waitingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_member_center_old);
        // Binding must come before initView, because initView uses the toolbar field.
        ButterKnife.bind(this);

        initView();
        getNetData();
    }

    private void initView() {
        waitingView = new WaitingView(this);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation goes through ActivityManager, so the toolbar arrow and the
                // hardware back key act the same way.
                ActivityManager.getInstance().back();
            }
        });
    }


    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    /**
     * Shows the waiting view, then sends the level request; listener hides it again on success or
     * failure.
     */
    private void getNetData() {
        waitingView.display();
        GetIntroduceMemberLevelService service = new GetIntroduceMemberLevelService(listener);
        service.sendRequest();
    }

    @Override
    public void onReceiveBundle(Bundle params) {
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {

    }

    /**
     * @descript 请求网络的监听器
     */
    GetIntroduceMemberLevelService.GetIntroduceMemberLevelListener listener = new GetIntroduceMemberLevelService.GetIntroduceMemberLevelListener() {
        @Override
        public void onSuccess(MemberLevelModel memberLevelModel) {
            // The model is stored before the views are redrawn, so a later tap on apply reads the
            // values the screen shows.
            MyMemberCenterActivity.this.memberLevelModel = memberLevelModel;
            // 设置视图的状态
            setViewState(memberLevelModel);
            waitingView.hide();
        }

        @Override
        public void onFail(String errormsg) {
            // On failure the stored model and the views stay as they were; only the error text is
            // shown.
            waitingView.hide();
            CommonTools.showToast(errormsg);
        }
    };


    @OnClick(R.id.tv_apply)
    public void onClick(View view) {
        // Needs exactly 1; setViewState marks the button selected for any non-zero value, but only
        // 1 opens the dialog here.
        if (memberLevelModel != null && memberLevelModel.buttonEnable == 1) {
            StringBuilder result = new StringBuilder();
            String normalMember = "普通会员";
            String sharpMember = "先锋会员";
            result.append("当月申请通过后，次月1日生效，生效后将享受");
            // The text names the target level first and the current level second; for levelType 0
            // it reads enjoy 先锋会员 and no longer 普通会员, and for any other value the two names swap.
            result.append(memberLevelModel.levelType == 0 ? sharpMember : normalMember);
            result.append("活动而不再享受");
            result.append(memberLevelModel.levelType == 0 ? normalMember : sharpMember);
            result.append("活动，您是否确认申请?");
            //确认申请对话框
            AlertDialog alertDialog = new AlertDialog(this, result.toString(), "取消", "确认申请", new AlertDialog.AlertDialogListener() {
                @Override
                public void onSure() {
                    waitingView.display();
                    ApplyChangeLevelService changeLevelService = new ApplyChangeLevelService(changeLevelListener);
                    // Requests the other level: levelType 0 sends 1, and any other value sends 0.
                    changeLevelService.sendRequest(memberLevelModel.levelType == 0 ? 1 : 0);
                }

                @Override
                public void onCancel() {

                }
            });
            alertDialog.show();
        }
    }

    /**
     * Handles the apply response the same way as the first fetch: the returned model replaces the
     * stored one and redraws the screen.
     */
    private ApplyChangeLevelService.ApplyChangeLevelListener changeLevelListener = new ApplyChangeLevelService.ApplyChangeLevelListener() {
        @Override
        public void onSuccess(MemberLevelModel memberLevelModel) {
            MyMemberCenterActivity.this.memberLevelModel = memberLevelModel;
            // 设置视图的状态
            setViewState(memberLevelModel);
            waitingView.hide();
        }

        @Override
        public void onFail(String errormsg) {
            waitingView.hide();
            CommonTools.showToast(errormsg);
        }
    };

    /**
     * Redraws every level-dependent view from one model, so it can be called again after each
     * response without leftover state.
     */
    private void setViewState(MemberLevelModel memberLevelModel) {
        ivMemberLevel.setVisibility(View.VISIBLE);
        tvApply.setVisibility(View.VISIBLE);
        ImageTools.display(this, memberLevelModel.appUrl, ivMemberIntroduce);
        Log.d("当前线程：", Thread.currentThread().getName().toString());
        // The button text comes from the server as applyStatusStr and is not built on the client.
        tvApply.setText(memberLevelModel.applyStatusStr);
        // The badge's selected state is false for levelType 0 and true for any other value.
        if (memberLevelModel.levelType == 0) {
            // 0：普通的 1：先锋
            ivMemberLevel.setSelected(false);
        } else {
            ivMemberLevel.setSelected(true);
        }
        // The reason box shows only when remark is non-empty; GONE hides it and frees its space in
        // the layout.
        if (!StringUtil.isEmpty(memberLevelModel.remark)) {
            remarkLayout.setVisibility(View.VISIBLE);
            tvRemark.setText(memberLevelModel.remark);
        } else {
            remarkLayout.setVisibility(View.GONE);
        }

        // buttonEnable 0 marks the button unselected and any other value marks it selected.
        if (memberLevelModel.buttonEnable == 0) {
            tvApply.setSelected(false);
        } else {
            tvApply.setSelected(true);
        }
    }

    /**
     * Sends a 会员中心 event to ZhugeSDK with an empty attribute object each time the page resumes,
     * not only on the first open.
     */
    @Override
    public void onResume() {
        super.onResume();
        JSONObject attr = new JSONObject();
        ZhugeSDK.getInstance().track(getApplicationContext(), "会员中心", attr);
    }
}
