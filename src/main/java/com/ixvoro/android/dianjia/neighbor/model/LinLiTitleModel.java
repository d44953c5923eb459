/*
 * Holds a single integer count for a title.
 */
package com.ixvoro.android.dianjia.neighbor.model;

public class LinLiTitleModel {

    public int titleNum;
}
