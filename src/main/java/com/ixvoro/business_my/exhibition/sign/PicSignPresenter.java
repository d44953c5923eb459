/*
 * Drives a sign-in calendar for one exhibition activity: it loads the activity's sign record,
 * groups each day into calendar decorators, shows the chosen day's photo slots and review state,
 * and submits today's photos. getSignInfo must run first, because it sets mResp, mToday and
 * mChooseDay; checkSamplePic, checkReviewFail and submit read mResp without a null check.
 * onClickDate fetches one day's detail and passes it to chooseDay, which sets the buttons and
 * missed-photo flags. submit uploads local files when there are any, writes the returned URLs into
 * today's slots, posts the sign, patches mResp.signList, redraws, and sends a refresh bundle to
 * the exhibition list and detail screens.
 */
package com.ixvoro.business_my.exhibition.sign;

import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.network.callback.NetworkSubscriber;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.GsonUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixvoro.business_my.exhibition.ExhibitionActivity;
import com.ixvoro.business_my.exhibition.detail.ExhibitionDetailActivity;
import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.req.SignReq;
import com.ixvoro.reslibrary.resp.ExhibitImgModel;
import com.ixvoro.reslibrary.resp.ExhibitImgResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.SignBean;
import com.ixvoro.reslibrary.resp.SignRecordResp;
import com.ixvoro.reslibrary.resp.SignResp;
import com.ixvoro.reslibrary.resp.UpLoadImageResp;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PicSignPresenter extends BasePresenter<PicSignView> {

    /**
     * Sign record from the last successful getSignInfo call. It is null until then. submit later
     * edits its signList and signDays in place.
     */
    private SignRecordResp mResp;
    /**
     * Day whose photos and state are on screen. It starts as the same object as mToday, and
     * onClickDate replaces it with the detail bean from the server.
     */
    private SignBean mChooseDay;
    /**
     * Today's record from getSignInfo. submit writes uploaded URLs into its picList and sends it
     * as the sign request.
     */
    private SignBean mToday;
    /**
     * Count of today's photo slots that still have no picture. submit refuses to send while it is
     * above zero, and submitState moves it up or down by one.
     */
    private int mSampleNum;

    /**
     * 添加绘制的日程
     */
    private List<DayViewDecorator> prepareDecorators() {
        // With no record loaded this returns null, which goes straight to markActivities.
        if (null == mResp) return null;

        List<SignBean> signList = new ArrayList<>();
        List<SignBean> refuseList = new ArrayList<>();
        List<SignBean> actList = new ArrayList<>();
        List<SignBean> noSignList = new ArrayList<>();
        // Status mapping: 0 goes to the refuse group (colour code 2), and 1 to the sign group
        // (code 1). 2 goes to both the code-3 group and the no-sign list, and -1 only to the
        // code-3 group. Any other status is left out of every group.
        for (SignBean model : mResp.signList) {
            int status = model.status;
            if (0 == status) {
                refuseList.add(model);
            } else if (1 == status) {
                signList.add(model);
            } else if (2 == status) {
                actList.add(model);
                noSignList.add(model);
            } else if (-1 == status) {
                actList.add(model);
            }
        }
        // The view receives the decorators in this fixed order: the three colour groups, then the
        // ash decorator with today as both ends of its range, then the no-sign decorator bounded
        // by the activity's begin and end times, then the current-day decorator.
        List<DayViewDecorator> comps = new ArrayList<>();
        comps.add(getView().getColorDecorator(1, signList));
        comps.add(getView().getColorDecorator(2, refuseList));
        comps.add(getView().getColorDecorator(3, actList));
        comps.add(getView().getAshDecorator(mResp.today, mResp.today));
        comps.add(getView().getBlackDecorator());
        comps.add(getView().getNoSignDecorator(noSignList, mResp.activeBeginTime, mResp.activeEndTime));
        comps.add(getView().getLastDayDecorator());
        comps.add(getView().getCurrentDecorator(mResp.today));
        return comps;
    }

    public void init() {
        if (!isViewBind()) return;
        getView().initView();
    }

    /**
     * Needs mResp from getSignInfo. It sends the activity id with the photo id and opens a viewer
     * route with the result.
     */
    public void checkSamplePic(long picId) {
        if (!isViewBind()) return;
        showLoading();

        HashMap<String, Object> map = new HashMap<>();
        map.put("inStoreVisualsActiveId", mResp.inStoreVisualsActiveId);
        map.put("picId", picId);
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService()
                .getSampleImage(map)).subscribe(new NetworkSubscriber<ExhibitImgResp, NetworkFailure>() {
            @Override
            public void onSuccess(ExhibitImgResp resp) {
                hideLoading();
                if (!isViewBind()) return;
                // A null response or an empty URL list shows a toast and does not navigate.
                if (null == resp || AppUtils.isListEmpty(resp.picUrl)) {
                    AppUtils.showBottomToast("样照开小差啦~稍后再来查看吧");
                    return;
                }

                Bundle extras = new Bundle();
                List<ExhibitImgModel> images = new ArrayList<>();
                // One model is built per URL, and all of them share the response's picId and
                // picName; three URLs give three models with the same id.
                for (String sPic : resp.picUrl) {
                    ExhibitImgModel model = new ExhibitImgModel();
                    model.sampleId = resp.picId;
                    model.picUrl = sPic;
                    model.sampleName = resp.picName;
                    model.picName = resp.picName;
                    images.add(model);
                }

                // The list crosses to the viewer route as a JSON string under the key "images".
                extras.putString("images", GsonUtils.toJson(images));
                ActivityStack.getInstance().navigateToRoute("/my/exhibition/pic/viewer", extras, true);
            }

            @Override
            public void onFailure(NetworkFailure failure) {
                hideLoading();
                AppUtils.showBottomToast(failure.detail);
            }
        });
    }

    /**
     * lastFailSignTime is a millisecond timestamp. The day is both marked and loaded through
     * onClickDate, so its detail appears as if the user had tapped it.
     */
    public void checkReviewFail() {
        if (!isViewBind()) return;
        getView().markDay(CalendarDay.from(new Date(mResp.lastFailSignTime)));
        onClickDate(CalendarDay.from(new Date(mResp.lastFailSignTime)));
    }

    public void getSignInfo(long id) {
        if (!isViewBind()) return;
        showLoading();

        Map<String, Object> params = new HashMap<>();
        params.put("inStoreVisualsActiveId", id);
        // The request always asks for version 2 of the record.
        params.put("version", 2);
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService()
                .getSignRecord(params)).subscribe(new NetworkSubscriber<SignRecordResp, NetworkFailure>() {

            @Override
            public void onSuccess(SignRecordResp resp) {
                hideLoading();
                if (!isViewBind()) return;
                if (null == resp) return;

                // mChooseDay and mToday start as the same object, so a change made through one
                // shows through the other until onClickDate replaces mChooseDay.
                mResp = resp;
                mChooseDay = resp.todayRecord;
                mToday = resp.todayRecord;

                // 绘制日历提示
                getView().markActivities(prepareDecorators());
                // 日历初始化
                Calendar virtualStart = Calendar.getInstance();
                // The visible range runs from day 1 of the month holding activeBeginTime to the
                // last day of the month holding activeEndTime. An activity from mid-month to
                // mid-month two months later therefore shows all three months in full.
                virtualStart.setTimeInMillis(resp.activeBeginTime);
                virtualStart.add(Calendar.MONTH, 0);
                virtualStart.set(Calendar.DATE, 1);
                Calendar currentEnd = Calendar.getInstance();
                currentEnd.setTimeInMillis(resp.activeEndTime);
                // getActualMaximum gives 28 to 31 depending on the month and leap year.
                currentEnd.set(Calendar.DATE, currentEnd.getActualMaximum(Calendar.DATE));
                CalendarDay today = CalendarDay.from(new Date(resp.today));
                // The header follows the server's today, not the activity start. The +1 turns the
                // zero-based month into 1 to 12.
                getView().setYear(String.format(Locale.CHINA, "%d年", today.getYear()));
                getView().setMonth(String.format(Locale.CHINA, "%d", today.getMonth() + 1));
                // Counts the days from the month's first weekday through Saturday. Calendar.DAY_OF_WEEK
                // runs from 1 (Sunday) to 7 (Saturday), so a Sunday gives 7 and a Saturday gives
                // 1.
                Calendar monthStart = (Calendar) today.getCalendar().clone();
                monthStart.set(Calendar.DATE, 1);
                int firstWeekDays = 7 - (monthStart.get(Calendar.DAY_OF_WEEK) - 1);
                int calendarHeight;
                // The taller 230dp height is used only when the days left over after whole weeks
                // exceed firstWeekDays. A 31-day month on a Saturday gives 31 % 7 - 1 = 2 > 0, so 230dp. On
                // a Sunday it gives 3 - 7 < 0, so 200dp. A 28-day month always gets 200dp.
                if (today.getCalendar().getActualMaximum(Calendar.DAY_OF_MONTH) % 7 - firstWeekDays > 0) {
                    calendarHeight = AppUtils.dpToPx(230.0F);
                } else {
                    calendarHeight = AppUtils.dpToPx(200.0F);
                }
                getView().initialCalendar(virtualStart, currentEnd, calendarHeight);
                // 统计文案
                getView().setStatistic(String.format(Locale.CHINA, "统计：已签到%d次", resp.signDays));
                // 活动描述
                getView().setDescription(resp.regulation);

                // mSampleNum rises once per empty slot of today's record; two empty slots out of
                // four add 2. It is added to, not set.
                if (null != mChooseDay) {
                    for (ExhibitImgModel model : mChooseDay.picList) {
                        if (TextUtils.isEmpty(model.picUrl)) mSampleNum++;
                    }
                    // Slots are editable only when the shown day is today and activeStatus is not
                    // 4.
                    getView().setSamplePics(mChooseDay.picList, mChooseDay.isToday && 4 != mResp.activeStatus);
                }

                // activeStatus 4 is the ended case, where resp.status picks the result: 6 shows
                // the award amount, unit, coupon detail and award date. 7 shows "not awarded" with
                // awardComment, and 0 shows "ended" with no subtitle. Any other value shows
                // "ended" with the pending-payout text.
                if (4 == resp.activeStatus) {
                    getView().setSubmitVisible(View.GONE);
                    int status = resp.status;
                    if (6 == status) {
                        getView().setAwardVisible("奖励已发放"
                                , String.format("%s%s（%s）"
                                        , resp.awardRecord.awardNum
                                        , resp.awardRecord.awardUnit
                                        , resp.awardRecord.couponDetail)
                                , DateUtils.format(resp.awardRecord.awardTime, DateUtils.DOT_DATE));
                    } else if (7 == status) {
                        getView().setResultVisible(View.VISIBLE, "奖励未发放", String.format("未发放原因：%s", resp.awardComment));
                    } else if (0 == status) {
                        getView().setResultVisible(View.VISIBLE, "任务已结束", null);
                    } else {
                        getView().setResultVisible(View.VISIBLE
                                , "任务已结束"
                                , "奖励将在7个工作日之内发放完成");
                    }
                } else {
                    // While the activity runs, the result panel is hidden. A nonzero
                    // lastFailSignTime pops the review-fail dialog, and then today is marked and
                    // chooseDay renders today's record.
                    getView().setResultVisible(View.GONE, "", "");
                    if (0 != resp.lastFailSignTime) {
                        getView().popReviewFailDialog(resp.lastFailSignMessage);
                    }
                    getView().markDay(today);

                    chooseDay();
                }
            }

            @Override
            public void onFailure(NetworkFailure failure) {
                hideLoading();
                AppUtils.showBottomToast(failure.detail);
            }
        });

    }

    /**
     * 选中天的签到先关操作
     */
    public void chooseDay() {
        if (!isViewBind()) return;
        // A missing day or an empty slot list leaves every view unchanged, including the sample
        // pictures.
        if (null == mChooseDay || AppUtils.isListEmpty(mChooseDay.picList)) return;

        if (mChooseDay.isToday) {
            if (4 == mResp.activeStatus) {
                getView().setSubmitVisible(View.GONE);
                // 活动已结束：当天未上传任何照片时全部标记为漏拍
                boolean isLeak = true;
                for (ExhibitImgModel model : mChooseDay.picList) {
                    if (!TextUtils.isEmpty(model.picUrl)) {
                        isLeak = false;
                        break;
                    }
                }
                // mToday.picList is read with the same index, so it must be at least as long as
                // the chosen day's list. When both are the same object, the flag is simply written
                // twice.
                for (int i = 0; i < mChooseDay.picList.size(); i++) {
                    mChooseDay.picList.get(i).isLeak = isLeak;
                    if (null != mToday) {
                        mToday.picList.get(i).isLeak = isLeak;
                    }
                }
            } else {
                for (int i = 0; i < mChooseDay.picList.size(); i++) {
                    mChooseDay.picList.get(i).isLeak = false;
                    if (null != mToday) {
                        mToday.picList.get(i).isLeak = false;
                    }
                }
                getView().setFailVisible(View.GONE, "");
                // Only the first slot's URL decides the state: empty means submit is offered, and
                // otherwise the day counts as uploaded and waiting.
                if (TextUtils.isEmpty(mChooseDay.picList.get(0).picUrl)) {
                    getView().setSubmitVisible(View.VISIBLE);
                    getView().setRemarkVisible("");
                } else {  // 当天已上传照片，等待审核
                    getView().setSubmitVisible(View.GONE);
                    getView().setRemarkVisible("提示：照片上传成功，等待审核");
                }
            }
        } else {
            getView().setSubmitVisible(View.GONE);
            // 非当天展示，审核失败展示，审核状态展示，样照恢复
            switch (mChooseDay.status) {
                case 1:
                    getView().setFailVisible(View.VISIBLE, String.format("未通过原因：%s", mChooseDay.outTypeStr));
                    if (!TextUtils.isEmpty(mChooseDay.comment)) {
                        getView().setRemarkVisible(String.format("备注：%s", mChooseDay.comment));
                    } else {
                        getView().setRemarkVisible("");
                    }
                    break;
                case 0:
                    getView().setFailVisible(View.GONE, "");
                    getView().setRemarkVisible("");
                    break;
                case -1:
                    for (ExhibitImgModel model : mChooseDay.picList) {
                        model.isLeak = true;
                    }
                    getView().setFailVisible(View.GONE, "");
                    getView().setRemarkVisible("");
                    break;
            }
        }

        // 仅当天且活动未结束时为 true
        getView().setSamplePics(mChooseDay.picList, mChooseDay.isToday && 4 != mResp.activeStatus);
    }

    /**
     * Same 230dp/200dp rule as getSignInfo, but firstWeekDays comes from the weekday of the passed
     * day itself. For a 30-day month and a Friday day, DAY_OF_WEEK 6 gives 2, and 30 % 7 - 2 = 0,
     * so the height is 200dp.
     */
    public void switchMonth(CalendarDay current) {
        if (!isViewBind()) return;

        getView().setYear(String.format(Locale.CHINA, "%d年", current.getYear()));
        getView().setMonth(String.format(Locale.CHINA, "%d", current.getMonth() + 1));
        int firstWeekDays = 7 - (current.getCalendar().get(Calendar.DAY_OF_WEEK) - 1);
        int calendarHeight;
        if (current.getCalendar().getActualMaximum(Calendar.DAY_OF_MONTH) % 7 - firstWeekDays > 0) {
            calendarHeight = AppUtils.dpToPx(230.0F);
        } else {
            calendarHeight = AppUtils.dpToPx(200.0F);
        }

        // 按当月所占行数调整日历高度
        getView().adapterCalendar(calendarHeight);
    }

    public void onClickDate(CalendarDay day) {
        if (!isViewBind()) return;
        // With no record or no sign days loaded, a tap does nothing.
        if (null == mResp || AppUtils.isListEmpty(mResp.signList)) return;

        // Only the first entry on the same calendar day as the tap is used. A day with no entry
        // sends no request and keeps the previous mChooseDay.
        for (SignBean model : mResp.signList) {
            if (DateUtils.isSameDay(model.signDate, day.getDate().getTime())) {
                // mChooseDay is set before the request and again to the detail bean on success. If
                // the request fails, it keeps the list entry, but the screen is not redrawn.
                mChooseDay = model;
                showLoading();
                Map<String, Object> params = new HashMap<>();
                params.put("inStoreVisualsActiveId", mResp.inStoreVisualsActiveId);
                params.put("signId", model.signId);
                RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService()
                        .getSignDetail(params)).subscribe(new NetworkSubscriber<SignBean, NetworkFailure>() {
                    @Override
                    public void onSuccess(SignBean bean) {
                        hideLoading();
                        mChooseDay = bean;
                        // chooseDay does its own isViewBind check, so a view that is gone by now
                        // is skipped there.
                        chooseDay();
                    }

                    @Override
                    public void onFailure(NetworkFailure failure) {
                        hideLoading();
                        AppUtils.showBottomToast(failure.detail);
                    }
                });
                break;
            }
        }
    }

    public String waterMask(String path) {
        // The stamp uses the device clock, not the server's today. The month and day are
        // zero-padded to two digits, so month 3, day 5 give "03" and "05", and the year is written
        // in full.
        Calendar now = GregorianCalendar.getInstance();
        String year = String.valueOf(now.get(Calendar.YEAR));
        String month = new SimpleDateFormat("MM", Locale.CHINA).format(now.getTime());
        String day = new SimpleDateFormat("dd", Locale.CHINA).format(now.getTime());
        return AppUtils.saveWatermarkedImage(path, true, year, month, day);
    }

    /**
     * isNo true means a slot became empty, and false means one was filled. With one empty slot,
     * filling it brings the count to 0 and marks the submit button selected.
     */
    public void submitState(boolean isNo) {
        if (!isViewBind()) return;
        if (isNo) {
            mSampleNum++;
        } else {
            mSampleNum--;
        }
        getView().setSubmitSelected(0 == mSampleNum);

        // While any slot is empty, submit stays visible and the remark is cleared.
        if (mSampleNum > 0) {
            getView().setSubmitVisible(View.VISIBLE);
            getView().setRemarkVisible("");
        }
    }

    public void submit() {
        if (!isViewBind()) return;
        // Any empty slot blocks the request entirely, and no loading indicator is shown.
        if (mSampleNum > 0) {
            AppUtils.showBottomToast("请添加完照片后再进行提交");
            return;
        }

        showLoading();
        // With local files present, they are uploaded first and the sign is posted from the upload
        // callback. Otherwise the sign is posted straight away with the URLs the view already
        // holds.
        if (!AppUtils.isListEmpty(getView().getLocalPaths())) {
            // LinkedHashMap keeps the files in path order. Two paths with the same file name
            // collapse into one entry, and missing files are skipped.
            Map<String, RequestBody> imgMap = new LinkedHashMap<>();
            for (String sl : getView().getLocalPaths()) {
                File file = new File(sl);
                if (file.exists()) {
                    MediaType mediaType = MediaType.parse("image/*");
                    RequestBody body = RequestBody.create(mediaType, file);
                    // The key closes the quoted part name and appends a filename, so used as a
                    // multipart part name it reads name "file" with the file's own name as
                    // filename.
                    imgMap.put("file\";filename=\"" + file.getName(), body);
                }
            }
            RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService()
                    .uploadImages(imgMap)).subscribe(new NetworkSubscriber<UpLoadImageResp, NetworkFailure>() {

                @Override
                public void onSuccess(UpLoadImageResp resp) {
                    if (!isViewBind()) return;
                    // The URLs are handed to the view and read back. They then fill today's slots
                    // by position, so there must be at least as many URLs as slots.
                    getView().setOnlineUrls(resp.imageUrls);

                    SignReq req = new SignReq();
                    List<String> onlines = getView().getOnlineUrls();
                    int index = 0;
                    for (ExhibitImgModel model : mToday.picList) {
                        model.picUrl = onlines.get(index);
                        index++;
                    }
                    req.picList = mToday.picList;
                    req.inStoreVisualsActiveId = mResp.inStoreVisualsActiveId;
                    req.signId = mToday.signId;
                    req.signDate = mToday.signDate;
                    RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService()
                            .submitSign(req)).subscribe(new NetworkSubscriber<SignResp, NetworkFailure>() {

                        @Override
                        public void onSuccess(SignResp resp) {
                            if (!isViewBind()) return;
                            if (null != mToday) {
                                // After a successful sign, today's status becomes 0, which
                                // prepareDecorators puts in the status-0 group.
                                mToday.status = 0;
                                // A signId that differs from the one held counts as a new sign, so
                                // signDays rises by one and the header is redrawn. Resending under
                                // the same id leaves the count unchanged.
                                if (resp.signId != mToday.signId) {
                                    getView().setStatistic(String.format(Locale.CHINA, "统计：已签到%d次", ++mResp.signDays));
                                    mToday.signId = resp.signId;
                                }
                                // The list entry is found by == on signDate, not by the same-day
                                // test onClickDate uses. Its photos, id and status are overwritten
                                // so the redrawn calendar reflects the submission.
                                for (SignBean model : mResp.signList) {
                                    if (model.signDate == mToday.signDate) {
                                    model.picList = mToday.picList;
                                    model.signId = mToday.signId;
                                    model.status = mToday.status;
                                    break;
                                }
                                }
                            }
                            // When the shown day is today, it takes the same status, id and
                            // photos, so a later chooseDay shows the submitted state.
                            if (null != mChooseDay && mChooseDay.isToday) {
                                mChooseDay.status = 0;
                                mChooseDay.signId = mToday.signId;
                                mChooseDay.picList = mToday.picList;
                            }
                            getView().markActivities(prepareDecorators());
                            hideLoading();
                            getView().setSubmitVisible(View.GONE);
                            getView().setRemarkVisible("提示：照片上传成功，等待审核");

                            Bundle refreshBundle = new Bundle();
                            refreshBundle.putLong("inStoreVisualsActiveId", mResp.inStoreVisualsActiveId);
                            refreshBundle.putInt("signDays", mResp.signDays);
                            refreshBundle.putInt("noSignDays", mResp.noSignDays);
                            // The status 3 key is added only when mResp.status is not already 3.
                            // mResp.status itself is not changed.
                            if (mResp.status != 3)
                                refreshBundle.putInt("status", 3);

                            Bundle toParent = new Bundle();
                            toParent.putBundle("refreshSign", refreshBundle);
                            // The same bundle goes to the exhibition list screen and the detail
                            // screen, under "refreshSign".
                            ActivityStack.getInstance().deliverMessageTo(ExhibitionActivity.class, toParent);
                            ActivityStack.getInstance().deliverMessageTo(ExhibitionDetailActivity.class, toParent);
                        }

                        @Override
                        public void onFailure(NetworkFailure failure) {
                            hideLoading();
                            AppUtils.showBottomToast(failure.detail);
                        }
                    });
                }

                @Override
                public void onFailure(NetworkFailure failure) {
                    hideLoading();
                    AppUtils.showBottomToast(failure.detail);
                }
            });
        } else {
            // With no local files, the slots are filled from the view's existing online URLs, one
            // per slot by position.
            SignReq req = new SignReq();
            List<String> onlines = getView().getOnlineUrls();
            int index = 0;
            for (ExhibitImgModel model : mToday.picList) {
                model.picUrl = onlines.get(index);
                index++;
            }
            req.picList = mToday.picList;
            req.inStoreVisualsActiveId = mResp.inStoreVisualsActiveId;
            req.signId = mToday.signId;
            req.signDate = mToday.signDate;
            RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService()
                    .submitSign(req)).subscribe(new NetworkSubscriber<SignResp, NetworkFailure>() {

                @Override
                public void onSuccess(SignResp resp) {
                    if (!isViewBind()) return;
                    if (null != mToday) {
                        mToday.status = 0;
                        if (resp.signId != mToday.signId) {
                            getView().setStatistic(String.format(Locale.CHINA, "统计：已签到%d次", ++mResp.signDays));
                            mToday.signId = resp.signId;
                        }
                        // In this path only picList and signId are copied into the matching list
                        // entry, and mChooseDay gets only its status.
                        for (SignBean model : mResp.signList) {
                            if (model.signDate == mToday.signDate) {
                                model.picList = mToday.picList;
                                model.signId = resp.signId;
                                mToday.signId = resp.signId;
                                break;
                            }
                        }
                    }
                    if (null != mChooseDay && mChooseDay.isToday) {
                        mChooseDay.status = 0;
                    }
                    getView().markActivities(prepareDecorators());
                    hideLoading();
                    getView().setSubmitVisible(View.GONE);
                    getView().setRemarkVisible("提示：照片上传成功，等待审核");

                    // The refresh message has the same keys and targets as in the upload path.
                    Bundle refreshBundle = new Bundle();
                    refreshBundle.putLong("inStoreVisualsActiveId", mResp.inStoreVisualsActiveId);
                    refreshBundle.putInt("signDays", mResp.signDays);
                    refreshBundle.putInt("noSignDays", mResp.noSignDays);
                    if (mResp.status != 3)
                        refreshBundle.putInt("status", 3);

                    Bundle toParent = new Bundle();
                    toParent.putBundle("refreshSign", refreshBundle);
                    ActivityStack.getInstance().deliverMessageTo(ExhibitionActivity.class, toParent);
                    ActivityStack.getInstance().deliverMessageTo(ExhibitionDetailActivity.class, toParent);
                }

                @Override
                public void onFailure(NetworkFailure failure) {
                    hideLoading();
                    AppUtils.showBottomToast(failure.detail);
                }
            });
        }
    }
}
