/*
 * Screen for adding a new courier or editing an existing one. onReceiveBundle sets the mode: a
 * courier JSON under "SelectCourierModel" switches to edit mode and loads that courier's details
 * from the server, and its absence leaves the form empty with the company picker enabled. A shared
 * text watcher enables the confirm button only while name, phone and company are all non-empty.
 * confirm then validates the input and sends an add or an edit request, chosen by the Type extra.
 * On success it tells the courier list screens to refresh and goes back. Back and the toolbar
 * arrow both go through isSaveDialog, which offers to save when the name or phone differs from the
 * loaded courier.
 */
package com.ixvoro.android.dianjia.neighbor.view;

import com.ixvoro.android.dianjia.R;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.neighbor.model.CompanyListModel;
import com.ixvoro.android.dianjia.neighbor.model.SelectCourierModel;
import com.ixvoro.android.dianjia.neighbor.model.SelectExpressModel;
import com.ixvoro.android.dianjia.neighbor.service.EditCourierService;
import com.ixvoro.android.dianjia.neighbor.service.GetCompanyListService;
import com.ixvoro.android.dianjia.neighbor.service.GetCourierDetailsService;
import com.ixvoro.android.dianjia.neighbor.service.NewAddCourierService;
import com.ixvoro.android.dianjia.neighbor.widget.SelectExpressDialog;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.io.IOException;
import java.util.HashMap;

/***
 * 新增/编辑快递员
 */
