/*
 * App version and upgrade text from the server.
 */
package com.ixvoro.android.dianjia.model.response;

public class ServiceAppVersionModel {
	/**
	 * Two ints sit side by side here, coding and appVersion.
	 */
	public int    coding;
	public int appVersion;
	public String appUrl;
	public String description;		//升级描述
	public String upgradeTitle;		//升级标题
	public String upgradeContent;	//升级内容
}
