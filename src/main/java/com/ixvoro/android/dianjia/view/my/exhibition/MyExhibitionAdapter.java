/*
 * Feeds a RecyclerView with exhibition tasks, one item_exhibition row per MyExhibitionInfosModel.
 * setList replaces the backing list and addList appends to it. refreshData and refreshSign find
 * the entry with a matching inStoreVisualsActiveId, patch it in place and redraw. Each holder's
 * setInfos maps enableStatus, activeStatus and status to a description and a button caption.
 * onClick reads the same fields again to pick the screen opened through ActivityManager, so the
 * two switches must stay in step.
 */
package com.ixvoro.android.dianjia.view.my.exhibition;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.GetTaskDetailsModel;
import com.ixvoro.android.dianjia.model.response.MyExhibitionInfosModel;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.image.ImageTools;
import com.ixvoro.android.dianjia.view.calendar.SignActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;

import java.util.ArrayList;
import java.util.List;

public class MyExhibitionAdapter extends RecyclerView.Adapter {
    /**
     * Used to inflate rows and load icons; the inner holder class reads it directly.
     */
    private Context mContext;
    /**
     * Null until the first setList or addList; getItemCount reports 0 while it is null.
     */
    private List<MyExhibitionInfosModel> list;

    private int formType;

    public void setFormType(int formType) {
        this.formType = formType;
    }

