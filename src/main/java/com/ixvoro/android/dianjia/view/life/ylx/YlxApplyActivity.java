/*
 * Collects a shop's details for a laundry-service application and submits them, in one of two
 * modes chosen by the status integer that onReceiveBundle delivers. Status 1 is a first
 * application: the form starts empty, a text watcher keeps the submit button's selected state in
 * step with whether every field is filled and the agreement is ticked, and an agreement dialog
 * opens at once. Any other status hides the agreement and the first submit button, shows an
 * address-error tip with a resubmit button, and fetches the existing account to refill the form.
 * Both submit buttons run the same validation in onClick. They build a request from the texts plus
 * the province, city, county and room id kept by the pickers, and on success return to
 * MainActivity and open YlxApplyingActivity.
 */
package com.ixvoro.android.dianjia.view.life.ylx;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.request.YlxApplyRequestModel;
import com.ixvoro.android.dianjia.model.response.CodeModel;
import com.ixvoro.android.dianjia.model.response.YlxAccountDetailModel;
import com.ixvoro.android.dianjia.service.YlxAccountDetailService;
import com.ixvoro.android.dianjia.service.YlxApplyService;
import com.ixvoro.android.dianjia.util.CodeWheelViewUtil;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.AddressPickerDialog;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.CodeWheelView;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.HashMap;

public class YlxApplyActivity extends BaseActivity {
    @Bind(R.id.ylx_apply_toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_shop_name)
    EditText mEtShopName;
    @Bind(R.id.et_shop_owner)
    EditText mEtShopOwner;
    @Bind(R.id.et_phone_num)
    EditText mEtPhoneNum;
    @Bind(R.id.tv_area)
    TextView mTvArea;
    @Bind(R.id.et_address)
    EditText mEtAddress;
    @Bind(R.id.tv_room)
    TextView mTvRoom;
    @Bind(R.id.cb_protocol)
    CheckBox mCbProtocol;
    @Bind(R.id.ll_address_error_tip)
    LinearLayout mLlAddressErrorTip;
    @Bind(R.id.ll_protocol_layout)
    LinearLayout mLlProtocolLayout;
    @Bind(R.id.tv_submit)
    TextView mTvSubmit;
    @Bind(R.id.tv_submit_again)
    TextView mTvSubmitAgain;
    @Bind(R.id.ylx_apply_service_tip)
    TextView mYlxApplyServiceTip;
    @Bind(R.id.v_divider)
    View mVDivider;

    private WaitingView waitingView;
    /**
     * A value of 1 means a first application and any other value means resubmit mode. It stays 0
     * until onReceiveBundle reads the "status" key.
     */
    private int mStatus;
    /**
     * Sent as isFreeSpace. The room picker sets 1 or 2, while loadAccountInfo copies the server's
     * value as it is.
     */
    private int mRoomId;
    /**
     * These three fields are what the request sends; mTvArea only displays them joined with
     * hyphens, so both must be updated together.
     */
    private String mProvince;
    private String mCity;
    private String mCounty;

    /**
     * Last account detail fetched in resubmit mode; loadAccountInfo reads it.
     */
    private YlxAccountDetailModel accountModel;

    /**
     * Each callback hides the waiting view that was shown when the request was sent. On success
     * the app returns to MainActivity and then opens YlxApplyingActivity.
     */
    YlxApplyService.YlxApplyListener applyListener = new YlxApplyService.YlxApplyListener() {
        @Override
        public void onSuccess(int status) {
            waitingView.hide();

            ActivityManager.getInstance().finishToActivity(MainActivity.class);

            ActivityManager.getInstance().junmpTo(YlxApplyingActivity.class, false, null);
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();

            CommonTools.showToast(msg);
        }
    };

