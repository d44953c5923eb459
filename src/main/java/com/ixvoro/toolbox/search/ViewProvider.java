/*
 * Supplies the child views that FlowLayout.refreshViews adds in list order.
 */
package com.ixvoro.toolbox.search;

import android.content.Context;
import android.view.View;

import java.util.List;

public interface ViewProvider {

    public List<View> provideViews(Context context);

}
