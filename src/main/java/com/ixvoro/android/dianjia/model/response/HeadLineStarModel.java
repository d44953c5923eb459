/*
 * Star state of one headline by id: the hasStar flag and the total starCount.
 */
package com.ixvoro.android.dianjia.model.response;

public class HeadLineStarModel {

    public long id;
    public int hasStar;
    public int starCount;

}
