/*
 * View contract through which the presenter hands the environment list to the screen.
 */
package com.ixvoro.business_login.environment;

import java.util.List;

public interface EnvironmentView {
	/**
	 * 展示环境
	 */
	void showEnvironments(List<String> list);
}
