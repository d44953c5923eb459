package app.res.drawable;

import com.ixvoro.android.dianjia.R;

/**
 * R.layout under another name: the layouts its callers use.
 */
public final class LayoutRes2 {
    public static final int activity_advertise = R.layout.activity_advertise;
    public static final int activity_environment = R.layout.activity_environment;
    public static final int activity_forgot_psd = R.layout.activity_forgot_psd;
    public static final int activity_login = R.layout.activity_psd_login;
    public static final int activity_msg_login = R.layout.activity_msg_login;
    public static final int adapter_environment = R.layout.adapter_environment;
    public static final int phone_auth_dialog_action_bar = R.layout.phone_auth_dialog_action_bar;
}
