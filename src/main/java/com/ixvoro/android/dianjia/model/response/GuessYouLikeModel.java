/*
 * Holds the recommendation list, each entry wrapped in a ProductDetailContainer.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class GuessYouLikeModel {

    public List<ProductDetailContainer> guessList;
}
