/*
 * Lets the user edit the recipient name and phone of an express order identified by a bill code.
 * onReceiveBundle stores the bill code, name and phone in fields, and each onStart copies them
 * into the views. On submit, onClick requires a non-empty phone and sends an edit request holding
 * the bill code and the trimmed inputs, then shows a waiting view. editListener hides that view.
 * On success it tells ExAddExpressActivity that an edit happened and goes back; on failure it
 * shows the error message.
 */
package com.ixvoro.android.dianjia.view.life.express;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.request.ExEditOrderRequestModel;
import com.ixvoro.android.dianjia.service.ExEditOrderService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.google.zxing.client.android.util.StringUtil;

import java.util.HashMap;

public class ExEditExpressActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tvBillCode)
    TextView tvBillCode;
    @Bind(R.id.etName)
    EditText etName;
    @Bind(R.id.etPhone)
    EditText etPhone;

    /**
     * Built lazily in initView, so the same instance is reused across restarts and is shown in
     * onClick and hidden by editListener.
     */
    private WaitingView waitingView;
    private String billCode;
    private String name;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ex_edit_express);
        ButterKnife.bind(this);
    }

    /**
     * initView runs on every start, so the views are refilled from the stored fields each time the
     * activity becomes visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        initView();
    }

    private void initView() {
        // The null check keeps later onStart calls from replacing the WaitingView that a pending
        // request may still need to hide.
        if (waitingView == null) {
            waitingView = new WaitingView(this);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });

        // On the first start these values come from onReceiveBundle; after a submit, onClick has
        // replaced name and phone with the trimmed inputs.
        tvBillCode.setText(billCode);
        etName.setText(name);
        etPhone.setText(phone);
    }

    @OnClick({R.id.tvSubmit, R.id.ivBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                ActivityManager.getInstance().back();
                break;
            case R.id.tvSubmit:
                // Only the phone is checked; a blank name is trimmed and sent as an empty string.
                phone = etPhone.getText().toString().trim();
                if (StringUtil.isEmpty(phone)) {
                    CommonTools.showDlgTip(this, "收件人电话不能为空");
                    return;
                }
                name = etName.getText().toString().trim();

                ExEditOrderRequestModel model = new ExEditOrderRequestModel();
                model.billCode = billCode;
                model.receiverPhone = phone;
                model.receiverName = name;

                ExEditOrderService editService = new ExEditOrderService(editListener);
                editService.sendRequest(model);
                // The waiting view is shown after the request is sent and is hidden only by
                // editListener's onSuccess or onFail.
                waitingView.display();
                break;
        }
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        if (bundle != null) {
            // A missing name or phone defaults to an empty string, but billCode has no default.
            billCode = bundle.getString("billCode");
            if(bundle.containsKey("name")){
                name=bundle.getString("name");
            }
            else{
                name="";
            }
            if(bundle.containsKey("phone")){
                phone=bundle.getString("phone");
            }
            else{
                phone="";
            }
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> hashMap) {

    }

    ExEditOrderService.ExEditOrderListener editListener = new ExEditOrderService.ExEditOrderListener() {
        @Override
        public void onSuccess(int storageId) {
            // storageId is not used; the add-express screen is sent an "edit" flag of true before
            // this screen goes back.
            waitingView.hide();
            HashMap<String, Object> map = new HashMap<>();
            map.put("edit", true);
            ActivityManager.getInstance().sendMessage(ExAddExpressActivity.class, map);
            ActivityManager.getInstance().back();
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    /**
     * The system back key goes through ActivityManager, like the toolbar and ivBack, instead of
     * the default back handling.
     */
    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }
}
