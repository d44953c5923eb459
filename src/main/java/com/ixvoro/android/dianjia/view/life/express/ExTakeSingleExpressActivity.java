/*
 * Screen for handing over one parcel, where the user chooses to enter either a pickup code or a
 * phone number. The take button is enabled only while the field for the chosen mode holds
 * non-blank text. onCreate binds the views and runs initView, which starts the screen in code mode
 * and attaches one shared text watcher to both fields. onClick either switches modes or sends the
 * take request with the bill code received through onReceiveBundle. The service reports back to
 * takeListener, which on success notifies the order list, also notifies the detail page when
 * fromDetail is set, and then leaves the screen.
 */
package com.ixvoro.android.dianjia.view.life.express;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.service.ExTakeSingleExpressService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.HashMap;

/**
 * 快递单条取货页面
 */

public class ExTakeSingleExpressActivity extends BaseActivity{

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_code_selector)
    ImageView mIvCodeSelector;
    @Bind(R.id.et_code)
    EditText mEtCode;
    @Bind(R.id.iv_phone_selector)
    ImageView mIvPhoneSelector;
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.tv_take)
    TextView mTvTake;
    private WaitingView waitingView;//等待圈

    private String billCode;//运单号
    /**
     * Set to true whenever the incoming bundle contains a fromDetail key, whatever its value, and
     * never reset.
     */
    private boolean fromDetail;//是否从快递详情页跳转
    /**
     * 1 for pickup-code mode and 2 for phone mode; set in onClick just before the request and read
     * by takeListener to label the detail-page message.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ex_take_single_express);
        // Binding must come before initView, because initView dereferences the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化页面
     */
    private void initView() {
        waitingView = new WaitingView(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
        // The selected state of the two selector images is the mode flag that checkState and
        // onClick read; the screen starts in code mode.
        mIvCodeSelector.setSelected(true);
        mIvPhoneSelector.setSelected(false);
        mEtPhone.setVisibility(View.INVISIBLE);
        mEtCode.setVisibility(View.VISIBLE);
        mEtPhone.addTextChangedListener(textWatcher);
        mEtCode.addTextChangedListener(textWatcher);
    }

    /**
     * Created by a field initializer, so it already exists when initView registers it. After every
     * edit of either field it recomputes the take button's selected state, which onClick treats as
     * the enabled flag: empty input gives false.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(checkState()) {
                mTvTake.setSelected(false);
            }else {
                mTvTake.setSelected(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Returns true when the take action must stay disabled, which is when the active mode's field
     * is blank after trimming or when neither selector is selected. For example, code mode with "
     * " trims to an empty string and returns true.
     */
    private boolean checkState(){
         if(mIvCodeSelector.isSelected()){
             if(StringUtil.isEmpty(mEtCode.getText().toString().trim())){
                 //取件码为空
                 return true;
             }
         }else if(mIvPhoneSelector.isSelected()){
            if(StringUtil.isEmpty(mEtPhone.getText().toString().trim())){
                //手机号为空
                return true;
            }
         }else {
            return true;
         }

         return false;
    }

    @OnClick({R.id.iv_code_selector, R.id.iv_phone_selector, R.id.tv_take})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_code_selector:
                mIvCodeSelector.setSelected(true);
                mIvPhoneSelector.setSelected(false);
                mEtPhone.setVisibility(View.INVISIBLE);
                mEtCode.setVisibility(View.VISIBLE);
                // Clearing both fields leaves the new mode with empty input, so the watcher turns
                // the take button off until something is typed.
                mEtPhone.setText("");
                mEtCode.setText("");
                break;
            case R.id.iv_phone_selector:
                mIvCodeSelector.setSelected(false);
                mIvPhoneSelector.setSelected(true);
                mEtPhone.setVisibility(View.VISIBLE);
                mEtCode.setVisibility(View.INVISIBLE);
                mEtPhone.setText("");
                mEtCode.setText("");
                break;
            case R.id.tv_take:
                // Taps are ignored while the button is not selected, which is exactly when
                // checkState reported blank input.
                if(!mTvTake.isSelected()) break;
                String param = "";
                if (mIvCodeSelector.isSelected()) {
                    param = mEtCode.getText().toString().trim();
                    // Input containing emoji is rejected with a tip, and no request is sent.
                    if (CommonTools.containsEmoji(param)) {
                        CommonTools.showDlgTip(this,"取件码不能包含特殊字符");
                        break;
                    }
                    type = 1;
                } else {
                    param = mEtPhone.getText().toString().trim();
                    if (CommonTools.containsEmoji(param)) {
                        CommonTools.showDlgTip(this,"手机号不能包含特殊字符");
                        break;
                    }
                    type = 2;
                }
                // The request carries the bill code from the bundle, the trimmed input and the
                // mode; the waiting spinner stays up until takeListener hides it.
                ExTakeSingleExpressService murService = new ExTakeSingleExpressService(takeListener);
                murService.sendRequest(billCode, param, type);
                waitingView.display();
                break;
        }
    }

    /**
     * 取货监听
     */
    ExTakeSingleExpressService.ExTakeSingleExpressListener takeListener = new ExTakeSingleExpressService.ExTakeSingleExpressListener() {
        @Override
        public void onSuccess(int status) {
            waitingView.hide();
            CommonTools.showToast("取件成功");
            // The same map goes first to the order list screen with take and billCode. It then
            // gains a type label before it goes to the detail screen.
            HashMap<String, Object> map = new HashMap<String, Object>();//从列表页提货，刷新数据
            map.put("take", true);
            map.put("billCode", billCode);
            ActivityManager.getInstance().sendMessage(ExOrderManageActivity.class, map);
            if(fromDetail) {//从详情页提货，刷新详情页数据
                if(type == 1) {
                    map.put("type", "凭码取件");
                } else {
                    map.put("type", "手机号取件");
                }
                ActivityManager.getInstance().sendMessage(ExExpressDetailActivity.class, map);
            }
            ActivityManager.getInstance().back();
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showDlgTip(ExTakeSingleExpressActivity.this,msg);
        }
    };

    @Override
    public void onReceiveBundle(Bundle bundle) {
        // A null bundle, or one without billCode, leaves billCode null for the request.
        if (bundle != null) {
            billCode = bundle.getString("billCode");
            if(bundle.containsKey("fromDetail")) {
                fromDetail = true;
            }
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> message) {

    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }
}
