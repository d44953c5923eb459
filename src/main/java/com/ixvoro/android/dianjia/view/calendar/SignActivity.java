/*
 * Shows the sign-in calendar for one in-store visual activity and lets the user submit photos for
 * today's sign record. onReceiveBundle fetches the record list by inStoreVisualsActiveId. initData
 * then colours the days through decorators, limits the calendar to the months of the activity, and
 * shows either today's state or the ended state. Selecting a day fetches that day's record into
 * the shared SignBean, and onClickItem rebuilds one PicSignViewHolder for each picture. Submitting
 * first uploads any local photos, writes their URLs back in holder order, then sends the sign
 * record and tells three other activities to refresh.
 */
package com.ixvoro.android.dianjia.view.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.request.SignRecordModel;
import com.ixvoro.android.dianjia.model.response.ExhibitImgListModel;
import com.ixvoro.android.dianjia.model.response.ExhibitImgModel;
import com.ixvoro.android.dianjia.model.response.GetRecordListModel;
import com.ixvoro.android.dianjia.model.response.SignRecordRspModel;
import com.ixvoro.android.dianjia.model.response.UploadImageModel;
import com.ixvoro.android.dianjia.service.GetRecordListService;
import com.ixvoro.android.dianjia.service.GetSamplePicsService;
import com.ixvoro.android.dianjia.service.GetSomeDaySignService;
import com.ixvoro.android.dianjia.service.SignRecordService;
import com.ixvoro.android.dianjia.service.UpLoadImageService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.TimeUtil;
import com.ixvoro.android.dianjia.view.calendar.dayviewdecorator.AshColorDayViewDecorator;
import com.ixvoro.android.dianjia.view.calendar.dayviewdecorator.BlackColorDayViewDecorator;
import com.ixvoro.android.dianjia.view.calendar.dayviewdecorator.LastDayViewDecorator;
import com.ixvoro.android.dianjia.view.calendar.dayviewdecorator.MyDayViewDecorator;
import com.ixvoro.android.dianjia.view.calendar.dayviewdecorator.NoSignDayViewDecorator;
import com.ixvoro.android.dianjia.view.calendar.dayviewdecorator.TextCurrentDecorator;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.view.my.exhibition.DisplayAwardActivity;
import com.ixvoro.android.dianjia.view.my.exhibition.ExhibitionPicViewerActivity;
import com.ixvoro.android.dianjia.view.my.exhibition.MyExhibitionActivity;
import com.ixvoro.android.dianjia.view.my.exhibition.TaskDetailsActivity;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.ixvoro.android.dianjia.widget.pictureview.PicRecyclerView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 日历页
 */
