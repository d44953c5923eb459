/*
 * Screen where the user rates an order with three star bars, optional labels and a comment, and
 * then submits the evaluation. onCreate binds the views and installs listeners, but nothing loads
 * until onReceiveBundle supplies the order code, creates indexList and requests labels. loadData
 * then fills the summary once both the label list and the order info have arrived. On a successful
 * submit it sends messages to the order list and, unless opened from the list, to the detail
 * screen, closes itself and opens the result screen. The toolbar arrow and the back key use the
 * same check to decide whether to ask before discarding input.
 */
package com.ixvoro.android.dianjia.view.my.order;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.request.EvaluationRequestModel;
import com.ixvoro.android.dianjia.model.response.EvaluationLabelModel;
import com.ixvoro.android.dianjia.model.response.EvaluationResultModel;
import com.ixvoro.android.dianjia.model.response.LabelModel;
import com.ixvoro.android.dianjia.model.response.OrderVOModel;
import com.ixvoro.android.dianjia.service.EvaluationOrderService;
import com.ixvoro.android.dianjia.service.GetAdviceLabelsService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.image.ImageTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.FlowLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class MyOrderEvaluationActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rating_satisfyLevel)
    RatingBar mRatingSatisfyLevel;
    @Bind(R.id.rating_deliverLevel)
    RatingBar mRatingDeliverLevel;
    @Bind(R.id.rating_serviceLevel)
    RatingBar mRatingServiceLevel;
    @Bind(R.id.flow_layout)
    FlowLayout mFlowLayout;
    @Bind(R.id.tvCode)
    TextView tvCode;
    @Bind(R.id.tvAmount)
    TextView tvAmount;
    @Bind(R.id.ivFirst)
    ImageView ivFirst;
    @Bind(R.id.laySecond)
    LinearLayout laySecond;
    @Bind(R.id.ivSecond)
    ImageView ivSecond;
    @Bind(R.id.layThird)
    LinearLayout layThird;
    @Bind(R.id.ivThird)
    ImageView ivThird;
    @Bind(R.id.tvCount)
    TextView tvCount;
    @Bind(R.id.etComment)
    EditText etComment;
    @Bind(R.id.tvTextCount)
    TextView tvTextCount;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.svEvaluation)
    ScrollView svEvaluation;

    private WaitingView waitingView;
    /**
     * Replaced wholesale by the server's label list in getListener.onSuccess.
     */
    private List<LabelModel> labelList = new LinkedList<>();
    /**
     * Holds the index values of the currently selected labels. It stays null until onReceiveBundle
     * runs with a non-null bundle.
     */
    private List<Integer> indexList;
    private String orderCode;
    private OrderVOModel orderInfo;

    /**
     * Stays false unless the incoming bundle has a "fromList" key. When false, the detail screen
     * is also notified after a successful submit.
     */
    private boolean fromList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_evaluation);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        waitingView = new WaitingView(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                    // Input counts as started if any rating is at least 1 after truncation, if any
                    // label is selected, or if the comment is non-empty. For example, a 0.5 star
                    // rating truncates to 0 and does not trigger the prompt. Started input raises
                    // a confirm dialog; otherwise the screen goes back at once.
                    if ( (int) mRatingDeliverLevel.getRating() > 0 || (int) mRatingServiceLevel.getRating() > 0 || (int) mRatingSatisfyLevel.getRating() > 0 || (indexList != null && !(indexList.isEmpty())) || !(StringUtil.isEmpty(etComment.getText().toString()))) {
                     AlertDialog dialog = new AlertDialog(MyOrderEvaluationActivity.this, "您是否要放弃本次订单评价？", "取消", "放弃", new AlertDialog.AlertDialogListener() {
                         @Override
                         public void onSure() {
                             ActivityManager.getInstance().back();
                         }

                         @Override
                         public void onCancel() {

                         }
                     });
                      dialog.show();
                } else ActivityManager.getInstance().back();

            }
        });
        etComment.addTextChangedListener(textWatcher);
        // The counter starts at 255 to match an empty comment. The text watcher then shows 255
        // minus the text length, so 10 characters display 245.
        tvTextCount.setText("255");
        mFlowLayout.setLabelListener(new FlowLayout.LabelListener() {
            @Override
            public void onAdd(LabelModel label) {
                indexList.add(label.index);
            }

            @Override
            public void onDelete(LabelModel label) {
                // The cast to Integer makes this the remove(Object) overload, which removes the
                // value. With label index 3 it removes the entry 3, not the fourth element.
                indexList.remove((Integer) label.index);
            }
        });
        mFlowLayout.setBackgroundRes(R.drawable.selector_label);
        mFlowLayout.setTextColorRes(R.color.black2);

        mRatingDeliverLevel.setOnRatingBarChangeListener(ratingChangeListener);
        mRatingSatisfyLevel.setOnRatingBarChangeListener(ratingChangeListener);
        mRatingServiceLevel.setOnRatingBarChangeListener(ratingChangeListener);

    }

    private void getNetData() {
        GetAdviceLabelsService getService = new GetAdviceLabelsService(getListener);
        getService.sendRequest(orderCode);
        waitingView.display();
    }

    private void loadData() {
        // Nothing is shown unless the order info exists and at least one label came back. An order
        // with no labels therefore leaves the code and amount fields unfilled.
        if (orderInfo == null || labelList == null || labelList.isEmpty()) return;
        tvCode.setText(orderCode);
        // An empty amount string is shown as "0.00" instead of blank.
        if (StringUtil.isEmpty(orderInfo.finishedAmountStr)) {
            tvAmount.setText("0.00");
        } else {
            tvAmount.setText(orderInfo.finishedAmountStr);
        }
        tvCount.setText("共" + orderInfo.count + "件");
        mFlowLayout.setInfoLabel(labelList);//实际用后台返回的数据

        if (orderInfo.imageUrls == null) return;
        // Only list sizes 1 to 3 match a case. With 0 or more than 3 URLs, the image views and the
        // second and third containers keep their layout state.
        switch (orderInfo.imageUrls.size()) {
            case 1:
                ImageTools.display(this, orderInfo.imageUrls.get(0), ivFirst, R.mipmap.image_default);
                laySecond.setVisibility(View.INVISIBLE);
                layThird.setVisibility(View.INVISIBLE);
                break;
            case 2:
                ImageTools.display(this, orderInfo.imageUrls.get(0), ivFirst, R.mipmap.image_default);
                ImageTools.display(this, orderInfo.imageUrls.get(1), ivSecond, R.mipmap.image_default);
                laySecond.setVisibility(View.VISIBLE);
                layThird.setVisibility(View.INVISIBLE);
                break;
            case 3:
                ImageTools.display(this, orderInfo.imageUrls.get(0), ivFirst, R.mipmap.image_default);
                ImageTools.display(this, orderInfo.imageUrls.get(1), ivSecond, R.mipmap.image_default);
                ImageTools.display(this, orderInfo.imageUrls.get(2), ivThird, R.mipmap.image_default);
                laySecond.setVisibility(View.VISIBLE);
                layThird.setVisibility(View.VISIBLE);
                break;
        }
    }

    RatingBar.OnRatingBarChangeListener ratingChangeListener = new RatingBar.OnRatingBarChangeListener() {
        @Override
        public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
            // The submit button looks selected only when all three bars are at least 1 after
            // truncation, which is the same rule onClick enforces before sending.
            if ((int) ratingBar.getRating() > 0 && (int) mRatingDeliverLevel.getRating() > 0 && (int) mRatingServiceLevel.getRating() > 0 && (int) mRatingSatisfyLevel.getRating() > 0) {
                tvSubmit.setSelected(true);
            } else tvSubmit.setSelected(false);
        }
    };

    GetAdviceLabelsService.GetAdviceLabelsListener getListener = new GetAdviceLabelsService.GetAdviceLabelsListener() {
        @Override
        public void onSuccess(EvaluationLabelModel model) {
            waitingView.hide();
            if (model != null) {
                // The server's list replaces the local one and may be null; loadData returns early
                // in that case.
                labelList = model.labelList;
                orderInfo = model.orderSimpleInfo;
                loadData();
            }
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };


    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int len = s.toString().length();
            tvTextCount.setText("" + (255 - len));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    EvaluationOrderService.EvaluationOrderListener evaluatListener = new EvaluationOrderService.EvaluationOrderListener() {
        @Override
        public void onSuccess(EvaluationResultModel model) {
            waitingView.hide();
            if (model != null) {
                // The same map goes to the order list and then, when fromList is false, to the
                // detail screen. The repeated puts rewrite the same two values.
                HashMap<String,Object> params = new HashMap<>();
                params.put("evaluation",true);
                params.put("evaOrderCode",orderCode);
                ActivityManager.getInstance().sendMessage(MyOrderActivity.class,params);
                if (!fromList) {
                    params.put("evaluation",true);
                    params.put("evaOrderCode",orderCode);
                    ActivityManager.getInstance().sendMessage(MyOrderDetailActivity.class,params);
                }
                Bundle bundle = new Bundle();
                bundle.putString("value", model.adviceResult);
                // An awardType of 0 is passed on as reward=true, and any other value as false.
                if(model.awardType==0) bundle.putBoolean("reward", true);
                else bundle.putBoolean("reward", false);

                bundle.putString("orderCode", orderCode);
                // This screen is closed before the jump, so the result screen takes its place
                // rather than stacking on top of it.
                ActivityManager.getInstance().back();
                ActivityManager.getInstance().junmpTo(MyOrderEvaluationResultActivity.class, false, bundle);
            }
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };


    @Override
    public void onReceiveBundle(Bundle bundle) {
        // A null bundle leaves orderCode and indexList unset and fetches nothing.
        if (bundle != null) {
            orderCode = bundle.getString("orderCode");
            indexList = new ArrayList<>();
            if( bundle.containsKey("fromList")){
                fromList = bundle.getBoolean("fromList");
            }
            getNetData();
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> map) {

    }

    @Override
    public void onBackPressed() {
        if ( (int) mRatingDeliverLevel.getRating() > 0 || (int) mRatingServiceLevel.getRating() > 0 || (int) mRatingSatisfyLevel.getRating() > 0 || (indexList != null && !(indexList.isEmpty())) || !(StringUtil.isEmpty(etComment.getText().toString()))) {
            AlertDialog dialog = new AlertDialog(MyOrderEvaluationActivity.this, "您是否要放弃本次订单评价？", "取消", "放弃", new AlertDialog.AlertDialogListener() {
                @Override
                public void onSure() {
                    ActivityManager.getInstance().back();
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.show();
        } else ActivityManager.getInstance().back();

    }

    @OnClick({R.id.tvSubmit, R.id.etComment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit:
                // Each bar is truncated to int, so 0.5 stars counts as 0 and blocks submission
                // with the rating tip.
                if ((int) mRatingDeliverLevel.getRating() < 1 || (int) mRatingServiceLevel.getRating() < 1 || (int) mRatingSatisfyLevel.getRating() < 1) {
                    CommonTools.showDlgTip(MyOrderEvaluationActivity.this, "请给本次订单评分！");
                } else {
                    // The comment is trimmed before the emoji check and before it is sent, so
                    // leading and trailing spaces never reach the request.
                    String comment = etComment.getText().toString().trim();
                    if (CommonTools.containsEmoji(comment)) {
                        CommonTools.showDlgTip(MyOrderEvaluationActivity.this, "评价不能包含特殊字符");
                    } else {
                        // Only the comment and the order code are set on the request model here.
                        EvaluationRequestModel model = new EvaluationRequestModel();
                        model.adviceDetail = comment;
                        model.orderCode = orderCode;
                        EvaluationOrderService evaluatService = new EvaluationOrderService(evaluatListener);
                        evaluatService.sendRequest(model);
                    }
                }
                break;
            case R.id.etComment:
                // The click posts message 0 instead of scrolling directly, so the scroll runs in a
                // later pass of the main looper, after the click itself has been handled.
                Message message = handler.obtainMessage();
                message.what = 0;
                handler.sendMessage(message);
                break;
        }
    }


    /**
     * Built with the no-argument constructor during field initialization, so it is tied to the
     * looper of the thread that creates the activity.
     */
    private Handler handler = new Handler() {
        @Override

        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            switch (msg.what) {
                case 0:
                    // 滚动到底部
                    svEvaluation.fullScroll(View.FOCUS_DOWN);
                    break;

            }

        }
    };

    @Override
    public void onResume(){
        super.onResume();
        // The event is tracked with an empty property object on every resume, including returns
        // from other screens.
        JSONObject json = new JSONObject();
        ZhugeSDK.getInstance().track(this, "评价订单", json);
    }
}
