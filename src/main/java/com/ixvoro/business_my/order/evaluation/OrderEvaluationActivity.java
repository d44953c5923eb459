/*
 * Rating screen for one finished order. onBundleReceive takes the order code and asks the
 * presenter for rating labels, and showLabels then fills in the order summary and builds one
 * rating row per adviceType. Each row owns an EvaluationReqChildModel that it appends to the
 * shared childModels list. Star changes update that model and mark the submit button selected only
 * once every row is rated. Submit packs the comment, the order code and childModels into an
 * EvaluationReq for the presenter. showResult notifies the order screens, closes this one and
 * opens the success page, and the back action asks before discarding any rating or typed text.
 */
package com.ixvoro.business_my.order.evaluation;

import analytics.event.ZhugeTracker;
import app.analytics.event.PlainTitleEvent;
import app.util.AppUtils;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.ColorRes;
import com.ixvoro.business_my.DrawableResources;
import com.ixvoro.business_my.DrawableResources2;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.business_my.order.MyOrderActivity;
import com.ixvoro.business_my.order.detail.OrderDetailsActivity;
import com.ixvoro.business_my.order.widget.FlowLayout;
import com.ixvoro.business_my.search.OrderSearchResultActivity;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.req.EvaluationReq;
import com.ixvoro.reslibrary.req.EvaluationReqChildModel;
import com.ixvoro.reslibrary.resp.EvaluationLabelResp;
import com.ixvoro.reslibrary.resp.EvaluationLableModel;
import com.ixvoro.reslibrary.resp.EvaluationListModel;
import com.ixvoro.reslibrary.resp.EvaluationModel;
import com.ixvoro.reslibrary.resp.EvaluationResultResp;
import com.ixvoro.android.dianjia.model.response.LabelModel;
import com.ixvoro.reslibrary.resp.OrderVOResp;
import com.ixvoro.reslibrary.widget.AlertDialog;
import com.ixvoro.toolbox.multimedia.image.AutoCacheImageLoader;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import com.ixvoro.business_my.BusinessMyViewIds;

@Route(path = "/my/order/evaluation")
public class OrderEvaluationActivity extends AbstractView<OrderEvaluationView, OrderEvaluationPresenter> implements OrderEvaluationView {
    @BindView(BusinessMyViewIds.activity_my_order_new_evaluation_toolbar)
    Toolbar toolbar;
    @BindView(BusinessMyViewIds.activity_my_order_new_evaluation_tv_code)
    TextView tvCode;
    @BindView(BusinessMyViewIds.activity_my_order_new_evaluation_tv_amount)
    TextView tvAmount;
    @BindView(BusinessMyViewIds.activity_my_order_new_evaluation_ivFirst)
    ImageView ivFirst;
    @BindView(BusinessMyViewIds.activity_my_order_new_evaluation_ivSecond)
    ImageView ivSecond;
    @BindView(BusinessMyViewIds.activity_my_order_new_evaluation_laySecond)
    LinearLayout llSecond;
    @BindView(BusinessMyViewIds.activity_my_order_new_evaluation_ivThird)
    ImageView ivThird;
    @BindView(BusinessMyViewIds.activity_my_order_new_evaluation_layThird)
    LinearLayout llThird;
    @BindView(BusinessMyViewIds.activity_my_order_new_evaluation_tvCount)
    TextView tvCount;
    @BindView(BusinessMyViewIds.activity_my_order_new_evaluation_ll_parent)
    LinearLayout llParent;
    @BindView(BusinessMyViewIds.activity_my_order_new_evaluation_et_comment)
    EditText etComment;
    @BindView(BusinessMyViewIds.activity_my_order_new_evaluation_tv_text_count)
    TextView tvTextCount;
    @BindView(BusinessMyViewIds.activity_my_order_new_evaluation_comment_layout)
    LinearLayout llComment;
    @BindView(BusinessMyViewIds.activity_my_order_new_evaluation_sv_evaluation)
    ScrollView scrollview;
    @BindView(BusinessMyViewIds.activity_my_order_new_evaluation_tv_submit)
    TextView tvSubmit;

    /**
     * Labels grouped by adviceType, rebuilt on each buildEvaluationList call. Each group backs one
     * rating row.
     */
    private EvaluationListModel evaluationList;
    /**
     * One entry per rating row, in row order. The holders hold and mutate these same objects, and
     * the list is sent as adviceOrderList. onBundleReceive creates it, so bind and handleBack
     * depend on that having run.
     */
    private List<EvaluationReqChildModel> childModels;
    private String orderCode;
    private OrderVOResp orderInfo;
    /**
     * Created on the first back press that finds unsaved input, then reused for later presses.
     */
    private AlertDialog dialog;


