/*
 * Lets the user mark a delivery record as a problem item by picking one of three reasons and
 * submitting it. The record arrives as JSON in the launch bundle, is parsed in onReceiveBundle and
 * has its order type forced to problem. The three option rows act as a radio group that also arms
 * the submit button, and submit maps the checked row to a wrongType code and sends the record
 * through DeliveryRecordService. Its listener handles the reply: a timeout reply stores the
 * server's order key for a retry and in newCode, which both the toolbar back and the hardware back
 * post on EventBus before leaving.
 */
package com.ixvoro.android.dianjia.neighbor.view;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.neighbor.dialog.ProbleDeliveryDialog;
import com.ixvoro.android.dianjia.neighbor.model.AddRecordRequestModel;
import com.ixvoro.android.dianjia.neighbor.model.AddRequestResponseModel;
import com.ixvoro.android.dianjia.neighbor.service.DeliveryRecordService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.WaitingView;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class ProblemDeliveryActivity extends BaseActivity {
    @Bind(R.id.neighbor_record_top_cardView)
    CardView neighborRecordTopCardView;
    @Bind(R.id.no_phone_checkbox)
    CheckBox noPhoneCheckbox;
    @Bind(R.id.no_phone_ll)
    LinearLayout noPhoneLl;
    @Bind(R.id.damege_checkbox)
    CheckBox damegeCheckbox;
    @Bind(R.id.damage_ll)
    LinearLayout damageLl;
    @Bind(R.id.other_checkbox)
    CheckBox otherCheckbox;
    @Bind(R.id.other_layout)
    LinearLayout otherLayout;
    @Bind(R.id.submit_btn)
    TextView submitBtn;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    private WaitingView waitingView;
    private int curType = 17;//默认问题件类型
    private DeliveryRecordService recordService;
    /**
     * The record that is submitted; it is set only in onReceiveBundle, then gets wrongType at
     * submit and, after a confirmed timeout, the server's order key.
     */
    private AddRecordRequestModel recordModel;

    @Override
    public void onReceiveBundle(Bundle bundle) {
        // Only a bundle carrying the AddRecordModel key fills the record.
        if (bundle != null && bundle.containsKey("AddRecordModel")) {
            String toJson = bundle.getString("AddRecordModel");
            try {
                recordModel = JsonUtil.fromJson(toJson, AddRecordRequestModel.class);
                recordModel.expressOrderType = "2";//问题件
                // Preset to the same code the no-phone option sends.
                recordModel.wrongType = "1";
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem_delivery);
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // newCode leaves INVALID only after the user confirms the timeout dialog, so a
                // normal exit posts nothing.
                if (!INVALID.equals(newCode)) {//判断是否有重新下发，有 就刷新
                    HashMap<String, String> parmes = new HashMap<>();
                    parmes.put("problem_newcode", newCode);
                    EventBus.getDefault().post(parmes);
                }
                ActivityManager.getInstance().back();
            }
        });
        // recordListener is a field initializer, so it already exists here even though it is
        // declared further down.
        recordService = new DeliveryRecordService(recordListener);
        waitingView = new WaitingView(this);

        // The boxes ignore direct taps so only the enclosing rows change selection, which keeps
        // exactly one box checked.
        noPhoneCheckbox.setClickable(false);
        damegeCheckbox.setClickable(false);
        otherCheckbox.setClickable(false);
    }

    /**
     * A row click checks its own box, clears the other two and selects the submit button; that
     * selected state is what marks a reason as chosen.
     */
    @OnClick({R.id.no_phone_ll, R.id.damage_ll, R.id.other_layout, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.no_phone_ll:
                noPhoneCheckbox.setChecked(true);
                damegeCheckbox.setChecked(false);
                otherCheckbox.setChecked(false);
                submitBtn.setSelected(true);
                break;
            case R.id.damage_ll:
                noPhoneCheckbox.setChecked(false);
                damegeCheckbox.setChecked(true);
                otherCheckbox.setChecked(false);
                submitBtn.setSelected(true);
                break;
            case R.id.other_layout:
                noPhoneCheckbox.setChecked(false);
                damegeCheckbox.setChecked(false);
                otherCheckbox.setChecked(true);
                submitBtn.setSelected(true);
                break;
            case R.id.submit_btn:
                // Only a row click selects the button, so submitting before any pick just shows
                // the toast and sends nothing.
                if (!submitBtn.isSelected()) {
                    CommonTools.showToast("请选择问题件类型");
                    return;
                }
                // Maps the checked box to a code: no phone gives "1", damage "2", other "255". For
                // example, tapping the damage row and then submit sends wrongType "2".
                if (noPhoneCheckbox.isChecked()) {
                    recordModel.wrongType = "1";
                } else if (damegeCheckbox.isChecked()) {
                    recordModel.wrongType = "2";
                } else if (otherCheckbox.isChecked()) {
                    recordModel.wrongType = "255";
                }
                // The waiting view is hidden again in both onSuccess and onFail.
                waitingView.display();
                recordService.sendRequest(recordModel);
                break;
        }
    }

    /**
     * Sentinel meaning no redelivered code yet; it is compared with equals, not by reference.
     */
    private final String INVALID = "invalid";
    private String newCode = INVALID;//重新下发时的新code码
    private DeliveryRecordService.DeliveryRecordListener recordListener = new DeliveryRecordService.DeliveryRecordListener() {
        @Override
        public void onSuccess(final AddRequestResponseModel addRequestResponseModel) {
            waitingView.hide();
            // On a timeout the returned key is copied into the record only when the user confirms,
            // so the next submit carries that key and newCode holds it for the back handlers.
            if (addRequestResponseModel.isOutTime) {
                AlertDialog dialog = new AlertDialog(ProblemDeliveryActivity.this, "录入异常，请尝试再次提交", "", "确定", new AlertDialog.AlertDialogListener() {
                    @Override
                    public void onSure() {
                        recordModel.experssOrderKey = addRequestResponseModel.expressOrderKey;
                        newCode = addRequestResponseModel.expressOrderKey;
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.setCancel(false);
                dialog.show();
            } else {
                // A normal reply shows the order-key dialog; its OK button posts the reply under
                // "problemDelivery" and then decides where to go.
                ProbleDeliveryDialog dialog = new ProbleDeliveryDialog(ProblemDeliveryActivity.this, recordModel.experssOrderKey);
                dialog.setListener(new ProbleDeliveryDialog.OkListener() {
                    @Override
                    public void onClick() {
                        HashMap<String, AddRequestResponseModel> parmes = new HashMap<>();
                        parmes.put("problemDelivery", addRequestResponseModel);
                        EventBus.getDefault().post(parmes);
                        // When every record is entered the screen jumps back to LingLiActivity;
                        // for example recordNum 3 of totalNum 3 finishes there with a toast, while
                        // 2 of 3 goes back one screen.
                        if (addRequestResponseModel.recordNum == addRequestResponseModel.totalNum) {
                            CommonTools.showToast("录入完成");
                            ActivityManager.getInstance().finishToActivity(LingLiActivity.class);
                        } else {
                            ActivityManager.getInstance().back();
                        }
                    }
                });
                dialog.show();
            }
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            // An empty message hides the waiting view without a toast.
            if (!StringUtil.isEmpty(msg)) {
                CommonTools.showToast(msg);
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag;
        // The back key repeats the toolbar's logic and returns true so the default back handling
        // does not also run; other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!INVALID.equals(newCode)) {
                HashMap<String, String> parmes = new HashMap<>();
                parmes.put("problem_newcode", newCode);
                EventBus.getDefault().post(parmes);
            }
            ActivityManager.getInstance().back();
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;

    }
}
