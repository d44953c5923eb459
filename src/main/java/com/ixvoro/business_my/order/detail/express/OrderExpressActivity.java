/*
 * A screen at route /my/order/detail/express that shows a shipment's parcels and the tracking
 * timeline of the chosen one. An orderCode in the start bundle makes the presenter load the parcel
 * list. Later messages delivered to this route either switch to a parcel (checkExpressDetail) or
 * offer to call a courier (callPhone). A call goes through a confirmation dialog and then the
 * CALL_PHONE permission aspect, which is handed a CallPhoneClosure that runs callPhoneBody.
 */
package com.ixvoro.business_my.order.detail.express;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.ExpressPackageNodeResp;
import com.ixvoro.reslibrary.resp.ExpressPackageResp;
import com.ixvoro.reslibrary.widget.AlertDialog;
import com.ixvoro.toolbox.permission.aop.PermissionAspect;
import com.ixvoro.toolbox.permission.aop.PermissionRequired;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

@Route(path = "/my/order/detail/express")
public class OrderExpressActivity extends AbstractView<OrderExpressView, OrderExpressPresenter> implements OrderExpressView {
    @BindView(BusinessMyViewIds.toolbar)
    Toolbar toolbar;
    @BindView(BusinessMyViewIds.activity_order_express_tv_exp_code)
    TextView tvExpCode;
    @BindView(BusinessMyViewIds.activity_order_express_tv_copy)
    TextView tvCopy;
    @BindView(BusinessMyViewIds.activity_order_express_rv_package)
    RecyclerView rvPackage;
    @BindView(BusinessMyViewIds.activity_order_express_rv_nodes)
    RecyclerView rvNodes;

    @Override
    public void showPackages(List<ExpressPackageResp> packages) {
        // Each call installs a new adapter, replacing any earlier list. selectPackage relies on
        // this adapter being an ExpressPackageAdapter.
        rvPackage.setAdapter(new ExpressPackageAdapter(packages));
    }

    @Override
    public void showNodes(List<ExpressPackageNodeResp> nodes) {
        rvNodes.setAdapter(new ExpressNodesAdapter(nodes));
    }

    @Override
    public void initView() {
        toolbar.setTitle("物流详情");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.getInstance().finishTop();
            }
        });
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a label "X  123" the double space sits at index 1, so substring(3) copies
                // "123". An empty label returns without copying.
                String text = tvExpCode.getText().toString();
                if (TextUtils.isEmpty(text))
                    return;
                // 文本为“快递公司  单号”，复制单号部分
                AppUtils.copyToClipboard(text.substring(text.indexOf("  ") + 2));
            }
        });
        // The presenter calls initView before it loads, so these managers exist before any adapter
        // arrives.
        rvPackage.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvNodes.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    /**
     * Assumes showPackages has already set an ExpressPackageAdapter on rvPackage.
     */
    @Override
    public void selectPackage(String expressNo) {
        ((ExpressPackageAdapter) rvPackage.getAdapter()).selectExpress(expressNo);
    }

    @Override
    protected void onBundleReceive(Bundle bundle) {
        if (bundle == null)
            return;
        if (bundle.containsKey("orderCode")) {
            // 加载订单关联的物流信息列表
            mPresenter.loadExpressList(bundle.getString("orderCode"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_order_express);
        // Binding must follow setContentView so the view ids exist in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onMsgReceive(final Bundle msg) {
        if (msg == null)
            return;

        // The value is the JSON of one parcel, sent when a package chip is tapped.
        if (msg.containsKey("checkExpressDetail")) {
            // 查看指定物流单号
            mPresenter.restoreExpress(msg.getString("checkExpressDetail"));
        }
        // Both keys are checked independently, so one message may carry both.
        if (msg.containsKey("callPhone")) {
            AlertDialog alertDialog = new AlertDialog(OrderExpressActivity.this,
                    msg.getString("callPhone"),
                    "取消", "呼出",
                    new AlertDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The number is read from the captured bundle again when the user
                            // confirms.
                            call(msg.getString("callPhone"));
                        }

                        @Override
                        public void onCancel() {
                        }
                    });

            alertDialog.show();
        }
    }

    /**
     * The body only packs this activity, the number and a join point into a CallPhoneClosure and
     * hands it to PermissionAspect. callPhoneBody runs only when the aspect invokes that closure.
     */
    @PermissionRequired(permission = Manifest.permission.CALL_PHONE, rationales = 1004, rejects = 1005)
    private void call(String phone) {
        PermissionAspect.getInstance().checkPermission(
                new CallPhoneClosure(new Object[]{this, phone, Factory.makeJP(callJoinPoint, this, this, phone)}).linkClosureAndJoinPoint(69648)
        );
    }

    /**
     * A static description of the call method, built once in preClinit and used for every join
     * point made in call.
     */
    private static JoinPoint.StaticPart callJoinPoint;

    static {
        // Runs at class load, so callJoinPoint is set before any call.
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("OrderExpressActivity.java", OrderExpressActivity.class);
        callJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "call", "com.ixvoro.business_my.order.detail.express.OrderExpressActivity", "java.lang.String", "phone", "", "void"), 93);
    }

    static final void callPhoneBody(OrderExpressActivity activity, String phoneNumber, JoinPoint joinPoint) {
        // ACTION_CALL places the call directly and needs the CALL_PHONE permission, which explains
        // the permission path above. The tel: URI carries the number as given.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    protected OrderExpressPresenter createPresenter() {
        return new OrderExpressPresenter();
    }

    @Override
    public void showExpressInfo(String expCompName, String expCode) {
        // If either part is missing, the previous label stays in place.
        if (TextUtils.isEmpty(expCompName) || TextUtils.isEmpty(expCode))
            return;

        // The copy handler searches for this two-space separator, so change the two together.
        tvExpCode.setText(String.format("%s  %s", expCompName, expCode));
    }
}