    private List<EvaluationViewHolder> list = new LinkedList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_order_evaluation);
        ButterKnife.bind(this);
        initView();
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shows the remaining count as 255 minus the current length. For example, 10 typed
            // characters displays "245".
            int total = 255;
            int left = s.toString().length();
            tvTextCount.setText("" + (total - left));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void initView() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBack();
            }
        });
        etComment.addTextChangedListener(textWatcher);
        // Starts at the full count because the comment field is empty.
        tvTextCount.setText("255");

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the rating listener sets the selected state, and only when every row has a
                // nonzero star. Until then, tapping submit shows a prompt to rate the order and
                // sends nothing.
                if (!tvSubmit.isSelected()) {
                    AppUtils.showAlertDialog(OrderEvaluationActivity.this, "请给本次订单评分！");
                    return;
                }

                String text = etComment.getText().toString().trim();
                // The trimmed text is checked for emoji. If any is found, the request is refused
                // with a message.
                if (AppUtils.containsEmoji(text)) {
                    AppUtils.showAlertDialog(OrderEvaluationActivity.this, "评价不能包含特殊字符");
                    return;
                }

                EvaluationReq req = new EvaluationReq();
                req.adviceDetail = text;
                req.orderCode = orderCode;
                // This is the same list the rows mutate, so the request carries each row's current
                // adviceType, star, isSelect and labelList.
                req.adviceOrderList = OrderEvaluationActivity.this.childModels;
                mPresenter.submitEvaluation(req);

            }
        });
    }

    /**
     * Back handling shared by the toolbar arrow and the system back key. If the confirmation
     * dialog is showing, the press only hides it. Otherwise the screen closes at once when nothing
     * has been entered.
     */
    private void handleBack() {
        if (dialog != null && dialog.isShown()) {
            dialog.hide();
            return;
        }
        boolean hasSelected = false;
        // Any rated row counts as input. A row's isSelect is set by a nonzero star and cleared
        // when the rating returns to zero.
        for (EvaluationReqChildModel model : childModels) {
            if (model.isSelect) {
                hasSelected = true;
                break;
            }
        }

        // A typed comment also counts as unsaved input
        if (!TextUtils.isEmpty(etComment.getText().toString())) {
            hasSelected = true;
        }

        // With input present, the screen asks before closing instead of finishing.
        if (hasSelected) {
            if (dialog != null) {//对话框不为空
                //对话框正在显示，取消对话框
                if (dialog.isShown()) {
                    dialog.hide();
                } else {
                    //对话框正在隐藏，显示对话框
                    dialog.show();
                }
            } else {
                //对话框为空，先创建Dialog对象，在调用Dialog的show()方法显示对话框
                dialog = new AlertDialog(OrderEvaluationActivity.this, "您是否要放弃本次订单评价？", "取消", "放弃", new AlertDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        ActivityStack.getInstance().finishTop();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.show();
            }
        } else {
            ActivityStack.getInstance().finishTop();
        }
    }

    /**
     * Routes the system back key through the same confirmation instead of the default finish.
     */
    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    protected OrderEvaluationPresenter createPresenter() {
        return new OrderEvaluationPresenter();
    }

    @Override
    protected void onMsgReceive(Bundle msg) {

    }

    @Override
    protected void onBundleReceive(Bundle args) {
        // With no arguments, the order code and childModels stay unset and no labels are
        // requested.
        if (args == null) {
            return;
        }
        orderCode = args.getString("orderCode");
        // A fresh list is created before the request. This way the rows built in showLabels append
        // to an empty list.
        childModels = new ArrayList<>();
        mPresenter.loadLabels(orderCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records a page event titled with the screen name on every resume, not only the first.
        ZhugeTracker tracker = ZhugeTracker.create(this);
        tracker.setEventParams(new PlainTitleEvent("评价订单"));
        tracker.track();
    }

    @Override
    public void showLabels(EvaluationLabelResp resp) {
        // orderInfo must be assigned before bindOrderInfo, which reads the field instead of taking
        // a parameter.
        orderInfo = resp.orderSimpleInfo;
        bindOrderInfo();
        buildEvaluationList(resp);
    }

    private void bindOrderInfo() {
        if (orderInfo == null) {
            return;
        }
        tvCode.setText(orderCode);
        // An empty amount string displays as "0.00".
        if (TextUtils.isEmpty(orderInfo.finishedAmountStr)) {
            tvAmount.setText("0.00");
        } else {
            tvAmount.setText(orderInfo.finishedAmountStr);
        }

        tvCount.setText("共" + orderInfo.count + "件");

        List<String> urls = orderInfo.imageUrls;

        // Shows up to three thumbnails. With 2 URLs, the first two images load and the third slot
        // turns INVISIBLE, so it still keeps its space. With 0 or more than 3 URLs, every image
        // slot is left as the layout set it.
        if (urls != null) {
            int size = urls.size();
            switch (size) {
                case 1:
                    BestImageLoader.create(new AutoCacheImageLoader(this))
                            .loadWithPlaceholder(orderInfo.imageUrls.get(0), ivFirst, DrawableResources2.default_img);
                    llSecond.setVisibility(View.INVISIBLE);
                    llThird.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    BestImageLoader.create(new AutoCacheImageLoader(this))
                            .loadWithPlaceholder(orderInfo.imageUrls.get(0), ivFirst, DrawableResources2.default_img);
                    BestImageLoader.create(new AutoCacheImageLoader(this))
                            .loadWithPlaceholder(orderInfo.imageUrls.get(1), ivSecond, DrawableResources2.default_img);
                    llSecond.setVisibility(View.VISIBLE);
                    llThird.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    BestImageLoader.create(new AutoCacheImageLoader(this))
                            .loadWithPlaceholder(orderInfo.imageUrls.get(0), ivFirst, DrawableResources2.default_img);
                    BestImageLoader.create(new AutoCacheImageLoader(this))
                            .loadWithPlaceholder(orderInfo.imageUrls.get(1), ivSecond, DrawableResources2.default_img);
                    BestImageLoader.create(new AutoCacheImageLoader(this))
                            .loadWithPlaceholder(orderInfo.imageUrls.get(2), ivThird, DrawableResources2.default_img);
                    llSecond.setVisibility(View.VISIBLE);
                    llThird.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Groups the flat label list by adviceType, keeping first-seen order, then builds one row per
     * group. For types 1, 2, 1 this gives two rows: type 1 with two label models and type 2 with
     * one. Each model in a group stands for one star level.
     */
    public void buildEvaluationList(EvaluationLabelResp resp) {
        List<EvaluationLableModel> origins = resp.adviceLabelList;
        // With no labels, the existing rows and childModels stay untouched.
        if (origins == null || origins.isEmpty()) {
            return;
        }
        evaluationList = new EvaluationListModel();
        evaluationList.evaluations = new ArrayList<>();
        List<EvaluationLableModel> adviceLabelList = resp.adviceLabelList;
        Map<Integer, String> map = new HashMap<>();
        for (EvaluationLableModel model : adviceLabelList) {
            // The map only records which types already have a group. On a repeat type, the loop
            // finds the matching group and appends to it.
            if (map.containsKey(model.adviceType)) {
                for (EvaluationModel evaluationModel : evaluationList.evaluations) {
                    if (evaluationModel.type == model.adviceType) {
                        evaluationModel.modelList.add(model);
                        break;
                    }
                }
            } else {
                EvaluationModel evaluationModel = new EvaluationModel();
                evaluationModel.type = model.adviceType;
                evaluationModel.advicetypeStr = model.adviceTypeStr;
                evaluationModel.modelList = new ArrayList<>();
                evaluationModel.modelList.add(model);
                evaluationList.evaluations.add(evaluationModel);
                map.put(model.adviceType, model.adviceTypeStr);

            }
        }

        // Clears any earlier rows before adding the new ones.
        llParent.removeAllViews();
        for (EvaluationModel model : evaluationList.evaluations) {
            EvaluationViewHolder holder = new EvaluationViewHolder(OrderEvaluationActivity.this);
            // bind appends the holder's childModel to childModels, so each row adds one required
            // rating.
            holder.bind(model);
            llParent.addView(holder.rootView);
        }
    }

    @Override
    public void showResult(EvaluationResultResp resp) {

        // The same flag and order code go to the order list, search result and detail screens
        // through deliverMessageTo.
        Bundle bundle = new Bundle();
        bundle.putBoolean("evaluation", true);
        bundle.putString("evaOrderCode", orderCode);

        ActivityStack.getInstance().deliverMessageTo(MyOrderActivity.class, bundle);
        ActivityStack.getInstance().deliverMessageTo(OrderSearchResultActivity.class, bundle);
        ActivityStack.getInstance().deliverMessageTo(OrderDetailsActivity.class, bundle);

        Bundle args = new Bundle();
        args.putString("value", resp.adviceResult);
        // An awardType of 0 maps to reward true, and any other value maps to false.
        if (resp.awardType == 0) {
            args.putBoolean("reward", true);
        } else {
            args.putBoolean("reward", false);
        }
        args.putString("orderCode", orderCode);
        // Closes the top activity before navigating to the success route.
        ActivityStack.getInstance().finishTop();
        ActivityStack.getInstance().navigate("/my/order/evaluationsuccess", args);
    }


    /**
     * One rating row for a single adviceType. Its star count equals the number of label models in
     * the group, and the chosen star picks which labels and caption are shown.
     */
    public class EvaluationViewHolder {
        private View rootView;
        @BindView(BusinessMyViewIds.order_evalutaion_name)
        TextView tvName;
        @BindView(BusinessMyViewIds.order_evalutaion_rating_driver_evaluation)
        RatingBar ratingDriverEvaluation;
        @BindView(BusinessMyViewIds.order_evalutaion_text)
        TextView tvText;
        @BindView(BusinessMyViewIds.order_evalutaion_flowlayout)
        FlowLayout flowlayout;

        /**
         * Assigned by bind. The rating listener reads it, so bind must run before the user can
         * rate.
         */
        private EvaluationModel model;

        /**
         * Indices of the labels picked in this row. childModel.labelList refers to this same list.
         */
        private List<Integer> labelIds = new ArrayList<>();
        private EvaluationReqChildModel childModel;

        public EvaluationViewHolder(Context context) {
            rootView = View.inflate(context, LayoutIds.view_order_evaluation_item, null);
            ButterKnife.bind(this, rootView);
            childModel = new EvaluationReqChildModel();
            ratingDriverEvaluation.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    List<EvaluationLableModel> list = model.modelList;
                    if (list == null || list.isEmpty()) {
                        return;
                    }
                    // Any rating change drops the picked labels, because the new star level shows
                    // a different label set. Since childModel.labelList shares this list, it
                    // empties too.
                    labelIds.clear();
                    for (EvaluationLableModel model : list) {
                        // Matches on the whole-number part of the rating, so 3.5 selects the model
                        // whose star is 3. If no model matches, the caption, labels and childModel
                        // keep their earlier values.
                        if ((int) ratingBar.getRating() == model.star) {
                            flowlayout.setInfoLabel(model.labelInfoList);
                            tvText.setText(model.starStr);
                            childModel.adviceType = model.adviceType;
                            childModel.star = model.star;
                            childModel.isSelect = true;
                        }
                    }
                    // A rating of zero clears the labels and caption and marks the row unrated.
                    if ((int) ratingBar.getRating() <= 0) {
                        flowlayout.setInfoLabel(new ArrayList<LabelModel>());
                        tvText.setText("");
                        childModel.isSelect = false;
                    }

                    boolean isOk = true;

                    // isOk stays true only when every row is rated. For example, with two rows and
                    // only one rated, submit stays unselected.
                    for (EvaluationReqChildModel model : childModels) {
                        if (!model.isSelect) {
                            isOk = false;
                            break;
                        }
                    }

                    tvSubmit.setSelected(isOk);


                }
            });

            flowlayout.setLabelListener(new FlowLayout.LabelListener() {
                @Override
                public void onLabelSelected(LabelModel model) {
                    labelIds.add(model.index);
                    childModel.labelList = labelIds;
                }

                @Override
                public void onLabelDeselected(LabelModel model) {
                    // The cast makes remove(Object) drop the value rather than a position. For
                    // index 2, it removes the element 2, not the element at position 2.
                    labelIds.remove((Integer) model.index);
                    childModel.labelList = labelIds;

                }
            });
            // Selector resources for the labels' background and text color.
            flowlayout.setBackgroundRes(DrawableResources.label_selector);
            flowlayout.setTextColorRes(ColorRes.label_text_selector);

        }

        public void bind(EvaluationModel evaluationModel) {
            // A null model leaves the row unbound and its childModel unregistered.
            if (evaluationModel == null) {
                return;
            }
            model = evaluationModel;
            tvName.setText(evaluationModel.advicetypeStr);
            // Sets one star per label model in the group, so three models give three stars.
            ratingDriverEvaluation.setNumStars(evaluationModel.modelList.size());
            childModels.add(childModel);

        }
    }
}
