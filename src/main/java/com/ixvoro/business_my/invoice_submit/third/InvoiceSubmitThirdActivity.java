/*
 * Screen for the last step of an invoice application. It collects the receiver's name, region,
 * detailed address and phone, a content type and a remark, and shows the order amount and count
 * passed in its start bundle. onCreate binds the views before initViews fills the form from the
 * stored user contact and asks the presenter to load invoice info; that answer comes back through
 * showInvoiceInfo. Each change to a required field, the type or the region asks the presenter's
 * canSubmit again and stores the answer as the submit view's selected state, which submitInvoice
 * reads as its gate. The region parts are kept in their own fields, apart from the displayed
 * address text.
 */
package com.ixvoro.business_my.invoice_submit.third;

import address.picker.AddressPickerDialog;
import app.settings.AppSettings;
import app.util.AppUtils;
import app.util.GsonUtils;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.R;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.reslibrary.resp.InvoiceInfoResp;
import com.ixvoro.reslibrary.resp.UserResp;

@Route(path = "/my/invoice_submit/third")
public class InvoiceSubmitThirdActivity extends AbstractView<InvoiceSubmitThirdView, InvoiceSubmitThirdPresenter> implements InvoiceSubmitThirdView, View.OnClickListener {
    @BindView(R.id.toolbar_right_title_tv_name)
    TextView mTvName;
    @BindView(R.id.toolbar_right_title_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.activity_invoice_third_tv_type)
    TextView mTvType;
    @BindView(R.id.activity_invoice_third_tv_name)
    TextView mTvUsesrName;
    @BindView(R.id.activity_invoice_third_ll_invoice_info)
    LinearLayout mLlInvoiceInfo;
    @BindView(R.id.activity_invoice_third_et_name)
    EditText mEtName;
    @BindView(R.id.activity_invoice_third_tv_address)
    TextView mTvAddress;
    @BindView(R.id.activity_invoice_third_ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.activity_invoice_third_et_detail_address)
    EditText mEtDetailAddress;
    @BindView(R.id.activity_invoice_third_et_tel)
    EditText mEtTel;
    @BindView(R.id.activity_invoice_third_iv_detail)
    ImageView mIvDetail;
    @BindView(R.id.activity_invoice_third_ll_detail)
    LinearLayout mLlDetail;
    @BindView(R.id.activity_invoice_third_iv_food)
    ImageView mIvFood;
    @BindView(R.id.activity_invoice_third_ll_food)
    LinearLayout mLlFood;
    @BindView(R.id.activity_invoice_third_iv_drink)
    ImageView mIvDrink;
    @BindView(R.id.activity_invoice_third_ll_drink)
    LinearLayout mLlDrink;
    @BindView(R.id.activity_invoice_third_iv_wine)
    ImageView mIvWine;
    @BindView(R.id.activity_invoice_third_ll_wine)
    LinearLayout mLlWine;
    @BindView(R.id.activity_invoice_third_iv_daily)
    ImageView mIvDaily;
    @BindView(R.id.activity_invoice_third_ll_daily)
    LinearLayout mLlDaily;
    @BindView(R.id.activity_invoice_third_ll_special_hide)
    LinearLayout mLlSpecialHide;
    @BindView(R.id.activity_invoice_third_et_remark)
    EditText mEtRemark;
    @BindView(R.id.activity_invoice_third_tv_size)
    TextView mTvSize;
    @BindView(R.id.activity_invoice_third_tv_amount)
    TextView mTvAmount;
    @BindView(R.id.activity_invoice_third_tv_count)
    TextView mTvCount;
    @BindView(R.id.activity_invoice_third_tv_submit)
    TextView mTvSubmit;

