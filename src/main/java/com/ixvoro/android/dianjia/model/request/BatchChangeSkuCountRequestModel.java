/*
 * Sends the new counts of the selected SKUs and packages together in one cart request.
 */
package com.ixvoro.android.dianjia.model.request;

import com.ixvoro.android.dianjia.model.response.SelectedSkuVOModel;

import java.util.List;

public class BatchChangeSkuCountRequestModel {

    public List<SelectedSkuVOModel> list;
    public List<SubmitPackageModel> packageList;
}
