/*
 * Runs the picture sign-in screen as the passive view of a presenter. The presenter calls the
 * PicSignView methods to fill a month calendar, status texts and a list of sample picture slots.
 * User actions such as back, submit, month paging, day taps, sample taps and photo requests are
 * forwarded to the presenter. Each sample is a PictureVH wrapping one TakePictureView, and holders
 * keeps them in display order; getLocalPaths, getOnlineUrls and setOnlineUrls rely on that order
 * to match uploaded URLs to their slots. Taking a photo goes through checkCameraPermission: the
 * permission aspect receives a closure, and only that closure calls takePhoto.
 */
package com.ixvoro.business_my.exhibition.sign;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.DrawableResources2;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.business_my.exhibition.view.DisabledRangeDecorator;
import com.ixvoro.business_my.exhibition.view.FromDateDecorator;
import com.ixvoro.business_my.exhibition.view.SelectedDateDecorator;
import com.ixvoro.business_my.exhibition.view.SignListDecorator;
import com.ixvoro.business_my.exhibition.view.SignRangeDecorator;
import com.ixvoro.business_my.exhibition.view.SingleSignDecorator;
import com.ixvoro.msgbus.business.picture.TakePictureView;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.ExhibitImgModel;
import com.ixvoro.reslibrary.resp.SignBean;
import com.ixvoro.reslibrary.widget.AlertDialog;
import com.ixvoro.toolbox.permission.aop.PermissionAspect;
import com.ixvoro.toolbox.permission.aop.PermissionRequired;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import app.util.AppUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Other modules open this screen through this ARouter path rather than by class.
 */
@Route(path = "/my/exhibition/sign")
public class PicSignActivity extends AbstractView<PicSignView, PicSignPresenter> implements PicSignView {

    /**
     * Static description of the checkCameraPermission execution join point. It is filled once in
     * the static initializer and reused for every JoinPoint that checkCameraPermission builds.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @BindView(BusinessMyViewIds.toolbar)
    Toolbar toolbar;
    @BindView(BusinessMyViewIds.activity_pic_sign_tv_submit)
    TextView tvSubmit;

    @BindView(BusinessMyViewIds.activity_pic_sign_cv)
    MaterialCalendarView cv;
    @BindView(BusinessMyViewIds.activity_pic_sign_tv_statistic)
    TextView tvStatistic;
    @BindView(BusinessMyViewIds.activity_pic_sign_tv_year)
    TextView tvYear;
    @BindView(BusinessMyViewIds.activity_pic_sign_tv_month)
    TextView tvMonth;
    @BindView(BusinessMyViewIds.activity_pic_sign_tv_left)
    TextView tvLeft;
    @BindView(BusinessMyViewIds.activity_pic_sign_rl_left)
    RelativeLayout rlLeft;
    @BindView(BusinessMyViewIds.activity_pic_sign_rl_right)
    RelativeLayout rlRight;
    @BindView(BusinessMyViewIds.activity_pic_sign_tv_right)
    TextView tvRight;

    @BindView(BusinessMyViewIds.activity_pic_sign_tv_desc)
    TextView tvDesc;
    @BindView(BusinessMyViewIds.activity_pic_sign_ll_desc)
    LinearLayout llDesc;

    @BindView(BusinessMyViewIds.activity_pic_sign_tv_fail)
    TextView tvFail;
    @BindView(BusinessMyViewIds.activity_pic_sign_ll_fail)
    LinearLayout llFail;

    @BindView(BusinessMyViewIds.activity_pic_sign_tv_remark)
    TextView tvRemark;
    @BindView(BusinessMyViewIds.activity_pic_sign_tv_result)
    TextView tvResult;
    @BindView(BusinessMyViewIds.activity_pic_sign_tv_result_desc)
    TextView tvResultDesc;

    @BindView(BusinessMyViewIds.activity_pic_sign_cl_result_award)
    ConstraintLayout clResultAward;
    @BindView(BusinessMyViewIds.activity_pic_sign_tv_award)
    TextView tvAward;
    @BindView(BusinessMyViewIds.activity_pic_sign_tv_award_time)
    TextView tvAwardTime;
    @BindView(BusinessMyViewIds.activity_pic_sign_ll_final)
    LinearLayout llFinal;
    @BindView(BusinessMyViewIds.activity_pic_sign_ll_samples)
    LinearLayout llSample;

    /**
     * One holder per sample picture, in the same order as their views in llSample. setSamplePics
     * replaces it, and the path and URL methods read it. It is first created in initView, so those
     * methods must not run before initView.
     */
    private List<PictureVH> holders;

