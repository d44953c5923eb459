/*
 * Lets the user type an old and a new password, checks them locally, and sends them to
 * ResetPasswordService. On success the user goes to LoginActivity; on failure the error is shown
 * as a toast. onCreate binds the views and then initView attaches the listeners, which keep the
 * confirm button's selected state and each field's masking in step with the user's input. A
 * WaitingView is shown while the request runs and hidden by either listener callback. A source
 * page passed in the incoming bundle is reported as an analytics event on each resume.
 */
package com.ixvoro.android.dianjia.view.user.password;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.service.ResetPasswordService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.view.user.login.LoginActivity;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MyModifyPasswordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set only when the incoming bundle has the key; if it stays null or empty, onResume skips
     * tracking.
     */
    private String sourcePage;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.etOldPwd)
    EditText etOldPwd;
    @Bind(R.id.ivOldPwdEye)
    ImageView ivOldPwdEye;
    @Bind(R.id.etNewPwd)
    EditText etNewPwd;
    @Bind(R.id.ivNewPwdEye)
    ImageView ivNewPwdEye;
    @Bind(R.id.btnConfirm)
    TextView btnConfirm;
    private WaitingView waitingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        // Binding has to come before initView, because initView calls methods on the bound fields.
        ButterKnife.bind(this);
        initView();
    }


    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey("sourcePage")) {
                sourcePage = bundle.getString("sourcePage");
            }
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> msg) {

    }

    private void initView() {
        // Created once here and shared with the service listener, whose callbacks hide it.
        waitingView = new WaitingView(this);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityManager.getInstance().back();
            }
        });

        ivOldPwdEye.setOnClickListener(this);
        ivNewPwdEye.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);

        // The confirm button is highlighted only while both fields have text
        etOldPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both fields must be non-empty, so each watcher checks its own new text and reads
                // the other field. With old "a" and new empty the button is unselected; typing "b"
                // into new selects it. The highlight is only visual, because onClick still
                // validates through localJudge.
                if (s.length() != 0 && !StringUtil.isEmpty(etNewPwd.getText().toString())) {
                    btnConfirm.setSelected(true);
                } else {
                    btnConfirm.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() != 0 && !StringUtil.isEmpty(etOldPwd.getText().toString())) {
                    btnConfirm.setSelected(true);
                } else {
                    btnConfirm.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onClick(View view) {
        // One handler serves all three views and picks its action by view id.
        switch (view.getId()) {
            case R.id.btnConfirm:
                String oldPwd = etOldPwd.getText().toString();
                String newPwd = etNewPwd.getText().toString();
                if (localJudge(oldPwd, newPwd)) {
                    // The request goes out before the waiting view appears, and each callback
                    // hides it again.
                    new ResetPasswordService(restPasswordServiceHandlerListener).sendRequest(oldPwd, newPwd);
                    waitingView.display();
                }
                break;
            case R.id.ivNewPwdEye:
                // The icon's selected state records whether the text is revealed. When selected,
                // HideReturnsTransformationMethod shows the text in plain form. When unselected,
                // PasswordTransformationMethod masks it.
                if (ivNewPwdEye.isSelected()) {
                    ivNewPwdEye.setSelected(false);
                    etNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    ivNewPwdEye.setSelected(true);
                    etNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.ivOldPwdEye:
                if (ivOldPwdEye.isSelected()) {
                    ivOldPwdEye.setSelected(false);
                    etOldPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    ivOldPwdEye.setSelected(true);
                    etOldPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
        }
    }

    /**
     * Returns true only when both passwords are non-empty and the new one passes
     * isPassWordComfrim. The checks run in order, so only the first failure gives feedback. The
     * old password is checked only for being non-empty, not for format.
     */
    private boolean localJudge(String oldPwd, String newPwd) {
        if (oldPwd.isEmpty()) {
            CommonTools.showToast("记得填写原密码哦");
            return false;
        } else if (newPwd.isEmpty()) {
            CommonTools.showToast("记得填写新密码哦");
            return false;
        } else if (!CommonTools.isPassWordComfrim(newPwd)) {
            // The dialog states the rule the new password must meet: at least 8 characters, upper
            // and lower case letters and digits, and no spaces. Both of its callbacks do nothing.
            AlertDialog alertDialog = new AlertDialog(this, "密码至少8位，包含大小写字母和数字，不能包含空格，例：AaBc12\n（请不要直接使用该密码）", "", "确定", new AlertDialog.AlertDialogListener() {
                @Override
                public void onSure() {

                }

                @Override
                public void onCancel() {

                }
            });
            alertDialog.setCancel(false);
            alertDialog.show();
            return false;
        }
        return true;
    }

    /**
     * Built as a field initializer, so it exists before onCreate and can reach waitingView, which
     * initView assigns.
     */
    private ResetPasswordService.RestPasswordServiceHandlerListener restPasswordServiceHandlerListener = new ResetPasswordService.RestPasswordServiceHandlerListener() {
        @Override
        public void onSuccess() {
            CommonTools.showToast("密码修改成功，请重新登录");
            ActivityManager.getInstance().junmpTo(LoginActivity.class, true, null);
            waitingView.hide();
        }

        @Override
        public void onFail(String errorMessage) {
            waitingView.hide();
            CommonTools.showToast(errorMessage);
        }
    };


    @Override
    public void onResume() {
        super.onResume();
        // Tracking happens on every resume, not just once, whenever a source page was received. If
        // building the property fails, the error is printed and the event is still sent.
        if (!StringUtil.isEmpty(sourcePage)) {
            JSONObject property = new JSONObject();
            try {
                property.put("来源", sourcePage);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ZhugeSDK.getInstance().track(getApplicationContext(), "修改登录密码", property);
        }
    }

}
