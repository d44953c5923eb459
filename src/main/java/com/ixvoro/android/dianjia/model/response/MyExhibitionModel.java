/*
 * Holds pageInfo as a list of pages rather than a single page object.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class MyExhibitionModel {
    public List<MyExhibitionListInfosModel> pageInfo;
}
