/*
 * Drives the first registration step, which collects a name, phone number, map location, street,
 * house number and, depending on user type, a store or business section with photos. The activity
 * is the view half of an MVP pair: onCreate binds views and calls the presenter's init, clicks are
 * forwarded to the presenter, and the presenter reads input back through the getters and pushes
 * results in through setters. initView and the layout methods are entry points of the
 * RegisterFirView interface and are not called from this class. One shared TextWatcher recomputes
 * the next button's selected state from mPresenter.isDataReady after each edit. Photo picking
 * passes through permission checks handled by PermissionAspect before the picture view opens the
 * camera or gallery.
 */
package com.ixvoro.business_login.register;

import app.config.WebUrls;
import analytics.event.PageName;
import analytics.event.ZhugeTracker;
import app.analytics.event.PlainTitleEvent;
import app.analytics.event.SourceEvent;
import app.util.AppUtils;
import app.core.login.R;
import com.ixvoro.toolbox.permission.aop.PermissionRequired;
import com.ixvoro.toolbox.permission.aop.PermissionAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.msgbus.business.picture.TakePictureView;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.widget.SelectPictureDialog;
import com.ixvoro.reslibrary.widget.StreetPickerDialog;

import java.util.List;

/**
 * @desc 注册-第一步-基本信息
 */
