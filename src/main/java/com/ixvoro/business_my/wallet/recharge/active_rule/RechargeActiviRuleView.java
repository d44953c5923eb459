/*
 * Callbacks that the rules presenter uses to drive the rules page.
 */
package com.ixvoro.business_my.wallet.recharge.active_rule;

public interface RechargeActiviRuleView {
    void showRuleImage(String ruleUrl);
    void setScrollVisibility(int gone);
}
