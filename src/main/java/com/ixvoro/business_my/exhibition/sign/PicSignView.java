/*
 * Contract between the sign screen and its presenter. It covers setters for texts and
 * visibilities, factories for calendar day decorators that need the view's resources, and
 * accessors for the picture paths and URLs; PicSignActivity implements every method.
 */
package com.ixvoro.business_my.exhibition.sign;

import com.ixvoro.business_my.exhibition.view.DisabledRangeDecorator;
import com.ixvoro.business_my.exhibition.view.FromDateDecorator;
import com.ixvoro.business_my.exhibition.view.SelectedDateDecorator;
import com.ixvoro.business_my.exhibition.view.SignListDecorator;
import com.ixvoro.business_my.exhibition.view.SignRangeDecorator;
import com.ixvoro.business_my.exhibition.view.SingleSignDecorator;
import com.ixvoro.reslibrary.resp.ExhibitImgModel;
import com.ixvoro.reslibrary.resp.SignBean;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;

import java.util.Calendar;
import java.util.List;

public interface PicSignView {
    /**
     * visibility is a View visibility constant, applied to both the submit button and its
     * description.
     */
    public void setSubmitVisible(int visibility);

    public void setSubmitSelected(boolean enabled);

    /**
     * In PicSignActivity the decorator factories only construct objects; nothing shows until the
     * list is passed to markActivities.
     */
    public DisabledRangeDecorator getAshDecorator(long firstMillis, long lastMillis);

    public SignRangeDecorator getNoSignDecorator(List<SignBean> list, long firstMillis, long lastMillis);

    public FromDateDecorator getBlackDecorator();

    /**
     * In PicSignActivity, status 1 and 2 choose distinct colors and any other value falls back to
     * a third.
     */
    public SignListDecorator getColorDecorator(int status, List<SignBean> list);

    public SelectedDateDecorator getCurrentDecorator(long lastMillis);

    public SingleSignDecorator getLastDayDecorator();

    public void setStatistic(String statistic);

    public void setDescription(String content);

    public void setFailVisible(int visibility, String remark);

    public void setRemarkVisible(String remark);

    public void setResultVisible(int visibility, String result, String desc);

    public void setAwardVisible(String result, String award, String desc);

    public void initView();

    public void initialCalendar(Calendar min, Calendar max, int height);

    public void adapterCalendar(int height);

    public void markActivities(List<DayViewDecorator> list);

    public void markDay(CalendarDay date);

    /**
     * getLocalPaths, getOnlineUrls and setOnlineUrls all walk the sample slots in the same order,
     * so the list given to setOnlineUrls must line up with the result of getLocalPaths.
     */
    public List<String> getLocalPaths();

    public List<String> getOnlineUrls();

    public void setOnlineUrls(List<String> list);

    public void setSamplePics(List<ExhibitImgModel> list, boolean allowDelete);

    public void setMonth(String month);

    public void setYear(String year);

    public void popReviewFailDialog(String content);
}