public class NewCourierActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.btn_confirm)
    TextView mBtnConfirm;
    @Bind(R.id.iv_right)
    ImageView mIvRight;
    @Bind(R.id.et_name)
    EditText mEtName;
    @Bind(R.id.et_contact_information)
    EditText mEtContactInformation;
    @Bind(R.id.tv_select_express)
    TextView mTvSelectExpress;
    @Bind(R.id.et_site_name)
    EditText mEtSiteName;
    @Bind(R.id.ll_select_express_company)
    LinearLayout mLlSelectExpressCompany;
    @Bind(R.id.new_courier_activity_toolbar)
    Toolbar mToolbar;
    /**
     * Company picked in the dialog. It stays null until the user confirms a choice, and while it
     * is null submitNewCourier sends nothing.
     */
    private SelectExpressModel mSelctExpressModel;
    private WaitingView waitingView;
    //快递员详情model
    private SelectCourierModel model;
    //type = 2 快递员详情跳转   type = 其他 新增快递员跳转
    private int type;
    //判断是否编辑
    private boolean isEdit;
    /**
     * Unsaved-changes prompt. It is kept so that a second back press can hide it instead of
     * opening another one.
     */
    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_courier_activity_layout_009f);
        // Binding must come before initViews, because initViews registers listeners on the bound
        // fields.
        ButterKnife.bind(this);
        initViews();
    }

    // 实例化控件
    private void initViews() {
        waitingView = new WaitingView(this);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSaveDialog();
            }
        });

        // One watcher is shared by three fields. The site name field is not watched because
        // checkEmpty does not require it.
        mEtName.addTextChangedListener(mTextWatcher);
        mTvSelectExpress.addTextChangedListener(mTextWatcher);
        mEtContactInformation.addTextChangedListener(mTextWatcher);
        // The company row and the confirm button share this activity's onClick, which tells them
        // apart by view id.
        mLlSelectExpressCompany.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        // A null bundle keeps the defaults: no model, and type 0, so confirm takes the add path.
        if (bundle != null) {
            if (bundle.containsKey("SelectCourierModel")) {
                String jsonModel = bundle.getString("SelectCourierModel");
                try {
                    // A parse failure is only logged. model then stays null and the add-mode title
                    // and button text remain, but the lines after the catch still lock the company
                    // row because the key was present.
                    model = JsonUtil.fromJson(jsonModel, SelectCourierModel.class);
                    if (model != null) {
                        mToolbar.setTitle("编辑快递员");
                        mBtnConfirm.setText("保存");
                        getCourierDetails(model.courierId);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // This runs whenever the key exists, even if parsing failed. The company cannot
                // then be changed through the row, and the arrow is hidden to match.
                mLlSelectExpressCompany.setClickable(false);
                mIvRight.setVisibility(View.GONE);
            } else {
                mIvRight.setVisibility(View.VISIBLE);
                mLlSelectExpressCompany.setClickable(true);
            }

            // Type picks the submit path in confirm independently of whether a model was parsed; 2
            // means edit.
            if (bundle.containsKey("Type")) {
                type = bundle.getInt("Type");
            }
        }

    }

    // 快递员详情
    private void getCourierDetails(long id) {
        GetCourierDetailsService service = new GetCourierDetailsService(new GetCourierDetailsService.GetCourierDetailsListener() {
            @Override
            public void onSuccess(SelectCourierModel model) {
                waitingView.hide();
                if (model != null) {
                    mEtName.setText(model.courierName);
                    // The cursor goes to the trimmed length, which is the end of the text unless
                    // the name has surrounding spaces. For "Li " it lands at 2 of 3.
                    mEtName.setSelection(mEtName.getText().toString().trim().length());
                    mTvSelectExpress.setText(model.expressCompanyName);
                    mEtContactInformation.setText(model.telephone);
                    mEtSiteName.setText(model.station);
                    // The setText calls above already fire the watcher. This line forces the
                    // button on even if a loaded field, such as the company name, came back empty.
                    mBtnConfirm.setSelected(true);
                    //快递员详情-数据更新-刷新快递员管理页面
                    HashMap<String, Object> parmes = new HashMap<>();
                    parmes.put("refreshData", true);
                    // The management screen is told to reload whenever the details load
                    // successfully, before any edit is made.
                    ActivityManager.getInstance().sendMessage(CourierManagementActivity.class, parmes);
                }
            }

            @Override
            public void onFail(String msg) {
                waitingView.hide();
                if (!StringUtil.isEmpty(msg))
                    CommonTools.showToast(msg);
            }
        });
        service.sendRequest(id);
        // The waiting view is shown after the request starts, and both callbacks hide it again.
        waitingView.display();
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> parmes) {

    }

    @Override
    public void onBackPressed() {
        isSaveDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_select_express_company:
                selectExpressCompany();
                break;
            case R.id.btn_confirm:
                // An unselected button means a required field is empty, so the tap is ignored
                // without any message.
                if (mBtnConfirm.isSelected()) {
                    confirm();
                }
                break;

        }
    }

    //选择快递公司
    private void selectExpressCompany() {
        final SelectExpressDialog expressDialog = new SelectExpressDialog();
        //如果是详情进入则默认显示选中该快递员对应的快递公司，详情编辑状态时默认快递公司为不可选状态
        if (model != null) {
            expressDialog.setExpressID(model.expressCompanyId);
        } else {
            if (null != mSelctExpressModel) {
                expressDialog.setExpressID(mSelctExpressModel.expressCompanyId);
            }
        }
        GetCompanyListService service = new GetCompanyListService(new GetCompanyListService.GetCompanyListListener() {
            @Override
            public void onSuccess(CompanyListModel listModel) {
                waitingView.hide();
                // A null or empty list hides the waiting view and shows nothing, not even a toast.
                if (listModel != null && listModel.list != null && !listModel.list.isEmpty()) {
                    expressDialog.setInfos(NewCourierActivity.this, "选择快递公司", "取消", "确定", listModel.list);
                    expressDialog.setClickListener(new SelectExpressDialog.ClickCancelOrConfirmListener() {
                        @Override
                        public void onClickConfirm(SelectExpressModel mExpresssModel) {
                            //选中快递公司
                            mSelctExpressModel = mExpresssModel;
                            // 如果是详情进入，将选中的快递公司更新到缓存
                            if (model != null) {
                                // Copying the choice into model lets a later dialog preselect it
                                // and lets submitEditCourier fall back to it.
                                model.expressCompanyId = mExpresssModel.expressCompanyId;
                                model.expressCompanyCode = mExpresssModel.expressCompanyCode;
                                model.expressCompanyName = mExpresssModel.expressCompanyName;
                            }
                            // Setting the text fires the watcher, which may enable the confirm
                            // button.
                            mTvSelectExpress.setText(mExpresssModel.expressCompanyName);
                            expressDialog.dismiss();
                        }

                        @Override
                        public void onClickCancel() {
                            expressDialog.dismiss();
                        }
                    });
                    expressDialog.show(getFragmentManager(), "expressDialog");

                }
            }

            @Override
            public void onFail(String msg) {
                waitingView.hide();
                if (!StringUtil.isEmpty(msg))
                    CommonTools.showToast(msg);
            }
        });
        // The company list is fetched again on every tap rather than cached.
        service.sendRequest();
        waitingView.display();

    }

    //添加/编辑快递员
    private void confirm() {
        // The mode comes from the Type extra, not from model. With type 2 and no parsed model,
        // submitEditCourier does nothing.
        if (type == 2) {
            submitEditCourier();
        } else {
            submitNewCourier();
        }
    }

    //提交编辑的快递员
    private void submitEditCourier() {
        // checkEmpty is repeated here because the save prompt in isSaveDialog calls this method
        // without going through the button's selected check.
        if (model != null && checkEmpty() && check()) {
            EditCourierService service = new EditCourierService(new EditCourierService.EditCourierListener() {
                @Override
                public void onSuccess() {
                    waitingView.hide();
                    HashMap<String, Object> parmes = new HashMap<String, Object>();
                    parmes.put("refreshData", true);
                    ActivityManager.getInstance().sendMessage(CourierManagementActivity.class, parmes);
                    ActivityManager.getInstance().back();
                }

                @Override
                public void onFail(String msg) {
                    waitingView.hide();
                    if (!StringUtil.isEmpty(msg))
                        CommonTools.showToast(msg);
                }
            });

            String name = mEtName.getText().toString().trim();
            String phone = mEtContactInformation.getText().toString().trim();

            String site = mEtSiteName.getText().toString().trim();

            // A company chosen in this session takes precedence. Otherwise the model's id is sent,
            // and onClickConfirm already keeps that id in step with the latest choice.
            long expressCompanyId = 0;
            if (null != mSelctExpressModel) {
                expressCompanyId = mSelctExpressModel.expressCompanyId;
            } else {
                expressCompanyId = model.expressCompanyId;
            }
            // The version sent is the one parsed from the bundle, since getCourierDetails never
            // writes into the field.
            service.sendRequest(model.courierId, name, expressCompanyId, site, phone, model.version);
            waitingView.display();
        }
    }

    //提交新增的快递员
    private void submitNewCourier() {
        // checkEmpty is not repeated because confirm is reached only while the button is selected.
        // With no company chosen, nothing is sent and no message is shown.
        if (null != mSelctExpressModel && check()) {
            NewAddCourierService service = new NewAddCourierService(new NewAddCourierService.NewAddCourierListener() {
                @Override
                public void onSuccess() {
                    waitingView.hide();
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("refreshData", true);
                    //刷新我的选择快递员页面
                    ActivityManager.getInstance().sendMessage(SelectCourierActivity.class, map);
                    //刷新快递员管理页面
                    ActivityManager.getInstance().sendMessage(CourierManagementActivity.class, map);
                    // Both the courier selection screen and the management screen are told to
                    // refresh before the screen closes.
                    ActivityManager.getInstance().back();
                }

                @Override
                public void onFail(String msg) {
                    waitingView.hide();
                    if (!StringUtil.isEmpty(msg))
                        CommonTools.showToast(msg);
                }
            });
            String name = mEtName.getText().toString().trim();
            String phone = mEtContactInformation.getText().toString().trim();

            String site = mEtSiteName.getText().toString().trim();

            service.sendRequest(name, mSelctExpressModel.expressCompanyId, site, phone);
            waitingView.display();
        }
    }

    //检查手机号格式和姓名
    private boolean check() {
        String name = mEtName.getText().toString().trim();
        String phone = mEtContactInformation.getText().toString().trim();
        // Checks run in order and only the first failure is shown. The method returns true only
        // when the name has no emoji and the phone passes the format check.
        if (CommonTools.containsEmoji(name)) {
            CommonTools.showDlgTip(NewCourierActivity.this, "姓名不能包含特殊字符");
        } else if (!CommonTools.isMobilePhoneNum(phone)) {
            CommonTools.showDlgTip(NewCourierActivity.this, "请检查手机号格式");
        } else
            return true;
        return false;
    }

    //按钮是否显示选中状态
    private boolean checkEmpty() {
        String name = mEtName.getText().toString().trim();
        String phone = mEtContactInformation.getText().toString().trim();
        String express = mTvSelectExpress.getText().toString().trim();
        // The site name is not required. Whitespace-only input counts as empty because of the
        // trims.
        if (StringUtil.isEmpty(name) || StringUtil.isEmpty(phone) || StringUtil.isEmpty(express))
            return false;
        return true;
    }

    //返回时若信息已修改则提醒是否保存
    private void isSaveDialog() {
        // A visible prompt is hidden and the screen stays open, so this back press acts as a
        // dismiss.
        if (dialog != null && dialog.isShown()) {
            dialog.hide();
        } else {
            String phone = mEtContactInformation.getText().toString().trim();
            String name = mEtName.getText().toString().trim();
            if (model != null) {
                // Only name and phone are compared. Changing just the company or the site name
                // leaves without asking.
                if (phone.equals(model.telephone) && name.equals(model.courierName)) {
                    isEdit = false;
                } else {
                    isEdit = true;
                }
            } else {
                // New-courier mode never prompts, so typed data is discarded on back.
                isEdit = false;
            }
            if (isEdit) {
                dialog = new AlertDialog(this, "是否保存已修改的信息？", "不保存", "保存", new AlertDialog.AlertDialogListener() {
                    @Override
                    public void onSure() {
                        //确认保存编辑内容
                        submitEditCourier();
                    }

                    @Override
                    public void onCancel() {
                        ActivityManager.getInstance().back();
                    }
                });
                dialog.show();
            } else {
                ActivityManager.getInstance().back();
            }
        }
    }

    //输入框变化监听
    private TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The state is recomputed from all three watched fields on every change, not just
                // the one that changed.
                if (checkEmpty()) {
                    mBtnConfirm.setSelected(true);
                } else {
                    mBtnConfirm.setSelected(false);
                }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
