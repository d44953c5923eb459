/*
 * Contract for flying an icon to its image url's cached position.
 */
package com.ixvoro.toolbox.common.animation;

import android.view.ViewGroup;

public interface CurveTarget {

    void startFlight(String imageUrl, ViewGroup viewGroup);

}
