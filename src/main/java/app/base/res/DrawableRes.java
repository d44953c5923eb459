package app.base.res;

import com.ixvoro.android.dianjia.R;

/**
 * R.mipmap under another name: the images its callers use.
 */
public final class DrawableRes {
    public static final int alipay = R.mipmap.alipay;
    public static final int cod_pay = R.mipmap.cod_pay;
    public static final int go_active = R.mipmap.go_active;
    public static final int go_open = R.mipmap.go_open;
    public static final int period_pay = R.mipmap.period_pay;
    public static final int wallet_dianjia_pay_unselect = R.mipmap.wallet_dianjia_pay_unselect;
    public static final int wechatpay = R.mipmap.wechatpay;
}
