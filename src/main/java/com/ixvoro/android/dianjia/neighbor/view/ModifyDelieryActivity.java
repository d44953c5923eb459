/*
 * Screen for editing or deleting one waiting-for-pickup delivery. onReceiveBundle parses the model
 * from JSON and fetches its details to fill the form. A text watcher marks the save button
 * selected only while both the order code and phone fields hold text. Saving validates the input
 * and sends a modify request; on success it refetches the order, posts the result to
 * DeliveryManageActivity and goes back. The shared takeAwayModel supplies the id and version for
 * every request, and leaving through back or the toolbar first asks whether to save when the
 * fields differ from the loaded values.
 */
package com.ixvoro.android.dianjia.neighbor.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.BaseApplication;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.neighbor.model.DeliveryWaitTakeAwayModel;
import com.ixvoro.android.dianjia.neighbor.service.DeleteExpressService;
import com.ixvoro.android.dianjia.neighbor.service.GetExpressOrderDetailsService;
import com.ixvoro.android.dianjia.neighbor.service.ModifyExpressOrderService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 邻里助手快件修改页面
 */

public class ModifyDelieryActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and stay null until then.
     */
    @Bind(R.id.ll_delete)
    LinearLayout mLlDelete;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_company)
    TextView mTvCompany;
    @Bind(R.id.tv_right_phone)
    TextView mTvRightPhone;
    @Bind(R.id.et_orderCode)
    EditText mEtOrderCode;
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.checkbox)
    CheckBox mCheckbox;
    @Bind(R.id.tv_save)
    TextView mTvSave;

    /**
     * Recomputed from the current field contents on every call to isSaveDialog.
     */
    private boolean isEdit;  //判断文本框是否编辑
    /**
     * Baseline values set by initData. isSaveDialog compares the fields against them, and before
     * any load they are null, so any non-empty field counts as changed.
     */
    private String tempOrderCode, tempPhone;  //用来保存原来的文本框内容

    /**
     * Created in initViews. It is displayed after each request is sent and hidden at the start of
     * every success or failure callback.
     */
    private WaitingView waitingView;
    /**
     * Holds only the save prompt, so isSaveDialog can close an open prompt instead of stacking a
     * second one.
     */
    private AlertDialog dialog;

    /**
     * Set from the bundle, then replaced by the server's model after each successful detail fetch.
     * save and requestDelete send nothing while it is null.
     */
    private DeliveryWaitTakeAwayModel takeAwayModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_delivery);
        // Binding has to happen before initViews, which dereferences the bound views.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        waitingView = new WaitingView(this);

        // The navigation icon goes through the same unsaved-changes check as the back key.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSaveDialog();
            }
        });

        mTvSave.setOnClickListener(this);
        mCheckbox.setOnClickListener(this);
        mLlDelete.setOnClickListener(this);

        // One watcher serves both fields, so editing either one re-evaluates the save button.
        mEtOrderCode.addTextChangedListener(textWatcher);
        mEtPhone.addTextChangedListener(textWatcher);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The selected state acts as the enabled flag that onClick checks. For example, a
            // phone field holding only spaces trims to empty and leaves the button unselected.
            if (checkEmpty()) {
                mTvSave.setSelected(true);
            } else {
                mTvSave.setSelected(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * 检测两个文本框内容是否都不为空
     */
    private boolean checkEmpty() {
        String phone = mEtPhone.getText().toString().trim();
        String orderCode = mEtOrderCode.getText().toString().trim();
        return !StringUtil.isEmpty(phone) && !StringUtil.isEmpty(orderCode);
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {

    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // The model arrives as a JSON string. If parsing throws IOException, the trace is printed
        // and no details are fetched.
        if (bundle.containsKey("DeliveryWaitTakeAwayModel")) {
            String model = bundle.getString("DeliveryWaitTakeAwayModel");
            try {
                DeliveryWaitTakeAwayModel awayModel = JsonUtil.fromJson(model, DeliveryWaitTakeAwayModel.class);
                if (awayModel != null) {
                    takeAwayModel = awayModel;
                    // Type 1 marks the initial load, which fills the form.
                    getOrderDetails(awayModel.expressOrderId, 1, awayModel.version);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 拉取快递通编辑页面信息
     */
    private void getOrderDetails(long expressOrderId, final int type, int version) {
        // The type chooses what the callbacks do. On success, 1 fills the form and any other value
        // sends the fresh model to DeliveryManageActivity under "model" and goes back. On failure,
        // type 1 shows the refresh dialog when refresh is non-empty, otherwise a toast if there is
        // a message. Other types fall back to the local model.
        GetExpressOrderDetailsService service = new GetExpressOrderDetailsService(new GetExpressOrderDetailsService.GetExpressOrderDetailsListener() {
            @Override
            public void onSuccess(DeliveryWaitTakeAwayModel model) {
                waitingView.hide();
                if (model == null) {
                    return;
                }
                takeAwayModel = model;
                if (type == 1) {
                    initData(model);
                } else {
                    HashMap<String, Object> parmes = new HashMap<>();
                    parmes.put("model", JsonUtil.toJson(model));
                    ActivityManager.getInstance().sendMessage(DeliveryManageActivity.class, parmes);
                    ActivityManager.getInstance().back();
                }
            }

            @Override
            public void onFail(String msg, String refresh) {
                waitingView.hide();
                HashMap<String, Object> parmes = new HashMap<>();
                if (type == 1) {
                    if (!StringUtil.isEmpty(refresh)) {
                        refreshDialog(msg, ModifyDelieryActivity.this);
                    } else {
                        if (!StringUtil.isEmpty(msg)) {
                            CommonTools.showToast(msg);
                        }
                    }
                } else {
                    // The typed values are copied into the local model, so the list page still
                    // receives the edits when the refetch after saving fails.
                    takeAwayModel.phone = mEtPhone.getText().toString().trim();
                    takeAwayModel.num = mEtOrderCode.getText().toString().trim();
                    parmes.put("model", JsonUtil.toJson(takeAwayModel));
                    ActivityManager.getInstance().sendMessage(DeliveryManageActivity.class, parmes);
                    ActivityManager.getInstance().back();
                }
            }
        });
        service.sendRequest(expressOrderId, version);
        // The request is sent first and the waiting view displayed afterwards; either callback
        // hides it.
        waitingView.display();
    }

    /**
     * 页面刷新提示框
     *
     * @param msg 提示语
     */
    private void refreshDialog(String msg, Activity mActivity) {
        // The map is created outside the listener so onSure can fill it. It then sends the
        // refreshAllData flag to the list page and goes back. The dialog is made non-cancelable,
        // so only its button closes it.
        final HashMap<String, Object> parmes = new HashMap<>();
        AlertDialog dialog = new AlertDialog(mActivity, msg, "", "我知道了", new AlertDialog.AlertDialogListener() {
            @Override
            public void onSure() {
                parmes.put("refreshAllData", true);
                ActivityManager.getInstance().sendMessage(DeliveryManageActivity.class, parmes);
                ActivityManager.getInstance().back();
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.setCancel(false);
        dialog.show();
    }

    /**
     * 将数据显示在页面上
     */
    private void initData(DeliveryWaitTakeAwayModel model) {
        // These remember the loaded values as the baseline for detecting edits.
        tempPhone = model.phone;
        tempOrderCode = model.num;
        mTvName.setText(model.courierName);
        mTvCompany.setText(model.expressCompanyName);
        mTvRightPhone.setText("快件编号：" + model.expressOrderKey);
        mEtOrderCode.setText(model.num);
        mEtPhone.setText(model.phone);
        // Places the cursor after the loaded phone number.
        mEtPhone.setSelection(mEtPhone.getText().toString().trim().length());
        // Syncs needNotice with the checkbox at load time, turning its initial -1 into 0 or 1.
        if (mCheckbox.isChecked()) {
            needNotice = 1;
        } else {
            needNotice = 0;
        }
        // onSuccess has just assigned takeAwayModel, so every initial load also pushes the current
        // model to the list page.
        if (takeAwayModel != null) {
            HashMap<String, Object> parmes = new HashMap<String, Object>();
            parmes.put("model", JsonUtil.toJson(takeAwayModel));
            ActivityManager.getInstance().sendMessage(DeliveryManageActivity.class, parmes);
        }
    }

    @Override
    public void onBackPressed() {
        // The back key is routed through the same unsaved-changes check.
        isSaveDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                // The button is selected only while both fields are non-empty.
                if (mTvSave.isSelected()) {
                    save();
                }
            case R.id.checkbox:
                // Records 1 when checked and 0 when unchecked. save passes this value with the
                // modify request.
                if (mCheckbox.isChecked()) {
                    needNotice = 1;
                } else {
                    needNotice = 0;
                }
                break;
            case R.id.ll_delete:
                deleteDialog();
                break;
        }
    }

    /**
     * 删除快递信息的提示框
     */
    private void deleteDialog() {
        // The delete request is sent only after confirmation; cancelling does nothing.
        AlertDialog dialog = new AlertDialog(this, "删除快件后将通知收件人取件码已失效", "取消", "确认删除", new AlertDialog.AlertDialogListener() {
            @Override
            public void onSure() {
                requestDelete();
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }

    /**
     * 请求删除快件
     */
    private void requestDelete() {
        DeleteExpressService service = new DeleteExpressService(new DeleteExpressService.DeleteExpressListener() {
            @Override
            public void onSuccess() {
                waitingView.hide();
                HashMap<String, Object> map = new HashMap<>();
                // The removed model is sent under "deleteExpress" rather than "model", then the
                // screen closes.
                map.put("deleteExpress", JsonUtil.toJson(takeAwayModel));
                ActivityManager.getInstance().sendMessage(DeliveryManageActivity.class, map);
                ActivityManager.getInstance().back();
            }

            @Override
            public void onFail(String msg, String refresh) {
                waitingView.hide();
                // A non-empty refresh value routes the failure to the non-cancelable dialog that
                // returns to the list; otherwise the message is toasted.
                if (!StringUtil.isEmpty(refresh)) {
                    refreshDialog(msg, ModifyDelieryActivity.this);
                } else {
                    CommonTools.showToast(msg);
                }
            }
        });
        // Without a model there is no request and no waiting view.
        if (takeAwayModel != null) {
            service.sendRequest(takeAwayModel.expressOrderId, takeAwayModel.version);
            waitingView.display();
        }
    }

    /**
     * 是否通知收件人
     */
    private int needNotice = -1;

    /**
     * 保存按钮触发
     */
    private void save() {
        // Checks run in order: empty order code, empty phone, emoji in the order code, then
        // mobile-number format. The first failure shows its toast and returns without sending.
        final String orderCode = mEtOrderCode.getText().toString().trim();
        final String phone = mEtPhone.getText().toString().trim();
        if (StringUtil.isEmpty(orderCode)) {
            CommonTools.showToast("运单编号不能为空");
            return;
        }
        if (StringUtil.isEmpty(phone)) {
            CommonTools.showToast("手机号不能为空");
            return;
        }

        //含有表情符号的判断
        if (CommonTools.containsEmoji(orderCode)) {
            CommonTools.showToast("运单编号不能包含特殊字符");
            return;
        }
        //手机号格式的判断
        if (!CommonTools.isMobilePhoneNum(phone)) {
            CommonTools.showToast("手机号格式错误");
            return;
        }

        // On success the fields are re-read for the tracking event. The order is then refetched
        // with type 2, which posts the server's copy and closes the screen. Both steps are skipped
        // when takeAwayModel is null.
        ModifyExpressOrderService modifyService = new ModifyExpressOrderService(new ModifyExpressOrderService.ModifyExpressOrderListener() {
            @Override
            public void onSuccess() {
                waitingView.hide();
                String phone = mEtPhone.getText().toString().trim();
                String orderCode = mEtOrderCode.getText().toString().trim();

                //诸葛统计-编辑快件信息
                if (takeAwayModel != null) {
                    JSONObject infoObject = new JSONObject();
                    try {
                        // takeAwayModel has not been refreshed yet, so these are the values from
                        // before the edit.
                        infoObject.put("修改前运单号", takeAwayModel.num);
                        infoObject.put("修改前手机号", takeAwayModel.phone);
                        infoObject.put("修改后运单号", orderCode);
                        infoObject.put("修改后手机号", phone);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "邻里助手编辑快件信息", infoObject);
                    // The refetch yields the server's updated model and version for the list page.
                    getOrderDetails(takeAwayModel.expressOrderId, 2, takeAwayModel.version);
                }
            }

            @Override
            public void onFail(String msg, String refresh) {
                waitingView.hide();
                if (!StringUtil.isEmpty(refresh)) {
                    refreshDialog(msg, ModifyDelieryActivity.this);
                } else {
                    CommonTools.showToast(msg);
                }
            }
        });

        if (takeAwayModel != null) {
            modifyService.sendRequest(takeAwayModel.expressOrderId,
                    needNotice, mEtOrderCode.getText().toString().trim(),
                    mEtPhone.getText().toString().trim(), takeAwayModel.version);
            waitingView.display();
        }
    }

    /**
     * 判断用户是否已经编辑，提示用户是否需要保存弹窗
     */
    private void isSaveDialog() {
        // Pressing back or the navigation icon while the prompt is showing only hides it and keeps
        // the screen open.
        if (dialog != null && dialog.isShown()) {
            dialog.hide();
            return;
        }
        String orderCode = mEtOrderCode.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();
        // The keyboard is hidden before either the prompt appears or the screen closes.
        CommonTools.hideInputMethod(this, mEtPhone);
        // The checks run in sequence and later ones can override earlier ones. Example: both
        // fields empty gives false.
        isEdit = false;
        if (StringUtil.isEmpty(orderCode) && StringUtil.isEmpty(phone)) {
            isEdit = false;
        }
        // An order code with an empty phone counts as edited.
        if (!StringUtil.isEmpty(orderCode) && StringUtil.isEmpty(phone)) {
            isEdit = true;
        }
        // For example, with a baseline of "A1", typing "A2" marks an edit, but clearing the field
        // to empty does not trigger this check.
        if (!orderCode.equals(tempOrderCode) && !StringUtil.isEmpty(orderCode)) {
            isEdit = true;
        }
        if (!phone.equals(tempPhone) && !StringUtil.isEmpty(phone)) {
            isEdit = true;
        }
        if (isEdit) {
            // "Save" runs save, which stays on the screen if validation fails. "Don't save" leaves
            // through the activity manager.
            dialog = new AlertDialog(this, "是否保存已修改的信息？", "不保存", "保存", new AlertDialog.AlertDialogListener() {
                @Override
                public void onSure() {
                    save();
                }

                @Override
                public void onCancel() {
                    ActivityManager.getInstance().back();
                }
            });
            dialog.show();
        } else {
            // With no detected edits, the screen closes directly.
            ActivityManager.getInstance().back();
        }
    }
}
