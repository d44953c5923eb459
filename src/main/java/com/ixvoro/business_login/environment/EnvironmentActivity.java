/*
 * Lists the configured environments and lets the user switch between them. Choosing one stores it
 * through the presenter, refreshes the highlighted button, clears the saved user info and returns
 * to the login page. The presenter fills the adapter through showEnvironments during init.
 */
package com.ixvoro.business_login.environment;

import app.res.drawable.LayoutRes2;
import app.res.drawable.ResourceIds;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.page.ActivityStack;

import java.util.List;

import app.settings.AppSettings;

//实现EnvironmentView，接口
//@Route路由跳转
@Route(path = "/login/register/env")
public
// extends 继承；   implements  对接口的实现
class EnvironmentActivity extends AbstractView<EnvironmentView,EnvironmentPresenter>
implements EnvironmentView {

    private EnvironmentAdapter adapter;

    @BindView(ResourceIds.activity_environment_toolbar)
    Toolbar toolbar;

    @BindView(ResourceIds.activity_environment_recyclerview)
    RecyclerView recyclerview;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //调用 super 父类实现
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.activity_environment);
        // Views must be bound before the adapter and listeners below use recyclerview and toolbar.
        ButterKnife.bind(this);

        /**声明控件adapter*/
        adapter = new EnvironmentAdapter(this);
        //初始化布局线性管理器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager); //将线性布局管理器添加到RecyclerView中
        recyclerview.setAdapter(adapter);//将适配器adapter添加到RecyclerView中

        //添加监听
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.getInstance().finishTop();//通过此方法实现返回

            }
        });

        // init can deliver the list now because the adapter already exists; the select listener
        // set below is only read when a row is clicked.
        mPresenter.init();//调用Presenter里的init()方法

        //回调
        adapter.setListener(new EnvironmentAdapter.OnEnvSelectListener() {
            //触发状态是被选中
            @Override
            public void onEnvSelected(String value) {
                // The choice is stored first, so the rebind triggered next highlights the new
                // environment.
                mPresenter.selectEnvironment(value);
                adapter.notifyDataSetChanged();
                //清除用户信息
                AppSettings.getInstance().clearUserInfo();
                //返回到登录页面
                ActivityStack.getInstance().returnToLogin();
            }
        });

    }
    //重写抽象类中的createPresenter()方法;调用，给EnvironmentPresenter 赋值
    @Override
    protected EnvironmentPresenter createPresenter() {//返回值为EnvironmentPresenter类
        return new EnvironmentPresenter();
    }

    @Override
    protected void onBundleReceive(Bundle extras) {

    }

    @Override
    protected void onMsgReceive(Bundle msg) {

    }

    @Override
    public void onBackPressed() {//返回键按下时，回调用此方法
        // Back and the toolbar arrow both just close this page and leave the stored environment as
        // it is.
        ActivityStack.getInstance().finishTop();
    }

    @Override
    public void showEnvironments(List<String> list) {
        adapter.setItems(list);
    }


}
