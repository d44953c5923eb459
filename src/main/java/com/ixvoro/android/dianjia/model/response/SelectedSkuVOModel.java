/*
 * A selected SKU to send with its count and supplier, serializable.
 */
package com.ixvoro.android.dianjia.model.response;

import java.io.Serializable;

public class SelectedSkuVOModel  implements Serializable{
    /**
     * Fixed serialVersionUID of -1 for this class.
     */
    private static final long serialVersionUID = -1L;

    /**
     * Boxed Long, so it can be null.
     */
    public Long skuId;
    public String supplierCode;
    public String salesPrice;
    public int count;
    public int conversionCouponUseNum;//可以传0
}
