package stubs.server;

/**
 * Part of the stand-in server: a member's wallet (店加钱包; the "wallets" list of the state), read
 * by the confirm page (AccountAmountInfoModel) and debited by wallet pay. Money is text such as
 * "12.50".
 */
public class Wallet {
    public long memberId;
    public String accountAmount = "0.00";
    public String chargeAmount = "0.00";
    public String refundAmount = "0.00";
    /** 1 when the account is open (isAccountOpen). */
    public int isAccountOpen;
    /** 0: trading not opened. */
    public int status;
    /** 0 none, 1 opened but not activated, 2 active. */
    public int qbAccountStatus;
    /** The trade password in plain text; the app sends it encrypted with the member's phone. */
    public String paymentPassword;
    /** Set when the member sets or changes it: the app sends only its md5 (see passwordMd5). */
    public String paymentPasswordMd5;
    public String phoneNumber;
    public String alipayAccount;
    /** Password-free payment: 1 on, 0 off, and the quota it allows. */
    public int passwordSwitch;
    public String noPasswordAmount = "0.00";

    /** The md5 of the trade password, which the app's encrypted form carries. */
    public String passwordMd5() {
        return paymentPasswordMd5 != null ? paymentPasswordMd5 : paymentPassword == null ? null : app.util.AppUtils.md5(paymentPassword);
    }
}