@Route(path = "/login/register/fir")
public class RegisterFirActivity extends AbstractView<RegisterFirView, RegisterFirPresenter> implements
        RegisterFirView{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    //姓名
    @BindView(R.id.register_fir_et_receiver)
    EditText etReceiver;
    //手机号码
    @BindView(R.id.register_fir_et_phone)
    EditText etPhone;
    //巷弄
    @BindView(R.id.register_fir_tv_street)
    TextView tvStreet;
    //街道标签
    @BindView(R.id.register_fir_tv_street_tag)
    TextView tvStreetTag;
    /**
     * Arrow beside the street field; setLocation makes it visible together with the street text
     * and its tag.
     */
    @BindView(R.id.register_fir_iv_street_right)
    ImageView ivStreetRight;
    //门牌号
    @BindView(R.id.register_fir_et_remark)
    EditText etRemark;
    //下一步
    @BindView(R.id.register_fir_tv_next)
    TextView tvNext;
    //地图选择地址
    @BindView(R.id.register_fir_ll_address)
    LinearLayout llAddress;
    //位置标题
    @BindView(R.id.register_fir_tv_location)
    TextView tvLocation;
    //位置详细地址
    @BindView(R.id.register_fir_tv_location_address)
    TextView tvLocationAddress;
    //协议
    @BindView(R.id.register_fir_tv_protocol)
    TextView tvProtocol;

    /**
     * Store name input; it joins the shared watcher only once layoutStore has run.
     */
    @BindView(R.id.register_fir_et_store_name)
    EditText etStoreName;
    /**
     * Single-photo picker in the store section; its empty-state callback refreshes the next
     * button.
     */
    @BindView(R.id.register_fir_tpv_store_gage)
    TakePictureView tpvGage;
    /**
     * Second single-photo picker in the store section; unlike tpvGage, its picked images pass
     * through the watermark transform.
     */
    @BindView(R.id.register_fir_tpv_store_cob)
    TakePictureView tpvStoreCob;
    /**
     * Store section container; only layoutStore makes it visible, and the other layout methods
     * hide it.
     */
    @BindView(R.id.register_fir_cl_store)
    ConstraintLayout clStore;

    /**
     * Business name input; it joins the shared watcher only once layoutBusiness has run.
     */
    @BindView(R.id.register_fir_et_business_name)
    EditText etBusinessName;
    //营业执照
    @BindView(R.id.register_fir_tpv_business_cob)
    TakePictureView tpvBusinessCob;
    /**
     * Business section container; only layoutBusiness makes it visible.
     */
    @BindView(R.id.register_fir_cl_business)
    ConstraintLayout clBusiness;

    /**
     * Created in initView and reused by layoutBusiness and layoutStore, so those methods rely on
     * initView having run first; before that the field is still null.
     */
    private TextWatcher textWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind so the bound ids resolve, and the
        // presenter is initialised last so it finds bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_fir);
        ButterKnife.bind(this);
        mPresenter.init();
    }

    @Override
    public void initView() {
        toolbar.setTitle("注册");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.getInstance().finishTop();
            }
        });
        llAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.location();
            }
        });
        tvStreet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.streetLocate();
            }
        });
        // The analytics event is recorded on every tap, before the presenter decides what enter
        // does with the current input.
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhugeTracker tracker = ZhugeTracker.create(RegisterFirActivity.this);
                tracker.setEventParams(new PlainTitleEvent("注册页面-下一步"));
                tracker.track();
                mPresenter.enter();
            }
        });
        // Only onTextChanged does work. setSelected only styles the button as ready; it does not
        // disable clicks, so enter is still reached when the data is not ready.
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvNext.setSelected(mPresenter.isDataReady());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etReceiver.addTextChangedListener(textWatcher);
        etPhone.addTextChangedListener(textWatcher);
        // TextViews are watched too, so text set from code by setLocation and setStreet also
        // refreshes the button.
        tvLocation.addTextChangedListener(textWatcher);
        tvLocationAddress.addTextChangedListener(textWatcher);
        tvStreet.addTextChangedListener(textWatcher);
        //设置协议
        SpannableString ss = new SpannableString("已阅读并同意《店加用户协议》及《隐私政策》");
        // The first clickable span runs from character offset 6 up to, but not including, 16, and
        // opens the protocol route with no arguments.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //用户协议
                ActivityStack.getInstance().navigate("/my/protocol", null);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Both spans draw in the same blue with no underline, overriding the default link
                // style.
                ds.setColor(Color.parseColor("#0088CC"));
                ds.setUnderlineText(false);
            }
        }, 6, 16, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //隐私政策
                Bundle bundle = new Bundle();
                // Appending the current time in milliseconds makes each request URL unique; the
                // same protocol route is reused with a url and title instead of the defaults.
                bundle.putString("url", WebUrls.PRIVACY_URL + "?loadtime=" + System.currentTimeMillis());
                bundle.putString("title", "隐私政策");
                ActivityStack.getInstance().navigate("/my/protocol", bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#0088CC"));
                ds.setUnderlineText(false);
            }
        }, ss.length() - 6, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvProtocol.setText(ss);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected RegisterFirPresenter createPresenter() {
        return new RegisterFirPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page-view event is sent on every resume, not just once per creation.
        ZhugeTracker tracker = ZhugeTracker.create(this);
        tracker.setEventParams(new SourceEvent(PageName.LOGIN_PAGE.label, "注册页面"));
        tracker.track();
        // Readiness is recomputed here because presenter data can change while the screen is in
        // the background, for example after a location comes back through onMsgReceive.
        tvNext.setSelected(mPresenter.isDataReady());
    }

    @Override
    protected void onBundleReceive(Bundle bundle) {
        // Only the userType key is read; a null bundle or a bundle without that key leaves the
        // layout unchanged.
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey("userType")) {
            mPresenter.prepareExclusiveLayout(bundle.getString("userType"));
        }
    }

    @Override
    protected void onMsgReceive(Bundle message) {
        if (message == null) {
            return;
        }
        // The location screen's result arrives as a string and is handed to the presenter
        // unparsed.
        if (message.containsKey("poiFromLocationActivity")) {
            mPresenter.setPoiInfo(message.getString("poiFromLocationActivity"));
        }
    }

    @Override
    public void setStreet(String street) {
        tvStreet.setText(street);
    }

    @Override
    public String getPhone() {
        // Getters trim the text, so blank input comes back as an empty string, never null.
        return etPhone.getText().toString().trim();
    }

    @Override
    public String getStreet() {
        return tvStreet.getText().toString().trim();
    }

    @Override
    public String getRoomNum() {
        return etRemark.getText().toString().trim();
    }

    @Override
    public void setLocation(String title, String location) {
        // Beyond showing the chosen place, this reveals the street row, so the street is only
        // visible after a location has been set.
        tvLocation.setText(title);
        tvLocationAddress.setVisibility(View.VISIBLE);
        tvLocationAddress.setText(location);
        tvStreet.setVisibility(View.VISIBLE);
        tvStreetTag.setVisibility(View.VISIBLE);
        ivStreetRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void replaceLocalImages(List<String> list) {
        // The single-list overload fills the business photo view; the two-list overload fills the
        // two store photo views, in the order gage then storeCob.
        tpvBusinessCob.fillEmptyUrls(list);
    }

    @Override
    public void replaceLocalImages(List<String> gageUrls, List<String> storeCobUrls) {
        tpvGage.fillEmptyUrls(gageUrls);
        tpvStoreCob.fillEmptyUrls(storeCobUrls);
    }

    @Override
    public String getBusinessName() {
        return etBusinessName.getText().toString().trim();
    }

    /**
     * 归属街道选择弹框
     *
     * @param streetList 街道列表
     */
    @Override
    public void popStreetSelectionDialog(List<String> streetList) {
        // Six rows are visible at once, and the current street text is preselected; a pick goes
        // through setStreet, whose text change fires the shared watcher.
        StreetPickerDialog dialog = new StreetPickerDialog();
        dialog.setStreets(streetList);
        dialog.setVisibleCount(6);
        dialog.selectStreet(getStreet());
        dialog.setOnStreetPickedListener(new StreetPickerDialog.OnStreetPickedListener() {
            @Override
            public void onStreetPicked(String street) {
                setStreet(street);
            }
        });
        dialog.show(getFragmentManager(), "streetSelection");
    }

    @Override
    public String getName() {
        return etReceiver.getText().toString().trim();
    }

    @Override
    public String getLocation() {
        // Title and address are joined with no separator, e.g. "Park" and "No. 5" give "ParkNo.
        // 5".
        return tvLocation.getText().toString().trim() + tvLocationAddress.getText().toString().trim();
    }

    @Override
    public String getStoreName() {
        return etStoreName.getText().toString().trim();
    }

    @Override
    public String getStoreCobImage() {
        // With a maximum of one photo only the first entry matters: an online URL wins over a
        // local path, and null is returned when both lists are empty.
        List<String> list = tpvStoreCob.getOnlineImageUrls();
        if (!AppUtils.isListEmpty(list)) {
            return list.get(0);
        } else {
            list = tpvStoreCob.getLocalPaths();
            if (!AppUtils.isListEmpty(list)) {
                return list.get(0);
            }
        }
        return null;
    }

    @Override
    public String getStoreGageImage() {
        List<String> list = tpvGage.getOnlineImageUrls();
        if (!AppUtils.isListEmpty(list)) {
            return list.get(0);
        } else {
            list = tpvGage.getLocalPaths();
            if (!AppUtils.isListEmpty(list)) {
                return list.get(0);
            }
        }
        return null;
    }

    @Override
    public String getBusinessCobImage() {
        List<String> list = tpvBusinessCob.getOnlineImageUrls();
        if (!AppUtils.isListEmpty(list)) {
            return list.get(0);
        } else {
            list = tpvBusinessCob.getLocalPaths();
            if (!AppUtils.isListEmpty(list)) {
                return list.get(0);
            }
        }
        return null;
    }

    @Override
    public void layoutPersonal() {
        // Personal accounts hide both the store and business sections.
        clStore.setVisibility(View.GONE);
        clBusiness.setVisibility(View.GONE);
    }

    @Override
    public void layoutBusiness() {
        // Shows the business section, hides the store one, then sets up the picture view as a
        // single, centre-cropped image whose taken or picked photos are transformed.
        clBusiness.setVisibility(View.VISIBLE);
        clStore.setVisibility(View.GONE);

        tpvBusinessCob.setMaxCount(1);
        tpvBusinessCob.setDeleteButtonVisible(false);
        tpvBusinessCob.setTransformEnabled(true);
        tpvBusinessCob.setScaleType(ImageView.ScaleType.CENTER_CROP);
        tpvBusinessCob.setViewProvider(tpvBusinessCob.new CustomViewProvider() {
            @Override
            public int getDefaultLayoutRes() {
                return -1;
            }

            @Override
            public int getDisplayLayoutRes() {
                return R.layout.register_pic_display_layout;
            }

            @Override
            public ImageView findImageView(View view) {
                return view.findViewById(R.id.register_fir_iv_display);
            }

            @Override
            public TextView findDeleteButton(View view) {
                return view.findViewById(R.id.register_fir_tv_delete);
            }

            @Override
            public int getAddLayoutRes() {
                return R.layout.register_take_pic_layout;
            }
        });
        // The keyboard is hidden first so the picker dialog is not covered.
        tpvBusinessCob.setOnTakePicListener(new TakePictureView.OnTakePicListener() {
            @Override
            public void onAddClick() {
                AppUtils.hideKeyboard(RegisterFirActivity.this, etBusinessName);
                new SelectPictureDialog(RegisterFirActivity.this, new SelectPictureDialog.PickerListener() {
                    @Override
                    public void onCamera() {
                        checkFilePermission(tpvBusinessCob);
                    }

                    @Override
                    public void onPicture() {
                        checkCamPermission(tpvBusinessCob);
                    }
                }).show();
            }

            @Override
            public void onEmptyStateChanged(boolean isEmpty) {

            }

            @Override
            public String transformPath(String path, String type) {
                // Saves a rotated copy carrying the watermark drawable; the boolean tells the
                // helper whether the image came from the camera ("takePhoto" type).
                return AppUtils.saveRotatedImage(path,
                        R.drawable.register_water_mask, "takePhoto".equals(type));
            }
        });
        tpvBusinessCob.setDeleteAllowed(true);
        tpvBusinessCob.setEditableImageUrls(null);
        // Registering the watcher here makes the business name count toward the next button's
        // readiness.
        etBusinessName.addTextChangedListener(textWatcher);
    }

    @Override
    public void layoutStore() {
        // Shows the store section, hides the business one, then configures the two store picture
        // views.
        clStore.setVisibility(View.VISIBLE);
        clBusiness.setVisibility(View.GONE);

        // The gage view gets no setTransformEnabled call, unlike the other two picture views.
        tpvGage.setMaxCount(1);
        tpvGage.setDeleteButtonVisible(false);
        tpvGage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        tpvGage.setViewProvider(tpvGage.new CustomViewProvider() {
            @Override
            public int getDefaultLayoutRes() {
                return -1;
            }

            @Override
            public int getDisplayLayoutRes() {
                return R.layout.register_pic_display_layout;
            }

            @Override
            public ImageView findImageView(View view) {
                return view.findViewById(R.id.register_fir_iv_display);
            }

            @Override
            public TextView findDeleteButton(View view) {
                return view.findViewById(R.id.register_fir_tv_delete);
            }

            @Override
            public int getAddLayoutRes() {
                return R.layout.register_take_pic_layout;
            }
        });
        tpvGage.setOnTakePicListener(new TakePictureView.OnTakePicListener() {
            @Override
            public void onAddClick() {
                AppUtils.hideKeyboard(RegisterFirActivity.this, etStoreName);
                new SelectPictureDialog(RegisterFirActivity.this, new SelectPictureDialog.PickerListener() {
                    @Override
                    public void onCamera() {
                        checkFilePermission(tpvGage);
                    }

                    @Override
                    public void onPicture() {
                        checkCamPermission(tpvGage);
                    }
                }).show();
            }

            @Override
            public void onEmptyStateChanged(boolean isEmpty) {
                // Adding or removing the gage photo refreshes the next button, since no text
                // changes in that case.
                tvNext.setSelected(mPresenter.isDataReady());
            }

            @Override
            public String transformPath(String path, String type) {
                return null;
            }
        });
        tpvGage.setDeleteAllowed(true);
        tpvGage.setEditableImageUrls(null);

        tpvStoreCob.setMaxCount(1);
        tpvStoreCob.setDeleteButtonVisible(false);
        tpvStoreCob.setTransformEnabled(true);
        tpvStoreCob.setScaleType(ImageView.ScaleType.CENTER_CROP);
        tpvStoreCob.setViewProvider(tpvStoreCob.new CustomViewProvider() {
            @Override
            public int getDefaultLayoutRes() {
                return -1;
            }

            @Override
            public int getDisplayLayoutRes() {
                return R.layout.register_pic_display_layout;
            }

            @Override
            public ImageView findImageView(View view) {
                return view.findViewById(R.id.register_fir_iv_display);
            }

            @Override
            public TextView findDeleteButton(View view) {
                return view.findViewById(R.id.register_fir_tv_delete);
            }

            @Override
            public int getAddLayoutRes() {
                return R.layout.register_take_pic_layout;
            }
        });
        tpvStoreCob.setOnTakePicListener(new TakePictureView.OnTakePicListener() {
            @Override
            public void onAddClick() {
                AppUtils.hideKeyboard(RegisterFirActivity.this, etStoreName);
                new SelectPictureDialog(RegisterFirActivity.this, new SelectPictureDialog.PickerListener() {
                    @Override
                    public void onCamera() {
                        checkFilePermission(tpvStoreCob);
                    }

                    @Override
                    public void onPicture() {
                        checkCamPermission(tpvStoreCob);
                    }
                }).show();
            }

            @Override
            public void onEmptyStateChanged(boolean isEmpty) {

            }

            @Override
            public String transformPath(String path, String type) {
                return AppUtils.saveRotatedImage(path,
                        R.drawable.register_water_mask, "takePhoto".equals(type));
            }
        });
        tpvStoreCob.setDeleteAllowed(true);
        tpvStoreCob.setEditableImageUrls(null);
        // The store name joins the shared watcher so it counts toward readiness.
        etStoreName.addTextChangedListener(textWatcher);
    }

    /**
     * The annotation names the storage permission and two ids used for the rationale and rejection
     * messages. This method only builds a join point and hands PermissionAspect a closure holding
     * this activity, the picture view and that join point; the real action is in
     * checkFilePermissionBody.
     */
    @PermissionRequired(permission = Manifest.permission.WRITE_EXTERNAL_STORAGE, rationales = 1006, rejects = 1007)
    private void checkFilePermission(TakePictureView tpv) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, tpv);
        PermissionAspect.aspectOf().checkPermission(
                new CheckFilePermissionClosure(new Object[]{this, tpv, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Static description of the checkFilePermission execution, set once in the static block below
     * before any instance can call the method.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        Factory factory = new Factory("RegisterFirActivity.java", RegisterFirActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "checkFilePermission", "com.ixvoro.business_login.register.RegisterFirActivity", "com.ixvoro.msgbus.business.picture.TakePictureView", "", "",
                        "void"), 0);
    }

    /**
     * Opens the gallery on the given picture view once the aspect lets the call through.
     */
    static final void checkFilePermissionBody(RegisterFirActivity activity, TakePictureView tpv, JoinPoint joinPoint) {
        tpv.chooseFromGallery();
    }

    /**
     * Same scheme as checkFilePermission, but for the camera permission with its own message ids;
     * the action lives in checkCamPermissionBody.
     */
    @PermissionRequired(permission = Manifest.permission.CAMERA, rationales = 1008, rejects = 1009)
    private void checkCamPermission(final TakePictureView tpv) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, tpv);
        PermissionAspect.aspectOf().checkPermission(
                new CheckCamPermissionClosure(new Object[]{this, tpv, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Static description of the checkCamPermission execution, set in the following static block.
     */
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        Factory factory = new Factory("RegisterFirActivity.java", RegisterFirActivity.class);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "checkCamPermission", "com.ixvoro.business_login.register.RegisterFirActivity", "com.ixvoro.msgbus.business.picture.TakePictureView", "", "",
                        "void"), 0);
    }

    static final void checkCamPermissionBody(RegisterFirActivity activity, TakePictureView tpv, JoinPoint joinPoint) {
        // Starts the camera on the given picture view.
        tpv.takePhoto();
    }
}
