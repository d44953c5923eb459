/*
 * Shows a screen for rating a finished order and submitting the rating. The bundle supplies
 * orderCode, and one request returns both the order header and a flat list of star-level labels.
 * The labels are grouped by advice type into one rating row each. Each row adds its request entry
 * to the shared indexList, and rating changes enable submit only when every row is rated.
 * Submitting sends the comment, order code and indexList, then notifies the order screens and
 * moves to the result screen. Leaving asks for confirmation when any rating or comment has been
 * entered.
 */
package com.ixvoro.android.dianjia.view.my.order.invoice;

import android.content.Context;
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
import com.ixvoro.android.dianjia.model.request.EvaluationRequestChildModel;
import com.ixvoro.android.dianjia.model.request.EvaluationRequestModel;
import com.ixvoro.android.dianjia.model.response.EvaluationLableModel;
import com.ixvoro.android.dianjia.model.response.EvaluationListModel;
import com.ixvoro.android.dianjia.model.response.EvaluationModel;
import com.ixvoro.android.dianjia.model.response.EvaluationResultModel;
import com.ixvoro.android.dianjia.model.response.LabelModel;
import com.ixvoro.android.dianjia.model.response.OrderNewEvaluationModel;
import com.ixvoro.android.dianjia.model.response.OrderVOModel;
import com.ixvoro.android.dianjia.service.EvaluationOrderService;
import com.ixvoro.android.dianjia.service.GetNewEvalutationlService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.image.ImageTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.view.my.order.MyOrderActivity;
import com.ixvoro.android.dianjia.view.my.order.MyOrderDetailActivity;
import com.ixvoro.android.dianjia.view.my.order.MyOrderEvaluationResultActivity;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.FlowLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class MyOrderNewEvaluationActivity extends BaseActivity {
    @Bind(R.id.iv_first)
    ImageView ivFirst;
    @Bind(R.id.iv_second)
    ImageView ivSecond;
    @Bind(R.id.iv_third)
    ImageView ivThird;
    @Bind(R.id.laySecond)
    LinearLayout laySecond;
    @Bind(R.id.layThird)
    LinearLayout layThird;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.tv_amount)
    TextView tvAmount;
    @Bind(R.id.tv_code)
    TextView tvCode;
    @Bind(R.id.ivomment)
    EditText etComment;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_text_count)
    TextView tvTextCount;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.sv_evaluation)
    ScrollView svEvaluation;
    /**
     * Header data taken from the response's orderSimpleInfo and drawn by loadData.
     */
    private OrderVOModel orderInfo;
    private String orderCode;
    /**
     * One request entry per rating row, kept in row order. It is created in onReceiveBundle and
     * filled by EvaluationViewHolder.setData. checkBack, the rating listener and the submit
     * request all read it.
     */
    private List<EvaluationRequestChildModel> indexList;
    private WaitingView waitingView;
    private List<LabelModel> labelList = new LinkedList<>();
    /**
     * When true, a successful submit notifies only MyOrderActivity and skips
     * MyOrderDetailActivity.
     */
    private boolean fromList;//从订单列表进入
    /**
     * Created on the first guarded back press, then reused so later presses toggle the same
     * dialog.
     */
    private AlertDialog dialog;
    @Bind(R.id.ll_parent)
    LinearLayout llParent;
    private EvaluationListModel evaluations;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_evaluation);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * The counter starts at 255, the same limit the text watcher subtracts from.
     */
    private void initView() {
        waitingView = new WaitingView(this);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBack();
            }
        });
        etComment.addTextChangedListener(textWatcher);
        tvTextCount.setText("255");
    }

    /**
     * When a CommonTools tip is showing, back only hides it. Otherwise, leaving needs confirmation
     * if any row is rated or the comment is non-empty. The comment check is untrimmed, so a single
     * space counts as input. Repeated presses alternate between showing and hiding the existing
     * dialog.
     */
    private void checkBack() {
        if (CommonTools.getDlgTip() == null || !CommonTools.getDlgTip().isShown()) {
            boolean isBack = false;
            for (EvaluationRequestChildModel childModel : indexList) {
                if (childModel.isSelect) {
                    isBack = true;
                    break;
                }
            }
            if (!StringUtil.isEmpty(etComment.getText().toString())) {
                isBack = true;
            }
            if (isBack) {
                if (dialog != null) {
                    if (dialog.isShown()) {
                        dialog.hide();
                    } else {
                        dialog.show();
                    }
                } else {
                    dialog = new AlertDialog(this, "您是否要放弃本次订单评价？", "取消", "放弃", new AlertDialog.AlertDialogListener() {
                        @Override
                        public void onSure() {
                            ActivityManager.getInstance().back();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    dialog.show();
                }
            } else {
                ActivityManager.getInstance().back();
            }
        } else {
            CommonTools.getDlgTip().hide();
        }

    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shows the characters remaining, e.g. a 10-character comment displays 245.
            int len = s.toString().length();
            tvTextCount.setText(255 - len + "");

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * The reply arrives in listener, which hides the waiting view on both success and failure.
     */
    private void getNetData() {
        GetNewEvalutationlService evalutationlService = new GetNewEvalutationlService(listener);
        evalutationlService.sendRequest(orderCode);
        waitingView.display();
    }

    /**
     * An empty finishedAmountStr is shown as 0.00, and the count is shown as 共N件. One to three
     * image URLs fill that many slots. Unused slot layouts are made INVISIBLE so they keep their
     * space. Zero or more than three URLs leave the images and layouts unchanged.
     */
    private void loadData() {
        if (orderInfo != null) {
            tvCode.setText(orderCode);
            if (StringUtil.isEmpty(orderInfo.finishedAmountStr)) {
                tvAmount.setText("0.00");
            } else {
                tvAmount.setText(orderInfo.finishedAmountStr);
            }

            tvCount.setText("共" + orderInfo.count + "件");
            if (orderInfo.imageUrls != null) {
                switch (orderInfo.imageUrls.size()) {
                    case 1:
                        ImageTools.display(this, orderInfo.imageUrls.get(0), ivFirst, R.mipmap.icon_default_picture);
                        laySecond.setVisibility(View.INVISIBLE);
                        layThird.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        ImageTools.display(this, orderInfo.imageUrls.get(0), ivFirst, R.mipmap.icon_default_picture);
                        ImageTools.display(this, orderInfo.imageUrls.get(1), ivSecond, R.mipmap.icon_default_picture);
                        laySecond.setVisibility(View.VISIBLE);
                        layThird.setVisibility(View.INVISIBLE);
                        break;
                    case 3:
                        ImageTools.display(this, orderInfo.imageUrls.get(0), ivFirst, R.mipmap.icon_default_picture);
                        ImageTools.display(this, orderInfo.imageUrls.get(1), ivSecond, R.mipmap.icon_default_picture);
                        ImageTools.display(this, orderInfo.imageUrls.get(2), ivThird, R.mipmap.icon_default_picture);
                        laySecond.setVisibility(View.VISIBLE);
                        layThird.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }

        }
    }


    @Override
    public void onReceiveBundle(Bundle bundle) {
        if (bundle != null) {
            // A fresh list is created before any rows exist, because getEvaluations adds rows to
            // it only after the network reply.
            indexList = new ArrayList<>();
            if (bundle.containsKey("fromList")) {
                fromList = bundle.getBoolean("fromList");
            }
            // Without orderCode no request is sent and the screen stays empty.
            if (bundle.containsKey("orderCode")) {
                orderCode = bundle.getString("orderCode");
                getNetData();
            }
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {

    }

    GetNewEvalutationlService.GetNewEvalutationlListener listener = new GetNewEvalutationlService.GetNewEvalutationlListener() {
        @Override
        public void onSuccess(OrderNewEvaluationModel model) {
            waitingView.hide();
            if (model != null) {
                orderInfo = model.orderSimpleInfo;
                loadData();
                getEvaluations(model);
            }
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            if (!StringUtil.isEmpty(msg)) {
                CommonTools.showToast(msg);
            }
        }
    };

    @Override
    public void onBackPressed() {
        checkBack();
    }

    /**
     * A tap on the comment field posts message 0, and handler then scrolls the page to the bottom.
     * For submit, the selected state of tvSubmit is the gate; the rating listener sets it only
     * when every row has a rating. The comment is trimmed and rejected if it contains emoji.
     */
    @OnClick({R.id.tv_submit, R.id.ivomment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivomment:
                Message message = handler.obtainMessage();
                message.what = 0;
                handler.sendMessage(message);
                break;

            case R.id.tv_submit:
                if (!tvSubmit.isSelected()) {
                    CommonTools.showDlgTip(this, "请给本次订单评分！");
                } else {
                    String comment = etComment.getText().toString().trim();
                    if (CommonTools.containsEmoji(comment)) {
                        CommonTools.showDlgTip(this, "评价不能包含特殊字符");
                    } else {
                        EvaluationRequestModel model = new EvaluationRequestModel();
                        model.adviceDetail = comment;
                        model.orderCode = orderCode;
                        model.adviceOrderList = indexList;
                        EvaluationOrderService evaluatService = new EvaluationOrderService(evaluatListener);
                        evaluatService.sendRequest(model);
                    }
                }

                break;
        }
    }

    /**
     * On success, MyOrderActivity is told which order was evaluated, and the same map goes to
     * MyOrderDetailActivity unless the screen was opened from the list. This screen is then closed
     * before the result screen opens. The result bundle carries adviceResult, reward = true only
     * when awardType is 0, and orderCode.
     */
    EvaluationOrderService.EvaluationOrderListener evaluatListener = new EvaluationOrderService.EvaluationOrderListener() {
        @Override
        public void onSuccess(EvaluationResultModel model) {
            waitingView.hide();
            if (model != null) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("evaluation", true);
                params.put("evaOrderCode", orderCode);
                ActivityManager.getInstance().sendMessage(MyOrderActivity.class, params);
                if (!fromList) {
                    params.put("evaluation", true);
                    params.put("evaOrderCode", orderCode);
                    ActivityManager.getInstance().sendMessage(MyOrderDetailActivity.class, params);
                }
                Bundle bundle = new Bundle();
                bundle.putString("value", model.adviceResult);
                if (model.awardType == 0) {
                    bundle.putBoolean("reward", true);
                } else {
                    bundle.putBoolean("reward", false);
                }
                bundle.putString("orderCode", orderCode);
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


    // Scrolls the page to the bottom when the comment field is tapped
    private android.os.Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 0 is acted on; other messages are ignored.
            switch (msg.what) {
                case 0:
                    svEvaluation.fullScroll(ScrollView.FOCUS_DOWN);
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Records the event each time the screen resumes, with no extra properties.
        ZhugeSDK.getInstance().track(this, "评价订单", new JSONObject());
    }

    /**
     * Groups the labels by adviceType and keeps the order in which each type first appears. params
     * serves only as a set of seen types. For example, types [1, 2, 1] give two groups: type 1
     * with two entries and type 2 with one. The old rows are then removed and one row is added per
     * group. indexList is not cleared here, so each call appends another set of entries.
     */
    public void getEvaluations(OrderNewEvaluationModel evaluationModels) {
        if (evaluationModels.adviceLabelList==null||evaluationModels.adviceLabelList.isEmpty())
            return;
        evaluations = new EvaluationListModel();
        evaluations.evaluations = new ArrayList<>();
        List<EvaluationLableModel> adviceLabelList = evaluationModels.adviceLabelList;
        EvaluationModel evaluation = null;
        HashMap<Integer, String> params = new HashMap<>();
        for (EvaluationLableModel model : adviceLabelList) {
            if (!params.containsKey(model.adviceType)) {
                evaluation = new EvaluationModel();
                evaluation.type = model.adviceType;
                evaluation.advicetypeStr = model.adviceTypeStr;
                evaluation.modelList = new ArrayList<>();
                evaluation.modelList.add(model);
                evaluations.evaluations.add(evaluation);
                params.put(model.adviceType, model.adviceTypeStr);
            } else {
                // Linear search for the group already created for this type; it is always found
                // because params and the groups are filled together.
                for (EvaluationModel evalu : evaluations.evaluations) {
                    if (evalu.type == model.adviceType) {
                        evalu.modelList.add(model);
                        break;
                    }
                }
            }
        }
        llParent.removeAllViews();

        for (EvaluationModel evaluationModel : evaluations.evaluations) {
            EvaluationViewHolder viewHolder = new EvaluationViewHolder(this);
            viewHolder.setData(evaluationModel);
            llParent.addView(viewHolder.view);
        }
    }


    /**
     * One rating row per advice type. lableModel.modelList holds one entry per star level, with
     * that level's labels and text. childModel is the row's entry in the shared indexList, which
     * carries its rating and chosen labels into the submit request.
     */
    public class EvaluationViewHolder {
        private View view;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.rating_driver_evaluation)
        RatingBar ratingDriverEvaluation;
        @Bind(R.id.tv_text)
        TextView tvText;
        @Bind(R.id.flowlayout)
        FlowLayout flowlayout;
        private EvaluationModel lableModel;
        /**
         * Indexes of the labels currently chosen in this row. onAdd and onDelete assign this same
         * list to childModel.labelList, so clearing it on a rating change also empties
         * childModel.labelList.
         */
        private List<Integer> index = new ArrayList<>();
        private EvaluationRequestChildModel childModel;

        public EvaluationViewHolder(Context context) {
            this.view = View.inflate(context, R.layout.shipper_star_item, null);
            ButterKnife.bind(this, view);
            childModel = new EvaluationRequestChildModel();
            // The rating is truncated to an int, so 3.5 counts as 3. The entry whose star matches
            // shows its labels and text and marks the row selected. If no entry matches a non-zero
            // rating, the previous display and selection stay. A rating of 0 clears the labels and
            // text and deselects the row.
            ratingDriverEvaluation.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    List<EvaluationLableModel> modelList = lableModel.modelList;

                    if (modelList == null || modelList.isEmpty()) {
                        return;
                    }
                    index.clear();
                    for (EvaluationLableModel model : modelList) {
                        if ((int) ratingBar.getRating() == model.star) {
                            flowlayout.setInfoLabel(model.labelInfoList);
                            tvText.setText(model.starStr);
                            childModel.adviceType = model.adviceType;
                            childModel.star = model.star;
                            childModel.isSelect = true;
                        }
                    }

                    if ((int) ratingBar.getRating() <= 0) {
                        flowlayout.setInfoLabel(new ArrayList<LabelModel>());
                        tvText.setText("");
                        childModel.isSelect = false;
                    }
                    boolean flag = false;
                    // The loop variable shadows the row's own childModel and checks every row. For
                    // example, with two rows and only one rated, flag is true and submit stays
                    // unselected.
                    for (EvaluationRequestChildModel childModel : indexList) {
                        if (!childModel.isSelect) {
                            flag = true;
                            break;
                        }
                    }
                    tvSubmit.setSelected(flag ? false : true);
                }
            });


            flowlayout.setLabelListener(new FlowLayout.LabelListener() {
                @Override
                public void onAdd(LabelModel labelModel) {
                    index.add(labelModel.index);
                    childModel.labelList = index;

                }

                @Override
                public void onDelete(LabelModel labelModel) {
                    // The cast to Integer makes remove drop the matching value instead of the
                    // element at that position.
                    index.remove((Integer) labelModel.index);
                    childModel.labelList = index;
                }
            });
            flowlayout.setBackgroundRes(R.drawable.shape_eidttext_white);
            flowlayout.setTextColorRes(R.color.text_gray);
        }

        /**
         * The star count equals the number of star-level entries, e.g. five entries give five
         * stars. The row's entry joins indexList here, so call this once per row and only after
         * onReceiveBundle has created the list. A null model adds nothing.
         */
        public void setData(EvaluationModel model) {
            if (model == null) {
                return;
            }
            lableModel = model;
            tvName.setText(model.advicetypeStr);
            ratingDriverEvaluation.setNumStars(model.modelList.size());
            indexList.add(childModel);

        }


    }


}