    static {
        ajc$preClinit();
    }

    /**
     * Runs from the static initializer, so ajc$tjp_0 is set before any instance can call
     * checkCameraPermission. The signature records that method with its single TakePictureView
     * parameter tpv and a void return.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("PicSignActivity.java", PicSignActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "checkCameraPermission", "com.ixvoro.business_my.exhibition.sign.PicSignActivity",
                        "com.ixvoro.msgbus.business.picture.TakePictureView", "tpv", "", "void"), 308);
    }

    /**
     * No message delivered here changes the screen.
     */
    @Override
    protected void onMsgReceive(Bundle bundle) {

    }

    @Override
    protected void onBundleReceive(Bundle bundle) {
        // Without a bundle, or without the id key, no sign data is requested. containsKey is
        // checked first because getLong would otherwise return 0 for a missing key.
        if (null == bundle) return;

        if (bundle.containsKey("inStoreVisualsActiveId")) {
            long id = bundle.getLong("inStoreVisualsActiveId");
            mPresenter.getSignInfo(id);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every @BindView id in it
        // and throws if one is missing. Presenter init runs last, so any view call it makes finds
        // the fields already bound.
        setContentView(LayoutIds.activity_pic_sign);
        ButterKnife.bind(this);

        mPresenter.init();
    }

    @Override
    protected PicSignPresenter createPresenter() {
        return new PicSignPresenter();
    }

    /**
     * Wires the user actions to the presenter and prepares the calendar. Because this is a
     * PicSignView method, the caller decides when it runs.
     */
    @Override
    public void initView() {
        toolbar.setTitle("拍照签到");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the top activity through the app's ActivityStack instead of calling
                // finish directly.
                ActivityStack.getInstance().finishTop();
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.submit();
            }
        });

        // The calendar's own header is hidden; paging is done through rlLeft and rlRight, and year
        // and month come from setYear and setMonth.
        cv.setTopbarVisible(false);
        cv.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                mPresenter.switchMonth(date);
            }
        });
        cv.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // The listener also fires when a day is deselected; only a newly selected day
                // reaches the presenter.
                if (!selected) return; // 处理选中状态

                mPresenter.onClickDate(date);
            }
        });
        rlLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After paging, each arrow's selected state shows whether the calendar can move
                // further in that direction. For example, at the minimum month tvLeft becomes
                // unselected.
                cv.goToPrevious();
                tvLeft.setSelected(cv.canGoBack());
                tvRight.setSelected(cv.canGoForward());
            }
        });
        rlRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cv.goToNext();
                tvLeft.setSelected(cv.canGoBack());
                tvRight.setSelected(cv.canGoForward());
            }
        });

        holders = new ArrayList<>();
    }

    @Override
    public void setSubmitVisible(int visibility) {
        // The submit button and its description line always share one visibility value.
        tvSubmit.setVisibility(visibility);
        llDesc.setVisibility(visibility);
    }

    @Override
    public void setMonth(String month) {
        tvMonth.setText(month);
    }

    @Override
    public void setYear(String year) {
        tvYear.setText(year);
    }

    @Override
    public void setSubmitSelected(boolean enabled) {
        tvSubmit.setSelected(enabled);
    }

    @Override
    public void setStatistic(String st) {
        tvStatistic.setText(st);
    }

    @Override
    public void setDescription(String description) {
        tvDesc.setText(description);
    }

    @Override
    public void setFailVisible(int visible, String remark) {
        tvFail.setText(remark);
        llFail.setVisibility(visible);
    }

    @Override
    public void setRemarkVisible(String remark) {
        tvRemark.setText(remark);
        // A null or empty remark hides the line; any text shows it.
        tvRemark.setVisibility(TextUtils.isEmpty(remark) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setResultVisible(int visible, String result, String remark) {
        // Switches the lower area from the sample pictures to the final result. The samples and
        // the award block are hidden, and llFinal follows the given visibility.
        llSample.setVisibility(View.GONE);

        tvResult.setText(result);
        tvResultDesc.setText(remark);
        clResultAward.setVisibility(View.GONE);

        llFinal.setVisibility(visible);
    }

    @Override
    public void setAwardVisible(String result, String award, String desc) {
        // Award variant of the final result: it hides the samples the same way, shows the award
        // block, hides the result description, and always shows llFinal.
        llSample.setVisibility(View.GONE);

        tvResult.setText(result);
        tvAward.setText(award);
        tvAwardTime.setText(desc);
        tvResultDesc.setVisibility(View.GONE);
        clResultAward.setVisibility(View.VISIBLE);

        llFinal.setVisibility(View.VISIBLE);
    }

    @Override
    public void popReviewFailDialog(String msg) {
        // Cancel does nothing here; only confirm reaches the presenter, which is asked to show the
        // review comments.
        new AlertDialog(this, msg, "暂不查看", "查看审核意见", new AlertDialog.ConfirmListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                mPresenter.checkReviewFail();
            }
        }).show();
    }

    @Override
    public void initialCalendar(Calendar min, Calendar max, int height) {
        MaterialCalendarView.StateBuilder builder = cv.state().edit();

        builder.setMinimumDate(min);
        builder.setMaximumDate(max);

        // The new bounds apply only once the builder is committed. The arrow states are therefore
        // read after commit; reading them earlier would reflect the old range.
        builder.commit();

        tvLeft.setSelected(cv.canGoBack());
        tvRight.setSelected(cv.canGoForward());

        adapterCalendar(height);
    }

    @Override
    public void adapterCalendar(int height) {
        // A non-positive height is ignored, and an unchanged height skips setLayoutParams, which
        // would otherwise request a new layout pass.
        if (height <= 0) return;

        ViewGroup.LayoutParams params = cv.getLayoutParams();
        if (params.height == height) return;

        params.height = height;

        cv.setLayoutParams(params);
    }

    @Override
    public void markActivities(List<DayViewDecorator> days) {
        // A null or empty list keeps the current decorators rather than clearing them. Otherwise
        // all decorators are replaced, not merged.
        if (AppUtils.isListEmpty(days)) return;

        cv.removeDecorators();
        cv.addDecorators(days);
    }

    @Override
    public void setSamplePics(List<ExhibitImgModel> models, boolean allowDelete) {
        // A null or empty model list changes nothing, so the previous holders and views stay in
        // place.
        if (AppUtils.isListEmpty(models)) return;

        // Holders and child views are rebuilt together, so index i in holders is always the i-th
        // child of llSample.
        holders = new ArrayList<>();

        llSample.removeAllViews();

        for (ExhibitImgModel model : models) {
            PictureVH holder = new PictureVH(this, llSample, new PictureVH.PictureActionListener() {
                @Override
                public void onSampleClick(long sampleId) {
                    mPresenter.checkSamplePic(sampleId);
                }

                @Override
                public void onTakePicture(final TakePictureView tpv) {
                    // Photo requests go through the permission check instead of calling takePhoto
                    // directly.
                    checkCameraPermission(tpv);
                }

                @Override
                public String waterMask(String source) {
                    return mPresenter.waterMask(source);
                }

                @Override
                public void onSubmitState(boolean isEmpty) {
                    mPresenter.submitState(isEmpty);
                }
            });

            holder.bind(model, allowDelete);

            llSample.addView(holder.rootView);

            holders.add(holder);
        }

        llSample.setVisibility(View.VISIBLE);
    }

    @Override
    public void markDay(CalendarDay date) {
        cv.setSelectedDate(date);
    }

    @Override
    public DisabledRangeDecorator getAshDecorator(long min, long max) {
        return new DisabledRangeDecorator(min, max);
    }

    @Override
    public SignRangeDecorator getNoSignDecorator(List<SignBean> list, long min, long max){
        return new SignRangeDecorator(list, min, max);
    }

    @Override
    public FromDateDecorator getBlackDecorator() {
        // Built from the current moment in milliseconds, so the decorator's cut-off is the time at
        // which it is requested.
        return new FromDateDecorator(Calendar.getInstance().getTime().getTime());
    }

    @Override
    public SignListDecorator getColorDecorator(int signType, List<SignBean> list) {
        // signType 1 picks the red day background, 2 the green one, and any other value the ash
        // one; for example, 3 gives ash.
        return new SignListDecorator(getResources(), (signType == 1) ? DrawableResources2.day_red : (signType == 2) ? DrawableResources2.day_green : DrawableResources2.day_ash, list);
    }

    @Override
    public SelectedDateDecorator getCurrentDecorator(long firstMillis) {
        return new SelectedDateDecorator(firstMillis);
    }

    @Override
    public SingleSignDecorator getLastDayDecorator() {
        return new SingleSignDecorator(getResources());
    }

    @Override
    public List<String> getLocalPaths() {
        // Concatenates each holder's local paths in holder order; setOnlineUrls expects the
        // uploaded URLs in this same order.
        List<String> localPaths = new ArrayList<>();

        for (PictureVH holder : holders) {
            localPaths.addAll(holder.tpv.getLocalPaths());
        }

        return localPaths;
    }

    @Override
    public List<String> getOnlineUrls() {
        // Concatenates each holder's online image URLs in holder order.
        List<String> onlineUrls = new ArrayList<>();

        for (PictureVH holder : holders) {
            onlineUrls.addAll(holder.tpv.getOnlineImageUrls());
        }

        return onlineUrls;
    }

    @Override
    public void setOnlineUrls(List<String> urls) {
        // Gives each holder the slice of urls that matches its local paths, moving an offset
        // through the list. urls must hold at least as many entries as the local paths in total,
        // or subList throws. Example: with holders having 1, 0 and 1 local paths and urls [a, b],
        // the first holder gets [a], the second is skipped with the offset still at 1, and the
        // third gets [b].
        int offset = 0;
        for (PictureVH holder : holders) {
            List<String> localPaths = holder.tpv.getLocalPaths();

            if (!AppUtils.isListEmpty(localPaths)) {
                holder.tpv.fillEmptyUrls(urls.subList(offset, offset + localPaths.size()));
            }

            offset += localPaths.size();
        }
    }

    // 检查相机权限
    @PermissionRequired(permission = Manifest.permission.CAMERA
            , rationales = 1008
            , rejects = 1009)
    private void checkCameraPermission(TakePictureView tpv) {
        // The photo is not taken here. A JoinPoint naming this activity and tpv is wrapped,
        // together with them, in a CameraPermissionClosure, and PermissionAspect decides from the
        // annotation whether to run it. Only when the closure runs does
        // checkCameraPermission_aroundBody0 take the photo.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, tpv);
        PermissionAspect.aspectOf().checkPermission(
                new CameraPermissionClosure(new Object[]{this, tpv, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * The body that the permission check guards, reached through CameraPermissionClosure.run with
     * the state array built in checkCameraPermission.
     */
    static final void checkCameraPermission_aroundBody0(PicSignActivity activity, TakePictureView tpv, JoinPoint joinPoint) {
        tpv.takePhoto();
    }

    /**
     * Holds the views of one sample slot: its name, a link to view the sample, and a
     * TakePictureView limited to one picture. Events from those views are forwarded to the
     * PictureActionListener, and each forward is guarded against a null listener.
     */
    static class PictureVH {
        @BindView(com.ixvoro.business_my.BusinessMyViewIds.view_picture_sign_sample_tv_pic_name)
        TextView tvName;
        @BindView(com.ixvoro.business_my.BusinessMyViewIds.view_picture_sign_sample_tv_sample)
        TextView tvSample;
        @BindView(com.ixvoro.business_my.BusinessMyViewIds.view_picture_sign_sample_tpv)
        TakePictureView tpv;

        View rootView;

        private ExhibitImgModel model;
        private PictureActionListener listener;

        PictureVH(Context context, ViewGroup parent, PictureActionListener listener) {
            // attachToRoot is false, so the parent only supplies layout params; setSamplePics adds
            // rootView to llSample itself.
            rootView = LayoutInflater.from(context).inflate(com.ixvoro.business_my.LayoutIds.view_picture_sign_sample_layout, parent, false);
            ButterKnife.bind(this, rootView);

            this.listener = listener;

            tvSample.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != PictureVH.this.listener) {
                        // The click reports the sampleId of the model set by bind, so bind must
                        // have run first.
                        PictureVH.this.listener.onSampleClick(PictureVH.this.model.sampleId);
                    }
                }
            });

            tpv.setOnTakePicListener(new TakePictureView.OnTakePicListener() {
                @Override
                public void onAddClick() {
                    if (null != PictureVH.this.listener) {
                        PictureVH.this.listener.onTakePicture(tpv);
                    }
                }

                @Override
                public String transformPath(String raw, String compressed) {
                    // The watermark is applied to the raw path; without a listener the raw path is
                    // returned unchanged.
                    return null != PictureVH.this.listener ? PictureVH.this.listener.waterMask(raw) : raw;
                }

                @Override
                public void onEmptyStateChanged(boolean isEmpty) {
                    if (null != PictureVH.this.listener) {
                        PictureVH.this.listener.onSubmitState(isEmpty);
                    }
                }
            });
        }

        /**
         * Sets up the slot for one model: at most one picture, center-crop scaling, and custom
         * layouts for the add, display and default states.
         */
        public void bind(ExhibitImgModel model, boolean allowDelete) {
            this.model = model;

            tvName.setText(model.sampleName);

            tpv.setTransformEnabled(true);
            tpv.setMaxCount(1);
            tpv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The tpv.new form binds the provider to this tpv instance, because CustomViewProvider
            // is an inner class of TakePictureView.
            tpv.setViewProvider(tpv.new CustomViewProvider() {
                @Override
                public int getAddLayoutRes() {
                    return LayoutIds.view_sign_take_picture_layout;
                }

                @Override
                public int getDisplayLayoutRes() {
                    return LayoutIds.view_sign_picture_layout;
                }

                @Override
                public ImageView findImageView(View itemView) {
                    return itemView.findViewById(BusinessMyViewIds.view_sign_picture_iv_display);
                }

                @Override
                public TextView findDeleteButton(View itemView) {
                    return itemView.findViewById(BusinessMyViewIds.view_sign_picture_tv_delete);
                }

                @Override
                public int getDefaultLayoutRes() {
                    return LayoutIds.view_sign_leak_picture_layout;
                }
            });

            // A leak model gets one placeholder and leaves the delete setting and URLs untouched.
            // Otherwise deletion follows allowDelete, and the slot holds the model's picUrl, or
            // nothing when picUrl is null or empty.
            if (model.isLeak) {
                tpv.setPlaceholderCount(1);
            } else {
                if (TextUtils.isEmpty(model.picUrl)) {
                    tpv.setDeleteAllowed(allowDelete);
                    tpv.setEditableImageUrls(null);
                } else {
                    List<String> picUrls = new ArrayList<>();
                    picUrls.add(model.picUrl);
                    tpv.setDeleteAllowed(allowDelete);
                    tpv.setEditableImageUrls(picUrls);
                }
            }
        }

        /**
         * Callbacks a slot needs from its owner. PicSignActivity passes each one to the presenter,
         * except onTakePicture, which goes through the camera permission check.
         */
        public interface PictureActionListener {
            public void onSampleClick(long sampleId);

            public void onTakePicture(TakePictureView tpv);

            public String waterMask(String source);

            public void onSubmitState(boolean isEmpty);
        }
    }
}
