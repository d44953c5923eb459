/*
 * Runs the form for applying to offer the express send-and-receive service: shop name, phone,
 * region, address, spare area, Alipay account and name, and an agreement checkbox. At start it
 * shows an agreement dialog and wires listeners so the submit view is marked selected only while
 * the required fields are filled and the box is ticked. Region and area come from picker dialogs,
 * which also fill the province, city, county and area-code fields. Submit validates the fields in
 * order, builds an ExApplyRequestModel and sends it through ExApplyService, whose listener either
 * opens the result screen or re-enables submit and shows the error.
 */
package com.ixvoro.android.dianjia.view.life.express;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.request.ExApplyRequestModel;
import com.ixvoro.android.dianjia.model.response.CodeModel;
import com.ixvoro.android.dianjia.service.ExApplyService;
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

/**
 * 收发快递申请入网
 */
public class ExApplyActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_shopName)
    EditText mEtShopName;
    @Bind(R.id.et_phoneNum)
    EditText mEtPhoneNum;
    @Bind(R.id.tv_area)
    TextView mTvArea;
    @Bind(R.id.et_address)
    EditText mEtAddress;
    @Bind(R.id.tv_room_area)
    TextView mTvRoom;
    @Bind(R.id.et_aliAccount)
    EditText mEtAliAccount;
    @Bind(R.id.et_aliName)
    EditText mEtAliName;
    @Bind(R.id.cb_protocol)
    CheckBox mCbProtocol;
    @Bind(R.id.tv_submit)
    TextView mTvSubmit;

    /**
     * Region names from the address picker. They stay null until a region is picked and are copied
     * into the request unchanged.
     */
    private String mProvince, mCity, mCounty;
    /**
     * Spare-area code sent as shopArea, in the range 0..4. It is the picked code value minus one
     * and defaults to 0.
     */
    private int mRoomId;

    private WaitingView waitingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind can find views, and bind must run before
        // initView, which uses the bound fields.
        setContentView(R.layout.activity_ex_apply);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        waitingView = new WaitingView(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideInputMethod(mEtShopName);
                ActivityManager.getInstance().back();
            }
        });

        // Only the five fields read by checkState get the watcher, so the Alipay fields do not
        // affect the submit view's selected state. textWatcher is already non-null here because
        // field initializers run at construction, before onCreate.
        mEtShopName.addTextChangedListener(textWatcher);
        mEtPhoneNum.addTextChangedListener(textWatcher);
        mEtAddress.addTextChangedListener(textWatcher);
        // The two TextViews are watched because the pickers write their text with setText, which
        // also fires the watcher.
        mTvArea.addTextChangedListener(textWatcher);
        mTvRoom.addTextChangedListener(textWatcher);
        // Ticking the box selects submit only when checkState finds nothing missing, and unticking
        // always deselects it. Because checkState also reads the box, this gives the same result
        // the watcher would.
        mCbProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if(checked){
                    if(!checkState()){
                        mTvSubmit.setSelected(true);
                    }else {
                        mTvSubmit.setSelected(false);
                    }
                }else {
                    mTvSubmit.setSelected(false);
                }
            }
        });
        //协议
        StringBuilder sb = new StringBuilder();
        sb.append("开通收发快递服务需要同意\n");
        // startLen marks where the agreement title begins, so only the title is coloured. The
        // first line is 12 characters plus the newline, giving startLen 13, and the 12-character
        // title gives endLen 25, so the span covers offsets 13 to 24.
        int startLen = sb.length();
        sb.append("《收发快递服务用户协议》");
        int endLen = sb.length();
        SpannableString sps = new SpannableString(sb);
        ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#0088cc"));
        sps.setSpan(fcs, startLen, endLen, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Both buttons move focus and the keyboard to the shop name field. Agreeing also ticks the
        // box, which runs the checked-change listener above.
        AlertDialog dialog = new AlertDialog(this, sps, "不同意", "同意", new AlertDialog.AlertDialogListener() {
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
        dialog.setOnTitleClickListener(new AlertDialog.AlertDialogTitleListener() {
            @Override
            public void onClick() {
                ActivityManager.getInstance().junmpTo(ExProtocolActivity.class, false, null);
            }
        });
        dialog.show();
    }

    /**
     * Focus is requested first because showSoftInput acts on the focused view. SHOW_FORCED keeps
     * the keyboard up until it is hidden explicitly.
     */
    private void showInputMethod(EditText edit) {
        edit.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(edit, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Only the view's window token is used, so any view in this window would do. Flags 0 put no
     * condition on the hide.
     */
    public void hideInputMethod(EditText edit) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context
                .INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
    }

    /**
     * A single watcher is shared by all five fields. It acts only in onTextChanged, where it
     * recomputes the submit view's selected state after every edit.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            if(checkState()){
                mTvSubmit.setSelected(false);
            }else {
                mTvSubmit.setSelected(true);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Returns true when something is missing: any of the five trimmed texts is empty per
     * StringUtil.isEmpty, or the box is unticked. Because the text is trimmed, a field holding
     * only spaces counts as missing. Callers select submit only when this returns false.
     */
    private boolean checkState(){
        return StringUtil.isEmpty(mEtShopName.getText().toString().trim())
                ||StringUtil.isEmpty(mEtPhoneNum.getText().toString().trim())
                ||StringUtil.isEmpty(mTvArea.getText().toString().trim())
                ||StringUtil.isEmpty(mEtAddress.getText().toString().trim())
                ||StringUtil.isEmpty(mTvRoom.getText().toString().trim())
                ||!mCbProtocol.isChecked();
    }

    /**
     * Handles the five ids wired in the ViewBinder and tells them apart by view id.
     */
    @OnClick({R.id.ex_apply_activity_id_010e, R.id.ex_apply_activity_id_010f, R.id.cb_protocol, R.id.tv_protocol, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ex_apply_activity_id_010e://所在城市----------------------------------------
                // The picker reads its regions through LoadSqlAddressDataService. On a pick, the
                // three names are stored and shown joined by hyphens; for example, P, C and D
                // become "P-C-D".
                AddressPickerDialog dialog = new AddressPickerDialog();
                dialog.setLoadDataServices(new AddressPickerDialog.LoadSqlAddressDataService());
                dialog.setOnAddressPickedListener(new AddressPickerDialog.OnAddressPickedListener() {
                    @Override
                    public void onAddressPicker(String provinceName, String cityName, String countyName) {
                        mProvince = provinceName;
                        mCity = cityName;
                        mCounty = countyName;
                        mTvArea.setText(provinceName + "-" + cityName + "-" + countyName);
                    }
                });
                // Reopening the picker preselects the previous pick by splitting the shown text on
                // hyphens, so "P-C-D" gives three parts. Fewer than three parts leaves the picker
                // at its default. A name that contains a hyphen itself yields more parts, and only
                // the first three are passed.
                String city = mTvArea.getText().toString().trim();
                if (!city.isEmpty()) {
                    String[] citys = city.toString().split("-");
                    if (citys.length >= 3) {
                        dialog.setCurrentAddress(citys[0], citys[1], citys[2]);
                    }
                }
                dialog.show(getFragmentManager(), "dialog");
                break;

            case R.id.ex_apply_activity_id_010f://空余面积--------------------------------------------
                // With no area chosen yet, the code is reset to 0 and the wheel starts at the
                // label passed in roomArea.
                String roomArea = mTvRoom.getText().toString();
                if (StringUtil.isEmpty(roomArea)) {
                    mRoomId = 0;
                    roomArea = "10平米以下";
                }
                CodeWheelViewUtil.codeSelect(2, roomArea, this, new CodeWheelView.OnCodeWheelViewListener() {
                    @Override
                    public void onSelected(CodeModel codeModel) {
                        super.onSelected(codeModel);
                        // Code values "1" to "5" map to 0 to 4; for example, "3" stores 2. Any
                        // other value keeps the previous mRoomId but still shows the picked name.
                        switch (codeModel.value) {
                            case "1":
                                mRoomId = 0;
                                break;
                            case "2":
                                mRoomId = 1;
                                break;
                            case "3":
                                mRoomId = 2;
                                break;
                            case "4":
                                mRoomId = 3;
                                break;
                            case "5":
                                mRoomId = 4;
                                break;
                        }
                        mTvRoom.setText(codeModel.name);
                    }
                }, mTvRoom);
                break;

            case R.id.cb_protocol:  //checkbox---------------------------------------
                if (mCbProtocol.isChecked()) {
                }
                break;
            case R.id.tv_protocol:  //跳转协议---------------------------------------
                ActivityManager.getInstance().junmpTo(ExProtocolActivity.class, false, null);
                break;
            // Checks run in form order and stop at the first failure with a tip dialog, so each
            // tap reports one problem. Shop name, phone and address are trimmed before they are
            // checked and sent, while the Alipay values are checked and sent as typed. The phone
            // is only checked for being non-empty and free of emoji.
            case R.id.tv_submit:    //提交申请---------------------------------------

                String shopName = mEtShopName.getText().toString().trim();
                if (StringUtil.isEmpty(shopName)) {
                    CommonTools.showDlgTip(this, "请填写店铺名称");
                    return;
                }

                if (CommonTools.containsEmoji(shopName)) {
                    CommonTools.showDlgTip(this, "店铺名称不能包含特殊字符");
                    return;
                }

                String phoneNum = mEtPhoneNum.getText().toString().trim();
                if (StringUtil.isEmpty(phoneNum)) {
                    CommonTools.showDlgTip(this, "请填写有效的手机号码");
                    return;
                }

                if (CommonTools.containsEmoji(phoneNum)) {
                    CommonTools.showDlgTip(this, "手机号码不能包含特殊字符");
                    return;
                }

                if (StringUtil.isEmpty(mTvArea.getText().toString())) {
                    CommonTools.showDlgTip(this, "请选择地区");
                    return;
                }

                String address = mEtAddress.getText().toString().trim();
                if (StringUtil.isEmpty(address)) {
                    CommonTools.showDlgTip(this, "请填写详细地址");
                    return;
                }

                if (CommonTools.containsEmoji(address)) {
                    CommonTools.showDlgTip(this, "详细地址不能包含特殊字符");
                    return;
                }

                if (StringUtil.isEmpty(mTvRoom.getText().toString())) {
                    CommonTools.showDlgTip(this, "请选择空余面积");
                    return;
                }

                String aliAccount = mEtAliAccount.getText().toString();
                if (StringUtil.isEmpty(aliAccount)) {
                    CommonTools.showDlgTip(this, "请填写支付宝账号");
                    return;
                }

                if (CommonTools.containsEmoji(aliAccount)) {
                    CommonTools.showDlgTip(this, "支付宝账号不能包含特殊字符");
                    return;
                }

                String aliName = mEtAliName.getText().toString();
                if (StringUtil.isEmpty(aliName)) {
                    CommonTools.showDlgTip(this, "请填写支付宝姓名");
                    return;
                }

                if (CommonTools.containsEmoji(aliName)) {
                    CommonTools.showDlgTip(this, "支付宝姓名不能包含特殊字符");
                    return;
                }

                // setSelected does not stop clicks, so submit is clickable whatever its selected
                // state, and the agreement is enforced here as well.
                if (!mCbProtocol.isChecked()) {
                    CommonTools.showDlgTip(this, "请先阅读并同意《洗衣服务用户协议》");
                    return;
                }

                //请求-----------------
                ExApplyRequestModel exApplyRequestModel = new ExApplyRequestModel();
                // Region parts and shopArea come from the picker fields, not from the shown text.
                exApplyRequestModel.alipayAccount = aliAccount;
                exApplyRequestModel.alipayAccountName = aliName;
                exApplyRequestModel.city = mCity;
                exApplyRequestModel.contact = phoneNum;
                exApplyRequestModel.county = mCounty;
                exApplyRequestModel.detailAddress = address;
                exApplyRequestModel.province = mProvince;
                exApplyRequestModel.shopArea = mRoomId;
                exApplyRequestModel.shopName = shopName;

                // Each tap creates a new service. Submit stays disabled while the request is
                // pending, so later taps do not send it again.
                mTvSubmit.setEnabled(false);
                ExApplyService exApplyService = new ExApplyService(applyListener);
                exApplyService.sendRequest(exApplyRequestModel);
                break;
        }
    }

    ExApplyService.ExApplyListener applyListener = new ExApplyService.ExApplyListener() {
        @Override
        public void onSuccess(int status) {
            // The stack is cut back to MainActivity before the result screen opens with "status"
            // set to false. ExApplyResultActivity reads that value as "not failed" and shows its
            // success layout. The status argument is not read, and submit stays disabled.
            waitingView.hide();
            ActivityManager.getInstance().finishToActivity(MainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("status", false);
            ActivityManager.getInstance().junmpTo(ExApplyResultActivity.class, false, bundle);
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            // Re-enabling submit lets the user correct the form and send again.
            mTvSubmit.setEnabled(true);
            CommonTools.showToast(msg);
        }
    };

    @Override
    public void onReceiveBundle(Bundle bundle) {

    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> data) {

    }

    @Override
    public void onBackPressed() {
        // Back goes through ActivityManager instead of the default handling, with the keyboard
        // hidden first, the same as the toolbar navigation.
        hideInputMethod(mEtShopName);
        ActivityManager.getInstance().back();
    }
}
