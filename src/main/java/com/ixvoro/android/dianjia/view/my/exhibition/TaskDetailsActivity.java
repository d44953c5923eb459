/*
 * Shows one in-store display task: it fetches the task's details by id, fills the screen from the
 * returned model, and routes taps to the check-in or failure-preview screens. onReceiveBundle
 * starts the request. The listener stores the model in detailsModel, calls initData, and forwards
 * a trimmed copy to two other screens. initData runs again when a status update arrives through
 * onReceiveMessage, so it resets every visibility it changes before it picks a state. The click
 * handlers read the same detailsModel to choose a target.
 */
package com.ixvoro.android.dianjia.view.my.exhibition;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.ExhibitImgListModel;
import com.ixvoro.android.dianjia.model.response.ExhibitImgModel;
import com.ixvoro.android.dianjia.model.response.GetTaskDetailsModel;
import com.ixvoro.android.dianjia.service.GetTaskDetailsService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.TimeUtil;
import com.ixvoro.android.dianjia.view.calendar.SignActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.view.product.search.TextSearchListAdapter;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.ixvoro.android.dianjia.widget.pictureview.PicRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Handles its own clicks for llParent and tvBtn. The toolbar arrow and the back key both go
 * through ActivityManager.back rather than finishing the activity directly.
 */
