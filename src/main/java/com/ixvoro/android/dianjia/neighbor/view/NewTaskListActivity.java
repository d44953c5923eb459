/*
 * Screen where the user picks a courier and enters a parcel count to create a task. A text change
 * in either the courier label or the count field runs check(), and the result is kept as the start
 * button's selected state; startInput only acts when that state is set. A valid count goes to
 * CreateTaskService, at once if below 100 or after a confirmation dialog from 100 up, with a
 * waiting view shown until taskListener answers. On success the returned model is passed to
 * RecordActivity as JSON, but only once camera permission is granted, so that jump appears in both
 * onSuccess and onRequestPermissionsResult.
 */
package com.ixvoro.android.dianjia.neighbor.view;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.neighbor.model.LinLiNoCompleteModel;
import com.ixvoro.android.dianjia.neighbor.model.SelectCourierModel;
import com.ixvoro.android.dianjia.neighbor.service.CreateTaskService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;

public class NewTaskListActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.btn_start)
    TextView mBtnStart;
    @Bind(R.id.et_number)
    EditText mEtNumber;
    @Bind(R.id.toolbar_back)
    Toolbar mToolbarBack;
    @Bind(R.id.ll_select_courier)
    LinearLayout mLlSelectCourier;
    @Bind(R.id.tv_courier)
    TextView mTvCourier;
    /**
     * One watcher is shared by both inputs, so a change in either one re-checks the pair. The
     * selected flag on mBtnStart acts as the enabled state, because clicks on the button still
     * reach onClick either way.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (check()) {
                mBtnStart.setSelected(true);
            } else {
                mBtnStart.setSelected(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Courier chosen on SelectCourierActivity. It is null until a bundle arrives and again after a
     * refreshText message. Its courierId is sent with the request, and its expressCompanyName is
     * copied onto the result.
     */
    private SelectCourierModel mSelectCourierModel;
    /**
     * Result of the last successful request, kept so the jump to RecordActivity can finish after
     * the permission prompt.
     */
    private LinLiNoCompleteModel mLinLiNoCompleteModel;
    private WaitingView waitingView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_task_list);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        waitingView=new WaitingView(this);
        mToolbarBack.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonTools.hideInputMethod(NewTaskListActivity.this,mEtNumber);
                ActivityManager.getInstance().back();
            }
        });
        // Setting mTvCourier's text from onReceiveBundle or onReceiveMessage also passes through
        // this watcher, so the button state follows courier changes without extra calls.
        mTvCourier.addTextChangedListener(mTextWatcher);
        mEtNumber.addTextChangedListener(mTextWatcher);
        mEtNumber.setOnClickListener(this);
        mLlSelectCourier.setOnClickListener(this);
        mBtnStart.setOnClickListener(this);
    }
    /**
     * True only when both trimmed texts are non-empty and neither holds emoji. For example, a
     * courier name with a count of "  " gives false, because trimming leaves the count empty.
     */
    private boolean check() {
        String tvCourier = mTvCourier.getText().toString().trim();
        String etNumber = mEtNumber.getText().toString().trim();
        if (StringUtil.isEmpty(tvCourier)
                || StringUtil.isEmpty(etNumber)
                || CommonTools.containsEmoji(tvCourier)
                || CommonTools.containsEmoji(etNumber)) {
            return false;
        } else {
            return true;
        }
    }
    @Override
    public void onReceiveBundle(Bundle bundle) {
        // The chosen courier arrives as JSON under selectmodel. A null parse result keeps the
        // previous choice, and a parse IOException is only printed.
        if (bundle != null && bundle.containsKey("selectmodel")) {
            String selectmodel = bundle.getString("selectmodel");
            try {
                SelectCourierModel selectCourierModel =JsonUtil.fromJson(selectmodel, SelectCourierModel.class);
                if (selectCourierModel != null) {
                    mSelectCourierModel = selectCourierModel;
                    mTvCourier.setText(selectCourierModel.courierName);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> messages) {
        // Clearing the text fires the watcher, which deselects the start button, so a cleared
        // courier cannot be submitted.
        if (messages != null && messages.containsKey("refreshText")) {
            mTvCourier.setText("");
            mSelectCourierModel=null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_start:
                startInput();
                break;
            case R.id.et_number:
                // Focus is given to the count field on click before the input method is shown, so
                // the keyboard opens on this field.
                mEtNumber.setFocusable(true);
                mEtNumber.setFocusableInTouchMode(true);
                mEtNumber.requestFocus();
                mEtNumber.findFocus();
                CommonTools.showInputMethod(NewTaskListActivity.this,mEtNumber);
                break;
            case R.id.ll_select_courier:
                selectCourier();
                break;
            default:
                break;
        }
    }
    /**
     * Created anew on each accepted start press. confirmDialog's onSure reads this field, so it
     * must be set before the dialog is shown, as startInput does.
     */
    private CreateTaskService taskService;
    private void startInput() {
        if(mBtnStart.isSelected()){
            CommonTools.hideInputMethod(NewTaskListActivity.this,mEtNumber);
            taskService=new CreateTaskService(taskListener);
            // One uppercase UUID is made per press and sent with the request; the dialog path
            // captures the same value.
            final String uuid=UUID.randomUUID().toString().toUpperCase();
            String num=mEtNumber.getText().toString().trim();
            final int number=Integer.parseInt(num);
            if(number<=0){
                CommonTools.showToast("快件数量最小必须大于0，请重新修改快件数量！");
                return;
            }
            // Counts from 100 up need confirmation, so 150 opens the dialog while 99 is sent at
            // once. Counts of 0 or less were already stopped above with a toast.
            if(number>=100){
                confirmDialog(number,uuid);
            }else {
                // Without a chosen courier nothing is sent and no message is shown.
                if(mSelectCourierModel==null){
                    return;
                }
                taskService.sendRequest(mSelectCourierModel.courierId,number,uuid);
                // Shown after sending; both listener callbacks hide it.
                waitingView.display();
            }
        }
    }
    private void confirmDialog(final int number, final String uuid) {
       AlertDialog alertDialog=new AlertDialog(this, "快件数量较大，是否继续创建？", "取消 ", "确定", new AlertDialog.AlertDialogListener() {
           @Override
           public void onSure() {
               if(mSelectCourierModel==null){
                   return;
               }
               taskService.sendRequest(mSelectCourierModel.courierId,number,uuid);
               waitingView.display();
           }

           @Override
           public void onCancel() {

           }
       });
       alertDialog.show();
    }

    /**
     * 跳转到快递员选择页面
     */
    private void selectCourier() {
        // The current choice is passed under SelectCourierModel, a different key from the
        // selectmodel key read back in onReceiveBundle.
        Bundle bundle=new Bundle();
        if(mSelectCourierModel!=null){
            String json= JsonUtil.toJson(mSelectCourierModel);
            bundle.putString("SelectCourierModel",json);
        }
        CommonTools.hideInputMethod(NewTaskListActivity.this,mEtNumber);
        ActivityManager.getInstance().junmpTo(SelectCourierActivity.class,false,bundle);
    }

    @Override
    public void onBackPressed() {
        CommonTools.hideInputMethod(NewTaskListActivity.this,mEtNumber);
        ActivityManager.getInstance().back();
    }
    CreateTaskService.CreateTaskListener taskListener=new CreateTaskService.CreateTaskListener() {
        @Override
        public void onSuccess(LinLiNoCompleteModel linLiNoCompleteModel) {
            waitingView.hide();
            if(linLiNoCompleteModel!=null){
                mLinLiNoCompleteModel=linLiNoCompleteModel;
                // Without camera permission the model is kept and the jump is deferred to
                // onRequestPermissionsResult, which matches the same request code 17.
                if (ActivityCompat.checkSelfPermission(NewTaskListActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(NewTaskListActivity.this,new String[]{Manifest.permission.CAMERA},17);
                    return;
                }
                if(mLinLiNoCompleteModel!=null) {
                    // The company name comes from the selected courier, or is an empty string if
                    // the choice was cleared in the meantime.
                    mLinLiNoCompleteModel.expressCompanyName = mSelectCourierModel == null ? "" : mSelectCourierModel.expressCompanyName;
                    Bundle bundle=new Bundle();
                    bundle.putString("LinLiNoCompleteModel", JsonUtil.toJson(mLinLiNoCompleteModel));
                    ActivityManager.getInstance().junmpTo(RecordActivity.class,false,bundle);
                }
            }
        }

        @Override
        public void onFail(String errorMsg) {
            waitingView.hide();
            // Empty error messages are dropped without a toast.
            if(!StringUtil.isEmpty(errorMsg)){
                CommonTools.showToast(errorMsg);
            }
        }
    };
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera request made in onSuccess is handled. A denial shows a toast that sends
        // the user to app management to change the camera permission, and the screen stays as it
        // is.
        if(requestCode==17){
            if (grantResults.length > 0&&grantResults[0]==PackageManager.PERMISSION_GRANTED) {
                if(mLinLiNoCompleteModel!=null) {
                    mLinLiNoCompleteModel.expressCompanyName = mSelectCourierModel == null ? "" : mSelectCourierModel.expressCompanyName;
                    Bundle bundle=new Bundle();
                    bundle.putString("LinLiNoCompleteModel", JsonUtil.toJson(mLinLiNoCompleteModel));
                    ActivityManager.getInstance().junmpTo(RecordActivity.class,false,bundle);
                }

            }else {
                CommonTools.showToast("请到应用管理修改百世店加的相机权限!");
            }

        }

    }

}