    /**
     * Raw string from the start bundle, passed to the presenter unchanged, which parses it as a
     * JSON list of strings. It stays null when the bundle has no such key.
     */
    private String orderCodes;
    /**
     * The region parts are set by the contact prefill or by the picker, and the presenter reads
     * them when it builds the receiver address. The text shown in mTvAddress is written next to
     * them, not derived from them.
     */
    private String province;
    private String city;
    private String county;
    // 1详细配货清单、2普通食品、3酒饮(非酒精)、4酒饮(酒精制品)、5日用品
    private int selectedType = -1;//默认不选择

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_submit_third);
        // Binding has to come before initViews, which uses every bound view; without it those
        // fields would still be null.
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Clears all five type icons and then selects the one for type, so at most one icon shows
     * selected. A type outside 1–5, such as the default -1, leaves them all cleared.
     */
    private void updateTypeSelection(int type) {
        mIvDetail.setSelected(false);
        mIvFood.setSelected(false);
        mIvDrink.setSelected(false);
        mIvWine.setSelected(false);
        mIvDaily.setSelected(false);
        if (type == 1) {
            mIvDetail.setSelected(true);
        } else if (type == 2) {
            mIvFood.setSelected(true);
        } else if (type == 3) {
            mIvDrink.setSelected(true);
        } else if (type == 4) {
            mIvWine.setSelected(true);
        } else if (type == 5) {
            mIvDaily.setSelected(true);
        }
    }

    /**
     * One handler serves the five type rows registered in initViews. It maps the clicked row id to
     * a type from 1 to 5, redraws the icons and refreshes the submit state. An id that matches no
     * row keeps the earlier type but still refreshes.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.activity_invoice_third_ll_detail) {
            selectedType = 1;
        } else if (view.getId() == R.id.activity_invoice_third_ll_food) {
            selectedType = 2;
        } else if (view.getId() == R.id.activity_invoice_third_ll_drink) {
            selectedType = 3;
        } else if (view.getId() == R.id.activity_invoice_third_ll_wine) {
            selectedType = 4;
        } else if (view.getId() == R.id.activity_invoice_third_ll_daily) {
            selectedType = 5;
        }
        updateTypeSelection(selectedType);
        mTvSubmit.setSelected(mPresenter.canSubmit());
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {
    }

    /**
     * Each key is read only when it is present, so a missing key leaves the earlier value. The
     * count is wrapped in fixed text, so a count of 3 shows (共3张); the amount is shown as given.
     */
    @Override
    protected void onBundleReceive(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey("orderCodes")) {
            orderCodes = bundle.getString("orderCodes");
        }
        if (bundle.containsKey("amount")) {
            mTvAmount.setText(bundle.getString("amount"));
        }
        if (bundle.containsKey("count")) {
            mTvCount.setText("(共" + bundle.getInt("count") + "张)");
        }
    }

    @Override
    protected InvoiceSubmitThirdPresenter createPresenter() {
        return new InvoiceSubmitThirdPresenter();
    }

    @Override
    public void showDlgTip(String msg) {
        AppUtils.showAlertDialog(this, msg);
    }

    /**
     * The text getters trim their values, so a field holding only spaces reads as empty to
     * canSubmit, and trimmed values are what gets submitted.
     */
    @Override
    public String getName() {
        return mEtName.getText().toString().trim();
    }

    @Override
    public String getDetailAddress() {
        return mEtDetailAddress.getText().toString().trim();
    }

    @Override
    public String getTel() {
        return mEtTel.getText().toString().trim();
    }

    /**
     * The region getters return the stored fields, which may be null until the prefill or the
     * picker sets them.
     */
    @Override
    public String getCity() {
        return city;
    }

    @Override
    public String getProvince() {
        return province;
    }

    @Override
    public String getCounty() {
        return county;
    }

    /**
     * The submit view's selected flag is the form's enabled state, written after each canSubmit
     * check.
     */
    @Override
    public boolean isSubmitSelected() {
        return mTvSubmit.isSelected();
    }

    @Override
    public int getSelectedType() {
        return selectedType;
    }

    @Override
    public String getRemark() {
        return mEtRemark.getText().toString().trim();
    }

    @Override
    public String getAddressText() {
        return mTvAddress.getText().toString().trim();
    }


    /**
     * One watcher is shared by the name, detailed address and phone fields, and each edit runs
     * canSubmit again. The remark field has its own watcher and does not change the submit state.
     */
    private TextWatcher formWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mTvSubmit.setSelected(mPresenter.canSubmit());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * The watchers on the required fields are attached only after the contact prefill, so setting
     * that text does not run canSubmit. The submit view stays unselected until the first edit,
     * type click or pick, or until showInvoiceInfo forces type 1.
     */
    public void initViews() {
        mToolbar.setTitle("提交发票申请");
        mTvName.setText("发票须知");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's back action closes the top page through the presenter.
                mPresenter.onDestroyPage();
            }
        });

        mTvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.openExplain();
            }
        });
        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.submitInvoice(orderCodes);
            }
        });
        mLlInvoiceInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.openInvoiceInfo();
            }
        });
        mLlAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onAddressClick();
            }
        });

        // The counter starts at 0/255, and the watcher below rewrites it with the remark's current
        // length; 12 characters show 12/255.
        mTvSize.setText("0/255");
        mEtRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    int length = s.toString().length();
                    mTvSize.setText(length + "/255");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The prefill comes from the user stored as JSON in AppSettings. When the parsed result is
        // null or has no contact, the form starts empty.
        UserResp userResp = GsonUtils.fromJson(AppSettings.getInstance().getUser(), UserResp.class);
        if(userResp!=null){
            if(userResp.contact!=null){
                mEtName.setText(userResp.contact.receiver);
                province = userResp.contact.province;
                city = userResp.contact.city;
                county = userResp.contact.county;
                // The display text joins the three parts with single spaces, the form that
                // onAddressClick splits back into picker presets.
                mTvAddress.setText(province+" "+city+" "+county);
                // Township and street are joined with no separator, and a null part counts as
                // empty; township A with a null street gives A.
                mEtDetailAddress.setText((userResp.contact.township==null?"":userResp.contact.township)
                        +(userResp.contact.street==null?"":userResp.contact.street));
                mEtTel.setText(userResp.contact.mobilePhone);
            }
        }

        mEtName.addTextChangedListener(formWatcher);
        mEtDetailAddress.addTextChangedListener(formWatcher);
        mEtTel.addTextChangedListener(formWatcher);

        // Requested after the prefill; the reply may later force type 1 and hide the type list
        // through showInvoiceInfo.
        mPresenter.loadInvoiceInfo();
        mLlDetail.setOnClickListener(this);
        mLlFood.setOnClickListener(this);
        mLlDrink.setOnClickListener(this);
        mLlWine.setOnClickListener(this);
        mLlDaily.setOnClickListener(this);
    }

    /**
     * Opens the picker preset to the given parts. On a selection it stores the parts, shows them
     * joined by hyphens and refreshes the submit state, because the address text counts toward
     * canSubmit.
     */
    @Override
    public void showAddressPicker(String province, String city, String distrct) {
        AddressPickerDialog.Builder builder = new AddressPickerDialog.Builder(this);
        builder.setProvince(province);
        builder.setCity(city);
        builder.setDistrict(distrct);
        builder.setListener(new AddressPickerDialog.OnSelectedListener() {
            @Override
            public void onAddressSelected(String selectedProvince, String selectedCity, String selectedDistrict) {
                InvoiceSubmitThirdActivity.this.province = selectedProvince;
                InvoiceSubmitThirdActivity.this.city = selectedCity;
                InvoiceSubmitThirdActivity.this.county = selectedDistrict;
                mTvAddress.setText(String.format("%s-%s-%s", selectedProvince, selectedCity, selectedDistrict));
                mTvSubmit.setSelected(mPresenter.canSubmit());
            }
        });
        builder.show();
    }

    /**
     * Status 1 fills in the type, the title holder and the remark hint, and both the type and the
     * hint depend on invoiceType. Statuses 2 and 0 only show a toast, and any other status shows
     * nothing. The type list is made visible whatever the status. When invoiceType is 1 the list
     * is then hidden, and type 1 is forced and selected, so no other type can be picked.
     */
    @Override
    public void showInvoiceInfo(InvoiceInfoResp info) {
        if (1 == info.status) {//已审核ok
            mTvType.setText(info.invoiceType == 1 ? "专用发票" : "普通发票");
            mTvUsesrName.setText(info.customerName);
            mEtRemark.setHint(info.invoiceType == 1 ? "请输入备注信息(选填)" : "惠邻默认提供电子普票，如需纸质发票或有其他特殊需求请备注");
        } else if (2 == info.status) {
            AppUtils.showBottomToast("发票信息未通过审核");
        } else if (0 == info.status) {
            AppUtils.showBottomToast("发票信息审核中");
        }

        mLlSpecialHide.setVisibility(View.VISIBLE);

        if (info.invoiceType == 1) {
            selectedType = 1;
            updateTypeSelection(selectedType);
            mTvSubmit.setSelected(mPresenter.canSubmit());
            mLlSpecialHide.setVisibility(View.GONE);
        }
    }
}