public class TaskDetailsActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tvTaskName)
    TextView tvTaskName;
    @Bind(R.id.tvDisplayTime)
    TextView tvDisplayTime;
    @Bind(R.id.tvTaskReward)
    TextView tvTaskReward;
    @Bind(R.id.tvTaskRequire)
    TextView tvTaskRequire;
    @Bind(R.id.tvTaskRegular)
    TextView tvTaskRegular;
    @Bind(R.id.llParent)
    LinearLayout llParent;
    @Bind(R.id.tvContent)
    TextView tvContent;
    @Bind(R.id.tvBtn)
    TextView tvBtn;
    @Bind(R.id.tvRegist)
    TextView tvRegist;
    @Bind(R.id.llMoreParent)
    LinearLayout llMoreParent;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.llEmtyParent)
    LinearLayout llEmtyParent;
    @Bind(R.id.tvRewardRegular)
    TextView tvRewardRegular;
    @Bind(R.id.llSamples)
    LinearLayout llSamples;
    @Bind(R.id.llSkus)
    LinearLayout llSkus;
    @Bind(R.id.rvSku)
    RecyclerView rvSku;
    @Bind(R.id.llRoot)
    LinearLayout llRoot;

    /**
     * Null until the first successful response, then updated in place by status messages; both
     * click paths decide from it.
     */
    private GetTaskDetailsModel detailsModel;
    private WaitingView waitingView;
    /**
     * Created once in initViews; initData gives it a new SKU list on each run.
     */
    private TextSearchListAdapter mSkuAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_details);
        // Must come after setContentView, because the lookups search the layout just set, and
        // before initViews, which uses the bound fields.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
        // The waiting view is made here, so onReceiveBundle depends on initViews having run before
        // it calls display.
        waitingView = new WaitingView(this);
        llParent.setOnClickListener(this);
        tvBtn.setOnClickListener(this);


        mSkuAdapter = new TextSearchListAdapter(this, llRoot);
        rvSku.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvSku.setAdapter(mSkuAdapter);
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        // Without the id key nothing is requested, and the screen keeps its laid-out state.
        if (bundle != null && bundle.containsKey("inStoreVisualsActiveId")) {
            long inStoreVisualsActiveId = bundle.getLong("inStoreVisualsActiveId");
            GetTaskDetailsService detailsService = new GetTaskDetailsService(detailsListener);
            // The result comes back through detailsListener, which hides the waiting view on both
            // success and failure.
            detailsService.sendRequest(inStoreVisualsActiveId);
            waitingView.display();
        }
    }

    /**
     * Fills every section from the model. Because it can run several times on the same screen,
     * each branch sets the views it relies on instead of trusting earlier state.
     */
    private void initData(GetTaskDetailsModel model) {
        tvTaskName.setText(model.activeName);
        long activeBeginTime = model.activeBeginTime;
        long activeEndTime = model.activeEndTime;
        // Dates are shown only when both are positive; otherwise tvDisplayTime keeps whatever text
        // it already had.
        if (activeBeginTime > 0 && activeEndTime > 0) {
            String startTime = TimeUtil.getTime(activeBeginTime, TimeUtil.DATE_FORMAT_DOT_DATE);
            String endTime = TimeUtil.getTime(activeEndTime, TimeUtil.DATE_FORMAT_DOT_DATE);
            tvDisplayTime.setText(startTime + "-" + endTime);
        }
        StringBuilder builder = new StringBuilder();
        // startLen is always 0 here because the builder is new. endLen marks the end of the amount
        // and unit, so a five-character amount-plus-unit colours positions 0 to 5, and the coupon
        // detail in full-width brackets keeps the default colour.
        int startLen = builder.length();
        builder.append(model.awardNum + model.awardUnit);
        int endLen = builder.length();
        builder.append("（");
        builder.append(model.couponDetail);
        builder.append("）");
        SpannableString spannableString = new SpannableString(builder);
        ForegroundColorSpan spanColor = new ForegroundColorSpan(Color.parseColor("#ffe70e"));
        spannableString.setSpan(spanColor, startLen, endLen, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvTaskReward.setText(spannableString);

        tvTaskRequire.setText(model.description);
        tvTaskRegular.setText(model.regulation);

        // These defaults undo what an earlier run may have set: the action row llParent is hidden,
        // the message row llMoreParent is shown, and the label is reset.
        llParent.setVisibility(View.GONE);
        llMoreParent.setVisibility(View.VISIBLE);
        tvRegist.setText("开始任务");
        // enableStatus chooses among three layouts: 1 shows the details with a state picked by
        // activeStatus, 0 shows a fixed message with no button, and any other value shows only the
        // empty view.
        if (model.enableStatus == 1) {
            tvBtn.setVisibility(View.VISIBLE);
            switch (model.activeStatus) {
                case 1:
                case 2:
                    break;
                // For activeStatus 3 the action row is always shown and selected, which enables
                // its tap; only the label differs, with the photo check-in text for status 3 and
                // the start-task text for any other status.
                case 3:
                    if (model.status == 3) {
                        llParent.setVisibility(View.VISIBLE);
                        llMoreParent.setVisibility(View.GONE);
                        llParent.setSelected(true);
                        tvRegist.setText("拍照签到");
                    } else {
                        llParent.setVisibility(View.VISIBLE);
                        llMoreParent.setVisibility(View.GONE);
                        llParent.setSelected(true);
                        tvRegist.setText("开始任务");
                    }
                    break;
                // For activeStatus 4, statuses 6 and 7 and any unlisted status keep the message
                // row with their own text. Status 0 shows the action row unselected, so onClick
                // ignores taps on it.
                case 4:
                    if (model.status == 6) {
                        tvContent.setText("奖励已发放");
                        tvBtn.setText("点击查看");
                    } else if (model.status == 7) {
                        tvContent.setText("奖励未发放，点击查看原因");
                        tvBtn.setText("点击查看");
                    } else if (model.status == 0) {
                        llParent.setVisibility(View.VISIBLE);
                        llMoreParent.setVisibility(View.GONE);
                        llParent.setSelected(false);
                        tvRegist.setText("开始任务");
                    } else {
                        tvContent.setText("任务已结束，奖励审核发放中");
                        tvBtn.setText("点击查看");
                    }
                    break;
                // activeStatus 1, 2, 5 and unlisted values keep the defaults, so tvContent keeps
                // whatever text it last had.
                case 5:
                    break;
            }
            scrollView.setVisibility(View.VISIBLE);
            llEmtyParent.setVisibility(View.GONE);
        } else if (model.enableStatus == 0) {
            tvBtn.setVisibility(View.GONE);
            tvContent.setText("任务已下架，有疑问请联系当地业务员或客服");
            scrollView.setVisibility(View.VISIBLE);
            llEmtyParent.setVisibility(View.GONE);
        } else {
            scrollView.setVisibility(View.GONE);
            llParent.setVisibility(View.GONE);
            llMoreParent.setVisibility(View.GONE);
            llEmtyParent.setVisibility(View.VISIBLE);
        }

        tvRewardRegular.setText(model.awardDescription);

        // Cleared first so that a rerun does not stack a second copy of every sample row.
        llSamples.removeAllViews();
        for (ExhibitImgListModel item : model.samplePicListNew) {
            PicSampleViewHolder holder = new PicSampleViewHolder();
            holder.setInfo(item);
            llSamples.addView(holder.mRootView);
        }

        if (!CommonTools.isListEmpty(model.sku4Display)) {
            llSkus.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rvSku.getLayoutParams();
            // Each SKU row is given 149 dp, so three SKUs make the list 447 dp tall.
            params.height = CommonTools.dpToPx(model.sku4Display.size() * 149);
            rvSku.setLayoutParams(params);

            mSkuAdapter.setProductsList(model.sku4Display);
        } else {
            llSkus.setVisibility(View.GONE);
        }
    }

    /**
     * Applies status updates from other screens to the held model and redraws. Only the status
     * field is taken, and every other field keeps its fetched value.
     */
    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {
        if (params != null) {
            if (params.containsKey("refresh")) {
                // The value is a JSON form of GetTaskDetailsModel, the same shape this activity
                // sends out under this key in onSuccess. A parse failure is printed, and the
                // screen stays as it was.
                String refresh = (String) params.get("refresh");
                try {
                    GetTaskDetailsModel detailsModel = JsonUtil.fromJson(refresh, GetTaskDetailsModel.class);
                    this.detailsModel.status = detailsModel.status;
                    initData(this.detailsModel);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (params.containsKey("refreshSign")) {
                // Here the status arrives as an int in a Bundle; a bundle without that key changes
                // nothing.
                Bundle bundle = (Bundle) params.get("refreshSign");
                if (bundle.containsKey("status")) {
                    this.detailsModel.status = bundle.getInt("status");
                    initData(this.detailsModel);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llParent:
                // The selected flag is set only in the activeStatus 3 branch of initData, so this
                // path can open SignActivity only for activeStatus 3 with status 3 or 0.
                if (llParent.isSelected() && detailsModel.enableStatus == 1) {
                    switch (detailsModel.activeStatus) {
                        case 1:
                        case 2:
                            break;
                        case 3:
                            if (detailsModel.status == 3 || detailsModel.status == 0) {
                                Bundle bundle = new Bundle();
                                bundle.putLong("inStoreVisualsActiveId", detailsModel.inStoreVisualsActiveId);
                                ActivityManager.getInstance().junmpTo(SignActivity.class, false, bundle);
                            }
                            break;
                        case 4:
                            break;
                        case 5:
                            break;
                    }
                }
                break;
            case R.id.tvBtn:
                initClick();
                break;
            default:
                break;
        }
    }

    /**
     * Decides where the tvBtn tap leads, from activeStatus and status, and does nothing when no
     * model has arrived yet.
     */
    private void initClick() {
        if (detailsModel != null) {
            switch (detailsModel.activeStatus) {
                case 1:
                case 2:
                    break;
                case 3:
                    if (detailsModel.status == 3) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("inStoreVisualsActiveId", detailsModel.inStoreVisualsActiveId);

                        ActivityManager.getInstance().junmpTo(SignActivity.class, false, bundle);
                    } else if (detailsModel.status == 5 && detailsModel.failType == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("activeId", detailsModel.inStoreVisualsActiveId);
                        bundle.putLong("joinId", detailsModel.joinId);

                        ActivityManager.getInstance().junmpTo(PicPreviewFailActivity.class, false, bundle);
                    }
                    break;
                case 4:
                    if (detailsModel.status == 5) {

                        // Status 5 with any failType other than 2 leaves the tap with no effect.
                        if (detailsModel.failType == 2) {
                            Bundle bundle = new Bundle();
                            bundle.putLong("activeId", detailsModel.inStoreVisualsActiveId);
                            bundle.putLong("joinId", detailsModel.joinId);

                            ActivityManager.getInstance().junmpTo(PicPreviewFailActivity.class, false, bundle);
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putLong("inStoreVisualsActiveId", detailsModel.inStoreVisualsActiveId);

                        ActivityManager.getInstance().junmpTo(SignActivity.class, false, bundle);
                    }
                    break;
                case 5:
                    break;
            }
        }
    }

    /**
     * Receives the outcome of the details request started in onReceiveBundle.
     */
    GetTaskDetailsService.GetTaskDetailsListener detailsListener = new GetTaskDetailsService.GetTaskDetailsListener() {
        @Override
        public void onSuccess(GetTaskDetailsModel model) {
            // A null model skips rendering and notifying, but the waiting view is still hidden
            // below.
            if (null != model) {
                detailsModel = model;
                initData(model);

                // Only the ids and the status fields are copied into a fresh model, so the message
                // sent to the other screens leaves out the task's texts and pictures.
                GetTaskDetailsModel message = new GetTaskDetailsModel();
                message.inStoreVisualsActiveId = detailsModel.inStoreVisualsActiveId;
                message.joinId = detailsModel.joinId;
                message.status = detailsModel.status;
                message.enableStatus = detailsModel.enableStatus;
                message.activeStatus = detailsModel.activeStatus;
                message.signDays = detailsModel.signDays;

                HashMap<String, Object> params = new HashMap<>();
                params.put("refresh", JsonUtil.toJson(message));

                // The same params map goes to both screens, which receive it through
                // ActivityManager under the refresh key.
                ActivityManager.getInstance().sendMessage(DisplayAwardActivity.class, params);
                ActivityManager.getInstance().sendMessage(MyExhibitionActivity.class, params);
            }
            waitingView.hide();
        }

        @Override
        public void onFail(String msg) {
            // The spinner is hidden before the error text is shown as a toast.
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    /**
     * Builds one sample-picture row as a plain view, with no RecyclerView holder, that initData
     * adds to llSamples.
     */
    class PicSampleViewHolder {
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.rvPic)
        PicRecyclerView rvPic;

        View mRootView;

        public PicSampleViewHolder() {
            // Inflated with no parent; llSamples.addView attaches it later.
            mRootView = View.inflate(TaskDetailsActivity.this, R.layout.item_pic_sample, null);
            ButterKnife.bind(this, mRootView);
        }

        public void setInfo(ExhibitImgListModel model) {
            tvName.setText(model.picName);
            List<ExhibitImgModel> list = new ArrayList<>();
            // Each URL becomes its own image model, and all of them share the group's picId and
            // picName.
            for (String url : model.picUrl) {
                ExhibitImgModel item = new ExhibitImgModel();
                item.sampleId = model.picId;
                item.picUrl = url;
                item.sampleName = model.picName;
                item.picName = model.picName;
                list.add(item);
            }

            // three pictures per row; height grows with the number of rows
            int span = list.size() / 3;
            // This rounds up: seven pictures give 7 / 3 = 2 rows, and 2 * 3 = 6 is less than 7, so
            // span becomes 3 and the list is 420 dp tall. An empty URL list gives height 0.
            if (span * 3 < list.size()) {
                span++;
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rvPic.getLayoutParams();
            params.height = CommonTools.dpToPx(span * 140);
            rvPic.setLayoutParams(params);

            // The column count of 3 given here must match the three-per-row used in the height
            // calculation above.
            rvPic.setData(TaskDetailsActivity.this, 3, list);
        }
    }
}