    YlxAccountDetailService.YlxAccountDetailListener accountListener = new YlxAccountDetailService.YlxAccountDetailListener() {
        @Override
        public void onSuccess(YlxAccountDetailModel model) {
            waitingView.hide();
            // A null model leaves the form unchanged, with the spinner already hidden.
            if (model != null) {
                accountModel = model;

                loadAccountInfo();
            }
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();

            CommonTools.showToast(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ylx_apply);
        // This only binds the views. initView runs later from onReceiveBundle, once the status is
        // known.
        ButterKnife.bind(this);
    }

    /**
     * Builds the screen for the mode in mStatus and creates waitingView, which every request path
     * later shows and hides. It relies on the views bound in onCreate, so it must run after
     * ButterKnife.bind.
     */
    private void initView() {
        waitingView = new WaitingView(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is dismissed before leaving so it does not stay open over the
                // previous screen.
                hideInputMethod(mEtShopName);
                ActivityManager.getInstance().back();
            }
        });

        if (mStatus == 1) {
            mEtShopName.addTextChangedListener(textWatcher);
            mEtShopOwner.addTextChangedListener(textWatcher);
            mEtPhoneNum.addTextChangedListener(textWatcher);
            mEtAddress.addTextChangedListener(textWatcher);
            // Area and room are TextViews filled by pickers, so the watcher also reacts to picker
            // results.
            mTvArea.addTextChangedListener(textWatcher);
            mTvRoom.addTextChangedListener(textWatcher);
            // Ticking the box causes no text change, so it needs its own listener to refresh the
            // submit button. Submit is selected only when the box is ticked and checkState reports
            // nothing missing; for example, all fields filled and the box ticked gives selected
            // true.
            mCbProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked){
                        if (!checkState()){
                            mTvSubmit.setSelected(true);
                        }else {
                            mTvSubmit.setSelected(false);
                        }
                    }else {
                        mTvSubmit.setSelected(false);
                    }
                }
            });

            StringBuilder ylxInfo = new StringBuilder();
            ylxInfo.append("开通洗衣服务需要同意");
            // startIndex and endIndex bracket the agreement title so only that part is coloured.
            // The lead-in is 10 characters and the title another 10, so the span covers characters
            // 10 to 20.
            int startIndex = ylxInfo.length();
            ylxInfo.append("《洗衣服务用户协议》");
            int endIndex = ylxInfo.length();
            //不同意按钮不做跳转页面处理
            SpannableString spannableString = new SpannableString(ylxInfo);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#0088cc"));
            // SPAN_INCLUSIVE_INCLUSIVE would stretch the span over text inserted at either edge;
            // this string is not edited afterwards.
            spannableString.setSpan(span, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            // Either button returns focus and the keyboard to the shop-name field. Only the agree
            // button also ticks the checkbox, which fires the listener above and may select
            // submit.
            AlertDialog alertDialog = new AlertDialog(this,spannableString, "不同意", "同意",new AlertDialog.AlertDialogListener() {
                @Override
                public void onSure() {
                    showInputMethod(mEtShopName);
                    mCbProtocol.setChecked(true);
                }

                @Override
                public void onCancel() {
                    showInputMethod(mEtShopName);
                }
            });
            // Tapping the dialog's title opens the agreement screen.
            alertDialog.setOnTitleClickListener(new AlertDialog.AlertDialogTitleListener() {
                @Override
                public void onClick() {
                    //点击标题查看协议
                    ActivityManager.getInstance().junmpTo(YlxProtocolActivity.class, false, null);
                }
            });
            alertDialog.show();
        } else {
            showErrorInfo();
        }


    }

    /**
     * In resubmit mode the layout is switched and the existing account is requested. The spinner
     * is shown right after sending and hidden by accountListener.
     */
    private void showErrorInfo() {
        mTvSubmit.setVisibility(View.GONE);
        mLlProtocolLayout.setVisibility(View.GONE);
        mLlAddressErrorTip.setVisibility(View.VISIBLE);
        mTvSubmitAgain.setVisibility(View.VISIBLE);
        mYlxApplyServiceTip.setVisibility(View.GONE);
        mVDivider.setVisibility(View.GONE);

        YlxAccountDetailService ylxAccountDetailService = new YlxAccountDetailService(accountListener);
        ylxAccountDetailService.sendRequest();
        waitingView.display();
    }

    /**
     * Copies the fetched account into the visible form and into the fields the request reads, so
     * an unchanged resubmission sends the same province, city, county and room code. Any
     * isFreeSpace other than 1 shows the under-5-square-metre label, while mRoomId keeps the raw
     * value.
     */
    private void loadAccountInfo() {
        mEtShopName.setText(accountModel.shopName);
        mEtShopOwner.setText(accountModel.shopkeeperName);
        mEtPhoneNum.setText(accountModel.contact);
        // The parts are joined with hyphens in the same shape the area picker writes, so the
        // ll_area handler can split them back into three.
        mTvArea.setText(accountModel.province + "-" + accountModel.city + "-" + accountModel.county);
        mEtAddress.setText(accountModel.detailAddress);
        // Focus goes to the address field, with the cursor placed after its last character, ready
        // for editing.
        mEtAddress.requestFocus();
        mEtAddress.setSelection(mEtAddress.getText().toString().length());//将光标置于末尾
        if (accountModel.isFreeSpace == 1) {
            mTvRoom.setText("5平米以上");
        } else {
            mTvRoom.setText("不足5平米");
        }
        mRoomId = accountModel.isFreeSpace;

        mProvince = accountModel.province;
        mCity = accountModel.city;
        mCounty = accountModel.county;
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        // Without a "status" key nothing is set up: initView is skipped and mStatus stays 0.
        if (bundle != null && bundle.containsKey("status")) {
            mStatus = bundle.getInt("status");
            initView();
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> msg) {

    }

    /**
     * 显示键盘
     *
     * @param editText
     */
    private void showInputMethod(EditText editText) {
        // Focus is requested first because showSoftInput acts on the focused view. SHOW_FORCED
        // keeps the keyboard up until it is hidden explicitly.
        editText.requestFocus();
        InputMethodManager ted = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        ted.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 隐藏键盘
     *
     * @param editText
     */
    public void hideInputMethod(EditText editText) {
        InputMethodManager imm = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only the field's window token is used to close the keyboard; both back paths pass the
        // shop-name field.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }


    @OnClick({R.id.tv_submit, R.id.tv_submit_again, R.id.tv_protocol, R.id.ll_area, R.id.ll_room, R.id.cb_protocol})
    public void onClick(View view) {
        // One handler serves every clickable view and chooses its branch by the view id.
        switch (view.getId()) {
            // Fields are checked in screen order, and the first empty one shows a tip and stops
            // the submit, so at most one tip appears per tap.
            case R.id.tv_submit_again:
            case R.id.tv_submit:
                String shopName = mEtShopName.getText().toString().trim();
                if (StringUtil.isEmpty(shopName)) {
                    CommonTools.showDlgTip(this, "请填写店铺名称");
                    return;
                }
                String shopOwner = mEtShopOwner.getText().toString().trim();
                if (StringUtil.isEmpty(shopOwner)) {
                    CommonTools.showDlgTip(this, "请填写店主姓名");
                    return;
                }
                String phoneNum = mEtPhoneNum.getText().toString().trim();
                if (StringUtil.isEmpty(phoneNum)) {
                    CommonTools.showDlgTip(this, "请填写有效的手机号码");
                    return;
                }
                // Area and room are filled by pickers, so they are not trimmed.
                String arear = mTvArea.getText().toString();
                if (StringUtil.isEmpty(arear)) {
                    CommonTools.showDlgTip(this, "请选择地区");
                    return;
                }
                String address = mEtAddress.getText().toString().trim();
                if (StringUtil.isEmpty(address)) {
                    CommonTools.showDlgTip(this, "请填写详细地址");
                    return;
                }
                String roomSize = mTvRoom.getText().toString();
                if (StringUtil.isEmpty(roomSize)) {
                    CommonTools.showDlgTip(this, "请选择空余面积");
                    return;
                }

                // The agreement is required only on a first application; in resubmit mode its
                // layout is hidden and the box is not consulted.
                if (mStatus == 1){
                    if (!mCbProtocol.isChecked()){
                        CommonTools.showDlgTip(this, "请先阅读并同意《洗衣服务用户协议》");
                        return;
                    }
                }
                //组装请求参数
                YlxApplyRequestModel requestModel = new YlxApplyRequestModel();
                requestModel.shopName = shopName;
                requestModel.shopkeeperName = shopOwner;
                requestModel.contact = phoneNum;
                requestModel.city = mCity;
                requestModel.county = mCounty;
                requestModel.province = mProvince;
                requestModel.detailAddress = address;
                requestModel.isFreeSpace = mRoomId;

                YlxApplyService service = new YlxApplyService(applyListener);
                service.sendRequest(requestModel);
                waitingView.display();

                break;

            case R.id.ll_room:
                // If nothing has been chosen yet, the picker opens on the under-5-square-metre
                // option and mRoomId is preset to 2 to match.
                String room = mTvRoom.getText().toString();
                if (StringUtil.isEmpty(room)) {
                    room = "不足5平米";
                    mRoomId = 2;
                }

                // A picked value of "1" maps to room id 1 and any other value maps to 2; the
                // displayed name comes from the chosen entry.
                CodeWheelViewUtil.codeSelect(1, room, this, new CodeWheelView.OnCodeWheelViewListener() {
                    @Override
                    public void onSelected(CodeModel codeModel) {
                        super.onSelected(codeModel);
                        if (codeModel.value.equals("1")) {
                            mRoomId = 1;
                        } else {
                            mRoomId = 2;
                        }

                        mTvRoom.setText(codeModel.name);
                    }
                }, mTvRoom);

                break;
            case R.id.ll_area:
                AddressPickerDialog addressPickerDialog = new AddressPickerDialog();
                addressPickerDialog.setLoadDataServices(new AddressPickerDialog.LoadSqlAddressDataService());
                // The listener is registered before the dialog is shown, so a pick updates both
                // the displayed text and the three location fields.
                addressPickerDialog.setOnAddressPickedListener(new AddressPickerDialog.OnAddressPickedListener() {
                    @Override
                    public void onAddressPicker(String province, String city, String area) {
                        mProvince = province;
                        mCity = city;
                        mCounty = area;
                        mTvArea.setText(province + "-" + city + "-" + area);
                    }
                });
                // Reopening the picker starts from the current area: "A-B-C" splits into three
                // parts passed as province, city and county. Fewer than three parts leave the
                // picker at its default, and any parts beyond three are ignored.
                String addressStr = mTvArea.getText().toString().trim();
                if (!addressStr.isEmpty()) {
                    String[] strings = addressStr.toString().split("-");
                    if (strings.length >= 3) {
                        addressPickerDialog.setCurrentAddress(strings[0], strings[1], strings[2]);
                    }
                }
                addressPickerDialog.show(getFragmentManager(), "dialog");
                break;
            case R.id.tv_protocol:
                ActivityManager.getInstance().junmpTo(YlxProtocolActivity.class,false,null);
                break;
            case R.id.cb_protocol:
                if (mCbProtocol.isChecked()){
                }
                break;
        }
    }

    /**
     * Returns true when something is missing, either an empty field or an unticked box, so callers
     * select the submit button only when it returns false.
     */
    private boolean checkState() {
        return StringUtil.isEmpty(mEtShopName.getText().toString()) ||
                StringUtil.isEmpty(mEtShopOwner.getText().toString()) ||
                StringUtil.isEmpty(mEtPhoneNum.getText().toString()) ||
                StringUtil.isEmpty(mTvArea.getText().toString()) ||
                StringUtil.isEmpty(mEtAddress.getText().toString()) ||
                StringUtil.isEmpty(mTvRoom.getText().toString()) ||
                !mCbProtocol.isChecked();
    }

    /**
     * Shared by all six fields, it re-checks the whole form on each change rather than only the
     * field that changed.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(checkState()){
                mTvSubmit.setSelected(false);
            } else{
                mTvSubmit.setSelected(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onBackPressed() {
        // Goes through the same keyboard-hiding and ActivityManager back path as the toolbar's
        // navigation button.
        hideInputMethod(mEtShopName);
        ActivityManager.getInstance().back();
    }
}