    public MyExhibitionAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list reference, so later addList and refresh calls change that same list
     * object.
     */
    public void setList(List<MyExhibitionInfosModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Creates the list on the first call so paging works before any setList. It redraws every row
     * rather than just the inserted range, and a null argument throws from addAll.
     */
    public void addList(List<MyExhibitionInfosModel> list) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the row root's layout params but leaves
        // attaching to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_exhibition, parent, false);
        ExhibitionViewHolder holder = new ExhibitionViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ExhibitionViewHolder) holder).setInfos(list.get(position));
        // Holders are recycled, so the divider is set on every bind. For example, with 5 items
        // only position 4 gets VISIBLE and the others get GONE.
        if (position == list.size() - 1) {
            ((ExhibitionViewHolder) holder).markLastBottom(true);
        } else {
            ((ExhibitionViewHolder) holder).markLastBottom(false);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    //刷新一计划的状态，描述
    public void refreshData(GetTaskDetailsModel model) {
        // Only the first entry with a matching id is updated, and four fields are copied. If
        // nothing matches, no redraw happens.
        if (model == null || list == null) return;
        for (MyExhibitionInfosModel m : list) {
            if (m.inStoreVisualsActiveId == model.inStoreVisualsActiveId) {
                m.status = model.status;
                m.enableStatus = model.enableStatus;
                m.activeStatus = model.activeStatus;
                m.signDays = model.signDays;
                notifyDataSetChanged();
                return;
            }
        }
    }

    //刷新签到天数
    public void refreshSign(Bundle bundle) {
        if (bundle == null || list == null) return;
        // The id key is required. signDays and noSignDays fall back to 0 through getInt when
        // absent, while status is overwritten only when its key is present. For example, a bundle
        // holding just the id and signDays=2 sets noSignDays to 0 and keeps the old status.
        if (!bundle.containsKey("inStoreVisualsActiveId")) return;
        for (MyExhibitionInfosModel m : list) {
            if (m.inStoreVisualsActiveId == bundle.getLong("inStoreVisualsActiveId")) {
                m.signDays = bundle.getInt("signDays");
                m.noSignDays = bundle.getInt("noSignDays");
                if (bundle.containsKey("status")) {
                    m.status = bundle.getInt("status");
                }
                notifyDataSetChanged();
                return;
            }
        }

    }

    /**
     * Handles taps on both the whole row and the button through one listener, told apart by view
     * id.
     */
    public class ExhibitionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_describe)
        TextView tvDescribe;
        @Bind(R.id.tv_btn)
        TextView tvBtn;
        @Bind(R.id.ll_parent)
        LinearLayout llParent;
        @Bind(R.id.tv_days)
        TextView tvDays;
        @Bind(R.id.v_divider)
        View vDivider;

        /**
         * Kept for onClick; it stays null until setInfos first receives a non-null model.
         */
        MyExhibitionInfosModel model;

        public ExhibitionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvBtn.setOnClickListener(this);
            llParent.setOnClickListener(this);
        }

        public void markLastBottom(boolean isLastBottom) {
            if (isLastBottom) {
                vDivider.setVisibility(View.VISIBLE);
            } else {
                vDivider.setVisibility(View.GONE);
            }
        }

        public void setInfos(MyExhibitionInfosModel model) {
            if (model == null) return;
            this.model = model;
            ImageTools.displayCircle(mContext, model.logoUrl, CommonTools.dpToPx(256f), ivIcon);
            tvName.setText(model.activeName);
            tvPrice.setText(model.awardNum + model.awardUnit);
            tvDays.setText("(" + model.days + "天)");
            tvTime.setText(model.activeTimeStr);
            // Recycled views may carry another row's state, so the button is reselected and the
            // colour and both texts are reset before the branches. Combinations that match no
            // branch show empty texts.
            tvBtn.setSelected(true);
            tvDescribe.setTextColor(Color.parseColor("#333333"));
            tvDescribe.setText(null);
            tvBtn.setText(null);
            // Any enableStatus other than 0 or 1, or an activeStatus other than 3 or 4, leaves the
            // description and button blank.
            if (model.enableStatus == 1){//活动能用
                switch (model.activeStatus) {
                    case 3://进行中：
                        // Status 3 shows the sign count, e.g. signDays 4 gives a description with
                        // 4 in it. Any other status shows no description.
                        if (model.status == 3) {//参与中:---已经签到 day
                            tvDescribe.setText("已签到" + model.signDays + "次");
                            tvBtn.setText("拍照签到");
                        } else {//未参与:
                            tvDescribe.setText(null);
                            tvBtn.setText("点击查看");
                        }
                        break;
                    case 4://审核中：
                        // Status 6, 7 and 0 each get their own text. Every other status, e.g. 5,
                        // falls to the last branch.
                        if (model.status == 6) {//奖励已发
                            tvDescribe.setText("奖励已发放");
                            tvBtn.setText("点击查看");
                        } else if (model.status == 7) {
                            tvDescribe.setText("奖励未发放，点击查看原因");
                            tvBtn.setText("点击查看");
                        } else if (model.status == 0) {//未参加过：

                            tvDescribe.setText(null);
                            tvBtn.setText("开始任务");

                            // This is the only place the button is deselected; onClick treats an
                            // unselected button as disabled.
                            tvBtn.setSelected(false);
                        } else {
                            tvDescribe.setText("任务已结束，奖励审核发放中");
                            tvBtn.setText("点击查看");
                        }
                        break;
                }
            }else if (model.enableStatus == 0){//活动不能用
                tvDescribe.setText("任务已下架");
                tvBtn.setText("点击查看");
            }
        }

        @Override
        public void onClick(View v) {
            // Taps before any model is bound are ignored.
            if (model == null) return;
            // A row tap opens TaskDetailsActivity with the id, whatever the statuses are.
            if (v.getId() == R.id.ll_parent) {
                Bundle bundle = new Bundle();
                bundle.putLong("inStoreVisualsActiveId", model.inStoreVisualsActiveId);
                ActivityManager.getInstance().junmpTo(TaskDetailsActivity.class, false, bundle);
            } else if (v.getId() == R.id.tv_btn) {
                // This skips the button tap only for activeStatus 4 with status 0, the case where
                // setInfos deselected it.
                if (!tvBtn.isSelected()) return;
                if (model.enableStatus == 1){//活动能用
                    switch (model.activeStatus) {
                        case 3://进行中：
                            Bundle bundle = new Bundle();
                            bundle.putLong("inStoreVisualsActiveId", model.inStoreVisualsActiveId);
                            // Status 3 goes to SignActivity and any other status goes to
                            // TaskDetailsActivity, both under the same id key.
                            if (model.status == 3) {//参与中:---已经签到 day
                                ActivityManager.getInstance().junmpTo(SignActivity.class, false, bundle);
                            } else {//未参与:
                                ActivityManager.getInstance().junmpTo(TaskDetailsActivity.class, false, bundle);
                            }
                            break;
                        case 4://审核中：
                            // Status 5 opens PicPreviewFailActivity only when failType is 2, and
                            // it passes the id as activeId together with joinId. Status 5 with
                            // another failType does nothing, and every other status opens
                            // SignActivity.
                            if (model.status == 5) {//审核失败
                                if (model.failType == 2) {
                                    Bundle b = new Bundle();
                                    b.putLong("activeId", model.inStoreVisualsActiveId);
                                    b.putLong("joinId", model.joinId);
                                    ActivityManager.getInstance().junmpTo(PicPreviewFailActivity.class, false, b);
                                }
                            } else {
                                Bundle b = new Bundle();
                                b.putLong("inStoreVisualsActiveId", model.inStoreVisualsActiveId);
                                ActivityManager.getInstance().junmpTo(SignActivity.class, false, b);
                            }
                            break;
                    }
                }else if (model.enableStatus == 0){//活动不能用
                    Bundle b = new Bundle();
                    b.putLong("inStoreVisualsActiveId", model.inStoreVisualsActiveId);
                    ActivityManager.getInstance().junmpTo(TaskDetailsActivity.class, false, b);
                }
            }
        }
    }


}
