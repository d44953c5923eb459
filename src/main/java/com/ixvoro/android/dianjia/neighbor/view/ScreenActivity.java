/*
 * Screen for choosing a filter: an express company, one of its couriers, and an optional start and
 * end date. On confirm the filter is sent back to DeliveryManageActivity. initViews wires the
 * listeners and starts the ScreenService request, whose onSuccess fills the two FlowLayouts and
 * adds a courier entry with id -1 to companies. Values passed in through onReceiveBundle (ids,
 * date strings, selectAll) are reapplied by restID once the list has arrived. Selection state
 * lives in the isSelect flags of the model lists plus mScrenModel and mSelectCourierModel, which
 * each handler updates before re-rendering the labels.
 */
package com.ixvoro.android.dianjia.neighbor.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.neighbor.model.SelectCourierListModel;
import com.ixvoro.android.dianjia.neighbor.model.SelectCourierModel;
import com.ixvoro.android.dianjia.neighbor.model.SelectCourierVoModel;
import com.ixvoro.android.dianjia.neighbor.service.ScreenService;
import com.ixvoro.android.dianjia.neighbor.widget.DateTimepickerDialog;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.TimeUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.FlowLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ScreenActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.ll_cancel)
    LinearLayout mLlCancel;
    @Bind(R.id.tv_start_date)
    TextView mTvStartDate;
    @Bind(R.id.tv_end_date)
    TextView mTvEndDate;
    @Bind(R.id.iv_delete)
    ImageView mIvDelete;
    @Bind(R.id.ll_reset)
    LinearLayout mLlReset;
    @Bind(R.id.ll_start_time)
    LinearLayout mLlStartTime;
    @Bind(R.id.ll_end_time)
    LinearLayout mLlEndTime;
    @Bind(R.id.ll_confirm)
    LinearLayout mLlConfirm;
    @Bind(R.id.tv_express_company)
    TextView mTvExpressCompany;
    @Bind(R.id.tv_courier)
    TextView mTvCourier;
    @Bind(R.id.fl_express_company)
    FlowLayout mFlExpressCompany;
    @Bind(R.id.fl_courier)
    FlowLayout mFlCourier;
    private WaitingView waitingView;
    /**
     * Companies from the last successful load; null until onSuccess stores it.
     */
    private List<SelectCourierVoModel> companyList;
    private Date startDate;
    private Date endDate;
    /**
     * Currently selected company; its courierList is what the courier row shows.
     */
    private SelectCourierVoModel mScrenModel;
    /**
     * Currently selected courier; confirmScreen sends nothing while this is null.
     */
    private SelectCourierModel mSelectCourierModel;
    /**
     * -1 means no id was passed in; onSuccess calls restID only when either id differs from -1.
     */
    private long courierId = -1;
    private long expressCompanyId = -1;
    /**
     * Date strings passed in through the bundle; initDateDialog parses each one into its Date once
     * and then empties it.
     */
    private String startTime="";
    private String endTime="";
    /**
     * Whether the incoming filter had the company with id -1 selected; restID then picks the first
     * company instead of matching by id.
     */
    private boolean selectAll = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Listeners are attached before getNetData runs, so labels rendered from the response are
     * already clickable.
     */
    private void initViews() {
        waitingView = new WaitingView(this);
        mFlCourier.setBackgroundRes(R.drawable.bg_lable);
        mFlCourier.setTextColorRes(R.color.lable_text);
        mFlExpressCompany.setBackgroundRes(R.drawable.bg_lable);
        mFlExpressCompany.setTextColorRes(R.color.lable_text);
        //选择快递员
        mFlCourier.setScreenClickLableListener(new FlowLayout.ScreenClickLableListener() {
            // Highlights the tapped courier by comparing courierId only within the current
            // company's list; with no company chosen yet it only records the model.
            @Override
            public void selectCourier(SelectCourierModel model) {
                mSelectCourierModel = model;
                if (mScrenModel != null) {
                    for(SelectCourierModel courierModel: mScrenModel.courierList){
                        courierModel.isSelect = false;
                        if(model.courierId == courierModel.courierId){
                            courierModel.isSelect = true;
                        }
                    }
                    //刷新UI
                    mFlCourier.setInfoScreenLable(mScrenModel.courierList);
                }
            }
        });
        //选择快递公司
        mFlExpressCompany.setScreenClickListener(new FlowLayout.ScreenClickListener() {

            // Marks only the company whose id matches and makes it current, then pre-selects its
            // first courier. After loading, that first courier is the -1 entry for every company
            // with a real id. If the company has no couriers, the courier row and
            // mSelectCourierModel keep their previous contents.
            @Override
            public void selectCompany(SelectCourierVoModel model) {
                for (SelectCourierVoModel voModel : companyList) {
                    voModel.isSelect = false;
                    if (model.expressCompanyId == voModel.expressCompanyId) {
                        voModel.isSelect = true;
                    }
                }
                mScrenModel = model;
                mFlExpressCompany.setInfoScreen(companyList);
                //容错处理
                if (model.courierList != null && !model.courierList.isEmpty()) {
                    for (int i = 0; i < model.courierList.size(); i++) {
                        SelectCourierModel courierModel = model.courierList.get(i);
                        courierModel.isSelect = false;
                        if (i == 0) {
                            courierModel.isSelect = true;
                            mSelectCourierModel = courierModel;
                        }
                    }
                    mFlCourier.setInfoScreenLable(model.courierList);
                }
            }
        });
        mLlCancel.setOnClickListener(this);
        mIvDelete.setOnClickListener(this);
        mLlReset.setOnClickListener(this);
        mLlConfirm.setOnClickListener(this);
        mLlStartTime.setOnClickListener(this);
        mLlEndTime.setOnClickListener(this);
        getNetData();
    }

    //网络请求
    private void getNetData() {
        //网络请求
        ScreenService screenService = new ScreenService(new ScreenService.ScreenListener() {

            @Override
            public void onSuccess(SelectCourierListModel model) {
                waitingView.hide();
                if (model != null) {
                    companyList = model.list;
                    if (companyList != null && !companyList.isEmpty()) {
                        //设置默认选中第一个
                        companyList.get(0).isSelect = true;
                        mScrenModel = companyList.get(0);
                        //加入全选
                        for (SelectCourierVoModel voModel : companyList) {
                            // Example: a company with id 5 and couriers [7, 9] becomes [-1, 7, 9];
                            // one with id -1 and no couriers gets [-1]; one with id -1 that
                            // already has couriers gets no extra entry.
                            SelectCourierModel courierModel = new SelectCourierModel();
                            courierModel.courierId = -1;
                            courierModel.expressCompanyName = voModel.expressCompanyName;
                            courierModel.expressCompanyCode = voModel.expressCompanyCode;
                            courierModel.courierName = "全部";
                            courierModel.expressCompanyId = voModel.expressCompanyId;
                            // Companies with a real id get the entry at position 0 so it is the
                            // default pick; the id -1 company receives it only when its own list
                            // is empty.
                            if (voModel.expressCompanyId != -1){
                                if (voModel.courierList!= null) {
                                    voModel.courierList.add(0,courierModel);
                                }else {
                                    voModel.courierList = new ArrayList<>();
                                    voModel.courierList.add(courierModel);
                                }
                            }else {
                                if (CommonTools.isListEmpty(voModel.courierList)) {
                                    voModel.courierList = new ArrayList<>();
                                    voModel.courierList.add(courierModel);
                                }
                            }

                        }
                        //加载数据，快递公司
                        mFlExpressCompany.setInfoScreen(companyList);
                        //加载第一个快递公司对应的快递员
                        List<SelectCourierModel> courierList = companyList.get(0).courierList;
                        if (courierList != null && !courierList.isEmpty()) {
                            courierList.get(0).isSelect = true;
                            mSelectCourierModel = courierList.get(0);
                            //加载数据，快递员
                            mFlCourier.setInfoScreenLable(courierList);
                        }
                        //初始化时间显示样式
                        mTvStartDate.setText(startTime);
                        // Shows the date strings from the bundle, or blanks when none were passed.
                        mTvEndDate.setText(endTime);
                        //重置数据
                        if (expressCompanyId != -1 || courierId != -1) {
                            // Ids from the bundle override the default first picks. This must run
                            // after the -1 entries are added, since a passed courierId of -1 has
                            // to match that entry.
                            restID(courierId, expressCompanyId,selectAll);
                        }
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                waitingView.hide();
                if(!StringUtil.isEmpty(msg)){
                    CommonTools.showToast(msg);
                }
            }
        });
        // The waiting view stays up while the request is pending; both callbacks hide it.
        screenService.sendRequest();
        waitingView.display();
    }

    /**
     * Each key is optional; a missing key leaves the field at its default (-1, empty string or
     * false). The date texts are set here only when both ids are present; otherwise onSuccess sets
     * them from the same strings.
     */
    @Override
    public void onReceiveBundle(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey("courierId")) {
                courierId = bundle.getLong("courierId");
            }
            if (bundle.containsKey("expressCompanyId")) {
                expressCompanyId = bundle.getLong("expressCompanyId");
            }
            if (bundle.containsKey("startTime")) {
                startTime=bundle.getString("startTime");
            }
            if (bundle.containsKey("endTime")) {
                endTime=bundle.getString("endTime");
            }
            if(bundle.containsKey("selectAll")){
                selectAll = bundle.getBoolean("selectAll");
            }
            //初始化时间显示样式
            if(expressCompanyId !=-1&&courierId!=-1){
                mTvStartDate.setText(startTime);
                mTvEndDate.setText(endTime);
            }
        }

    }

    //重置快递员id,快递公司id
    private void restID(long courierId, long expressCompanyId,boolean selectAll) {
        // With selectAll the first company is chosen regardless of expressCompanyId; otherwise the
        // company with that id is marked. Either way the courier is then matched in the chosen
        // company's list.
        if(selectAll){
            selectFirstCompany();
            resetCourier(courierId);
        }else {
            // If no company has this id, none is marked and mScrenModel keeps the company it held
            // before.
            for (SelectCourierVoModel voModel : companyList) {
                voModel.isSelect = false;
                if (voModel.expressCompanyId == expressCompanyId) {
                    voModel.isSelect = true;
                    mScrenModel = voModel;
                }
            }
            mFlExpressCompany.setInfoScreen(companyList);
            resetCourier(courierId);
        }
    }

    //默认选中第一个快递公司
    private void selectFirstCompany() {
        // Marks index 0 as current and clears the rest. An empty list leaves mScrenModel unchanged
        // but still re-renders.
        for(int i=0;i<companyList.size();i++){
            if (i==0){
                SelectCourierVoModel model = companyList.get(0);
                model.isSelect =true;
                mScrenModel =model;
            }else {
                SelectCourierVoModel voModel = companyList.get(i);
                voModel.isSelect =false;
            }
        }
        mFlExpressCompany.setInfoScreen(companyList);
    }

    //重置快递员取件人
    private void resetCourier(long courierId) {
        // Marks the courier whose id equals courierId and makes it current. If none matches, every
        // label is cleared and mSelectCourierModel keeps its earlier value.
        if (mScrenModel == null || mScrenModel == null) {
            return;
        }
        if (mScrenModel.courierList != null && !mScrenModel.courierList.isEmpty()) {
            for (SelectCourierModel courierModel : mScrenModel.courierList) {
                courierModel.isSelect = false;
                if (courierModel.courierId == courierId) {
                    courierModel.isSelect = true;
                    mSelectCourierModel = courierModel;
                }
            }
            mFlCourier.setInfoScreenLable(mScrenModel.courierList);
        }
    }


    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {
    }

    /**
     * Back goes through ActivityManager, the same path as the cancel button, rather than the
     * default behaviour.
     */
    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    @Override
    public void onClick(View v) {
        // Both date rows share initDateDialog; type 1 or 2 tells it which Date and which bundle
        // string to handle.
        switch (v.getId()) {
            case R.id.ll_cancel:
                ActivityManager.getInstance().back();
                break;
            case R.id.ll_start_time://开始时间
                initDateDialog(mTvStartDate,1);
                break;
            case R.id.ll_end_time://结束时间
                initDateDialog(mTvEndDate,2);
                break;
            case R.id.ll_reset://重置
                resetScreen();
                break;
            case R.id.iv_delete://删除时间
                deleteDate();
                break;
            case R.id.ll_confirm://确认
                confirmScreen();
                break;
        }
    }
    //初始化日期dialog
    private void initDateDialog(TextView mTvStartDate, int type ) {
        // The TextView parameter shadows the field of the same name, so writes go to whichever
        // view onClick passed in.
        DateTimepickerDialog datetimedialog = new DateTimepickerDialog(this, R.style.time_dialog);
        datetimedialog.setOnDateTimeSetListener(new DateTimepickerDialog.OnDateTimeSetListener() {
            @Override
            public void OnDateTimeSet(String datetimestr) {
                // A ParseException from any parse here is only logged; the view then keeps its old
                // text and checkDate is skipped.
                try {
                    // On the first start pick, a bundle end date is turned into endDate so
                    // checkDate can compare both bounds. Emptying endTime makes this happen only
                    // once; after that endDate comes only from picks.
                    if (type == 1) {//选取开始时间
                        if (!StringUtil.isEmpty(endTime)){
                            endDate = new SimpleDateFormat("yyyy-MM-dd").parse(endTime);
                            endTime="";
                        }
                        startDate = new SimpleDateFormat("yyyy-MM-dd").parse(datetimestr);
                        String time= TimeUtil.getTime(startDate,TimeUtil.DATE_FORMAT_DATE);
                        mTvStartDate.setText(time);
                    }else if (type ==2){//选取结束时间
                        if (!StringUtil.isEmpty(startTime)){
                            // The same one-time conversion, applied to a bundle start date when an
                            // end date is picked.
                            startDate = new SimpleDateFormat("yyyy-MM-dd").parse(startTime);
                            startTime="";
                        }
                        endDate = new SimpleDateFormat("yyyy-MM-dd").parse(datetimestr);
                        String endTime=TimeUtil.getTime(endDate,TimeUtil.DATE_FORMAT_DATE);
                        mTvStartDate.setText(endTime);
                    }
                    checkDate();

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        datetimedialog.show();
    }
    //处理时间顺序不对的问题
    private void checkDate() {
        // Does nothing unless both dates are set. Only the displayed texts are swapped; startDate
        // and endDate keep their reversed values. Example: a start at 200 ms and an end at 100 ms
        // make the start view show the 100 ms time and the end view the 200 ms time.
        if (startDate != null && endDate != null) {
            long startDateTime = startDate.getTime();
            long endDateTime = endDate.getTime();
            if(endDateTime < startDateTime){
                String endtime= TimeUtil.getTime(endDateTime, TimeUtil.DATE_FORMAT_DATE);
                String startTime=TimeUtil.getTime(startDateTime, TimeUtil.DATE_FORMAT_DATE);
                mTvStartDate.setText(endtime);
                mTvEndDate.setText(startTime);
            }
        }
    }
    //确认筛选
    private void confirmScreen() {
        // Reads the displayed texts, so a swap made by checkDate is what gets sent. Both dates are
        // sent as empty unless both are filled.
        String endTime = mTvEndDate.getText().toString().trim();
        String startTime = mTvStartDate.getText().toString().trim();
        // Nothing is sent and the screen stays open until a courier is selected, for example
        // before the list loads.
        if (mSelectCourierModel == null) {
            return;
        }
        long tempCompanyId = -1;
        HashMap<String, Object> map = new HashMap<>();
        if (StringUtil.isEmpty(endTime)||StringUtil.isEmpty(startTime)){
            map.put("endTime", "");
            map.put("startTime","");
        }else {
            map.put("endTime", endTime);
            map.put("startTime",startTime);
        }
        // With no company current, -1 is sent as expressCompanyId.
        if(mScrenModel!=null){
            tempCompanyId = mScrenModel.expressCompanyId;
        }
        map.put("expressCompanyId", tempCompanyId);
        map.put("courierId", mSelectCourierModel.courierId);
        map.put("selectAll",false);
        //当全部为选中状态以，另传一个字段用于刷新页面显示是否为全部
        for(SelectCourierVoModel voModel : companyList){
            // selectAll tells whether the marked company has id -1; passed back in, it makes
            // restID select the first company instead of matching the id.
            if(voModel.isSelect&&voModel.expressCompanyId==-1){
                map.put("selectAll",true);
                break;
            }
        }
        // The map is delivered to DeliveryManageActivity before this screen is closed.
        ActivityManager.getInstance().sendMessage(DeliveryManageActivity.class,map);
        ActivityManager.getInstance().back();
    }

    //重置筛选
    private void resetScreen() {
        // Reset clears the dates and selects the first company and its first courier. For an
        // ordinary company that courier is "全部". Without a loaded companyList only the dates
        // are cleared.
        deleteDate();
        if (companyList != null) {
            selectFirstCompany();
        }
        // This still runs when companyList is null, using whatever company was current before.
        if (mScrenModel != null && mScrenModel.courierList != null && !mScrenModel.courierList.isEmpty()) {
            for(int i=0;i<mScrenModel.courierList.size();i++){
                if(i==0){
                    SelectCourierModel courierModel =mScrenModel.courierList.get(i);
                    courierModel.isSelect = true;
                    mSelectCourierModel = courierModel;
                }else {
                    SelectCourierModel model = mScrenModel.courierList.get(i);
                    model.isSelect = false;
                }
            }
            mFlCourier.setInfoScreenLable(mScrenModel.courierList);
        }
    }

    /**
     * The Date fields are cleared along with the text, so checkDate never compares against a
     * removed date. The startTime and endTime strings are cleared as well.
     */
    private void deleteDate() {
        mTvStartDate.setText("");
        mTvEndDate.setText("");
        startDate = null;
        endDate = null;
        startTime = "";
        endTime = "";
    }
}
