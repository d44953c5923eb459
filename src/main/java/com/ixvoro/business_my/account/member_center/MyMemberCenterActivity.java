/*
 * Shows the user's member level and lets them apply to switch to the other level. On creation it
 * inflates the layout, binds views with ButterKnife, attaches listeners and asks the presenter to
 * load the level. The presenter answers through showMemberLevel, which stores the MemberLevel and
 * fills the views. The apply button opens a confirmation dialog, and confirming asks the presenter
 * to apply; that result also comes back through showMemberLevel. Each onResume records an
 * analytics event titled with the page name.
 */
package com.ixvoro.business_my.account.member_center;

import analytics.event.ZhugeTracker;
import app.analytics.event.PlainTitleEvent;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.reslibrary.resp.MemberLevel;
import com.ixvoro.reslibrary.widget.AlertDialog;
import com.ixvoro.toolbox.multimedia.image.CacheImageLoader;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;

@Route(path = "/my/account/member_center")
public class MyMemberCenterActivity extends AbstractView<MyMemberCenterView, MyMemberCenterPresenter> implements MyMemberCenterView {

    @BindView(BusinessMyViewIds.toolbar)
    Toolbar toolbar;
    @BindView(BusinessMyViewIds.activity_my_member_center_iv_member_level)
    ImageView mIvMemberLevel;
    @BindView(BusinessMyViewIds.activity_my_member_center_iv_member_introduce)
    ImageView mIvMemberIntroduce;
    @BindView(BusinessMyViewIds.activity_my_member_center_tv_remark)
    TextView mTvRemark;
    @BindView(BusinessMyViewIds.activity_my_member_center_remark_layout)
    LinearLayout mLayout;
    @BindView(BusinessMyViewIds.activity_my_member_center_tv_apply)
    TextView mTvApply;

    /**
     * Last level pushed by the presenter. It stays null until the first successful load, so the
     * apply button does nothing before then.
     */
    private MemberLevel memberLevel;

    public void initViews() {
        toolbar.setTitle("会员中心");
        // Back navigation goes through the presenter's onDestroyPage, which calls finishAll on the
        // ActivityStack singleton rather than finishing only this activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onDestroyPage();
            }
        });

        mTvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when a level is loaded and buttonEnable is exactly 1. Any other value
                // ignores the tap, including nonzero values that still make the button selected in
                // showMemberLevel.
                if(memberLevel!= null && memberLevel.buttonEnable == 1){
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("当月申请通过后，次月1日生效，生效后将享受");
                    // The two appends name opposite levels. With levelType 0 the message says the
                    // user gains 先锋会员 and loses 普通会员; with any nonzero levelType it is the
                    // reverse, matching the type the presenter requests.
                    stringBuilder.append(memberLevel.levelType == 0 ? "先锋会员" : "普通会员");
                    stringBuilder.append("活动而不再享受");
                    stringBuilder.append(memberLevel.levelType != 0 ? "先锋会员" : "普通会员");
                    stringBuilder.append("活动，您是否确认申请?");
                    new AlertDialog(MyMemberCenterActivity.this, stringBuilder.toString(), "取消", "确认申请", new AlertDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            mPresenter.applyMemberLevel();
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show() ;
                }
            }
        });
        // Loading starts only after both listeners are set, so the first result arrives with the
        // views already wired.
        mPresenter.loadMemberLevel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_my_member_center);
        // Must run after setContentView, because binding looks up views in the inflated layout;
        // initViews then relies on the bound fields.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onBundleReceive(Bundle bundle) {

    }

    @Override
    protected void onMsgReceive(Bundle bundle) {

    }

    @Override
    protected void onResume() {
        super.onResume();

        ZhugeTracker zhugeTracker = ZhugeTracker.create(this);
        zhugeTracker.setEventParams(new PlainTitleEvent("会员中心"));
        zhugeTracker.track();
    }

    @Override
    public void showMemberLevel(MemberLevel memberLevel) {
        this.memberLevel=memberLevel;
        // The level image and the apply button become visible only once data arrives.
        mIvMemberLevel.setVisibility(View.VISIBLE);
        mTvApply.setVisibility(View.VISIBLE);
        BestImageLoader.create(new CacheImageLoader(this))
                .load(memberLevel.appUrl, mIvMemberIntroduce);
        mTvApply.setText(memberLevel.applyStatusStr);
        // Selected state follows the level: levelType 1 selects the image and 0 leaves it
        // unselected.
        mIvMemberLevel.setSelected(memberLevel.levelType!=0);
        // The remark row is hidden for a null or empty remark and shown otherwise.
        if(!TextUtils.isEmpty(memberLevel.remark)){
            mLayout.setVisibility(View.VISIBLE);
            mTvRemark.setText(memberLevel.remark);
        }else {
            mLayout.setVisibility(View.GONE);
        }
        mTvApply.setSelected(memberLevel.buttonEnable!=0);
    }

    @Override
    protected MyMemberCenterPresenter createPresenter() {
        return new MyMemberCenterPresenter();
    }
}
