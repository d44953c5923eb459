/*
 * Callback the join presenter uses to give the activity an image URL.
 */
package com.ixvoro.business_my.account.neighbor;

/**
 * {@link NeighborJoinActivity} 邻里加盟宣传.
 */
public interface NeighborJoinView {

    void showPropaganda(String url);
}