public class SignActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.calendarView)
    MaterialCalendarView calendarView;
    @Bind(R.id.tv_year)
    TextView tvYear;
    @Bind(R.id.tv_month)
    TextView tvMonth;
    @Bind(R.id.tv_tongji)
    TextView tvTongji;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.ll_active_end)
    LinearLayout llActiveEnd;
    @Bind(R.id.tv_active_end_tip)
    TextView tvActiveEndTip;
    @Bind(R.id.tv_active_end)
    TextView tvActiveEnd;
    @Bind(R.id.rl_month_left)
    RelativeLayout rlMonthLeft;
    @Bind(R.id.rl_month_right)
    RelativeLayout rlMonthRight;
    @Bind(R.id.tv_month_left)
    TextView tvMonthLeft;
    @Bind(R.id.tv_month_right)
    TextView tvMonthRight;
    @Bind(R.id.ll_regulation)
    LinearLayout llRegulation;
    @Bind(R.id.tv_regulation)
    TextView tvRegulation;
    @Bind(R.id.ll_pic_signs)
    LinearLayout llPicSigns;
    @Bind(R.id.ll_fail_reason)
    LinearLayout llFailReason;
    @Bind(R.id.tv_fail_reason)
    TextView tvFailReason;
    @Bind(R.id.tv_remark)
    TextView tvRemark;
    @Bind(R.id.ll_award_detail)
    LinearLayout llAwardDetail;
    @Bind(R.id.tv_award)
    TextView tvAward;
    @Bind(R.id.tv_award_time)
    TextView tvAwardTime;

    /**
     * The signBeanList element for the last selected day that has a record; someSignListener
     * overwrites its fields in place, and the list sees those changes.
     */
    private SignBean clickedItem = null;
    private AshColorDayViewDecorator mGrayTextDecorator;
    private TextCurrentDecorator mCurrDecorator;
    private LastDayViewDecorator lastDayViewDecorator;
    /**
     * The same list object as getRecordListModel.signList, so changes made through either
     * reference are seen by listGrouping.
     */
    private List<SignBean> signBeanList;
    private CalendarDay mSelectDay;
    /**
     * Sample id of the holder whose picture picker was opened last; set by markArea and used by
     * onActivityResult to choose which holder receives the result.
     */
    private long markSampleId;
    /**
     * Holders for the day shown now; null until the first onClickItem that gets past its early
     * return, and cleared and refilled on each later one.
     */
    private List<PicSignViewHolder> picHolders;
    /**
     * The signBeanList entry whose signDate matches the server's today; the submit button, the
     * upload listener and the sign-record listener all read or update it. Null when no entry
     * matches.
     */
    private SignBean toDay;
    private GetRecordListModel getRecordListModel;
    private WaitingView waitingView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_activity);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Only wires up listeners here; the calendar data comes later through onReceiveBundle, so
     * handlers that run before that point find signBeanList and getRecordListModel still null.
     */
    private void initView() {
        waitingView = new WaitingView(this);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
        // The library's own title bar is hidden; tvYear and tvMonth together with the two arrow
        // layouts replace it.
        calendarView.setTopbarVisible(false);
        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                tvYear.setText(date.getYear() + "年");
                tvMonth.setText((date.getMonth() + 1) + "");
                // The calendar height is worked out again on each page change, because the number
                // of week rows can differ from month to month.
                autoLayout(date.getCalendar());
            }
        });
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                if (selected) {
                    // Only a selection event loads data; deselecting a day does nothing.
                    getSignBean(date);
                }
            }
        });

        rlMonthLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.goToPrevious();
                // Each arrow is marked selected when the calendar can still move that way, checked
                // after the page has moved; initData sets the same state.
                tvMonthLeft.setSelected(calendarView.canGoBack());
                tvMonthRight.setSelected(calendarView.canGoForward());
            }
        });

        rlMonthRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.goToNext();
                tvMonthLeft.setSelected(calendarView.canGoBack());
                tvMonthRight.setSelected(calendarView.canGoForward());
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the images of every holder in order; this order must match the order
                // the upload listener walks later.
                List<ExhibitImgModel> imgs = new ArrayList<>();
                for (PicSignViewHolder holder : picHolders) {

                    List<ExhibitImgModel> list = holder.rvPic.getImgs();
                    if (!CommonTools.isListEmpty(list)) {
                        for (ExhibitImgModel img : list) {
                            // Any slot without a picUrl stops the whole submit with a toast asking
                            // for all photos before submitting.
                            if (TextUtils.isEmpty(img.picUrl)) {
                                CommonTools.showToast("请添加完照片后再进行提交");
                                return;
                            }
                        }
                    }
                    imgs.addAll(list);
                }
                // Images with isLocal set hold a file path in picUrl; these must be uploaded
                // before the record can be sent.
                final LinkedList<String> imgFiles = new LinkedList<>();
                for (ExhibitImgModel item : imgs) {
                    if (item.isLocal) {
                        imgFiles.add(item.picUrl);
                    }
                }
                // With local files, uploadListener sends the sign record after the upload
                // succeeds, so only one of these two branches sends it.
                if (!imgFiles.isEmpty()) {
                    waitingView.display();
                    UpLoadImageService service = UpLoadImageService.getInstance(uploadListener);
                    service.sendRequest(imgFiles);
                } else if (!imgs.isEmpty()) {
                    waitingView.display();
                    SignRecordModel model = new SignRecordModel();
                    // toDay.picList is set before the request so that signRecordServiceListener
                    // can copy it into the matching signBeanList entry.
                    toDay.picList = imgs;
                    model.picList = imgs;
                    model.inStoreVisualsActiveId = getRecordListModel.inStoreVisualsActiveId;
                    model.signId = toDay.signId;
                    model.signDate = toDay.signDate;
                    SignRecordService service = new SignRecordService(signRecordServiceListener);
                    service.sendRequest(model);
                }
            }
        });

        // Clears both temp paths when the screen opens; deleteTempFile also removes each directory
        // itself.
        deleteTempFile(new File(CommonTools.getFileTempPath()));
        deleteTempFile(new File(CommonTools.getInnerFilePath()));
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        // Without an inStoreVisualsActiveId the bundle is ignored and no data is loaded.
        if (bundle == null || !bundle.containsKey("inStoreVisualsActiveId")) {
            return;
        }
        long inStoreVisualsActiveId = bundle.getLong("inStoreVisualsActiveId");
        GetRecordListService service = new GetRecordListService(new GetRecordListService.GetRecordListServiceListener() {
            @Override
            public void onSuccess(GetRecordListModel model) {
                getRecordListModel = model;
                initData();
                waitingView.hide();
            }

            @Override
            public void onFail(String msg) {
                waitingView.hide();
                CommonTools.showToast(msg);
            }
        });
        service.sendRequest(inStoreVisualsActiveId);
        waitingView.display();
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> bundle) {

    }

    /**
     * 初始化控件内容
     */
    private void initData() {
        // Called only from the record-list success callback; an empty model leaves the screen as
        // it is.
        if (getRecordListModel == null) {
            return;
        }

        // An empty list stands in for a null one, so the later loops and lookups need no null
        // checks.
        if (getRecordListModel.signList == null) {
            getRecordListModel.signList = new ArrayList<>();
        }
        signBeanList = getRecordListModel.signList;
        // These three decorators must exist before listGrouping, which passes them to
        // addDecorators.
        lastDayViewDecorator = new LastDayViewDecorator(getResources());
        mCurrDecorator = new TextCurrentDecorator(getRecordListModel.today);
        mGrayTextDecorator = new AshColorDayViewDecorator(getRecordListModel.today, getRecordListModel.today);
        listGrouping();

        // The minimum date is the first day of the month that contains activeBeginTime; for
        // example, a begin time of March 15 gives March 1.
        Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(getRecordListModel.activeBeginTime);
        c.add(java.util.Calendar.MONTH, 0);
        c.set(java.util.Calendar.DATE, 1);

        // The maximum date is the last day of activeEndTime's month; getActualMaximum gives the
        // month's real length, such as 29 in a leap-year February.
        java.util.Calendar ca = java.util.Calendar.getInstance();
        ca.setTimeInMillis(getRecordListModel.activeEndTime);
        ca.set(java.util.Calendar.DAY_OF_MONTH, ca.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));

        calendarView.state()
                .edit()
                .setMinimumDate(c)
                .setMaximumDate(ca)
                .commit();
        // Today comes from the server's today field, not the device clock, and is used for the
        // header, toDay and the initial selection.
        CalendarDay calendarDay = CalendarDay.from(new Date(getRecordListModel.today));
        toDay = getTodaySignBean(calendarDay);
        tvYear.setText(calendarDay.getYear() + "年");
        tvMonth.setText((calendarDay.getMonth() + 1) + "");

        Calendar firstDay = Calendar.getInstance();
        firstDay.setTime(calendarDay.getDate());
        firstDay.set(Calendar.DAY_OF_MONTH, 1);
        // autoLayout counts from the weekday of the Calendar it is given, so it must get the first
        // day of the month.
        autoLayout(firstDay);

        llRegulation.setVisibility(View.VISIBLE);
        tvRegulation.setText(getRecordListModel.regulation);

        switch (getRecordListModel.activeStatus) {
            //活动结束
            case 4:
                //结束后不用签字不用提交不用说明
                llRegulation.setVisibility(View.GONE);
                btnSubmit.setVisibility(View.GONE);
                tvTongji.setText("统计：已签到" + getRecordListModel.signDays + "次");
                llActiveEnd.setVisibility(View.VISIBLE);
                llAwardDetail.setVisibility(View.GONE);
                tvActiveEndTip.setVisibility(View.VISIBLE);
                // The ended-activity text depends on status: 6 shows the award details and hides
                // the tip, 7 shows awardComment as the reason it was not issued, 0 clears the tip,
                // and any other value shows the seven-working-day notice.
                switch (getRecordListModel.status) {
                    case 0:
                        tvActiveEnd.setText("任务已结束");
                        tvActiveEndTip.setText(null);
                        break;
                    case 6:
                        tvActiveEnd.setText("奖励已发放");
                        llAwardDetail.setVisibility(View.VISIBLE);
                        tvActiveEndTip.setVisibility(View.GONE);
                        // Builds the award line as awardNum followed by awardUnit, with
                        // couponDetail in full-width brackets.
                        tvAward.setText(getRecordListModel.awardRecord.awardNum + getRecordListModel.awardRecord.awardUnit + "（" + getRecordListModel.awardRecord.couponDetail + "）");
                        tvAwardTime.setText(TimeUtil.getTime(getRecordListModel.awardRecord.awardTime, TimeUtil.DATE_FORMAT_DOT_DATE));
                        break;
                    case 7:
                        tvActiveEnd.setText("奖励未发放");
                        tvActiveEndTip.setText("未发放原因：" + getRecordListModel.awardComment);
                        break;
                    default:
                        tvActiveEnd.setText("任务已结束");
                        tvActiveEndTip.setText("奖励将在7个工作日之内发放完成");
                }
                break;
            default:
                // When the activity has not ended, today is selected and shown through onClickItem
                // with the picList from the record list, without a per-day request.
                calendarView.setSelectedDate(calendarDay);
                llActiveEnd.setVisibility(View.GONE);
                //有审核失败未查看的弹框提示
                if (getRecordListModel.lastFailSignTime != 0) {
                    // Shown only when lastFailSignTime is non-zero; confirming moves the selection
                    // to that day and loads it through getSignBean, and cancelling does nothing.
                    AlertDialog dialog = new AlertDialog(this, getRecordListModel.lastFailSignMessage, "暂不查看", "查看审核意见", new AlertDialog.AlertDialogListener() {
                        @Override
                        public void onSure() {
                            CalendarDay c = CalendarDay.from(new Date(getRecordListModel.lastFailSignTime));
                            calendarView.setSelectedDate(c);
                            getSignBean(c);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    dialog.show();
                }
                // llActiveEnd has just been hidden, so onClickItem takes its not-ended branch for
                // today.
                onClickItem(toDay);
                tvTongji.setText("统计：已签到" + getRecordListModel.signDays + "次");
                break;
        }
        // Runs in both branches, after the min and max dates are set, so the arrows start in the
        // right state.
        tvMonthLeft.setSelected(calendarView.canGoBack());
        tvMonthRight.setSelected(calendarView.canGoForward());
    }

    /**
     * 点击calendar中某天的回调
     */
    private void onClickItem(SignBean signBean) {
        // A day with no pictures leaves the earlier day's holders and panels as they were.
        if (signBean == null || CommonTools.isListEmpty(signBean.picList)) {
            return;
        }
        // Past days are always view-only, so submit and the rules panel are hidden, and the status
        // picks which panels show.
        if (!signBean.isToday) {
            btnSubmit.setVisibility(View.GONE);
            llRegulation.setVisibility(View.GONE);
            switch (signBean.status) {
                case 0:
                    for (ExhibitImgModel item : signBean.picList) {
                        item.isLeak = false;
                    }
                    break;
                case 1:
                    llFailReason.setVisibility(View.VISIBLE);
                    tvFailReason.setText("未通过原因：" + signBean.outTypeStr);
                    if (!StringUtil.isEmpty(signBean.comment)) {
                        tvRemark.setVisibility(View.VISIBLE);
                        tvRemark.setText("备注：" + signBean.comment);
                        // With a remark shown below it, the reason text drops its bottom margin;
                        // with no remark it keeps 20dp, so the gap under the panel stays the same.
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvFailReason.getLayoutParams();
                        params.bottomMargin = 0;
                        tvFailReason.setLayoutParams(params);
                    } else {
                        tvRemark.setVisibility(View.GONE);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvFailReason.getLayoutParams();
                        params.bottomMargin = CommonTools.dpToPx(20);
                        tvFailReason.setLayoutParams(params);
                    }
                    for (ExhibitImgModel item : signBean.picList) {
                        item.isLeak = false;
                    }
                    break;
                case -1:
                    // For status -1 every picture is marked isLeak, and the reason and remark
                    // panels are hidden.
                    for (ExhibitImgModel item : signBean.picList) {
                        item.isLeak = true;
                    }
                    llFailReason.setVisibility(View.GONE);
                    tvRemark.setVisibility(View.GONE);
                    break;
            }
        } else {

            // The ended state is read from llActiveEnd's visibility, which initData sets before
            // any day is shown.
            if (llActiveEnd.getVisibility() == View.VISIBLE) {
                btnSubmit.setVisibility(View.GONE);
                boolean isEmpty = true;
                for (ExhibitImgModel item : signBean.picList) {
                    if (!StringUtil.isEmpty(item.picUrl)) {
                        isEmpty = false;
                        break;
                    }
                }
                for (ExhibitImgModel item : signBean.picList) {
                    // isLeak is set on every picture only when none has a URL; for example, three
                    // empty slots all get true, but one uploaded photo sets all three to false.
                    item.isLeak = isEmpty;
                }
            } else {
                for (ExhibitImgModel item : signBean.picList) {
                    item.isLeak = false;
                }
                // Only the first picture's URL decides whether today still needs a submission or
                // is waiting for review.
                if (TextUtils.isEmpty(signBean.picList.get(0).picUrl)) {
                    btnSubmit.setVisibility(View.VISIBLE);
                    llRegulation.setVisibility(View.VISIBLE);
                    tvRemark.setVisibility(View.GONE);
                    llFailReason.setVisibility(View.GONE);
                } else {
                    btnSubmit.setVisibility(View.GONE);
                    llRegulation.setVisibility(View.GONE);
                    tvRemark.setVisibility(View.VISIBLE);
                    tvRemark.setText("提示：照片上传成功，等待审核");
                    llFailReason.setVisibility(View.GONE);
                }
            }
        }

        // Removes the old item views before building new ones, so the container never holds
        // holders from two days.
        llPicSigns.removeAllViews();
        if (picHolders != null) {
            picHolders.clear();
        } else {
            picHolders = new ArrayList<>();
        }
        for (int i = 0; i < signBean.picList.size(); i++) {
            PicSignViewHolder holder = new PicSignViewHolder();
            int type;
            // Holders can be edited only for today while activeStatus is not 4; every other case
            // is view-only.
            if (signBean.isToday && getRecordListModel.activeStatus != 4) {
                type = 1;
            } else {
                type = 2;
            }
            holder.setInfo(signBean.picList.get(i), type);
            // The last holder hides its divider, so no separator is drawn under the final sample.
            if (i == signBean.picList.size() - 1) {
                holder.markLast(true);
            } else {
                holder.markLast(false);
            }
            llPicSigns.addView(holder.mRootView);
            picHolders.add(holder);
        }
    }

    /**
     * 返回键
     */
    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker result goes to the first holder whose sample id equals markSampleId; the
        // other holders are not touched.
        for (PicSignViewHolder holder : picHolders) {
            if (holder.model.sampleId == markSampleId) {
                holder.rvPic.onActivityResult(requestCode, resultCode, data);
                break;
            }
        }
        // Every holder is resized, because the result may have added photos and so changed the
        // number of rows.
        for (PicSignViewHolder holder : picHolders) {
            holder.reSizeView();
        }
        // If any slot in any holder still lacks a URL, submit is shown unselected and the method
        // returns; only when every slot is filled does it become selected.
        for (PicSignViewHolder holder : picHolders) {
            List<ExhibitImgModel> imgs = holder.rvPic.getImgs();
            for (ExhibitImgModel model : imgs) {
                if (TextUtils.isEmpty(model.picUrl)) {
                    btnSubmit.setVisibility(View.VISIBLE);
                    btnSubmit.setSelected(false);
                    llRegulation.setVisibility(View.VISIBLE);
                    tvRemark.setVisibility(View.GONE);
                    llFailReason.setVisibility(View.GONE);
                    return;
                }
            }
        }
        btnSubmit.setSelected(true);
    }

    /**
     * 把list分组染色
     */
    private void listGrouping() {
        // Sorts records by status into colour groups: -1 and 2 get the fail drawable, 0 the
        // successful one and 1 the successful-alert one. Status 2 is also passed to
        // NoSignDayViewDecorator, and any other status joins no group.
        List<SignBean> red = new ArrayList<>();
        List<SignBean> green = new ArrayList<>();
        List<SignBean> ash = new ArrayList<>();
        List<SignBean> noSign = new ArrayList<>();
        for (SignBean signBean : signBeanList) {
            switch (signBean.status) {
                case -1:
                    ash.add(signBean);
                    break;
                case 0:
                    green.add(signBean);
                    break;
                case 1:
                    red.add(signBean);
                    break;
                case 2:
                    ash.add(signBean);
                    noSign.add(signBean);
                    break;
            }
        }

        // Decorators are added each time this runs, so the sign-record success path calls
        // removeDecorators first to avoid duplicates; BlackColorDayViewDecorator gets the device's
        // current time in milliseconds.
        calendarView.addDecorators(new MyDayViewDecorator(this.getResources(), R.drawable.cell_interact_sign_successful_alert, red),
                new MyDayViewDecorator(this.getResources(), R.drawable.cell_interact_sign_successful, green),
                new MyDayViewDecorator(this.getResources(), R.drawable.cell_interact_sign_fail, ash), mGrayTextDecorator,
                new BlackColorDayViewDecorator(java.util.Calendar.getInstance().getTime().getTime()),
                new NoSignDayViewDecorator(noSign, getRecordListModel.activeBeginTime, getRecordListModel.activeEndTime),
                lastDayViewDecorator,
                mCurrDecorator);
    }

    /**
     * 高度自适应
     */
    private void autoLayout(java.util.Calendar calendar) {
        // week is 0 for Sunday through 6 for Saturday, and alreadyWeek is the number of days in
        // the first row. For example, a 31-day month starting on Saturday gives week 6 and
        // alreadyWeek 1; 31 % 7 is 3, and 3 - 1 is 2, above zero, so the height is 230dp. A 28-day
        // month starting on Sunday gives 0 - 7, so 200dp.
        int week = calendar.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int alreadyWeek = 7 - week;
        int actualMaximum = calendar.getActualMaximum(java.util.Calendar.DATE);
        ViewGroup.LayoutParams layoutParams = calendarView.getLayoutParams();

        int dealHeight;
        if ((actualMaximum % 7 - alreadyWeek) > 0) {
            dealHeight = CommonTools.dpToPx(230);
        } else {
            dealHeight = CommonTools.dpToPx(200);
        }
        // The layout is set only when the height changes, which avoids a relayout on every page.
        if (layoutParams.height != dealHeight) {
            layoutParams.height = dealHeight;
            calendarView.setLayoutParams(layoutParams);
        }
    }

    /**
     * 根据该天的日期从集合中得到该天的信息对象
     */
    private void getSignBean(CalendarDay day) {
        // signBeanList stays null until initData runs, so a selection before the load finishes
        // shows the network hint instead.
        if (signBeanList == null) {
            CommonTools.showToast("请检查您的网络设置并刷新当前界面!");
            return;
        }
        // Kept so that someSignListener can select this day again and pass its time to the
        // decorators once the response arrives.
        mSelectDay = day;
        boolean isChange = false;
        for (SignBean signBean : signBeanList) {
            if (TimeUtil.isSameDay(signBean.signDate, day.getDate().getTime())) {
                clickedItem = signBean;
                isChange = true;
                break;
            }
        }
        // isChange stops a clickedItem left from an earlier selection from being fetched again
        // when the new day has no record.
        if (clickedItem != null && isChange) {
            GetSomeDaySignService service = new GetSomeDaySignService(someSignListener);
            service.sendRequest(getRecordListModel.inStoreVisualsActiveId, clickedItem.signId);
            waitingView.display();
        }
    }

    /**
     * 从集合中根据日期获取当天的信息对象
     */
    private SignBean getTodaySignBean(CalendarDay day) {
        // Returns the first record on the same day as the given date, or null when there is none.
        for (SignBean signBean : signBeanList) {
            if (TimeUtil.isSameDay(new Date(signBean.signDate), day.getDate())) {
                return signBean;
            }
        }
        return null;
    }


    /**
     * 内部类
     * 显示每项sample的信息
     */
    class PicSignViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.rv_pic)
        PicRecyclerView rvPic;
        @Bind(R.id.divider)
        View vDivider;
        /**
         * Inflated with no parent; onClickItem adds it to llPicSigns after setInfo.
         */
        View mRootView;
        /**
         * The single picture this holder shows; its sampleId is matched against markSampleId and
         * sent when sample pictures are requested.
         */
        ExhibitImgModel model;

        public PicSignViewHolder() {
            mRootView = View.inflate(SignActivity.this, R.layout.item_exhibition_pic_sign, null);
            ButterKnife.bind(this, mRootView);
        }

        /**
         * The model is wrapped in a one-item list, so span is always 1 here and the height is just
         * baseSize dp: 156 when type is 1 and the picture has a URL, otherwise 134.
         */
        public void setInfo(ExhibitImgModel model, int type) {// 1提交图片样本，2查看图片样本
            this.model = model;
            tvName.setText(model.sampleName);
            List<ExhibitImgModel> list = new ArrayList<>();
            list.add(model);
            rvPic.setData(SignActivity.this, type, list);
            rvPic.setMarkSignAreaListener(new PicRecyclerView.OnMarkSignAreaListener() {
                @Override
                public void markArea() {
                    // Records which holder opened the picker, so that onActivityResult can send
                    // the returned picture to this holder's list.
                    markSampleId = PicSignViewHolder.this.model.sampleId;
                }
            });
            int span = list.size() / 3;
            if (span * 3 < list.size()) {
                span += 1;
            }
            int baseSize = 134;
            if (type == 1) {
                if (!TextUtils.isEmpty(model.picUrl)) {
                    baseSize = 156;
                } else {
                    baseSize = 134;
                }
            } else if (type == 2) {
                baseSize = 134;
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rvPic.getLayoutParams();
            params.height = CommonTools.dpToPx(span * baseSize);
            rvPic.setLayoutParams(params);
        }

        public void markLast(boolean isLast) {
            if (isLast) {
                vDivider.setVisibility(View.GONE);
            } else {
                vDivider.setVisibility(View.VISIBLE);
            }
        }

        /**
         * 刷新高度
         */
        public void reSizeView() {
            // The number of rows is the picture count divided by three and rounded up; 4 pictures
            // give 2 rows, which is 312dp when any has a URL and 268dp when none does. An empty
            // list gives a height of 0.
            List<ExhibitImgModel> imgs = rvPic.getImgs();
            int span = imgs.size() / 3;
            if (span * 3 < imgs.size()) {
                span += 1;
            }
            int baseSize = 134;
            for (ExhibitImgModel model : imgs) {
                if (!TextUtils.isEmpty(model.picUrl)) {
                    baseSize = 156;
                    break;
                } else {
                    baseSize = 134;
                }
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rvPic.getLayoutParams();
            params.height = CommonTools.dpToPx(span * baseSize);
            rvPic.setLayoutParams(params);
        }

        @OnClick(R.id.ll_check)
        public void checkSample() {
            // Requests the sample pictures for this holder's sampleId; picsListener opens the
            // viewer or shows a toast.
            GetSamplePicsService service = new GetSamplePicsService(picsListener);
            service.sendRequest(getRecordListModel.inStoreVisualsActiveId, model.sampleId);
            waitingView.display();
        }
    }

    /**
     * Runs after the local files sent by the submit button have been uploaded.
     */
    UpLoadImageService.UpLoadImageListener uploadListener = new UpLoadImageService.UpLoadImageListener() {
        @Override
        public void onSuccess(UploadImageModel model) {
            if (model != null) {
                List<ExhibitImgModel> imgs = new ArrayList<>();
                int index = 0;
                for (PicSignViewHolder holder : picHolders) {
                    for (ExhibitImgModel img : holder.rvPic.getImgs()) {
                        if (img.isLocal) {
                            // index moves only on local images, walking holders and their images
                            // in the same order the submit built imgFiles. For example, holder A
                            // with one local and one remote image and holder B with one local
                            // image receive imageUrls 0 and 1.
                            img.picUrl = model.imageUrls.get(index);
                            img.isLocal = false;
                            index++;
                        }
                    }
                    imgs.addAll(holder.rvPic.getImgs());
                }
                SignRecordModel signRecordModel = new SignRecordModel();
                toDay.picList = imgs;
                waitingView.display();
                signRecordModel.picList = imgs;
                signRecordModel.inStoreVisualsActiveId = getRecordListModel.inStoreVisualsActiveId;
                signRecordModel.signId = toDay.signId;
                signRecordModel.signDate = toDay.signDate;
                SignRecordService signRecordService = new SignRecordService(signRecordServiceListener);
                signRecordService.sendRequest(signRecordModel);
            } else {
                waitingView.hide();
            }
        }

        @Override
        public void onFail(String msg) {
            CommonTools.showToast(msg);
            waitingView.hide();
        }
    };
    /**
     * Handles the sign-record response for both submit paths, updating today's display, the
     * counts, the colours and other pages.
     */
    SignRecordService.SignRecordServiceListener signRecordServiceListener = new SignRecordService.SignRecordServiceListener() {
        @Override
        public void onSuccess(SignRecordRspModel signRecordRspModel) {
            btnSubmit.setVisibility(View.GONE);
            llRegulation.setVisibility(View.GONE);
            tvRemark.setVisibility(View.VISIBLE);
            tvRemark.setText("提示：照片上传成功，等待审核");
            // Status 0 falls into the green group, so today's cell changes colour when
            // listGrouping rebuilds the decorators below.
            toDay.status = 0;
            // A returned signId that differs from the stored one counts as a new sign-in; for
            // example, a count of 5 is shown as 6. Sending again with the same id keeps the count.
            if (signRecordRspModel.signId != toDay.signId) {
                tvTongji.setText("统计：已签到" + (++getRecordListModel.signDays) + "次");
            }

            // The entry is matched by exact signDate; its pictures and new signId are copied so
            // that later selections and the regrouping use the submitted record.
            for (SignBean item : signBeanList) {
                if (item.signDate == toDay.signDate) {
                    item.picList = toDay.picList;
                    item.signId = signRecordRspModel.signId;
                    break;
                }
            }
            toDay.signId = signRecordRspModel.signId;
            // Removes every decorator before listGrouping adds them again, so each group is
            // coloured from the updated statuses.
            calendarView.removeDecorators();
            listGrouping();

            Bundle bundle = new Bundle();
            bundle.putLong("inStoreVisualsActiveId", getRecordListModel.inStoreVisualsActiveId);
            bundle.putInt("signDays", getRecordListModel.signDays);
            bundle.putInt("noSignDays", getRecordListModel.noSignDays);
            // 通知其他页面刷新签到状态
            if (getRecordListModel.status != 3) {
                // The status key is added only when the stored status is not already 3; signDays
                // and noSignDays always go out so the receiving pages can update their counts.
                bundle.putInt("status", 3);
            }

            HashMap<String, Object> params = new HashMap<>();
            params.put("refreshSign", bundle);
            // The same params map is sent to each of the three activities.
            ActivityManager.getInstance().sendMessage(DisplayAwardActivity.class, params);
            ActivityManager.getInstance().sendMessage(MyExhibitionActivity.class, params);
            ActivityManager.getInstance().sendMessage(TaskDetailsActivity.class, params);
            waitingView.hide();
        }

        @Override
        public void onFail(String msg) {
            CommonTools.showToast(msg);
            waitingView.hide();
        }
    };
    GetSamplePicsService.GetSamplePicsListener picsListener = new GetSamplePicsService.GetSamplePicsListener() {
        @Override
        public void onSuccess(ExhibitImgListModel exhibitImgListModel) {
            // Each returned URL becomes one ExhibitImgModel, using picId as its sampleId and
            // picName as both of its names.
            if (exhibitImgListModel != null && !CommonTools.isListEmpty(exhibitImgListModel.picUrl)) {
                Bundle bundle = new Bundle();
                List<ExhibitImgModel> list = new ArrayList<>();
                for (String url : exhibitImgListModel.picUrl) {
                    ExhibitImgModel item = new ExhibitImgModel();
                    item.sampleId = exhibitImgListModel.picId;
                    item.picUrl = url;
                    item.sampleName = exhibitImgListModel.picName;
                    item.picName = exhibitImgListModel.picName;
                    list.add(item);
                }
                // The viewer receives the pictures as a JSON string under the key "images".
                bundle.putString("images", JsonUtil.toJson(list));
                ActivityManager.getInstance().junmpTo(ExhibitionPicViewerActivity.class, false, bundle);
                waitingView.hide();
            } else {
                waitingView.hide();
                CommonTools.showToast("样照开小差啦~稍后再来查看吧");
            }
        }

        @Override
        public void onFail(String msg) {
            CommonTools.showToast(msg);
            waitingView.hide();
        }
    };
    /**
     * Applies one day's fetched record to clickedItem and redraws the picture area for that day.
     */
    GetSomeDaySignService.GetSomeDaySignListener someSignListener = new GetSomeDaySignService.GetSomeDaySignListener() {
        @Override
        public void onSuccess(SignBean bean) {
            if (mSelectDay != null) {
                calendarView.setSelectedDate(mSelectDay);
                // The gray-text and current-day decorators get the selected day's time, so they
                // can style cells against the new selection.
                mGrayTextDecorator.setTime(getRecordListModel.today, mSelectDay.getDate().getTime());
                mCurrDecorator.setTime(mSelectDay.getDate().getTime());
            }
            // A response with status -1 leaves clickedItem unchanged; status 2 updates everything
            // except signDate.
            if (bean.status != -1) {
                clickedItem.signId = bean.signId;
                clickedItem.picList = bean.picList;
                clickedItem.comment = bean.comment;
                clickedItem.isToday = bean.isToday;
                clickedItem.outTypeStr = bean.outTypeStr;
                clickedItem.status = bean.status;
                if (bean.status != 2) {
                    clickedItem.signDate = bean.signDate;
                }
            }
            // clickedItem is an element of signBeanList, so these copies also reach the list that
            // listGrouping reads next time.
            onClickItem(clickedItem);
            waitingView.hide();
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    /**
     * 删除临时文件
     */
    private void deleteTempFile(File file) {
        // Deletes depth-first, removing each directory's children before the directory itself,
        // because File.delete does not remove a directory that still has entries.
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                // listFiles can return null, for example when the directory cannot be read; that
                // case is treated like an empty directory.
                File childFile[] = file.listFiles();
                if (childFile == null || childFile.length == 0) {
                    file.delete();
                } else {
                    for (File f : childFile) {
                        deleteTempFile(f);
                    }
                    file.delete();
                }
            }
        }
    }


    /**
     * A public entry point into the protected onActivityResult, so a result passed in from outside
     * goes through the same holder routing and submit-state update.
     */
    public void ActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }
}
