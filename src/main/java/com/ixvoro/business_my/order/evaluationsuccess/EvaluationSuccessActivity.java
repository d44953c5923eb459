/*
 * Result page shown after an order evaluation is submitted. The incoming extras supply the result
 * text, a reward flag and the order code, and showResult then picks the image and texts for the
 * rewarded or unrewarded case. The left button returns to the first tab of the main screen. The
 * right button opens the evaluation detail screen with the stored order code.
 */
package com.ixvoro.business_my.order.evaluationsuccess;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.DrawableResources2;
import com.ixvoro.msgbus.business.BaseResultPageActivity;
import com.ixvoro.msgbus.page.ActivityStack;

@Route(path = "/my/order/evaluationsuccess")
public class EvaluationSuccessActivity extends BaseResultPageActivity<Object, EvaluationSuccessPresenter> {

    private String resultText;
    private boolean hasReward ;
    private String orderCode ;

    private void showResult() {
        // With a reward, the passed text becomes the headline, the fixed thank-you line moves into
        // a grey tip and a link to the points screen is added; without a reward, only the
        // thank-you line is shown.
        if (hasReward) {
            showTvResult(resultText);
            showTvResultTip(Color.parseColor("#999999"), "您的订单评价提交成功，非常感谢！");
            this.showTvBlue("去我的积分看看", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityStack.getInstance().navigateToRoute("/my/accumulat_points",null,false);
                }
            });
            ivResult.setImageResource(DrawableResources2.comment_with_points);
        } else {
            ivResult.setImageResource(DrawableResources2.comment_no_points);
            showTvResult("您的订单评价提交成功，非常感谢！");
        }


    }

    @Override
    protected void onBundleReceive(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        resultText = bundle.getString("value");
        hasReward = bundle.getBoolean("reward");
        // Kept for the right button; it is null when the extra is absent and is forwarded that
        // way.
        orderCode = bundle.getString("orderCode");
        showResult();
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {
    }

    @Override
    public int getIvResult() {
        // Default image for the base page; showResult replaces it once the extras arrive.
        return DrawableResources2.comment_with_points;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showBtnLeft("返回首页", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转首页
                Bundle mainTab = new Bundle();
                // Index 0 asks the main screen to select its first tab.
                mainTab.putInt("SelectedTab", 0);
                ActivityStack.getInstance().navigateToRoute("/app/main", mainTab, true);
            }
        });
        showBtnRight("查看评价", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看评价
                Bundle bundle = new Bundle();
                bundle.putString("orderCode", orderCode);
                ActivityStack.getInstance().navigate("/my/order/evaluation/detail", bundle);
            }
        });

    }

    @Override
    public boolean hasBackIv() {
        return true;
    }

    @Override
    protected EvaluationSuccessPresenter createPresenter() {
        return new EvaluationSuccessPresenter();
    }

    @Override
    public void onBackPressed() {
        ActivityStack.getInstance().finishTop();
    }

    @Override
    public String getToolbarTitle() {
        return "订单评价";
    }
}
