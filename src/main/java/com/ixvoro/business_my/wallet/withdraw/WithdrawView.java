/*
 * Contract the withdraw presenter calls to read the user's input (amount, payment password, member
 * id) and to show loaded data, tips and the password dialog.
 */
package com.ixvoro.business_my.wallet.withdraw;

import com.ixvoro.reslibrary.resp.MemberIdentityResp;
import com.ixvoro.reslibrary.resp.SimpleAccountInfoModel;

public interface WithdrawView  {

    /**获取输入的金额*/
    public String getWithdrawAmount();

    /**
     * Raw password text; the presenter encrypts it before sending.
     */
    public String getPaymentPassword();
    /**
     * Passed to extractAccount together with the request body.
     */
    public String getMemberId();

    public void setWithdrawAmount(String amount);

    /**展示用户的账户信息*/
    public void showAccountInfo(SimpleAccountInfoModel accountInfo);

    /**展示用户的身份信息（认证状态）*/
    public void showIdentity(MemberIdentityResp identity);

    /**弹出提现输入密码的对话框*/
    public void showPasswordDialog();

    public boolean isShowing();

    public void showDlgTip(String message);

    /**是否可以提交*/
    public boolean canSubmit();


}
