/*
 * Supplies the environment list from EnvConfig.envConfigs to the view and stores the selected one
 * in AppSettings.
 */
package com.ixvoro.business_login.environment;

import app.drawable3.EnvConfig;
import app.settings.AppSettings;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;

import java.util.Arrays;
import java.util.List;

//EnvConfig.envConfigs 为一个json的字符串数组
public class EnvironmentPresenter extends BasePresenter<EnvironmentView> {
	public void selectEnvironment(String value) {
		String config = AppSettings.getInstance().getEnvironment();//获取环境的当前名字
		// Selecting the current environment again writes nothing.
		if (value.equals(config)) {
			return;
		}

		AppSettings.getInstance().setEnvironment(value);
	}

	public void init() {//初始化
		// With no configs, the list is never set and the screen stays empty.
		if(EnvConfig.envConfigs == null) {
			return;
		}
		List<String> env = Arrays.asList(EnvConfig.envConfigs);//集合   通过数组对集合转化得到
		getView().showEnvironments(env);
	}
}
