/*
 * One row of the personal-center list: type picks the row kind, and obj holds its data, which may
 * be null.
 */
package com.ixvoro.android.dianjia.model.response;

public class MyInfoContainer {
	public int type;
	public Object obj;
}
