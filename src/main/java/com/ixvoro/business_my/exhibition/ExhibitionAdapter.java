/*
 * Shows a list of exhibition tasks in a RecyclerView, where each row has a logo, name, reward,
 * dates, a status line and an action button. The list can be replaced or appended to, and single
 * entries can be patched in place from a detail response or from a Bundle carrying the entry's ID.
 * Each holder keeps the entry it last bound, and its click listeners read that entry at click time
 * to choose a route through ActivityStack. The status fields (enableStatus, activeStatus, status)
 * decide the row's texts in bind and the route in the button listener.
 */
package com.ixvoro.business_my.exhibition;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.ExhibitionDetailResp;
import com.ixvoro.reslibrary.resp.ExhibitionResp;
import com.ixvoro.toolbox.multimedia.image.AutoCacheImageLoader;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ExhibitionAdapter extends RecyclerView.Adapter {
    /**
     * Null until the first set or add call; setExhibitions stores the caller's list directly, and
     * addExhibitions appends into that same list.
     */
    private List<ExhibitionResp> exhibitions;
    private Context context;

    public ExhibitionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so nothing is bound before data arrives.
        return exhibitions == null ? 0 : exhibitions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ((ExhibitionViewHolder) viewHolder).bind(exhibitions.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.my_exhibition_item,
                viewGroup, false);
        return new ExhibitionViewHolder(view);
    }

    public void addExhibitions(List<ExhibitionResp> exhibitions) {
        if (this.exhibitions == null) {
            this.exhibitions = new ArrayList<>();
        }
        // Appends to the existing list and redraws all rows, which suits loading the next page.
        this.exhibitions.addAll(exhibitions);
        notifyDataSetChanged();
    }

    public void setExhibitions(List<ExhibitionResp> exhibitions) {
        // Passing null empties the list, because getItemCount then returns 0.
        this.exhibitions = exhibitions;
        notifyDataSetChanged();
    }

    /**
     * 更新活动状态
     */
    public void updateExhibition(ExhibitionDetailResp resp) {
        // Only the first entry whose ID matches is updated, and the whole list is redrawn once;
        // when no entry matches, nothing happens.
        if (resp == null) {
            return;
        }
        if (exhibitions == null) {
            return;
        }

        for (ExhibitionResp exhibition : exhibitions) {
            if (exhibition.inStoreVisualsActiveId == resp.inStoreVisualsActiveId) {
                exhibition.status = resp.status;
                exhibition.enableStatus = resp.enableStatus;
                exhibition.activeStatus = resp.activeStatus;
                exhibition.signDays = resp.signDays;

                notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * 更新活动状态
     *
     * @param bundle 需要包含activeId
     */
    public void updateExhibitionFromBundle(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        if (exhibitions == null) {
            return;
        }

        if (!bundle.containsKey("inStoreVisualsActiveId")) {
            return;
        }

        for (ExhibitionResp exhibition : exhibitions) {
            // signDays and noSignDays fall back to 0 if the Bundle lacks them, while status is
            // changed only when its key is present.
            if (exhibition.inStoreVisualsActiveId == bundle.getLong("inStoreVisualsActiveId")) {
                exhibition.signDays = bundle.getInt("signDays");
                exhibition.noSignDays = bundle.getInt("noSignDays");
                if (bundle.containsKey("status")) {
                    exhibition.status = bundle.getInt("status");
                }

                notifyDataSetChanged();
                return;
            }
        }
    }


    class ExhibitionViewHolder extends RecyclerView.ViewHolder {
        @BindView(BusinessMyViewIds.my_exhibition_item_iv_icon)
        ImageView ivIcon;
        @BindView(BusinessMyViewIds.my_exhibition_item_tv_name)
        TextView tvName;
        @BindView(BusinessMyViewIds.my_exhibition_item_tv_price)
        TextView tvPrice;
        @BindView(BusinessMyViewIds.my_exhibition_item_tv_days)
        TextView tvDays;
        @BindView(BusinessMyViewIds.my_exhibition_item_iv_right_arrow)
        ImageView ivRightArrow;
        @BindView(BusinessMyViewIds.my_exhibition_item_time)
        TextView tvTime;
        @BindView(BusinessMyViewIds.my_exhibition_item_tv_describe)
        TextView tvDescribe;
        @BindView(BusinessMyViewIds.my_exhibition_item_tv_btn)
        TextView tvBtn;
        @BindView(BusinessMyViewIds.my_exhibition_item_ll_parent)
        LinearLayout llParent;
        @BindView(BusinessMyViewIds.my_exhibition_item_v_divider)
        View vDivider;

        /**
         * Null until bind is first called; both click listeners read this field, so it must be
         * bound before a click.
         */
        private ExhibitionResp exhibition;

        public ExhibitionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            tvBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button is unselected only for an active task with status 0 ("开始任务"), so
                    // a click there does nothing, while a tap on the row still opens the detail
                    // page.
                    if (!tvBtn.isSelected()) {
                        return;
                    }

                    // When enabled, activeStatus 3 routes to sign if status is 3 and to detail
                    // otherwise, and activeStatus 4 always routes to sign. Other activeStatus
                    // values do nothing. A disabled entry (0) opens detail, and any other
                    // enableStatus value does nothing.
                    if (exhibition.enableStatus == 1) {
                        switch (exhibition.activeStatus) {
                            case 3:
                                Bundle bundle = new Bundle();
                                bundle.putLong("inStoreVisualsActiveId", exhibition.inStoreVisualsActiveId);

                                if (exhibition.status == 3) {
                                    ActivityStack.getInstance().navigate("/my/exhibition/sign", bundle);
                                } else {
                                    ActivityStack.getInstance().navigate("/my/exhibition/detail", bundle);
                                }
                                break;
                            case 4:
                                bundle = new Bundle();
                                bundle.putLong("inStoreVisualsActiveId", exhibition.inStoreVisualsActiveId);

                                ActivityStack.getInstance().navigate("/my/exhibition/sign", bundle);
                                break;
                        }
                    } else if (exhibition.enableStatus == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("inStoreVisualsActiveId", exhibition.inStoreVisualsActiveId);

                        ActivityStack.getInstance().navigate("/my/exhibition/detail", bundle);
                    }

                }
            });

            // A tap anywhere on the row opens the detail page whatever the status.
            llParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("inStoreVisualsActiveId", exhibition.inStoreVisualsActiveId);

                    ActivityStack.getInstance().navigate("/my/exhibition/detail", bundle);
                }
            });
        }

        public void bind(ExhibitionResp exhibition, int pos) {
            // A null entry leaves the holder's views and its stored entry as they were.
            if (exhibition == null) {
                return;
            }

            this.exhibition = exhibition;

            // Only the last row shows the divider; for 5 entries, only position 4 makes it
            // visible.
            if (pos == exhibitions.size() - 1) {
                vDivider.setVisibility(View.VISIBLE);
            } else {
                vDivider.setVisibility(View.GONE);
            }

            // A new loader is built on every bind, and the logo is drawn with a corner radius of
            // 256 dp converted to pixels.
            BestImageLoader.create(new AutoCacheImageLoader(context))
                    .loadRounded(exhibition.logoUrl, AppUtils.dpToPx(256.0F), ivIcon);

            tvName.setText(exhibition.activeName);
            tvPrice.setText(exhibition.awardNum + exhibition.awardUnit);
            tvDays.setText("(" + exhibition.days + "天" + ")");
            tvTime.setText(exhibition.activeTimeStr);

            // 重置
            tvBtn.setSelected(true);
            // These resets are needed because holders are recycled; without them, the unselected
            // button or the color from an earlier row could carry over.
            tvDescribe.setTextColor(Color.parseColor("#333333"));

            // Every enableStatus other than 1 shows the taken-down text, not just 0.
            if (exhibition.enableStatus == 1) {
                switch (exhibition.activeStatus) {
                    case 3:
                        if (exhibition.status == 3) {
                            tvDescribe.setText("已签到" + exhibition.signDays + "次");
                            tvBtn.setText("拍照签到");
                        } else {
                            tvDescribe.setText(null);
                            tvBtn.setText("点击查看");
                        }
                        break;
                    case 4:
                        if (exhibition.status == 6) {
                            tvDescribe.setText("奖励已发放");
                            tvBtn.setText("点击查看");
                        } else if (exhibition.status == 7) {
                            tvDescribe.setText("奖励未发放，点击查看原因");
                            tvBtn.setText("点击查看");
                        } else if (exhibition.status == 0) {
                            // 未领取任务
                            tvDescribe.setText(null);
                            tvBtn.setText("开始任务");
                            tvBtn.setSelected(false);
                        } else {
                            tvDescribe.setText("任务已结束，奖励审核发放中");
                            tvBtn.setText("点击查看");
                        }
                        break;
                }
            } else {
                // 活动下架
                tvDescribe.setText("任务已下架");
                tvBtn.setText("点击查看");
            }
        }
    }
}
